package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's config server and news feed: serves the files under stubs/server/www on
 * 127.0.0.1 at a free port. A path ending in "/" serves that folder's index.xml; in text files
 * every {{BASE}} becomes the server's base URL.
 */
public class StubServer {

    private static final Path ROOT = Paths.get("stubs", "server", "www");

    /**
     * Starts the server once in this JVM (test sandboxes load this class more than once, so the
     * address is kept in a system property) and points the app at it; returns the base URL (no
     * trailing slash).
     */
    public static synchronized String start() {
        String baseUrl = System.getProperty("stubserver.base");
        if (baseUrl == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StubServer::serve);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("stubserver.base", baseUrl);
        }
        System.setProperty("config.base.url", baseUrl);
        System.setProperty("news.feed.url", baseUrl + "/feed/");
        return baseUrl;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path += "index.xml";
        }
        Path file = ROOT.resolve(path.substring(1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".xml") ? "application/rss+xml; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "text/plain; charset=utf-8";
        byte[] body = Files.readAllBytes(file);
        if (!type.startsWith("image/")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{{BASE}}", System.getProperty("stubserver.base"))
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
