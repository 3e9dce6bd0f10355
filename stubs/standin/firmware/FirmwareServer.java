/*
 * Stand-in for the ring firmware server that app.firmware.FirmwareChecker asks (base URL from the
 * system property ring.firmware.url). It offers the firmware a run or a test publishes: a check
 * answers 200 with it when the ring's version differs, 204 otherwise; the image is served under
 * /firmware/image/. It listens on 127.0.0.1 only.
 */
package standin.firmware;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class FirmwareServer {
    private HttpServer server;
    private String baseUrl;
    private String version;
    private int type;
    private int mcu;
    private String changeNotes = "";
    private String fileName;
    private byte[] image;

    /**
     * Starts on a free port and returns the base URL for ring.firmware.url.
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/firmware/check", this::check);
        server.createContext("/firmware/image/", this::image);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The firmware on offer.
     */
    public synchronized void publish(String version, int type, int mcu, String changeNotes, String fileName, byte[] image) {
        this.version = version;
        this.type = type;
        this.mcu = mcu;
        this.changeNotes = changeNotes;
        this.fileName = fileName;
        this.image = image;
    }

    private synchronized void check(HttpExchange exchange) throws IOException {
        String ringVersion = query(exchange, "version");
        if (version == null || version.equals(ringVersion)) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        String json = "{\"version\":\"" + version + "\",\"type\":" + type + ",\"mcu\":" + mcu
                + ",\"changeNotes\":\"" + changeNotes + "\",\"changeNotesEn\":\"" + changeNotes
                + "\",\"email\":\"\",\"nickname\":\"\",\"url\":\"" + baseUrl + "/firmware/image/" + fileName + "\"}";
        send(exchange, json.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private synchronized void image(HttpExchange exchange) throws IOException {
        if (image == null || !exchange.getRequestURI().getPath().endsWith("/" + fileName)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, image, "application/octet-stream");
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, byte[] body, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
