/*
 * Stand-in for the GoMore licence server (the key server behind api.ServiceApi.fetchAuthCode).
 * The key is a licence: this stand-in refuses every request (status 403, no key), so the ring
 * never gets a key and the app's check stays in force. It listens on 127.0.0.1 only.
 */
package standin.gomore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class GomoreLicenceServer {
    private static final String REFUSAL = "{\"status\":403,\"key\":null,\"message\":\"licence refused\"}";

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Starts on a free port and returns the base URL to give ServiceApi.setBaseUrl.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::refuse);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int getRequestCount() {
        return requests.get();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void refuse(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
