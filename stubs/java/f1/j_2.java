// Stand-in for the SOAP client library's serialization envelope (the app uses it as f1.j_2):
// writes the request as a SOAP 1.1 envelope and reads the reply's result back as h_2 rows.
package f1;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class j_2 {
    public static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Set by the callers for .NET services; the body element is always written unprefixed. */
    public boolean o;

    private h_2 request;
    private Object response;

    public j_2(int version) {
    }

    /** Sets the outgoing request. */
    public void d(h_2 outgoing) {
        request = outgoing;
    }

    /** Type mapping: replies here carry no xsi:type, so rows stay h_2. */
    public void i(String namespace, String name, Class type) {
    }

    /** The reply's result: the first child of the first body element, or null. */
    public Object n() {
        return response;
    }

    public byte[] toXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS)
                .append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body>")
                .append('<').append(request.getName()).append(" xmlns=\"")
                .append(escape(request.getNamespace())).append("\">");
        for (int index = 0; index < request.a(); index++) {
            String child = request.nameAt(index);
            Object value = request.c(index);
            if (value == null) {
                xml.append('<').append(child).append(" xsi:nil=\"true\"/>");
            } else {
                xml.append('<').append(child).append('>').append(escape(value.toString()))
                        .append("</").append(child).append('>');
            }
        }
        xml.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>");
        return xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Reads a reply envelope; a SOAP fault throws. */
    public void parse(byte[] reply) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
        } catch (Exception ex) {
            throw new IOException("unreadable SOAP reply", ex);
        }
        Element body = firstChild(document.getDocumentElement());
        Element call = body == null ? null : firstChild(body);
        if (call != null && "Fault".equals(call.getLocalName())) {
            throw new IOException("SOAP fault: " + call.getTextContent());
        }
        Element result = call == null ? null : firstChild(call);
        response = result == null ? null : read(result);
    }

    private static Object read(Element element) {
        if ("true".equals(element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
            return null;
        }
        Element child = firstChild(element);
        if (child == null && !element.getTextContent().isEmpty()) {
            return element.getTextContent();
        }
        h_2 row = new h_2(element.getNamespaceURI(), element.getLocalName());
        for (; child != null; child = nextSibling(child)) {
            row.p(child.getLocalName(), read(child));
        }
        return row;
    }

    private static Element firstChild(Node parent) {
        Node node = parent.getFirstChild();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static Element nextSibling(Node previous) {
        Node node = previous.getNextSibling();
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
