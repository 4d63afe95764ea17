// Stand-in for the IPTV panel's player_api.php server (plus its /images/), for local runs and tests.
package iptvpanel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

/**
 * Serves the catalog in iptvpanel/catalog.json (classpath) over player_api.php and the
 * placeholder images in iptvpanel/images/ (classpath) under /images/.
 *
 * Answers: wrong or missing credentials -> 401; unknown or missing action -> 404; get_vod_info /
 * get_series_info with an unknown, missing or non-numeric id -> 404. Every error body is a JSON
 * object {"error": "..."}. A category_id that matches nothing gives an empty array (200).
 * Image fields stored relatively in the catalog ("images/x.png") are made absolute
 * (http://127.0.0.1:PORT/images/x.png) at answer time.
 */
public final class PanelServer {

    private static final String RESOURCE_ROOT = "/iptvpanel/";
    private static final Set<String> IMAGE_FIELDS = Set.of("stream_icon", "cover", "movie_image");
    private static final Pattern IMAGE_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.png");

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject catalog;
    private final String username;
    private final String password;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private PanelServer(HttpServer server, ExecutorService executor, JsonObject catalog) {
        this.server = server;
        this.executor = executor;
        this.catalog = catalog;
        this.username = catalog.get("username").getAsString();
        this.password = catalog.get("password").getAsString();
    }

    public static PanelServer start(int port) {
        JsonObject catalog = loadCatalog();
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "panel-server");
                t.setDaemon(true);
                return t;
            });
            PanelServer panel = new PanelServer(http, executor, catalog);
            http.createContext("/player_api.php", panel::handleApi);
            http.createContext("/images/", panel::handleImage);
            http.setExecutor(executor);
            http.start();
            return panel;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Builds the panel's playlist address, but this stub registers no /get.php context, so the
     * server answers that URL with 404, while a real panel serves an M3U playlist there.
     */
    public String link() {
        return "http://127.0.0.1:" + getPort() + "/get.php?username=" + username
                + "&password=" + password + "&type=m3u_plus&output=ts";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PanelServer panel = start(port);
        System.out.println(panel.link());
        // The executor's threads are daemons, so keep the main thread alive.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            panel.stop();
        }
    }

    // ---------------------------------------------------------------- handlers

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                sendError(ex, 405, "method not allowed");
                return;
            }
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            if (!username.equals(q.get("username")) || !password.equals(q.get("password"))) {
                sendError(ex, 401, "invalid credentials");
                return;
            }
            // A request with valid credentials and no action ends in the 404 default below,
            // whereas a real panel answers it with an object holding the account's user_info and
            // server_info.
            String action = q.getOrDefault("action", "");
            String categoryId = q.get("category_id");
            switch (action) {
                case "get_live_categories":
                    sendJson(ex, 200, catalog.get("live_categories"));
                    break;
                case "get_vod_categories":
                    sendJson(ex, 200, catalog.get("vod_categories"));
                    break;
                case "get_series_categories":
                    sendJson(ex, 200, catalog.get("series_categories"));
                    break;
                case "get_live_streams":
                    sendJson(ex, 200, filterByCategory(catalog.getAsJsonArray("live_streams"), categoryId));
                    break;
                case "get_vod_streams":
                    sendJson(ex, 200, filterByCategory(catalog.getAsJsonArray("vod_streams"), categoryId));
                    break;
                case "get_series":
                    sendJson(ex, 200, filterByCategory(catalog.getAsJsonArray("series"), categoryId));
                    break;
                case "get_vod_info":
                    sendInfo(ex, catalog.getAsJsonObject("vod_info"), q.get("vod_id"), "vod_id");
                    break;
                case "get_series_info":
                    sendInfo(ex, catalog.getAsJsonObject("series_info"), q.get("series_id"), "series_id");
                    break;
                default:
                    sendError(ex, 404, "unknown action: " + action);
            }
        } finally {
            ex.close();
        }
    }

    private void handleImage(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring("/images/".length());
            if (!"GET".equals(ex.getRequestMethod())) {
                sendError(ex, 405, "method not allowed");
                return;
            }
            byte[] bytes = IMAGE_NAME.matcher(name).matches()
                    ? readResource(RESOURCE_ROOT + "images/" + name) : null;
            if (bytes == null) {
                sendError(ex, 404, "no such image: " + name);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- helpers

    private void sendInfo(HttpExchange ex, JsonObject infos, String id, String param) throws IOException {
        String key = id == null ? null : id.trim();
        if (key == null || !key.matches("\\d+") || !infos.has(key)) {
            sendError(ex, 404, "unknown " + param + ": " + id);
            return;
        }
        sendJson(ex, 200, infos.get(key));
    }

    private static JsonArray filterByCategory(JsonArray items, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonElement c = item.getAsJsonObject().get("category_id");
            if (c != null && !c.isJsonNull() && categoryId.equals(c.getAsString())) {
                out.add(item);
            }
        }
        return out;
    }

    /** Deep copy of {@code e} with relative image fields turned into absolute URLs on this server. */
    private JsonElement absolutize(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(absolutize(x));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement v = m.getValue();
                if (IMAGE_FIELDS.contains(m.getKey()) && v.isJsonPrimitive()
                        && v.getAsJsonPrimitive().isString() && isRelative(v.getAsString())) {
                    out.add(m.getKey(), new JsonPrimitive(
                            "http://127.0.0.1:" + getPort() + "/" + stripSlash(v.getAsString())));
                } else {
                    out.add(m.getKey(), absolutize(v));
                }
            }
            return out;
        }
        return e;
    }

    private static boolean isRelative(String s) {
        return !s.isEmpty() && !s.startsWith("http://") && !s.startsWith("https://");
    }

    private static String stripSlash(String s) {
        return s.startsWith("/") ? s.substring(1) : s;
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(absolutize(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendError(HttpExchange ex, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        sendJson(ex, status, body);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonObject loadCatalog() {
        try (InputStream in = PanelServer.class.getResourceAsStream(RESOURCE_ROOT + "catalog.json")) {
            if (in == null) {
                throw new IllegalStateException("classpath resource " + RESOURCE_ROOT + "catalog.json not found");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readResource(String path) throws IOException {
        try (InputStream in = PanelServer.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        }
    }
}
