/*
 * Loads the JSON data once in start(), then answers every request with one handler. Paths under
 * /files/ are read from the data folder's files directory, and a missing file or one outside it
 * gives 404; any other path must match exactly and its answer is wrapped as errno, errmsg and
 * data, with errno 0 on success. Parameters come from the query string and then the body's form
 * fields, so the body wins on a repeated key. Registration and password change both go through
 * savePassword, which needs the SMS code last issued to that phone and consumes it; login then
 * checks the stored password and returns fresh random tokens. Book lists, chapters and ads are
 * copies of the data whose cover, path and url fields get this server's base URL prepended, and pi
 * and ps select a page counted from 1, returned with the full total. A RuntimeException, such as
 * one from a missing or non-numeric number parameter, answers 400 with its message, and an unknown
 * path gets 404.
 */
package com.belviren.famousreader.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own HTTP server (not available here): serves the endpoints that the
 * app's Retrofit services declare, from stubs/server/data/reader.json and the files beside it, on
 * the loopback address only. Accounts and SMS codes live in memory; the SMS service and WeChat's
 * sign-in behind "user/wechat" are plain stand-ins inside it (no message is sent, any code
 * signs in).
 * Start by hand: mvn -q test-compile exec:java -Dexec.mainClass=com.belviren.famousreader.server.ReaderServer -Dexec.classpathScope=test
 * Settings: -Dreader.port (default 8090, the port of R.string.server_url), -Dreader.data (data folder).
 */
public class ReaderServer {

    private static final int PORT = Integer.getInteger("reader.port", 8090);
    private static final File DATA = new File(System.getProperty("reader.data", "stubs/server/data"));
    private static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();

    private static HttpServer server;
    private static JsonObject data;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(DATA, "reader.json").toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", ReaderServer::handle);
        server.start();
    }

    /** Stops listening (tests of an unreachable server); start() listens again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets all accounts and SMS codes. */
    public static void reset() {
        SMS_CODES.clear();
        PASSWORDS.clear();
    }

    /** The SMS code last issued to this phone (what the user would read on the phone). */
    public static String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("ReaderServer on " + BASE_URL + " (Ctrl+C stops it)");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                sendFile(exchange, new File(new File(DATA, "files"), path.substring("/files/".length())));
                return;
            }
            Map<String, String> p = params(exchange);
            Object answer;
            switch (path) {
                case "/user/sms": answer = sendSms(p.get("phone")); break;
                case "/user/register": answer = register(p); break;
                case "/user/exist": answer = PASSWORDS.containsKey(String.valueOf(p.get("phone"))) ? ok(null) : error(100, "用户不存在"); break;
                case "/user/password": answer = modifyPassword(p); break;
                case "/user/login": answer = login(p.get("phone"), p.get("password")); break;
                case "/user/wechat": answer = wechatLogin(p.get("code")); break;
                case "/book/recommend": answer = ok(recommend()); break;
                case "/book/classifications": answer = ok(data.get("classifications")); break;
                case "/book/classification/books": answer = classificationBooks(p); break;
                case "/book/chapters": answer = chapters(p.get("bookId")); break;
                case "/ad/banners": answer = ok(withUrls(data.getAsJsonArray("banners"))); break;
                case "/ad/discovery": answer = ok(page(withUrls(data.getAsJsonArray("discovery")), p)); break;
                default: send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return;
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- accounts ----

    private static Object sendSms(String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            return error(1, "手机号不能为空");
        }
        SMS_CODES.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return ok(null);
    }

    private static Object register(Map<String, String> p) {
        return PASSWORDS.containsKey(String.valueOf(p.get("phone"))) ? error(4, "手机号已注册") : savePassword(p);
    }

    private static Object modifyPassword(Map<String, String> p) {
        return PASSWORDS.containsKey(String.valueOf(p.get("phone"))) ? savePassword(p) : error(100, "用户不存在");
    }

    /** Checks the SMS code issued to the phone and the two passwords, then sets the password. */
    private static Object savePassword(Map<String, String> p) {
        String code = SMS_CODES.get(String.valueOf(p.get("phone")));
        if (code == null || !code.equals(p.get("smsCode"))) {
            return error(2, "验证码错误");
        }
        String password = p.get("password");
        if (password == null || password.isEmpty() || !password.equals(p.get("repassword"))) {
            return error(3, "两次输入的密码不一致");
        }
        SMS_CODES.remove(p.get("phone"));
        PASSWORDS.put(p.get("phone"), password);
        return ok(null);
    }

    private static Object login(String phone, String password) {
        String saved = PASSWORDS.get(String.valueOf(phone));
        if (saved == null || !saved.equals(password)) {
            return error(101, "手机号或密码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("accessToken", UUID.randomUUID().toString());
        user.addProperty("refreshToken", UUID.randomUUID().toString());
        return ok(user);
    }

    private static Object wechatLogin(String code) {
        if (code == null || code.isEmpty()) {
            return error(1, "缺少授权码");
        }
        JsonObject user = new JsonObject();
        user.addProperty("nickname", "微信用户");
        return ok(user);
    }

    // ---- books and ads ----

    private static JsonObject book(long id) {
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return withUrls(e.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonArray recommend() {
        JsonArray topics = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonArray books = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("books")) {
                books.add(book(id.getAsLong()));
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("topic", e.getAsJsonObject().get("topic").getAsString());
            topic.add("books", books);
            topics.add(topic);
        }
        return topics;
    }

    private static Object classificationBooks(Map<String, String> p) {
        long classificationId = Long.parseLong(p.get("classificationId"));
        JsonArray books = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("classificationId").getAsLong() == classificationId) {
                books.add(withUrls(e.getAsJsonObject()));
            }
        }
        return ok(page(books, p));
    }

    private static Object chapters(String bookId) {
        if (book(Long.parseLong(bookId)) == null) {
            return error(1, "书籍不存在");
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("chapters")) {
            if (e.getAsJsonObject().get("bookId").getAsString().equals(bookId)) {
                chapters.add(withUrls(e.getAsJsonObject()));
            }
        }
        return ok(chapters);
    }

    /** Page pi (from 1) of ps entries, with the total count. */
    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int pi = Integer.parseInt(p.get("pi"));
        int ps = Integer.parseInt(p.get("ps"));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pi - 1) * ps); i < Math.min(all.size(), pi * ps); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("list", list);
        return page;
    }

    /** A copy whose file fields (cover, path, url) are absolute URLs of this server. */
    private static JsonObject withUrls(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String key : new String[]{"cover", "path", "url"}) {
            if (copy.has(key)) {
                copy.addProperty(key, BASE_URL + copy.get(key).getAsString());
            }
        }
        return copy;
    }

    private static JsonArray withUrls(JsonArray items) {
        JsonArray copy = new JsonArray();
        for (JsonElement e : items) {
            copy.add(withUrls(e.getAsJsonObject()));
        }
        return copy;
    }

    // ---- HTTP ----

    private static Map<String, Object> ok(Object payload) {
        return result(0, "成功", payload);
    }

    private static Map<String, Object> error(int errno, String errmsg) {
        return result(errno, errmsg, null);
    }

    private static Map<String, Object> result(int errno, String errmsg, Object payload) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("errno", errno);
        result.put("errmsg", errmsg);
        result.put("data", payload);
        return result;
    }

    /** Query parameters and, for a form POST, the body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange);
        parse(new String(body, StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(DATA, "files").getCanonicalPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
