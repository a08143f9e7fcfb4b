// Stand-in for the post API and its media host (not reachable here): serves posts and files from a folder.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

/**
 * Run: java stubs/server/PostServer.java DIR PORT. GET /1.1/statuses/show.json?id=N answers
 * DIR/N.json; any other path answers the file of that path under DIR; 404 when there is none.
 */
public final class PostServer {
    private static final Map<String, String> TYPES = Map.of(
            "json", "application/json", "mp4", "video/mp4", "jpg", "image/jpeg", "jpeg", "image/jpeg",
            "png", "image/png", "gif", "image/gif", "webp", "image/webp", "html", "text/html");

    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args[0]).toAbsolutePath().normalize();
        int port = Integer.parseInt(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, dir));
        server.start();
        System.out.println("Serving " + dir + " at http://127.0.0.1:" + port + "/");
    }

    private static void answer(HttpExchange exchange, Path dir) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Path file;
            if (path.equals("/1.1/statuses/show.json")) {
                String id = null;
                String query = exchange.getRequestURI().getQuery();
                // Only id is read; trim_user, include_my_retweet and include_entities are ignored,
                // so the stored JSON is returned as is.
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("id=")) {
                        id = pair.substring(3);
                    }
                }
                file = id != null && id.matches("\\d+") ? dir.resolve(id + ".json") : null;
            } else {
                file = dir.resolve(path.substring(1)).normalize();
            }
            if (file == null || !file.startsWith(dir) || !Files.isRegularFile(file)) {
                // A missing post gets a bare 404 with no body, and no credentials are ever
                // checked.
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = file.getFileName().toString();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            exchange.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(ext, "application/octet-stream"));
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }
}
