// A stand-in for the app's server (ApiUrls.baseUrl), which can't be had, written for this project.
// It serves the app's API over HTTP on 127.0.0.1 from stubs/server/data.json; every answer is
// computed from the request, the data and the state this instance keeps in memory.
package net.peltevel.video.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The replacement server. Start with {@link #start(int, Path)}; the app reaches it when
 * ApiUrls.baseUrl is set to {@link #baseUrl()}. Requests are GETs with query parameters (when a
 * name repeats, its first value counts: the endpoint's own parameters come before the common ones
 * that the app appends). Answers are JSON with the ResponseBean envelope (success, errorlog).
 */
public final class ReplacementServer {

    /** The release that check_version.m offers. url may be a path on this server ("/files/..."). */
    public record Update(int code, String name, String url, String desc, boolean forced) {}

    /** One message received at /feedback/send. */
    public record Feedback(String content, String contact, long time) {}

    private static final int MAX_PAGE_SIZE = 100;

    private final ServerData data;
    private final Path filesDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();

    /** The plug-in that get_parse_jar.m serves (default files/videoplatform-android-impl.dex). */
    private final Path pluginFile;
    private final int pluginVersion;

    // State, guarded by lock.
    private Update update;
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, User> accounts = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Map<String, String>> loggerReports = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private boolean stopped;

    /** A user of this server: anonymous (one per user_init_device.m) or a platform account. */
    private static final class User {
        int id;
        String udid = "", nickName = "", avatar = "", signature = "";
        int type, sex, score;
        final Set<String> anchors = new LinkedHashSet<>();
        final Map<String, LabelFollow> labels = new LinkedHashMap<>();
    }

    /** A followed label: a label of the data or free text (plate TAG, plate_id = the text). */
    private record LabelFollow(String text, String plate, String plateId) {
        String key() { return plate + ":" + plateId; }
    }

    /** Refuses a request: answered as success false with the message as errorlog. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) { super(message, null, false, false); }
    }

    private ReplacementServer(ServerData data, Path dataFile, int port) throws IOException {
        this.data = data;
        Path dir = dataFile.toAbsolutePath().getParent();
        this.filesDir = dir.resolve("files");
        this.update = data.update;
        if (data.plugin != null) {
            this.pluginVersion = data.plugin.version;
            this.pluginFile = dir.resolve(data.plugin.file != null ? data.plugin.file : "files/videoplatform-android-impl.dex");
        } else {
            this.pluginVersion = 0;
            this.pluginFile = filesDir.resolve("videoplatform-android-impl.dex");
        }
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) serving the data file. */
    public static ReplacementServer start(int port, Path dataFile) {
        try {
            return new ReplacementServer(ServerData.load(dataFile), dataFile, port);
        } catch (IOException e) {
            throw new IllegalStateException("replacement server: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** Stops serving; later calls do nothing. */
    public void stop() {
        synchronized (lock) {
            if (stopped) {
                return;
            }
            stopped = true;
        }
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- for tests and the launcher ----

    /** Replaces the release that check_version.m offers; null offers none. */
    public void setUpdate(Update update) { synchronized (lock) { this.update = update; } }

    /** Puts an anchor (and so its live) online or offline. */
    public void setAnchorOnline(String anchorId, boolean online) {
        synchronized (lock) {
            ServerData.Anchor a = data.anchor(anchorId);
            if (a == null) {
                throw new IllegalArgumentException("no anchor " + anchorId);
            }
            a.online = online;
        }
    }

    /** Every logger.m report received, as its query parameters, oldest first. */
    public List<Map<String, String>> loggerReports() {
        synchronized (lock) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> m : loggerReports) {
                copy.add(new LinkedHashMap<>(m));
            }
            return copy;
        }
    }

    /** Every message received at /feedback/send, oldest first. */
    public List<Feedback> feedbacks() { synchronized (lock) { return new ArrayList<>(feedbacks); } }

    /** The anchor ids the session's user follows (empty for an unknown session). */
    public List<String> followedAnchorIds(String sessionId) {
        synchronized (lock) {
            User u = sessions.get(sessionId);
            return u == null ? List.of() : new ArrayList<>(u.anchors);
        }
    }

    /** The texts of the labels the session's user follows (empty for an unknown session). */
    public List<String> followedLabelTexts(String sessionId) {
        synchronized (lock) {
            User u = sessions.get(sessionId);
            List<String> texts = new ArrayList<>();
            if (u != null) {
                u.labels.values().forEach(f -> texts.add(f.text()));
            }
            return texts;
        }
    }

    /** Every request received, as path?query, oldest first. */
    public List<String> requests() { synchronized (lock) { return new ArrayList<>(requests); } }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            synchronized (lock) {
                requests.add(rawQuery == null ? path : path + "?" + rawQuery);
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                sendJson(ex, 405, fail("only GET is served"));
                return;
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Function<Req, Object> route = routes.get(path);
            if (route == null) {
                sendJson(ex, 404, fail("no such path: " + path));
                return;
            }
            Req req = new Req(parseQuery(rawQuery));
            Object answer;
            int status = 200;
            synchronized (lock) {
                try {
                    answer = route.apply(req);
                } catch (Refusal r) {
                    answer = fail(r.getMessage());
                }
            }
            if (answer instanceof Status s) {
                status = s.code;
                answer = s.body;
            }
            sendJson(ex, status, answer);
        } catch (RuntimeException e) {
            sendJson(ex, 500, fail("server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** An answer with an HTTP status other than 200. */
    private record Status(int code, Object body) {}

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        name = URLDecoder.decode(name, StandardCharsets.UTF_8);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = filesDir.resolve(name);
        if (Files.isRegularFile(file)) {
            send(ex, 200, contentType(name), Files.readAllBytes(file));
            return;
        }
        ServerData.Image image = data.image(name);
        if (image != null) {
            send(ex, 200, "image/png", ServerData.png(image));
            return;
        }
        send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".flv")) return "video/x-flv";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
        }
        return params;
    }

    /** A request's parameters. */
    private final class Req {
        final Map<String, String> params;

        Req(Map<String, String> params) { this.params = params; }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The value, or "" when absent, empty or "null" (how a null Java value may be sent). */
        String opt(String name) {
            String v = str(name);
            return "null".equals(v) ? "" : v;
        }

        String required(String name) {
            String v = opt(name);
            if (v.isEmpty()) {
                throw new Refusal("missing parameter " + name);
            }
            return v;
        }

        int integer(String name, int def) {
            String v = opt(name);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Refusal("bad " + name + ": " + v);
            }
        }

        /** The session's user or null. */
        User user() { return sessions.get(opt("session_id")); }

        /** The session's user; an unknown session is refused. */
        User sessionUser() {
            User u = user();
            if (u == null) {
                throw new Refusal("unknown session_id");
            }
            return u;
        }

        <T> List<T> page(List<T> all, int defaultSize) {
            int num = Math.max(1, integer("page_num", 1));
            int size = integer("page_size", defaultSize);
            if (size <= 0) {
                size = defaultSize;
            }
            size = Math.min(size, MAX_PAGE_SIZE);
            long from = (long) (num - 1) * size;
            if (from >= all.size()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
        }

        /** Pages only when page_num or page_size is sent. */
        <T> List<T> pageIfAsked(List<T> all) {
            return opt("page_num").isEmpty() && opt("page_size").isEmpty() ? all : page(all, 20);
        }
    }

    // ---- JSON pieces ----

    private static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("errorlog", "");
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("errorlog", message);
        return m;
    }

    /** A bean answered at the top level: the envelope, then the bean's fields. */
    private static Map<String, Object> top(Map<String, Object> bean) {
        Map<String, Object> m = ok();
        m.putAll(bean);
        return m;
    }

    private static Map<String, Object> items(List<?> items) {
        Map<String, Object> m = ok();
        m.put("items", items);
        return m;
    }

    /** A path on this server ("/...") made absolute; other values as they are. */
    private String abs(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("/") ? baseUrl() + url : url;
    }

    private Map<String, Object> userJson(User u, String sessionId) {
        Map<String, Object> m = ok();
        m.put("session_id", sessionId);
        m.put("udid", u.udid);
        m.put("lv", 1 + u.score / 50);
        m.put("score", u.score);
        m.put("nick_name", u.nickName);
        m.put("avatar", abs(u.avatar));
        m.put("type", u.type);
        m.put("signature", u.signature);
        return m;
    }

    private ServerData.Anchor anchorOf(ServerData.Video v) {
        return data.anchor(v.anchor_id);
    }

    private boolean isLive(ServerData.Video v) { return v.type == 1; }

    private boolean isOnline(ServerData.Video v) {
        ServerData.Anchor a = anchorOf(v);
        return isLive(v) && a != null && a.online;
    }

    private String columnIdOf(ServerData.Video v) {
        ServerData.Anchor a = anchorOf(v);
        return a == null ? "" : a.column_id;
    }

    private String pageUrl(ServerData.Video v) {
        ServerData.Anchor a = anchorOf(v);
        String host = a == null ? "" : a.host;
        return isLive(v) && a != null ? "http://" + host + "/" + a.room : "http://" + host + "/v/" + v.id;
    }

    private Map<String, Object> videoJson(ServerData.Video v) {
        ServerData.Anchor a = anchorOf(v);
        ServerData.Column c = a == null ? null : data.column(a.column_id);
        ServerData.Site s = a == null ? null : data.site(a.host);
        Map<String, Object> m = new LinkedHashMap<>();
        long created = data.createTime(v);
        m.put("id", v.id);
        m.put("layout_type", 0);
        m.put("name", v.name);
        m.put("page_url", pageUrl(v));
        m.put("source_id", isLive(v) && a != null ? a.room : v.id);
        m.put("host", a == null ? "" : a.host);
        m.put("api_url", baseUrl() + "/parse/video?id=" + v.id);
        m.put("share_url", pageUrl(v));
        m.put("share_text", (a == null ? "" : a.name + "：") + v.name);
        m.put("status", 1);
        m.put("platform", 0);
        m.put("anchor_id", v.anchor_id);
        m.put("anchor_name", a == null ? "" : a.name);
        m.put("anchor_img", abs(a == null ? null : a.avatar));
        m.put("column_id", c == null ? "" : c.id);
        m.put("column_name", c == null ? "" : c.name);
        m.put("plate_form", s == null ? "" : s.name);
        m.put("description", v.description != null ? v.description : a == null ? "" : a.description);
        m.put("thumbnail", abs(v.thumbnail));
        m.put("duration", v.duration);
        m.put("views", v.views);
        m.put("create_time", created);
        m.put("update_time", created);
        m.put("join_time", 0L);
        m.put("online_time", isOnline(v) ? ServerData.millis(a.live_since) : 0L);
        m.put("live_online", isOnline(v));
        m.put("subed", false);
        return m;
    }

    private Map<String, Object> anchorJson(ServerData.Anchor a, User u) {
        ServerData.Column c = data.column(a.column_id);
        Map<String, Object> m = new LinkedHashMap<>();
        long joined = ServerData.millis(a.joined);
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("thumbnail", abs(a.avatar));
        m.put("description", a.description == null ? "" : a.description);
        m.put("column_name", c == null ? "" : c.name);
        m.put("page_url", "http://" + a.host + "/" + a.room);
        m.put("source_id", a.room);
        m.put("status", 1);
        m.put("create_time", joined);
        m.put("update_time", a.online ? ServerData.millis(a.live_since) : joined);
        m.put("save_time", 0L);
        m.put("concerned_mark", u != null && u.anchors.contains(a.id) ? 1 : 0);
        m.put("history_mark", 0);
        m.put("live_online", a.online);
        return m;
    }

    private List<Map<String, Object>> videosJson(List<ServerData.Video> videos) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ServerData.Video v : videos) {
            list.add(videoJson(v));
        }
        return list;
    }

    // ---- labels ----

    private static boolean valid(String s) { return s != null && !s.isEmpty() && !"null".equals(s); }

    private ServerData.Label labelByText(String text) {
        for (ServerData.Label l : data.labels) {
            if (l.text.equalsIgnoreCase(text)) {
                return l;
            }
        }
        for (ServerData.Label l : data.labels) {
            for (String alias : l.alias) {
                if (alias.equalsIgnoreCase(text)) {
                    return l;
                }
            }
        }
        return null;
    }

    private ServerData.Label labelByPlate(String plate, String plateId) {
        for (ServerData.Label l : data.labels) {
            if (l.plate.equals(plate) && l.plate_id.equals(plateId)) {
                return l;
            }
        }
        return null;
    }

    /** The label a request names by plate + plate_id, else by label_text; null if it names none. */
    private LabelFollow labelOf(Req r) {
        String plate = r.opt("plate"), plateId = r.opt("plate_id"), text = r.opt("label_text");
        ServerData.Label l = valid(plate) && valid(plateId) ? labelByPlate(plate, plateId) : null;
        if (l == null && valid(text)) {
            l = labelByText(text);
        }
        if (l != null) {
            return new LabelFollow(l.text, l.plate, l.plate_id);
        }
        if (valid(text)) {
            return new LabelFollow(text, valid(plate) ? plate : "TAG", valid(plateId) ? plateId : text);
        }
        if (valid(plate) && valid(plateId)) {
            return new LabelFollow(plateId, plate, plateId);
        }
        return null;
    }

    private int followers(String key) {
        int n = 0;
        for (User u : users) {
            if (u.labels.containsKey(key)) {
                n++;
            }
        }
        return n;
    }

    /** Whether a video carries the label (its tags, its anchor's name or its column's name). */
    private boolean carries(ServerData.Video v, String text) {
        for (String t : v.labels) {
            if (t.equalsIgnoreCase(text)) {
                return true;
            }
        }
        ServerData.Anchor a = anchorOf(v);
        ServerData.Column c = a == null ? null : data.column(a.column_id);
        return a != null && a.name.equalsIgnoreCase(text) || c != null && c.name.equalsIgnoreCase(text);
    }

    private Map<String, Object> labelJson(LabelFollow f, ServerData.Label l, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        int videoCount = 0;
        for (ServerData.Video v : data.videos) {
            if (carries(v, f.text())) {
                videoCount++;
            }
        }
        int flag = 0;
        if ("ANCHOR".equals(f.plate())) {
            ServerData.Anchor a = data.anchor(f.plateId());
            flag = a == null ? 0 : a.online ? 1 : 2;
        }
        boolean followed = u != null && u.labels.containsKey(f.key());
        m.put("text", f.text());
        m.put("alias", l == null ? List.of() : l.alias);
        m.put("anchor_live_flag", flag);
        m.put("follow_count", (l == null ? 0 : l.follow_count) + followers(f.key()));
        m.put("icon", abs(l == null ? null : l.icon));
        m.put("plate", f.plate());
        m.put("plate_id", f.plateId());
        m.put("update_time", l == null ? 0L : ServerData.millis(l.updated));
        m.put("video_count", videoCount);
        m.put("follow", followed);
        m.put("subed", followed);
        m.put("video_type", l == null || l.video_type == null ? "" : l.video_type);
        return m;
    }

    private Map<String, Object> labelJson(ServerData.Label l, User u) {
        return labelJson(new LabelFollow(l.text, l.plate, l.plate_id), l, u);
    }

    // ---- ordering and filters ----

    /** sort_type 1 newest first, 2 most viewed first, 3 online lives first then most viewed; else data order. */
    private Comparator<ServerData.Video> order(String sortType) {
        Comparator<ServerData.Video> views = Comparator.comparingInt((ServerData.Video v) -> v.views).reversed();
        switch (sortType) {
            case "1":
                return Comparator.comparingLong((ServerData.Video v) -> data.createTime(v)).reversed();
            case "2":
                return views;
            case "3":
                return Comparator.comparing((ServerData.Video v) -> !isOnline(v)).thenComparing(views);
            default:
                return (a, b) -> 0;
        }
    }

    private List<ServerData.Video> videos(Predicate<ServerData.Video> filter, Comparator<ServerData.Video> order) {
        List<ServerData.Video> list = new ArrayList<>();
        for (ServerData.Video v : data.videos) {
            if (filter.test(v)) {
                list.add(v);
            }
        }
        list.sort(order);
        return list;
    }

    /** video_type 1 = lives, 2 = recorded videos, anything else = all. */
    private Predicate<ServerData.Video> ofType(String videoType) {
        switch (videoType) {
            case "1": return this::isLive;
            case "2": return v -> !isLive(v);
            default: return v -> true;
        }
    }

    private boolean matches(ServerData.Video v, String q) {
        String query = q.toLowerCase(Locale.ROOT);
        ServerData.Anchor a = anchorOf(v);
        if (v.name.toLowerCase(Locale.ROOT).contains(query)
                || a != null && a.name.toLowerCase(Locale.ROOT).contains(query)) {
            return true;
        }
        for (String t : v.labels) {
            if (t.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
            ServerData.Label l = labelByText(t);
            if (l != null) {
                for (String alias : l.alias) {
                    if (alias.toLowerCase(Locale.ROOT).contains(query)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean labelMatches(ServerData.Label l, String q) {
        String query = q.toLowerCase(Locale.ROOT);
        if (l.text.toLowerCase(Locale.ROOT).contains(query)) {
            return true;
        }
        for (String alias : l.alias) {
            if (alias.toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    /** Columns of a column_type: "0" the hot ones, "1".."3" those of that type. */
    private List<ServerData.Column> columnsOfType(String type) {
        List<ServerData.Column> list = new ArrayList<>();
        for (ServerData.Column c : data.columns) {
            if ("0".equals(type) ? c.hot : String.valueOf(c.type).equals(type)) {
                list.add(c);
            }
        }
        return list;
    }

    private ServerData.Video liveOf(ServerData.Anchor a) {
        for (ServerData.Video v : data.videos) {
            if (isLive(v) && a.id.equals(v.anchor_id)) {
                return v;
            }
        }
        return null;
    }

    private ServerData.Subject subject(Req r) {
        int id = r.integer("subject_id", -1);
        for (ServerData.Subject s : data.subjects) {
            if (s.id == id) {
                return s;
            }
        }
        throw new Refusal("no subject " + r.opt("subject_id"));
    }

    private String newSession(User u) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        String id = "S" + HexFormat.of().formatHex(b);
        sessions.put(id, u);
        return id;
    }

    private User newUser() {
        User u = new User();
        u.id = users.size() + 1;
        users.add(u);
        return u;
    }

    // ---- the endpoints ----

    private void route(String path, Function<Req, Object> answer) {
        routes.put(path, answer);
    }

    private void defineRoutes() {
        String v2 = "/api/v2/gvideo/", v3 = "/api/v3/gvideo/";

        // Sessions and users.
        route(v3 + "user_init_device.m", r -> {
            User u = newUser();
            u.udid = r.opt("udid");
            u.nickName = "游客" + u.id;
            u.avatar = data.guest_avatar;
            return userJson(u, newSession(u));
        });
        route(v3 + "user_thlogin.m", r -> {
            String openId = r.required("open_id");
            int taType = r.integer("ta_type", 0);
            if (taType < 1 || taType > 3) {
                throw new Refusal("bad ta_type: " + r.opt("ta_type"));
            }
            String account = taType + ":" + openId;
            User u = accounts.get(account);
            if (u == null) {
                u = newUser();
                u.type = taType;
                accounts.put(account, u);
            }
            if (valid(r.opt("nick_name"))) u.nickName = r.opt("nick_name");
            if (valid(r.opt("avatar"))) u.avatar = r.opt("avatar");
            if (valid(r.opt("signatur"))) u.signature = r.opt("signatur");
            if (valid(r.opt("udid"))) u.udid = r.opt("udid");
            u.sex = r.integer("sex", u.sex);
            u.score += 10;
            return userJson(u, newSession(u));
        });
        route(v3 + "get_user.m", r -> userJson(r.sessionUser(), r.opt("session_id")));

        route(v3 + "get_site_list.m", r -> {
            List<Map<String, Object>> sites = new ArrayList<>();
            for (ServerData.Site s : data.sites) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("host", s.host);
                m.put("name", s.name);
                sites.add(m);
            }
            return items(sites);
        });

        route(v3 + "check_version.m", r -> {
            int current = r.integer("version_code", -1);
            if (current < 0) {
                throw new Refusal("missing or bad version_code");
            }
            if (update == null || update.code() <= current) {
                return fail("already up to date");
            }
            Map<String, Object> m = ok();
            m.put("code", update.code());
            m.put("name", update.name());
            m.put("url", abs(update.url()));
            m.put("desc", update.desc());
            m.put("forced", update.forced());
            return m;
        });

        route(v3 + "logger.m", r -> {
            loggerReports.add(new LinkedHashMap<>(r.params));
            Map<String, Object> m = ok();
            m.put("count", loggerReports.size());
            return m;
        });

        // Words and labels.
        route(v3 + "get_prompt_word.m", r -> {
            String q = r.opt("query").toLowerCase(Locale.ROOT);
            int count = r.integer("count", 6);
            List<String> starts = new ArrayList<>(), contains = new ArrayList<>();
            if (!q.isEmpty()) {
                for (String w : data.prompt_words) {
                    String lw = w.toLowerCase(Locale.ROOT);
                    if (lw.startsWith(q)) starts.add(w);
                    else if (lw.contains(q)) contains.add(w);
                }
            }
            starts.addAll(contains);
            List<Map<String, Object>> words = new ArrayList<>();
            for (String w : starts.subList(0, Math.min(Math.max(count, 0), starts.size()))) {
                words.add(Map.of("name", w));
            }
            return items(words);
        });
        route(v3 + "get_hot_word_list.m", r -> {
            int count = r.integer("count", data.hot_words.size());
            return items(data.hot_words.subList(0, Math.min(Math.max(count, 0), data.hot_words.size())));
        });
        route(v2 + "add_follow_label.m", r -> {
            User u = r.sessionUser();
            LabelFollow f = labelOf(r);
            if (f == null) {
                throw new Refusal("label_text or plate and plate_id needed");
            }
            u.labels.putIfAbsent(f.key(), f);
            return ok();
        });
        route(v2 + "delete_follow_label.m", r -> {
            User u = r.sessionUser();
            LabelFollow f = labelOf(r);
            if (f == null) {
                throw new Refusal("plate and plate_id (or label_text) needed");
            }
            u.labels.remove(f.key());
            return ok();
        });
        route(v2 + "get_follow_label_list.m", r -> {
            User u = r.sessionUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (LabelFollow f : u.labels.values()) {
                list.add(labelJson(f, labelByPlate(f.plate(), f.plateId()), u));
            }
            return items(r.pageIfAsked(list));
        });
        route(v2 + "get_label_list.m", r -> {
            User u = r.user();
            List<ServerData.Label> labels = new ArrayList<>(data.labels);
            if ("2".equals(r.opt("sort_type"))) {
                labels.sort(Comparator.comparingInt((ServerData.Label l) ->
                        l.follow_count + followers(l.plate + ":" + l.plate_id)).reversed());
            } else if ("1".equals(r.opt("sort_type"))) {
                labels.sort(Comparator.comparingLong((ServerData.Label l) -> ServerData.millis(l.updated)).reversed());
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerData.Label l : r.page(labels, 25)) {
                list.add(labelJson(l, u));
            }
            return items(list);
        });

        // Home screen.
        route(v3 + "get_home_live_list.m", r -> {
            // Keyed by the app's game number (a column's home), every key from "1" to "6": the app
            // reads the keys up to the map's size and skips a group without lives.
            Map<String, Object> groups = new LinkedHashMap<>();
            for (int n = 1; n <= 6; n++) {
                int home = n;
                List<ServerData.Video> lives = videos(v -> {
                    ServerData.Column c = data.column(columnIdOf(v));
                    return isOnline(v) && c != null && c.home == home;
                }, order("3"));
                groups.put(String.valueOf(n), items(videosJson(r.page(lives, 4))));
            }
            Map<String, Object> m = ok();
            m.put("homeLivesMap", groups);
            return m;
        });
        route(v3 + "get_banner_list.m", r -> {
            int status = r.integer("status", -1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerData.Banner b : data.banners) {
                if (status < 0 || b.status == status) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("image_url", abs(b.image_url));
                    m.put("type", b.type);
                    m.put("type_id", b.type_id);
                    list.add(m);
                }
            }
            return items(list);
        });
        route(v3 + "get_follow_live_list.m", r -> {
            User u = r.sessionUser();
            return items(r.pageIfAsked(videosJson(videos(v -> isOnline(v) && u.anchors.contains(v.anchor_id), order("2")))));
        });
        route(v2 + "get_follow_video_list.m", r -> {
            User u = r.sessionUser();
            List<ServerData.Video> list = videos(ofType(r.opt("video_type")).and(v -> u.anchors.contains(v.anchor_id)), order("3"));
            return items(r.pageIfAsked(videosJson(list)));
        });
        route(v3 + "get_follow_anchor_list.m", r -> {
            User u = r.sessionUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : u.anchors) {
                list.add(anchorJson(data.anchor(id), u));
            }
            return items(r.pageIfAsked(list));
        });
        route(v2 + "get_subject.m", r -> {
            ServerData.Subject s = subject(r);
            Map<String, Object> m = ok();
            m.put("id", s.id);
            m.put("name", s.name);
            m.put("description", s.description);
            m.put("thumbnail", abs(s.thumbnail));
            return m;
        });
        route(v2 + "get_subject_video_list.m", r -> {
            ServerData.Subject s = subject(r);
            List<ServerData.Video> list = new ArrayList<>();
            for (String id : s.video_ids) {
                ServerData.Video v = data.video(id);
                if (v != null) list.add(v);
            }
            if (s.label != null) {
                List<ServerData.Video> labelled = videos(v -> carries(v, s.label) && !s.video_ids.contains(v.id), order(r.opt("sort_type")));
                list.addAll(labelled);
            }
            return items(videosJson(r.page(list, 20)));
        });

        // Video lists.
        route(v2 + "get_video_list.m", r -> items(videosJson(r.page(
                videos(ofType(r.opt("video_type")), order(r.opt("sort_type"))), 20))));
        route(v3 + "get_column_list.m", r -> {
            String type = r.required("column_type");
            if (!type.matches("[0-3]")) {
                throw new Refusal("bad column_type: " + type);
            }
            List<ServerData.Column> all = columnsOfType("0");
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerData.Column c : columnsOfType(type)) {
                long created = ServerData.millis(c.created);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("name", c.name);
                m.put("description", c.description);
                m.put("thumbnail", abs(c.thumbnail));
                m.put("create_time", created);
                m.put("update_time", created);
                m.put("lable", c.type);
                m.put("lable_order", columnsOfType(String.valueOf(c.type)).indexOf(c) + 1);
                m.put("recommand", c.hot ? 1 : 0);
                m.put("recommand_order", all.indexOf(c) + 1);
                m.put("status", 1);
                list.add(m);
            }
            return items(list);
        });
        route(v3 + "get_column_live_list.m", r -> {
            String columnId = r.opt("column_id"), host = r.opt("host");
            Predicate<ServerData.Video> inColumn;
            if (columnId.isEmpty()) {
                inColumn = v -> true;
            } else if (data.column(columnId) != null) {
                inColumn = v -> columnId.equals(columnIdOf(v));
            } else if (columnId.matches("[0-3]")) { // a column type: all columns of that type
                List<ServerData.Column> cols = columnsOfType(columnId);
                inColumn = v -> cols.contains(data.column(columnIdOf(v)));
            } else {
                throw new Refusal("no column " + columnId);
            }
            Predicate<ServerData.Video> onHost = v -> host.isEmpty() || host.equals(anchorOf(v).host);
            return items(videosJson(r.page(videos(inColumn.and(onHost).and(this::isLive), order("3")), 20)));
        });
        route(v3 + "get_rec_live_list.m", r -> {
            String liveId = r.opt("live_id");
            ServerData.Video playing = data.video(liveId);
            String columnId = valid(r.opt("column_id")) ? r.opt("column_id") : playing == null ? "" : columnIdOf(playing);
            return items(videosJson(r.page(videos(v -> isLive(v) && !v.id.equals(liveId)
                    && (columnId.isEmpty() || columnId.equals(columnIdOf(v))), order("3")), 20)));
        });
        route(v3 + "get_search_rec_live_list.m", r -> items(videosJson(r.page(
                videos(this::isOnline, order(valid(r.opt("sort_type")) ? r.opt("sort_type") : "2")), 25))));

        // Anchors and follows.
        route(v3 + "get_anchor.m", r -> {
            ServerData.Anchor a = data.anchor(r.required("anchor_id"));
            if (a == null) throw new Refusal("no anchor " + r.opt("anchor_id"));
            return top(anchorJson(a, r.user()));
        });
        route(v3 + "add_follow.m", r -> {
            User u = r.sessionUser();
            String id = r.required("anchor_id");
            if (data.anchor(id) == null) throw new Refusal("no anchor " + id);
            u.anchors.add(id);
            return ok();
        });
        route(v3 + "delete_follow.m", r -> {
            User u = r.sessionUser();
            String id = r.required("anchor_id");
            if (data.anchor(id) == null) throw new Refusal("no anchor " + id);
            u.anchors.remove(id);
            return ok();
        });
        route(v3 + "add_follows.m", r -> {
            User u = r.sessionUser();
            List<String> unknown = new ArrayList<>();
            int added = 0;
            for (String id : r.opt("anchor_ids").split("_")) {
                if (id.isEmpty()) continue;
                if (data.anchor(id) == null) {
                    unknown.add(id);
                } else if (u.anchors.add(id)) {
                    added++;
                }
            }
            Map<String, Object> m = unknown.isEmpty() ? ok() : fail("no anchor " + String.join(", ", unknown));
            m.put("count", added);
            return m;
        });
        route(v3 + "get_anchor_live.m", r -> {
            ServerData.Anchor a = data.anchor(r.required("anchor_id"));
            if (a == null) throw new Refusal("no anchor " + r.opt("anchor_id"));
            ServerData.Video live = liveOf(a);
            if (live == null) throw new Refusal(a.name + " has no live room");
            Map<String, Object> m = top(videoJson(live));
            if (!a.online) {
                m.put("success", false);
                m.put("errorlog", a.name + " is not live now");
            }
            return m;
        });
        route(v2 + "get_video.m", r -> {
            ServerData.Video v = data.video(r.required("video_id"));
            if (v == null) throw new Refusal("no video " + r.opt("video_id"));
            return top(videoJson(v));
        });

        route(v3 + "search.m", r -> {
            String q = r.opt("query");
            List<ServerData.Video> found = q.isEmpty() ? new ArrayList<>()
                    : videos(v -> matches(v, q), order(r.opt("sort_type")));
            Set<ServerData.Label> related = new LinkedHashSet<>();
            if (!q.isEmpty()) {
                for (ServerData.Label l : data.labels) {
                    if (labelMatches(l, q)) related.add(l);
                }
                for (ServerData.Video v : found) {
                    for (String t : v.labels) {
                        ServerData.Label l = labelByText(t);
                        if (l != null) related.add(l);
                    }
                }
            }
            List<Map<String, Object>> labels = new ArrayList<>();
            for (ServerData.Label l : related) {
                if (labels.size() == 8) break;
                labels.add(labelJson(l, r.user()));
            }
            Map<String, Object> m = ok();
            m.put("video_list", videosJson(r.page(found, 20)));
            m.put("relation_label_list", labels);
            m.put("video_count", found.size());
            return m;
        });

        // The parse plug-in and each video's page data.
        route(v3 + "get_parse_jar.m", r -> {
            int have = r.integer("version", 0);
            Path file = pluginFile;
            if (file == null || !Files.isRegularFile(file)) {
                throw new Refusal("no plug-in file on the server");
            }
            Map<String, Object> m = ok();
            m.put("version", pluginVersion);
            if (pluginVersion > have) {
                try {
                    m.put("data", Base64.getEncoder().encodeToString(Files.readAllBytes(file)));
                } catch (IOException e) {
                    throw new Refusal("plug-in file unreadable: " + e.getMessage());
                }
            }
            return m;
        });
        route("/parse/video", r -> {
            ServerData.Video v = data.video(r.required("id"));
            if (v == null) {
                Map<String, Object> m = fail("no video " + r.opt("id"));
                m.put("error_code", 404);
                return new Status(404, m);
            }
            String profileName = v.parse != null ? v.parse : data.default_parse;
            ServerData.ParseProfile p = data.parse_profiles.get(profileName);
            if (p == null) {
                throw new IllegalStateException("no parse profile " + profileName);
            }
            if (p.error_code != null) {
                Map<String, Object> m = fail(p.error);
                m.put("error_code", p.error_code);
                m.put("id", v.id);
                return m;
            }
            if (isLive(v) && !isOnline(v)) {
                Map<String, Object> m = fail(anchorOf(v).name + " is not live now");
                m.put("error_code", 202);
                m.put("id", v.id);
                return m;
            }
            ServerData.Anchor a = anchorOf(v);
            ServerData.Site site = data.site(a.host);
            List<Map<String, Object>> qualities = new ArrayList<>();
            for (ServerData.Quality q : p.qualities) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("quality", q.quality);
                m.put("size", q.size);
                m.put("duration", v.duration);
                m.put("host", a.host);
                m.put("source", site == null ? "" : site.name);
                if (q.uris != null) {
                    m.put("uris", q.uris.stream().map(this::abs).toList());
                }
                if (q.streams != null) {
                    List<Map<String, Object>> streams = new ArrayList<>();
                    for (ServerData.Stream s : q.streams) {
                        Map<String, Object> sm = new LinkedHashMap<>();
                        sm.put("duration", s.duration);
                        sm.put("size", s.size);
                        sm.put("uris", s.uris.stream().map(this::abs).toList());
                        streams.add(sm);
                    }
                    m.put("streams", streams);
                }
                qualities.add(m);
            }
            Map<String, Object> m = ok();
            m.put("id", v.id);
            m.put("name", v.name);
            m.put("page_url", pageUrl(v));
            m.put("live", isLive(v));
            m.put("duration", v.duration);
            m.put("labels", v.labels);
            m.put("qualitys", qualities);
            return m;
        });

        // Outside services that the app's stand-ins point here.
        route("/feedback/send", r -> {
            String content = r.str("content");
            if (content.isEmpty()) {
                throw new Refusal("empty content");
            }
            feedbacks.add(new Feedback(content, r.str("contact"), System.currentTimeMillis()));
            Map<String, Object> m = ok();
            m.put("id", feedbacks.size());
            return m;
        });
        route("/short_url/shorten.json", r -> {
            String longUrl = r.opt("url_long");
            if (longUrl.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("error", "url_long is missing");
                m.put("error_code", 10016);
                m.put("request", "/short_url/shorten.json");
                return new Status(400, m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("url_short", "http://t.cn/" + shortCode(longUrl));
            m.put("url_long", longUrl);
            m.put("type", 0);
            return List.of(m);
        });
    }

    /** A stable 7-character code for a URL (from its SHA-256). */
    private static String shortCode(String url) {
        String alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        long n = 0;
        for (int i = 0; i < 6; i++) {
            n = n << 8 | (hash[i] & 0xff);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            sb.append(alphabet.charAt((int) (n % 62)));
            n /= 62;
        }
        return sb.toString();
    }

    /** Starts the server: --port N (default 8090), --data PATH (default stubs/server/data.json). */
    public static void main(String[] args) throws InterruptedException {
        int port = 8090;
        Path dataFile = Paths.get("stubs/server/data.json");
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if ("--data".equals(args[i]) && i + 1 < args.length) {
                dataFile = Paths.get(args[++i]);
            } else {
                System.err.println("usage: ReplacementServer [--port N] [--data PATH]");
                System.exit(2);
            }
        }
        ReplacementServer server = start(port, dataFile);
        System.out.println(server.baseUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        done.await();
    }
}
