// Stand-in for the SOAP client library's HTTP transport (the app uses it as g1.a_2): posts the
// envelope to the service URL and reads the reply into it.
package g1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import f1.j_2;

public class a_2 {
    private final String url;

    public a_2(String url) {
        this.url = url;
    }

    /** POSTs the envelope with this SOAPAction; a reply with an error status is still read. */
    public void d(String soapAction, j_2 envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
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
