// Stand-in for ksoap2's HttpTransportSE (the library is not served here): posts the envelope to
// the service URL and reads the reply into it.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** POSTs the envelope with this SOAPAction; a reply with an error status is still read. */
    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        // No timeout is set here, so a host that never answers keeps the call blocked; ksoap2's
        // transport applies a default timeout.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            // Passed as given, even when null; ksoap2 sends "" in quotes when soapAction is null.
            connection.setRequestProperty("SOAPAction", soapAction);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(envelope.toXml());
            }
            InputStream in = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                stream.transferTo(reply);
            }
            envelope.parse(reply.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
