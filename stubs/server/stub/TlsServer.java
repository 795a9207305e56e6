/*
 * The HTTPS side of the stub server, for the app's https URLs (https://service.example/...): the
 * same handler as the HTTP side, on port 443 (-Dstub.tlsPort) of the same address, with the
 * self-made certificate in stubs/tls/stub.p12 (password "stubserver"; subject alternative names:
 * every host of stubs/hosts). The test JVM trusts it through -Djavax.net.ssl.trustStore=<that file>
 * (surefire's argLine); when that setting is absent, start() sets it, which holds for HTTP clients
 * built afterwards. Remade with:
 *   keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=stub server"
 *     -ext "SAN=dns:localhost,dns:<each host of stubs/hosts>" -storetype PKCS12
 *     -keystore stubs/tls/stub.p12 -storepass stubserver -keypass stubserver
 */
package stub;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class TlsServer {

    private static final String PASSWORD = "stubserver";

    private TlsServer() {
    }

    static HttpsServer start(String address, HttpHandler handler) throws IOException {
        File store = new File(StubServer.stubsDir(), "tls/stub.p12");
        HttpsServer server;
        try (InputStream in = new FileInputStream(store)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASSWORD.toCharArray());
            // Under Robolectric, Conscrypt heads the JVM's providers and SunJSSE's server side
            // fails there (its EC groups come from Conscrypt): serve with Conscrypt when present.
            Provider conscrypt = Security.getProvider("Conscrypt");
            SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(address, Integer.getInteger("stub.tlsPort", 443)), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            server.createContext("/", handler);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        }
        return server;
    }
}
