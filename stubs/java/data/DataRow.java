// Stand-in for the SOAP client library's reply row under the name data.DataRow: a value by its
// element name. f1.h_2 implements it.
package data;

public interface DataRow {
    Object getValue(String name);
}
