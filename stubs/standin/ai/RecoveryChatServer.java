/*
 * Stand-in for the recovery AI backend (a chat-completion endpoint, POST /v1/chat/completions,
 * behind health.recovery.RecoveryApiClient). It listens on 127.0.0.1 only and answers each
 * request from the prompt it carries: the score starts at 60, gains up to 25 for last night's
 * sleep (420 minutes and more give all of it) and up to 15 for yesterday's steps against the goal.
 * The reply is the chat-completion shape with the JSON the prompt asks for as message content.
 * Point the app at it with the system property ring.recovery.url.
 */
package standin.ai;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecoveryChatServer {

    private final Gson gson = new Gson();
    private final List<String> prompts = new ArrayList<>();
    private HttpServer server;
    private int port;

    /** Starts on a free port (after a stop(), on the same port again) and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        server.createContext("/v1/chat/completions", this::complete);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The prompts received so far. */
    public synchronized List<String> getPrompts() {
        return new ArrayList<>(prompts);
    }

    private void complete(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"method\"}");
            return;
        }
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            request = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad json\"}");
            return;
        }
        JsonArray messages = request == null ? null : request.getAsJsonArray("messages");
        if (messages == null || messages.size() == 0) {
            send(exchange, 400, "{\"error\":\"no messages\"}");
            return;
        }
        String prompt = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
        synchronized (this) {
            prompts.add(prompt);
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", gson.toJson(answer(prompt)));
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject response = new JsonObject();
        response.addProperty("id", "chatcmpl-" + prompts.size());
        response.add("choices", choices);
        send(exchange, 200, gson.toJson(response));
    }

    /** The score and texts for one prompt. */
    JsonObject answer(String prompt) {
        // Last night is the entry the prompt labels 昨天 and prints last; a single night has no label.
        int lastNight = prompt.lastIndexOf("\n昨天:");
        int sleepMinutes = firstNumber(lastNight < 0 ? prompt : prompt.substring(lastNight), "睡眠时长是:(\\d+)");
        int steps = firstNumber(prompt, "昨天的步数是(\\d+)");
        int goal = firstNumber(prompt, "目标步数是(\\d+)");
        int score = 60 + Math.min(25, sleepMinutes * 25 / 420)
                + (goal > 0 ? Math.min(15, steps * 15 / goal) : 0);
        JsonObject json = new JsonObject();
        json.addProperty("score", score);
        json.addProperty("title", score >= 75 ? "Well recovered" : "Take it easy");
        json.addProperty("desc", "Last night you slept " + sleepMinutes / 60 + " h " + sleepMinutes % 60
                + " min and yesterday you walked " + steps + " steps. ");
        json.addProperty("suggest", score >= 75 ? "A normal training day suits you. " : "Keep today's effort light. ");
        json.addProperty("encourage", "Keep going!");
        return json;
    }

    private static int firstNumber(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
