// Stand-in for ksoap2's SoapObject (the library is not served here): a named element with its
// ordered children, each a String (a leaf's text) or another SoapObject (a complex child).
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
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
    public SoapObject addProperty(String childName, Object value) {
        names.add(childName);
        values.add(value);
        return this;
    }

    /** Number of children. */
    public int getPropertyCount() {
        return values.size();
    }

    /** Child value at index. */
    public Object getProperty(int index) {
        return values.get(index);
    }

    /** Name of the child at index. */
    public String nameAt(int index) {
        return names.get(index);
    }

    /** Value of the first child with this name, or null when there is none. */
    public Object getProperty(String childName) {
        // A missing name gives null here, unlike ksoap2's SoapObject, which throws a
        // RuntimeException.
        int index = names.indexOf(childName);
        return index < 0 ? null : values.get(index);
    }

    /** An element with no children reads as empty text. */
    @Override
    public String toString() {
        // Prints the name followed by the list of values; ksoap2 prints name{key=value; ...} and
        // gives name{} when there are no children.
        return values.isEmpty() ? "" : name + values;
    }
}
