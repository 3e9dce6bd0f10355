/*
 * Stand-in for the insight AI backend (a workflow endpoint, POST /v1/workflows/run, behind
 * health.Insights.InsightRetrofitClient). It listens on 127.0.0.1 only and answers each blocking
 * run from the inputs it carries: the days' sleep and steps (the "data" JSON list) are averaged
 * into a title and a suggestion, returned as the outputs' text, itself JSON as the app reads it.
 * Point the app at it with the system property ring.insight.url.
 */
package standin.ai;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

public class InsightWorkflowServer {

    private final Gson gson = new Gson();
    private final List<JsonObject> requests = new ArrayList<>();
    private HttpServer server;
    private int port;

    /** Starts on a free port (after a stop(), on the same port again) and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        server.createContext("/v1/workflows/run", this::run);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The request bodies received so far. */
    public synchronized List<JsonObject> getRequests() {
        return new ArrayList<>(requests);
    }

    private void run(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            request = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad json\"}");
            return;
        }
        if (request == null || !request.has("inputs") || !"blocking".equals(text(request, "response_mode"))) {
            send(exchange, 400, "{\"error\":\"inputs and blocking mode required\"}");
            return;
        }
        synchronized (this) {
            requests.add(request);
        }
        JsonObject outputs = new JsonObject();
        outputs.addProperty("text", gson.toJson(insight(request.getAsJsonObject("inputs"))));
        JsonObject data = new JsonObject();
        data.addProperty("id", "run-" + requests.size());
        data.addProperty("status", "succeeded");
        data.add("outputs", outputs);
        JsonObject response = new JsonObject();
        response.addProperty("workflow_run_id", "run-" + requests.size());
        response.addProperty("task_id", "task-" + requests.size());
        response.add("data", data);
        send(exchange, 200, gson.toJson(response));
    }

    /** Title and suggestion from the average sleep and steps of the days sent. */
    JsonObject insight(JsonObject inputs) {
        int sleepSum = 0;
        int sleepDays = 0;
        int stepSum = 0;
        int stepDays = 0;
        String daysJson = text(inputs, "data");
        JsonArray days = daysJson == null ? new JsonArray() : gson.fromJson(daysJson, JsonArray.class);
        for (JsonElement element : days) {
            JsonObject day = element.getAsJsonObject();
            if (day.has("sleep")) {
                sleepSum += Integer.parseInt(day.get("sleep").getAsString());
                sleepDays++;
            }
            if (day.has("steps")) {
                stepSum += Integer.parseInt(day.get("steps").getAsString());
                stepDays++;
            }
        }
        int sleep = sleepDays == 0 ? 0 : sleepSum / sleepDays;
        int steps = stepDays == 0 ? 0 : stepSum / stepDays;
        JsonObject json = new JsonObject();
        json.addProperty("title", sleep >= 420 ? "Rested and ready" : "Sleep comes first");
        json.addProperty("suggest", "Over the last " + days.size() + " days you slept " + sleep / 60 + " h "
                + sleep % 60 + " min a night and walked " + steps + " steps a day. "
                + (sleep >= 420 ? "Keep your bedtime steady." : "Try going to bed half an hour earlier."));
        return json;
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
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
