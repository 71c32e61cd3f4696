// Stand-in for the SOAP client library's property description under the name data.DataSink
// (a parameter type only, as f1.g_2).
package data;

public interface DataSink {
}
