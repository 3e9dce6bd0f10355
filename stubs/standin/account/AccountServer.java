/*
 * Stand-in for the account server behind network.RetrofitManager / network.AccountService (log in,
 * register with an e-mailed code, picture captcha, reset/change/set password, log out, delete
 * account, profile and avatar, social sign-in binding). It listens on 127.0.0.1 only and keeps its
 * accounts in memory. Answers are {"code":..,"message":..,"data":..}: 0 is success, the negative
 * codes are the ones the app's AccountErrorUtil explains; a call with an unknown Bearer token gets
 * HTTP 401. E-mails are not sent: a run or test reads the code with lastCode(email), and the
 * captcha's text with lastCaptchaAnswer(). Point the app at it with the system property
 * ring.account.url.
 */
package standin.account;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class AccountServer {
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** One account. */
    public static class Account {
        final int id;
        final String email;
        String password;
        String name;
        String avatar;
        int gender;
        String birth;
        String height;
        String weight;
        String stepSize;
        boolean cancelled;
        boolean firstLogin = true;
        final Map<String, String> platforms = new LinkedHashMap<>();

        Account(int id, String email) {
            this.id = id;
            this.email = email;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getBirth() {
            return birth;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getStepSize() {
            return stepSize;
        }

        public boolean hasPassword() {
            return password != null;
        }

        public boolean isBound(String platform) {
            return platforms.containsKey(platform);
        }
    }

    private static class Code {
        final String value;
        final long expiresAt;

        Code(String value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, byte[]> avatars = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;
    private String baseUrl;
    private String lastCaptcha;
    private int nextId = 1;
    private int avatarVersion;
    private long clockOffset;

    /** Starts on a free port and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/avatar/", this::avatarFile);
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

    /** An existing, activated account, as if it had registered earlier. */
    public synchronized void addAccount(String email, String password, String name) {
        Account account = new Account(nextId++, email);
        account.password = password;
        account.name = name;
        accounts.put(email, account);
    }

    /** The account registered under an e-mail address, or null. */
    public synchronized Account getAccount(String email) {
        return accounts.get(email);
    }

    /** The last verification code "mailed" to an address, or null. */
    public synchronized String lastCode(String email) {
        return lastCodes.get(email);
    }

    /** The text drawn in the captcha picture handed out last, or null. */
    public synchronized String lastCaptchaAnswer() {
        return lastCaptcha;
    }

    /** The avatar image uploaded for an account, or null. */
    public synchronized byte[] getAvatar(String email) {
        Account account = accounts.get(email);
        return account == null ? null : avatars.get(account.id);
    }

    /** Moves the server's clock on, e.g. past a code's lifetime. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** The paths requested so far. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        requests.add(method + " " + path);
        byte[] raw = readBody(exchange);
        if (path.equals("/api/captcha") && method.equals("GET")) {
            sendJson(exchange, 200, captcha());
            return;
        }
        JsonObject body = new JsonObject();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0 && contentType != null && contentType.startsWith("application/json")) {
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        switch (path) {
            case "/api/user/login":
                sendJson(exchange, 200, login(body));
                return;
            case "/api/user/register":
                sendJson(exchange, 200, register(body));
                return;
            case "/api/email/code":
                sendJson(exchange, 200, sendCode(body));
                return;
            case "/api/email/verify":
                sendJson(exchange, 200, result(checkCode(str(body, "email"), str(body, "key"), str(body, "code"), false)));
                return;
            case "/api/user/password/reset":
                sendJson(exchange, 200, resetPassword(body));
                return;
            case "/api/third/login":
                sendJson(exchange, 200, thirdLogin(body));
                return;
            case "/api/third/register":
                sendJson(exchange, 200, thirdRegister(body));
                return;
            default:
                break;
        }
        // Everything else is for a signed-in user.
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
        Account account = token == null ? null : tokens.get(token);
        if (account == null) {
            sendJson(exchange, 401, result(-1));
            return;
        }
        switch (path) {
            case "/api/user/info":
                if (method.equals("GET")) {
                    sendJson(exchange, 200, result(0, userInfo(account, token)));
                } else {
                    sendJson(exchange, 200, updateInfo(account, body));
                }
                return;
            case "/api/user/avatar":
                sendJson(exchange, 200, uploadAvatar(account, contentType, raw));
                return;
            case "/api/user/password/change":
                sendJson(exchange, 200, changePassword(account, body));
                return;
            case "/api/user/password/set":
                sendJson(exchange, 200, setPassword(account, body));
                return;
            case "/api/user/logout":
                tokens.remove(token);
                sendJson(exchange, 200, result(0));
                return;
            case "/api/user/cancel":
                account.cancelled = true;
                tokens.values().removeIf(a -> a == account);
                sendJson(exchange, 200, result(0));
                return;
            case "/api/third/bind":
                sendJson(exchange, 200, bind(account, body));
                return;
            case "/api/third/unbind":
                sendJson(exchange, 200, unbind(account, body));
                return;
            default:
                sendJson(exchange, 404, result(-1));
        }
    }

    private JsonObject captcha() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
        }
        String key = UUID.randomUUID().toString();
        captchas.put(key, text.toString());
        lastCaptcha = text.toString();
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text.toString(), 18, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        return answer;
    }

    private JsonObject sendCode(JsonObject body) {
        String email = str(body, "email");
        String purpose = str(body, "key");
        if (email == null || purpose == null) {
            return result(-2);
        }
        // The picture captcha is answered once; a wrong answer uses it up too.
        String answer = captchas.remove(str(body, "captcha_key"));
        String typed = str(body, "captcha");
        if (answer == null || typed == null || !answer.equalsIgnoreCase(typed)) {
            return result(-2);
        }
        Account account = accounts.get(email);
        if (purpose.equals("register") && account != null && !account.cancelled) {
            return result(-3);
        }
        if (purpose.equals("forget_password") && (account == null || account.cancelled)) {
            return result(-4);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + "|" + email, new Code(code, now() + CODE_LIFETIME_MS));
        lastCodes.put(email, code);
        return result(0);
    }

    /** 0 when the code mailed for this purpose matches; -2 missing, -4 wrong, -5 expired. */
    private int checkCode(String email, String purpose, String code, boolean useUp) {
        if (email == null || purpose == null || code == null) {
            return -2;
        }
        Code sent = codes.get(purpose + "|" + email);
        if (sent == null || !sent.value.equals(code)) {
            return -4;
        }
        if (now() > sent.expiresAt) {
            return -5;
        }
        if (useUp) {
            codes.remove(purpose + "|" + email);
        }
        return 0;
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null || password.isEmpty()) {
            return result(-2);
        }
        Account existing = accounts.get(email);
        if (existing != null && !existing.cancelled) {
            return result(-3);
        }
        int check = checkCode(email, "register", str(body, "code"), true);
        if (check != 0) {
            return result(check);
        }
        Account account = new Account(nextId++, email);
        account.password = password;
        account.name = str(body, "name");
        accounts.put(email, account);
        return result(0);
    }

    private JsonObject login(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null) {
            return result(-2);
        }
        Account account = accounts.get(email);
        if (account == null || account.password == null || !account.password.equals(password)) {
            return result(-3);
        }
        if (account.cancelled) {
            return result(-4);
        }
        return result(0, signIn(account));
    }

    private JsonObject signIn(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject info = userInfo(account, token);
        account.firstLogin = false;
        return info;
    }

    private JsonObject userInfo(Account account, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("id", account.id);
        info.addProperty("email", account.email);
        info.addProperty("name", account.name);
        info.addProperty("avatar", account.avatar);
        info.addProperty("app_name", "NovaRing");
        info.addProperty("token", token);
        JsonArray bound = new JsonArray();
        account.platforms.keySet().forEach(bound::add);
        info.add("bound_platforms", bound);
        info.addProperty("first_login", account.firstLogin);
        info.addProperty("password", account.password == null ? 0 : 1);
        info.addProperty("gender", account.gender);
        info.addProperty("birth", account.birth);
        info.addProperty("height", account.height);
        info.addProperty("weight", account.weight);
        info.addProperty("step_size", account.stepSize);
        return info;
    }

    private JsonObject updateInfo(Account account, JsonObject body) {
        if (!body.has("gender") || !body.has("weight") || !body.has("height") || !body.has("step_size")) {
            return result(-2);
        }
        if (str(body, "name") != null) {
            account.name = str(body, "name");
        }
        account.gender = body.get("gender").getAsInt();
        account.birth = str(body, "birth");
        account.weight = body.get("weight").getAsString();
        account.height = body.get("height").getAsString();
        account.stepSize = body.get("step_size").getAsString();
        return result(0);
    }

    private JsonObject uploadAvatar(Account account, String contentType, byte[] raw) {
        byte[] image = multipartFile(contentType, raw, "avatar");
        if (image == null || image.length == 0) {
            return result(-2);
        }
        avatars.put(account.id, image);
        // A new name for each upload, so an image cached under the old one is not shown again.
        account.avatar = baseUrl + "/avatar/" + account.id + "-" + (++avatarVersion);
        return result(0);
    }

    private JsonObject changePassword(Account account, JsonObject body) {
        String origin = str(body, "origin_password");
        String fresh = str(body, "new_password");
        if (origin == null || fresh == null || fresh.isEmpty()) {
            return result(-2);
        }
        if (account.password == null || !account.password.equals(origin)) {
            return result(-3);
        }
        account.password = fresh;
        return result(0);
    }

    private JsonObject setPassword(Account account, JsonObject body) {
        String fresh = str(body, "new_password");
        if (fresh == null || fresh.isEmpty()) {
            return result(-2);
        }
        account.password = fresh;
        return result(0);
    }

    private JsonObject resetPassword(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || password == null || password.isEmpty() || !password.equals(str(body, "password_confirm"))) {
            return result(-2);
        }
        Account account = accounts.get(email);
        if (account == null || account.cancelled) {
            return result(-2);
        }
        int check = checkCode(email, "forget_password", str(body, "code"), true);
        if (check != 0) {
            return result(check == -5 ? -4 : check);
        }
        account.password = password;
        tokens.values().removeIf(a -> a == account);
        return result(0);
    }

    private Account boundAccount(String platform, String idToken) {
        for (Account account : accounts.values()) {
            if (idToken != null && idToken.equals(account.platforms.get(platform)) && !account.cancelled) {
                return account;
            }
        }
        return null;
    }

    private JsonObject thirdLogin(JsonObject body) {
        String platform = str(body, "platform");
        String idToken = str(body, "id_token");
        if (platform == null || idToken == null) {
            return result(-2);
        }
        Account account = boundAccount(platform, idToken);
        // -3: nobody has bound this sign-in yet; the app then signs up with an e-mail code.
        return account == null ? result(-3) : result(0, signIn(account));
    }

    private JsonObject thirdRegister(JsonObject body) {
        String platform = str(body, "platform");
        String idToken = str(body, "id_token");
        String email = str(body, "email");
        if (platform == null || idToken == null || email == null) {
            return result(-2);
        }
        int check = checkCode(email, "register", str(body, "code"), true);
        if (check != 0) {
            return result(check);
        }
        Account account = accounts.get(email);
        if (account == null || account.cancelled) {
            account = new Account(nextId++, email);
            accounts.put(email, account);
        }
        account.platforms.put(platform, idToken);
        return result(0, signIn(account));
    }

    private JsonObject bind(Account account, JsonObject body) {
        String platform = str(body, "platform");
        String idToken = str(body, "id_token");
        if (platform == null || idToken == null) {
            return result(-2);
        }
        int check = checkCode(account.email, "authorization", str(body, "code"), true);
        if (check != 0) {
            return result(check);
        }
        Account other = boundAccount(platform, idToken);
        if (other != null && other != account) {
            return result(-3);
        }
        account.platforms.put(platform, idToken);
        return result(0);
    }

    private JsonObject unbind(Account account, JsonObject body) {
        String platform = str(body, "platform");
        if (platform == null || !account.platforms.containsKey(platform)) {
            return result(-2);
        }
        account.platforms.remove(platform);
        return result(0);
    }

    private synchronized void avatarFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/avatar/".length());
        byte[] image = null;
        try {
            image = avatars.get(Integer.parseInt(name.split("-")[0]));
        } catch (NumberFormatException ignored) {
            // Not an avatar name: answered 404 below.
        }
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/*");
        exchange.sendResponseHeaders(200, image.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(image);
        }
    }

    /** The bytes of the named part of a multipart/form-data body, or null. */
    private static byte[] multipartFile(String contentType, byte[] raw, String field) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int at = 0;
        while ((at = text.indexOf(boundary, at)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, headersEnd < 0 ? at + 1 : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = text.substring(at, headersEnd);
            if (headers.contains("name=\"" + field + "\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = next + 2;
        }
        return null;
    }

    private static String str(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static JsonObject result(int code) {
        return result(code, null);
    }

    private static JsonObject result(int code, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", code == 0 ? "ok" : "error " + code);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
