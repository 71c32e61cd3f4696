// Stand-in for the SOAP client library's serializable-object interface (the app uses it as f1.e_2).
package f1;

import java.util.Hashtable;

public interface e_2 {
    int a();

    void b(int index, Object value);

    Object c(int index);

    void d(int index, Hashtable properties, g_2 info);
}
