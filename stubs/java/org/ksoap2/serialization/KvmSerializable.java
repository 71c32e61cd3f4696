// Stand-in for ksoap2's KvmSerializable (the library is not served here): the indexed-property
// contract of the app's row models.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    int getPropertyCount();

    void setProperty(int index, Object value);

    Object getProperty(int index);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
