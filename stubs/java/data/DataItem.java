// Stand-in for the SOAP client library's serializable-object interface under the name the app's
// row models use (data.DataItem, the same contract as f1.e_2).
package data;

import java.util.Hashtable;

public interface DataItem {
    int kind();

    void set(int index, Object value);

    Object get(int index);

    void load(int index, Hashtable properties, DataSink info);
}
