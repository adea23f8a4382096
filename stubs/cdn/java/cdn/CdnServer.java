/*
 * Stand-in for the sticker CDN behind Api.CDN_URL, which can't be had here: a small file server on this
 * machine that answers a GET with the file at the request's path under its folder, or 404. The app is
 * pointed at it with the JVM's proxy setting (http.proxyHost, http.proxyPort), which OkHttp and Glide
 * follow: they send it the absolute URI, and the path of that URI is what it serves.
 */
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CdnServer {

    private final HttpServer server;

    public CdnServer(final Path folder) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the URI path is used: the host is dropped, so every proxied site maps into this
            // one folder, and any request method gets the file.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** Sends the JVM's plain HTTP traffic, whatever its host, to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }
}
