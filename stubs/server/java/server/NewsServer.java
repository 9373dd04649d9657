/*
 * Stand-in for the news reader's servers (its API, news and video feeds, article pages and
 * images), which cannot be had here. A small HTTP server on 127.0.0.1 that the app reaches as its
 * HTTP proxy (the JVM's http.proxyHost / http.proxyPort), so the URLs written in the app stay as
 * they are. It serves data/<host><path>; a request with page=N for a JSON list answers that page
 * of it (pageSize items); check_share.php answers {"status":shareStatus}; register.php and
 * feedback.php record what was posted and answer {"status":true}.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class NewsServer {
    public static final File DATA = new File("stubs/server/data");
    public int shareStatus = 0;
    public int pageSize = 3;
    /** What register.php and feedback.php received: the path, a new line, then the body. */
    public final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer httpServer;

    /** Starts on a free port of 127.0.0.1 and makes it the JVM's HTTP proxy. */
    public void start() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpServer.getAddress().getPort()));
    }

    public void stop() {
        httpServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.endsWith("/check_share.php")) {
                send(exchange, 200, "{\"status\":" + shareStatus + "}");
            } else if (path.endsWith("/register.php") || path.endsWith("/feedback.php")) {
                posted.add(path + "\n" + new String(body, StandardCharsets.UTF_8));
                send(exchange, 200, "{\"status\":true}");
            } else {
                File file = new File(DATA, host + path);
                if (!file.isFile()) {
                    send(exchange, 404, "not found: " + host + path);
                    return;
                }
                byte[] content = Files.readAllBytes(file.toPath());
                Matcher page = Pattern.compile("(?:^|&)page=(\\d+)").matcher(uri.getRawQuery() == null ? "" : uri.getRawQuery());
                if (page.find()) {
                    JSONArray all = new JSONArray(new String(content, StandardCharsets.UTF_8));
                    JSONArray part = new JSONArray();
                    int from = (Integer.parseInt(page.group(1)) - 1) * pageSize;
                    for (int i = Math.max(from, 0); i < Math.min(from + pageSize, all.length()); i++) {
                        part.put(all.get(i));
                    }
                    content = part.toString().getBytes(StandardCharsets.UTF_8);
                }
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8", content);
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
