// Stand-in for ksoap2's SoapEnvelope (the library is not served here): only the version constant
// the app passes to SoapSerializationEnvelope.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
}
