package travelbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the travel backend, NOT the real server. The app's API host can't be had, so this
 * small program answers the calls the app's jobs make (flights, hotels, buses, tours, insurance,
 * accounts, orders and payments), computing each answer from the data files in stubs/server/data
 * and from what earlier calls stored in memory. It listens on 127.0.0.1 only. The app reaches it
 * through app.config2.AppConfig: every base URL is BACKEND_URL + "<member name>/", so a call is
 * routed by "/<member name>/<path of the Retrofit method>". Paths under /stub/ exist only here
 * (for tests and the stand-in payment page): /stub/otp, /stub/expire-token, /stub/expire-search, /stub/pay,
 * /stub/conversion-down.
 *
 * Start alone: java -cp <classes>:<gson.jar> travelbackend.TravelBackend [port]  (default 8765).
 * Tests: TravelBackend.start(0) returns the bound port; TravelBackend.stop() ends it.
 */
public final class TravelBackend {

    /** The one place the default port is fixed; AppConfig's default BACKEND_URL uses the same. */
    public static final int DEFAULT_PORT = 8765;

    private static HttpServer server;
    private static ExecutorService executor;
    static Store store;

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    private TravelBackend() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int bound = start(port);
        System.out.println("Travel backend stand-in on http://127.0.0.1:" + bound + "/ (data: " + dataDir() + ")");
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        store = new Store(dataDir());
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newSingleThreadExecutor();
        server.setExecutor(executor);
        server.createContext("/", TravelBackend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        store = null;
    }

    /** stubs/server/data, or the folder the system property oway.backend.data names. */
    static Path dataDir() {
        String prop = System.getProperty("oway.backend.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("stubs", "server", "data");
        return Files.isDirectory(p) ? p : Paths.get("data");
    }

    // ---- routing -----------------------------------------------------------------------

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Registers one handler for "METHOD path" under each base (AppConfig member name). */
    static void on(String methodAndPath, Handler h, String... bases) {
        String[] mp = methodAndPath.split(" ", 2);
        for (String base : bases) ROUTES.put(mp[0] + " " + base + "/" + mp[1], h);
    }

    private static void routes() {
        ROUTES.clear();
        Accounts.routes();
        Flights.routes();
        Hotels.routes();
        Buses.routes();
        Tours.routes();
        Insurance.routes();
        Orders.routes();
        Site.routes();
    }

    private static void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = Req.of(ex);
            Handler h = ROUTES.get(r.method + " " + r.base + "/" + r.path);
            if (h == null && "hotelBaseApiUrl".equals(r.base) && "POST".equals(r.method)) h = Hotels::detail;
            if (h == null) {
                resp = Resp.json(404, Json.obj("code", 404, "message", "Not Found"));
            } else {
                Object out;
                synchronized (store) {
                    out = h.handle(r);
                }
                resp = out instanceof Resp ? (Resp) out : Resp.json(200, (JsonElement) out);
            }
        } catch (Exception e) {
            resp = Resp.json(500, Json.obj("code", 500, "message", "Server error: " + e));
        }
        byte[] bytes = resp.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.location != null) ex.getResponseHeaders().set("Location", resp.location);
        ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One request: base = first path segment (the AppConfig member), path = the rest. */
    static final class Req {
        String method, base, path, raw, host, remote;
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String accessToken, type;

        static Req of(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            p = p.startsWith("/") ? p.substring(1) : p;
            int slash = p.indexOf('/');
            r.base = slash < 0 ? p : p.substring(0, slash);
            r.path = slash < 0 ? "" : decode(p.substring(slash + 1));
            if (r.path.startsWith("./")) r.path = r.path.substring(2);
            parse(ex.getRequestURI().getRawQuery(), r.query);
            r.raw = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.contains("application/x-www-form-urlencoded")) {
                parse(r.raw, r.form);
            } else if (!r.raw.trim().isEmpty()) {
                JsonElement e = Json.parse(r.raw);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            r.accessToken = ex.getRequestHeaders().getFirst("access-token");
            r.type = ex.getRequestHeaders().getFirst("type");
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.remote = ex.getRemoteAddress().getAddress().getHostAddress();
            return r;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? form.get(key) : v;
        }

        private static void parse(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) into.put(decode(pair), "");
                else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static String readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static final class Resp {
        final int status;
        final String type, body;
        String location;

        Resp(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement body) {
            return new Resp(status, "application/json; charset=utf-8", Json.GSON.toJson(body));
        }

        static Resp html(String body) {
            return new Resp(200, "text/html; charset=utf-8", body);
        }

        /** 401 for a missing, unknown or expired token; the app reads it as "Session expired". */
        static Resp unauthorized() {
            return json(401, Json.obj("code", 401, "message", "Session expired"));
        }
    }
}
