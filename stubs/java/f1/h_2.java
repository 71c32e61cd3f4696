// Stand-in for the SOAP client library's SOAP object (the app uses it as f1.h_2): a named element
// with its ordered children, each a String (a leaf's text) or another h_2 (a complex child).
package f1;

import java.util.ArrayList;

import data.DataRow;

public class h_2 implements DataRow {
    private final String namespace;
    private final String name;
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public h_2(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /** Appends a child; a null value is sent as a nil element. */
    public h_2 p(String childName, Object value) {
        names.add(childName);
        values.add(value);
        return this;
    }

    /** Number of children. */
    public int a() {
        return values.size();
    }

    /** Child value at index. */
    public Object c(int index) {
        return values.get(index);
    }

    /** Name of the child at index. */
    public String nameAt(int index) {
        return names.get(index);
    }

    /** Value of the first child with this name, or null when there is none. */
    public Object u(String childName) {
        int index = names.indexOf(childName);
        return index < 0 ? null : values.get(index);
    }

    @Override
    public Object getValue(String childName) {
        return u(childName);
    }

    /** An element with no children reads as empty text. */
    @Override
    public String toString() {
        return values.isEmpty() ? "" : name + values;
    }
}
