// Stand-in for the app's HTTP backend (cloud functions at https://functions.example/): a local HTTP server on
// 127.0.0.1 that answers the app's POST endpoints from the data it holds, sharing the Firestore stand-in's store.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.firebase.firestore.GeoPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: gets the request, returns the JSON reply (HTTP 200). */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** A request: the signed-in uid named by the bearer token (null on the open OTP endpoints) and the JSON body. */
    public static final class Request {
        public final String uid;
        public final JsonObject body;

        Request(String uid, JsonObject body) {
            this.uid = uid;
            this.body = body;
        }
    }

    public static final String SETTING = "ov.backend.url";
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static final Set<String> OPEN = Set.of("authUserSendOtp", "authUserResendOtp", "authUserVerifyOtp");
    /** Uids that received a custom token from authUserVerifyOtp. */
    static final Set<String> SIGNED_IN = ConcurrentHashMap.newKeySet();
    /** Held while a request is handled, by reset and by the test hooks that write (TripRoutes' customer hooks, PaymentRoutes.markOrderPaid): none of them interleave. */
    static final Object LOCK = new Object();
    private static HttpServer server;
    private static String url;
    /** The seed data, read from its files on the first reset. */
    private static JsonObject seed;

    static {
        AppRoutes.register();
        LoginRoutes.register();
        DocumentRoutes.register();
        AccountRoutes.register();
        SpotBookingRoutes.register();
        EarningsRoutes.register();
        PaymentRoutes.register();
        TripRoutes.register();
    }

    private BackendServer() {
    }

    /** The last OTP sent to the mobile number (as the SMS shows it), or null. */
    public static String lastOtp(String phoneNo) {
        return LoginRoutes.lastOtp(phoneNo);
    }

    /** The entries received by customLogger (uid, priority, tag, message, time), oldest first. */
    public static List<Map<String, Object>> logEntries() {
        return AppRoutes.logEntries();
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** Starts the server once per JVM, loads the seed data, points the app's setting at it and returns its URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext("/", BackendServer::exchange);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                reset();
                // Started from a daemon thread so that its dispatcher thread is a daemon too and never holds the JVM.
                Thread starter = new Thread(s::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
                url = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        System.setProperty(SETTING, url);
        return url;
    }

    /** Clears the store and the backend's own state, then loads the seed data again. */
    public static void reset() {
        synchronized (LOCK) {
            FirestoreData.clear();
            SIGNED_IN.clear();
            LoginRoutes.clear();
            AppRoutes.clear();
            PaymentRoutes.clear();
            TripRoutes.clear();
            if (seed == null) {
                seed = readSeed();
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> doc = (Map<String, Object>) fromJson(e.getValue());
                FirestoreData.set(e.getKey(), doc);
            }
        }
    }

    /** The seed data: stubs/backend/seed.json and every seed-*.json beside it, merged (document path -> fields). */
    private static JsonObject readSeed() {
        JsonObject all = new JsonObject();
        File[] files = new File("stubs/backend").listFiles((dir, name) -> name.matches("seed(-.*)?\\.json"));
        if (files == null || files.length == 0) {
            throw new IllegalStateException("backend seed data not found in stubs/backend");
        }
        Arrays.sort(files);
        for (File f : files) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
            } catch (IOException e) {
                throw new IllegalStateException("backend seed data unreadable: " + f, e);
            }
        }
        return all;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Handler handler = ROUTES.get(path);
            if (!"POST".equals(ex.getRequestMethod())) {
                code = 405;
                reply = fail(405, "Method not allowed");
            } else if (handler == null) {
                code = 404;
                reply = fail(404, "No such function: " + path);
            } else {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                synchronized (LOCK) {
                    String uid = OPEN.contains(path) ? null : bearerUid(ex.getRequestHeaders().getFirst("Authorization"));
                    if (!OPEN.contains(path) && uid == null) {
                        code = 401;
                        reply = fail(401, "Unauthorized");
                    } else {
                        reply = handler.handle(new Request(uid, body));
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = fail(500, String.valueOf(e.getMessage()));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The uid of "Bearer idtoken:<uid>" when that uid signed in here or is a stored driver, else null. */
    private static String bearerUid(String header) {
        String prefix = "Bearer idtoken:";
        if (header == null || !header.startsWith(prefix)) {
            return null;
        }
        String uid = header.substring(prefix.length()).trim();
        if (uid.isEmpty() || uid.contains("/")) {
            return null;
        }
        return SIGNED_IN.contains(uid) || FirestoreData.get("global_drivers/" + uid) != null ? uid : null;
    }

    // ---- replies ----

    static JsonObject common(boolean status, int responseCode, String message) {
        JsonObject c = new JsonObject();
        c.addProperty("status", status);
        c.addProperty("responseCode", responseCode);
        c.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("common", c);
        return reply;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject reply = common(true, 200, message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject fail(int responseCode, String message) {
        return common(false, responseCode, message);
    }

    // ---- values: stored form (Long, Double, Timestamp, GeoPoint, Map, List) <-> JSON ----

    /** Stored value to JSON, with Timestamp and GeoPoint as the objects Gson reads back: {seconds,nanoseconds}, {latitude,longitude}. */
    static JsonElement toJson(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Timestamp) {
            JsonObject o = new JsonObject();
            o.addProperty("seconds", ((Timestamp) v).getSeconds());
            o.addProperty("nanoseconds", ((Timestamp) v).getNanoseconds());
            return o;
        } else if (v instanceof GeoPoint) {
            JsonObject o = new JsonObject();
            o.addProperty("latitude", ((GeoPoint) v).getLatitude());
            o.addProperty("longitude", ((GeoPoint) v).getLongitude());
            return o;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return o;
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) {
                a.add(toJson(e));
            }
            return a;
        }
        throw new IllegalArgumentException("not a stored value: " + v.getClass());
    }

    /** JSON to stored form: whole numbers as Long, others as Double; {"$timestamp":ISO} and {"$geopoint":[lat,lng]}. */
    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        } else if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            } else if (p.isString()) {
                return p.getAsString();
            }
            String n = p.getAsString();
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        } else if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(fromJson(x));
            }
            return list;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has("$timestamp")) {
            return new Timestamp(Instant.parse(o.get("$timestamp").getAsString()));
        } else if (o.size() == 1 && o.has("$geopoint")) {
            JsonArray a = o.getAsJsonArray("$geopoint");
            return new GeoPoint(a.get(0).getAsDouble(), a.get(1).getAsDouble());
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            map.put(x.getKey(), fromJson(x.getValue()));
        }
        return map;
    }

    /** A string member of the body, or null when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The documents of a collection whose field equals the value, by id (sorted). */
    static Map<String, Map<String, Object>> find(String collection, String field, Object value) {
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : FirestoreData.documents(collection).entrySet()) {
            if (value.equals(e.getValue().get(field))) {
                found.put(e.getKey(), e.getValue());
            }
        }
        return found;
    }

    /** Ids of the documents of a collection whose field equals the value. */
    static List<String> findIds(String collection, String field, Object value) {
        return new ArrayList<>(find(collection, field, value).keySet());
    }
}
