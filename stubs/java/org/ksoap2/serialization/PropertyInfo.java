// Stand-in for ksoap2's PropertyInfo (the library is not served here); the app uses it as a
// parameter type only.
package org.ksoap2.serialization;

/**
 * Empty here; ksoap2's PropertyInfo holds a name, namespace, type and value.
 */
public class PropertyInfo {
}
