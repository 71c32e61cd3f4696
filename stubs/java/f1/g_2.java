// Stand-in for the SOAP client library's property description (the app uses it as f1.g_2, as a
// parameter type only).
package f1;

public class g_2 {
}
