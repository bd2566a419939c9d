// Stand-in for the app's API server (the real one can't be had): serves http/APIHelper's endpoints from memory and seed.json, plus the picture captcha and UpYun's uploads.
package com.obvomex.hermes.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String SESSION_COOKIE = "session_id";
    static final Random RANDOM = new Random();
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static final List<String> RECEIVED = new CopyOnWriteArrayList<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, String> FILE_TYPES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static String base;
    private static volatile boolean paid;

    private ApiServer() {
    }

    public static synchronized String start() {
        if (server != null) return base;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", ApiServer::handle);
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        log("[server] listening on " + base);
        return base;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        base = null;
    }

    public static String baseUrl() {
        return base;
    }

    public static void setPaid(boolean p) {
        paid = p;
    }

    static boolean paid() {
        return paid;
    }

    public static boolean advance(String orderId) {
        synchronized (Api.class) {
            return Orders.advance(orderId);
        }
    }

    /** The operator fails a sale order's check (SaleCheckFailedType 1..4; 4 fails the quote and sends the item back). */
    public static boolean failCheck(String orderId, int checkFailedType) {
        synchronized (Api.class) {
            for (Api.User u : Api.USERS.values())
                for (JsonObject o : u.orders) if (Api.str(o.get("order_id")).equals(orderId)) return Sale.failCheck(u, o, checkFailedType);
            return false;
        }
    }

    public static void setSeed(String key, String json) {
        Api.setSeed(key, json);
    }

    /** Lets the stand-in's clock run ahead, e.g. until coupons expire. */
    public static void passTime(long seconds) {
        Api.passed += seconds;
    }

    public static synchronized void reset() {
        Api.reset();
        FILES.clear();
        LOG.clear();
        RECEIVED.clear();
    }

    public static List<String> log() {
        return new ArrayList<>(LOG);
    }

    public static List<String> received() {
        return new ArrayList<>(RECEIVED);
    }

    static byte[] file(String path) {
        return FILES.get(path);
    }

    static void log(String line) {
        LOG.add(line);
        System.out.println(line);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/v1/") || path.startsWith("/v2/")) {
                api(ex, method, path, body);
            } else if (path.equals("/captcha")) {
                JsonObject q = new JsonObject();
                parseForm(ex.getRequestURI().getRawQuery(), q);
                send(ex, 200, "image/png", captchaPng(Api.issueCaptcha(q.has("r") ? q.get("r").getAsString() : "")));
            } else if (path.startsWith("/img/") && !FILES.containsKey(path)) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + path.substring(4) + "</title></head><body></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT") || method.equals("POST")) {
                upload(ex, path, body);
            } else {
                byte[] file = FILES.get(path);
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, FILE_TYPES.getOrDefault(path, "application/octet-stream"), file);
            }
        } catch (Throwable t) {
            log("[server] " + t);
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        JsonObject p = new JsonObject();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> p.add(en.getKey(), en.getValue()));
            }
        } else {
            parseForm(text, p);
        }
        String sid = cookie(ex.getRequestHeaders().getFirst("Cookie"));
        if (sid == null || !Api.hasSession(sid)) {
            sid = UUID.randomUUID().toString().replace("-", "");
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Path=/");
        }
        RECEIVED.add(method + " " + path + " " + p);
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            JsonElement data = Api.call(method, path, p, sid);
            env.addProperty("code", 0);
            env.addProperty("message", "");
            env.add("data", data == null ? JsonNull.INSTANCE : internal(data.deepCopy()));
        } catch (Api.ApiError e) {
            log("[api] " + method + " " + path + " -> " + e.code + " " + e.getMessage());
            if (e.code == 401) {
                send(ex, 401, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            status = e.code == 404 ? 404 : 200;
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            env.add("data", JsonNull.INSTANCE);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).replace("{host}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement internal(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(ApiServer::internal);
        if (e.isJsonObject()) {
            e.getAsJsonObject().keySet().removeIf(k -> k.startsWith("_"));
            e.getAsJsonObject().entrySet().forEach(en -> internal(en.getValue()));
        }
        return e;
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) return kv[1];
        }
        return null;
    }

    static void parseForm(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            JsonElement e = null;
            if (v.startsWith("[") || v.startsWith("{")) {
                try {
                    e = JsonParser.parseString(v);
                } catch (RuntimeException ignored) {
                }
            }
            into.add(k, e != null ? e : new com.google.gson.JsonPrimitive(v));
        }
    }

    private static void upload(HttpExchange ex, String path, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] data = body;
        if (type.startsWith("multipart/")) {
            data = filePart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            path = path.replaceAll("/+$", "") + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        }
        FILES.put(path, data);
        log("[upload] " + path + " " + data.length + " bytes");
        FILE_TYPES.put(path, type.startsWith("image/") ? type : "image/jpeg");
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "ok");
        r.addProperty("url", path);
        ex.getResponseHeaders().add("x-upyun-content-length", String.valueOf(data.length));
        send(ex, 200, "application/json", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] filePart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return body;
    }

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private static byte[] captchaPng(String code) throws IOException {
        int scale = 8, w = (code.length() * 4 + 1) * scale, h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++) img.setRGB(x, y, RANDOM.nextInt(10) == 0 ? 0xb0b0b0 : 0xf4f4f4);
        for (int i = 0; i < code.length(); i++) {
            String g = DIGITS[code.charAt(i) - '0'];
            for (int k = 0; k < 15; k++) {
                if (g.charAt(k) != '1') continue;
                int x0 = (1 + i * 4 + k % 3) * scale, y0 = (1 + k / 3) * scale;
                for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) img.setRGB(x0 + dx, y0 + dy, 0x303080);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
