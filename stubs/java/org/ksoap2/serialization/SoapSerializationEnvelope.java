// Stand-in for ksoap2's SoapSerializationEnvelope (the library is not served here): writes the
// request as a SOAP 1.1 envelope and reads the reply's result back as SoapObject rows.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Set by the callers for .NET services; the body element is always written unprefixed. */
    public boolean dotNet;

    private SoapObject request;
    private Object response;

    /**
     * The version is ignored here; ksoap2 keeps it and uses it to choose the envelope's
     * namespaces.
     */
    public SoapSerializationEnvelope(int version) {
    }

    /** Sets the outgoing request. */
    public void setOutputSoapObject(SoapObject outgoing) {
        request = outgoing;
    }

    /** Type mapping: replies here carry no xsi:type, so rows stay SoapObject. */
    public void addMapping(String namespace, String name, Class type) {
    }

    /** The reply's result: the first child of the first body element, or null. */
    public Object getResponse() {
        return response;
    }

    public byte[] toXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS)
                .append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body>")
                .append('<').append(request.getName()).append(" xmlns=\"")
                .append(escape(request.getNamespace())).append("\">");
        for (int index = 0; index < request.getPropertyCount(); index++) {
            String child = request.nameAt(index);
            Object value = request.getProperty(index);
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
            // A fault throws while parsing here; ksoap2 keeps the fault as the body, and
            // getResponse throws it as a SoapFault.
            throw new IOException("SOAP fault: " + call.getTextContent());
        }
        // Takes only the first child of the call element; ksoap2's getResponse returns a Vector of
        // all the children when there are several.
        Element result = call == null ? null : firstChild(call);
        response = result == null ? null : read(result);
    }

    private static Object read(Element element) {
        if ("true".equals(element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"))) {
            return null;
        }
        Element child = firstChild(element);
        if (child == null && !element.getTextContent().isEmpty()) {
            // Text-only elements come back as String here; ksoap2 gives a SoapPrimitive for them.
            return element.getTextContent();
        }
        SoapObject row = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (; child != null; child = nextSibling(child)) {
            row.addProperty(child.getLocalName(), read(child));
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
