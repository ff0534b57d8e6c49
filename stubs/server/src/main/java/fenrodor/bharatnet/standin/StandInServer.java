/*
 * Stand-in for the app's back end (both the current version's API and the older version's): an HTTPS server on
 * 127.0.0.1:443 that routes by path whatever the host name, works on the records of seed.json kept in memory, and
 * changes them as the app's calls ask. Not the real service; for tests and local runs only.
 */
package fenrodor.bharatnet.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One handler per path (keys ending in "/" take the rest of the path as {@link Request#tail}). */
    interface Route {
        Reply handle(Request request) throws Exception;
    }

    record Reply(int code, String type, byte[] body) {
        static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpsServer server;
    /** The records of seed.json as the calls have changed them. */
    static JsonObject db;

    static {
        CurrentApi.register(ROUTES);
        OldApi.register(ROUTES);
        reset();
    }

    private StandInServer() {
    }

    /** Starts the server once per JVM (later calls do nothing) with the given PKCS12 keystore. */
    public static synchronized void start(String keystore, String password) throws Exception {
        if (server != null) return;
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        https.createContext("/", StandInServer::handle);
        https.start();
        server = https;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Reloads seed.json, dropping every change made by earlier calls. */
    public static synchronized void reset() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The JSON text of one top-level collection of the data (e.g. "beneficiaries"), as the calls left it. */
    public static synchronized String data(String key) {
        return GSON.toJson(db.get(key));
    }

    /** Replaces one top-level collection of the data with the given JSON text. */
    public static synchronized void put(String key, String json) {
        db.add(key, JsonParser.parseString(json));
    }

    /** A JWT as api/login issues it, for a seeded user name (TAG / OFF) or registration number (BEN). */
    public static synchronized String token(String userName) {
        return CurrentApi.tokenFor(userName);
    }

    /** Start command: {@code java -cp ... StandInServer [keystore.p12 [password]]}. */
    public static void main(String[] args) throws Exception {
        String keystore = args.length > 0 ? args[0] : System.getProperty("tls.server.keystore");
        String password = args.length > 1 ? args[1] : System.getProperty("tls.password", "changeit");
        start(keystore, password);
        System.out.println("Stand-in back end: https://127.0.0.1:443/ (every host the app names)");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Route route = ROUTES.get(request.path);
            if (route == null) {
                String prefix = ROUTES.keySet().stream().filter(k -> k.endsWith("/") && request.path.startsWith(k))
                        .reduce("", (a, b) -> b.length() > a.length() ? b : a);
                route = ROUTES.get(prefix);
                request.tail = request.path.substring(prefix.length());
            }
            synchronized (StandInServer.class) {
                reply = route == null ? new Reply(404, "text/plain", ("No such path: " + request.path).getBytes())
                        : route.handle(request);
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try (exchange) {
            exchange.getResponseHeaders().set("Content-Type", reply.type());
            exchange.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
            exchange.getResponseBody().write(reply.body());
        } catch (Exception ignored) {
            // the client went away
        }
    }

    // ---------------------------------------------------------------- data helpers shared by both APIs

    static Stream<JsonObject> rows(String key) {
        return StreamSupport.stream(db.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static Stream<JsonObject> rows(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static JsonObject row(String key, String field, String value) {
        return value == null ? null : rows(key).filter(o -> value.equals(s(o, field))).findFirst().orElse(null);
    }

    static JsonObject byId(String key, long id) {
        return row(key, "id", String.valueOf(id));
    }

    static JsonObject beneficiary(long bnfId) {
        return row("beneficiaries", "bnfId", String.valueOf(bnfId));
    }

    /** The beneficiary's village, GP, block and district records. */
    static JsonObject[] place(JsonObject b) {
        JsonObject village = byId("villages", l(b, "villageId"));
        JsonObject gp = byId("gps", l(village, "gpId"));
        JsonObject block = byId("blocks", l(gp, "blockId"));
        return new JsonObject[] {village, gp, block, byId("districts", l(block, "districtId"))};
    }

    /** A house still to be photographed: incomplete houses are photographed at every stage, others once. */
    static boolean toCapture(JsonObject b) {
        return "IN_COMPLETE".equals(s(b, "type")) || !b.has("photo");
    }

    static String houseStatus(JsonObject b) {
        return b.has("houseStatus") ? s(b, "houseStatus") : s(byId("houseLevels", l(b, "houseLevelId")), "name");
    }

    /** Sets the house level by level id (current app) or level name (old app), if it is one of the type's. */
    static boolean setLevel(JsonObject b, String type, String idOrName) {
        JsonObject level = rows("houseLevels").filter(h -> idOrName.equals(s(h, "id")) || idOrName.equalsIgnoreCase(s(h, "name")))
                .filter(h -> h.getAsJsonArray("types").contains(new JsonPrimitive(type))).findFirst().orElse(null);
        if (level == null) return false;
        b.addProperty("houseLevelId", l(level, "id"));
        b.addProperty("status", s(level, "id"));
        b.addProperty("houseStatus", s(level, "name"));
        return true;
    }

    /** Stores an uploaded house photo (Base64 JPEG) and its fix on the beneficiary. */
    static void capture(JsonObject b, String lat, String lng, String accuracy, String by, String photo, long when) {
        b.addProperty("latitude", lat);
        b.addProperty("longitude", lng);
        b.addProperty("accuracy", accuracy);
        b.addProperty("capturedBy", by);
        b.addProperty("lastCapturedDate", when);
        b.addProperty("photo", photo.replaceAll("\\s", ""));
        if ("IN_COMPLETE".equals(s(b, "type"))) b.addProperty("vetting", "0");
        if ("RE_CAPTURE".equals(s(b, "type"))) b.addProperty("status", "RECAPTURED");
    }

    static boolean isJpeg(byte[] bytes) {
        return bytes != null && bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    static byte[] base64(String text) {
        try {
            return text == null ? null : Base64.getMimeDecoder().decode(text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static long l(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String date(long millis, String pattern) {
        return millis == 0 ? "" : new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
