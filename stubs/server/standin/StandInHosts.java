// The setting that points the app's hosts at the SOAP service stand-in (MisServiceStandIn) on
// this machine: the app's URLs stay as written (https://ws.example/..., https://service.example/...,
// https://photos.example/...), and a URL handler installed once per JVM sends every https URL
// whose host ends in ".example" to http://127.0.0.1:<standin.port> with the same path and query.
// Every other https host goes through the JDK's own handler.

package standin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Locale;

/**
 * Calling install marks the class done even when another factory kept its place, so later calls
 * only update standin.port; it must run before the app builds its https URLs, since a URL keeps
 * the handler it was made with.
 */
public final class StandInHosts {
    private static boolean installed;

    private StandInHosts() {
    }

    /**
     * Sets system property standin.port and installs the handler factory once per JVM. When a
     * factory is already set (e.g. by this class loaded again in another class loader), that one
     * is kept: it reads standin.port on every call.
     */
    public static synchronized void install(int port) {
        System.setProperty("standin.port", String.valueOf(port));
        if (installed) {
            return;
        }
        try {
            // A URL made before the factory exists carries the JDK's https handler; URLs built
            // against it as their context keep that handler.
            URL jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Redirect(jdkHttps) : null);
        } catch (Error alreadySet) {
            // a factory is already installed in this JVM
        } catch (MalformedURLException impossible) {
            throw new IllegalStateException(impossible);
        }
        installed = true;
    }

    /** The https handler: *.example to the stand-in over plain HTTP, other hosts to the JDK. */
    private static final class Redirect extends URLStreamHandler {
        private final URL jdkHttps;

        Redirect(URL jdkHttps) {
            this.jdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return standIn(url) ? target(url).openConnection(Proxy.NO_PROXY) : target(url).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            return target(url).openConnection(standIn(url) ? Proxy.NO_PROXY : proxy);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }

        private static boolean standIn(URL url) {
            return url.getHost().toLowerCase(Locale.ROOT).endsWith(".example");
        }

        private URL target(URL url) throws MalformedURLException {
            if (standIn(url)) {
                int port = Integer.parseInt(System.getProperty("standin.port", "8089"));
                // Unlike a real https connection, a .example host is reached over plain HTTP with
                // no TLS, on port 8089 when standin.port is unset.
                return new URL("http", "127.0.0.1", port, url.getFile());
            }
            return new URL(jdkHttps, url.toExternalForm());
        }
    }
}
