/*
 * Stand-in for the meditation content server behind health.meditation.base.MeditationApi. It
 * listens on 127.0.0.1 only and serves the programmes a run or test adds with addProgram: the
 * programme types (GET /fusion-hub/meditation-ring/program/type-list, code 200), one programme's
 * detail (GET /fusion-hub/meditation-ring/program/detail/{id}, code 2000, or 404 when unknown)
 * and each programme's audio (GET /audio/{id}.wav, a short generated tone, whole or the byte
 * range asked, with its length). Point the app at it with the system property ring.meditation.url.
 */
package standin.meditation;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeditationContentServer {

    /** One programme of the catalogue. */
    public static class Program {
        final int id;
        final String type;
        final String title;
        final String description;
        final String skill;
        final int minutes;

        Program(int id, String type, String title, String description, String skill, int minutes) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.description = description;
            this.skill = skill;
            this.minutes = minutes;
        }
    }

    private final Gson gson = new Gson();
    private final Map<Integer, Program> programs = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String baseUrl;
    private int nextId = 101;
    /**
     * The app builds its meditation service once per process, with the URL it first sees, so a
     * server started again in the same process takes the port of the one before when it is free.
     */
    private static int lastPort;

    /** Starts on the port of the last server of this process, or a free one, and returns the base URL. */
    public String start() throws IOException {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
        } catch (IOException e) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        lastPort = server.getAddress().getPort();
        server.createContext("/fusion-hub/meditation-ring/program/type-list", this::typeList);
        server.createContext("/fusion-hub/meditation-ring/program/detail/", this::detail);
        server.createContext("/audio/", this::audio);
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

    /** Adds a programme under a type and returns its id. */
    public synchronized int addProgram(String type, String title, String description, String skill, int minutes) {
        int id = nextId++;
        programs.put(id, new Program(id, type, title, description, skill, minutes));
        return id;
    }

    /** The request paths received so far. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    private synchronized void log(HttpExchange exchange) {
        requests.add(exchange.getRequestURI().toString());
    }

    private synchronized void typeList(HttpExchange exchange) throws IOException {
        log(exchange);
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (Program program : programs.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", program.id);
            item.addProperty("title", program.title);
            item.addProperty("duration", program.minutes);
            item.addProperty("thumb_url", "");
            byType.computeIfAbsent(program.type, t -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        int typeId = 1;
        for (Map.Entry<String, JsonArray> entry : byType.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", typeId++);
            tag.addProperty("name", entry.getKey());
            tag.add("programs", entry.getValue());
            data.add(tag);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", "ok");
        body.add("data", data);
        send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void detail(HttpExchange exchange) throws IOException {
        log(exchange);
        String path = exchange.getRequestURI().getPath();
        Program program = null;
        try {
            program = programs.get(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
        } catch (NumberFormatException ignored) {
            // Not an id: answered as unknown below.
        }
        JsonObject body = new JsonObject();
        if (program == null) {
            body.addProperty("code", 404);
            body.addProperty("message", "no such programme");
            send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", program.id);
        data.addProperty("title", program.title);
        data.addProperty("description", program.description);
        data.addProperty("skill", program.skill);
        data.addProperty("duration", program.minutes);
        data.addProperty("thumb_url", "");
        data.addProperty("audio_url", baseUrl + "/audio/" + program.id + ".wav");
        body.addProperty("code", 2000);
        body.addProperty("message", "ok");
        body.add("data", data);
        send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void audio(HttpExchange exchange) throws IOException {
        log(exchange);
        String name = exchange.getRequestURI().getPath().substring("/audio/".length());
        int id;
        try {
            id = Integer.parseInt(name.replace(".wav", ""));
        } catch (NumberFormatException e) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        synchronized (this) {
            if (!programs.containsKey(id)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
        }
        byte[] wav = tone(220 + (id % 10) * 20);
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            // As a file server does: the asked part, with the whole file's length in Content-Range.
            String[] bounds = range.substring("bytes=".length()).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            int to = bounds[1].isEmpty() ? wav.length - 1 : Math.min(Integer.parseInt(bounds[1]), wav.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
            send(exchange, 206, "audio/wav", Arrays.copyOfRange(wav, from, to + 1));
            return;
        }
        send(exchange, 200, "audio/wav", wav);
    }

    /** One second of a sine tone as 8 kHz, 16-bit mono WAV. */
    private static byte[] tone(int frequency) {
        int rate = 8000;
        int samples = rate;
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000));
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII)).put("fmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header.array(), 0, 44);
        out.write(pcm.array(), 0, samples * 2);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
