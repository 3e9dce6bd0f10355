/*
 * Stand-in for the Strava API that user.strava.StravaHttpDelegate talks to. It listens on
 * 127.0.0.1 only. POST /oauth/token hands out tokens for an authorization code or a known refresh
 * token (anything else gets 400); POST /api/v3/uploads takes a GPX upload and POST
 * /api/v3/activities a manual activity, both only with a valid, unexpired Bearer token (else
 * 401). A run or test issues the first tokens with issueTokens and may expire them with
 * expireAccessTokens. Point the app at it with the system property ring.strava.url.
 */
package standin.strava;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StravaServer {

    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private final List<String> uploads = new ArrayList<>();
    private final List<Map<String, String>> activities = new ArrayList<>();
    private HttpServer server;
    private long nextId = 1000;

    /** Starts on a free port and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/oauth/token", this::token);
        server.createContext("/api/v3/uploads", this::upload);
        server.createContext("/api/v3/activities", this::activity);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Issues a token pair as the OAuth flow would; returns {access, refresh}. */
    public synchronized String[] issueTokens() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return new String[]{access, refresh};
    }

    /** Every access token stops working; refresh tokens still do. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** The GPX documents uploaded so far. */
    public synchronized List<String> getUploads() {
        return new ArrayList<>(uploads);
    }

    /** The form fields of the manual activities created so far. */
    public synchronized List<Map<String, String>> getActivities() {
        return new ArrayList<>(activities);
    }

    private synchronized void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readBody(exchange));
        String grant = form.get("grant_type");
        boolean ok = "authorization_code".equals(grant) && form.get("code") != null && !form.get("code").isEmpty()
                || "refresh_token".equals(grant) && refreshTokens.remove(form.get("refresh_token"));
        if (!ok) {
            send(exchange, 400, "{\"message\":\"Bad Request\"}");
            return;
        }
        String[] tokens = issueTokens();
        long expiresAt = System.currentTimeMillis() / 1000 + 6 * 3600;
        send(exchange, 200, "{\"token_type\":\"Bearer\",\"access_token\":\"" + tokens[0]
                + "\",\"refresh_token\":\"" + tokens[1] + "\",\"expires_at\":" + expiresAt + "}");
    }

    private synchronized boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") && accessTokens.contains(header.substring(7));
    }

    private synchronized void upload(HttpExchange exchange) throws IOException {
        String body = readBody(exchange);
        if (!authorized(exchange)) {
            send(exchange, 401, "{\"message\":\"Authorization Error\"}");
            return;
        }
        int start = body.indexOf("<?xml");
        int end = body.indexOf("</gpx>");
        if (start < 0 || end < 0) {
            send(exchange, 400, "{\"message\":\"Bad Request\",\"errors\":[{\"field\":\"file\",\"code\":\"empty\"}]}");
            return;
        }
        uploads.add(body.substring(start, end + "</gpx>".length()));
        send(exchange, 201, "{\"id\":" + (nextId++) + ",\"status\":\"Your activity is still being processed.\"}");
    }

    private synchronized void activity(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readBody(exchange));
        if (!authorized(exchange)) {
            send(exchange, 401, "{\"message\":\"Authorization Error\"}");
            return;
        }
        if (!form.containsKey("name") || !form.containsKey("start_date_local") || !form.containsKey("elapsed_time")) {
            send(exchange, 400, "{\"message\":\"Bad Request\"}");
            return;
        }
        activities.add(form);
        send(exchange, 201, "{\"id\":" + (nextId++) + ",\"name\":\"" + form.get("name") + "\"}");
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
