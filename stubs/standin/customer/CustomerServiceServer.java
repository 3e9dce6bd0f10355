/*
 * Stand-in for the customer-service server that api.ApiClient asks whether a user has unread
 * replies (GET /api/customer-service/state?android_id=&band_type=&app_name=). It listens on
 * 127.0.0.1 only; a run or test leaves replies for an ANDROID_ID with addReply, and the answer
 * is {"status":0,"state":{"num":<unread>}} (status 1 without an android_id). Point the app at it
 * with the system property ring.customerservice.url.
 */
package standin.customer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CustomerServiceServer {

    private final Map<String, Integer> unread = new HashMap<>();
    private HttpServer server;

    /** Starts on a free port and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/customer-service/state", this::state);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** An agent answers this user: one more unread message. */
    public synchronized void addReply(String androidId) {
        unread.merge(androidId, 1, Integer::sum);
    }

    /** The user has read everything. */
    public synchronized void markRead(String androidId) {
        unread.remove(androidId);
    }

    private synchronized void state(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String androidId = query.get("android_id");
        String body;
        if (androidId == null || androidId.isEmpty()) {
            body = "{\"status\":1,\"message\":\"android_id missing\"}";
        } else {
            body = "{\"status\":0,\"state\":{\"num\":" + unread.getOrDefault(androidId, 0) + "}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
