// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the server core: HTTP on loopback, routing by host and path, reply envelopes, checksums, the log.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend servers (which can't be had here): one small HTTP server on
 * loopback that answers the endpoints the app calls, computing each reply from the request and
 * an in-memory {@link State} seeded from stubs/backend/data/seed.json.
 *
 * <p>Addresses: the app's setting payhub.url=http://127.0.0.1:PORT turns
 * https://HOST.payhub.example/rest into http://127.0.0.1:PORT/HOST/rest (bare host: "_"), so a
 * route is "/HOST/rest" (matched without regard to case). Families register routes with
 * {@link #route}; the list of families is {@link #FAMILIES}.
 *
 * <p>Run alone: {@code java -cp <test classes + gson> standin.StandInServer [port]} (default 18088)
 * from the project root; OTPs and other events are written to standard output.
 */
public final class StandInServer {

    /** The service families, one line each. */
    static final List<Supplier<Family>> FAMILIES = List.of(
            AepsFingPayFamily::new,
            AadharPayFamily::new,
            AepsNsdlFamily::new,
            CashDepositIciciFamily::new,
            MatmYbFamily::new,
            MatmIciciFamily::new,
            RazorpayFamily::new,
            Dmt2NsdlFamily::new,
            DmtIsuFamily::new,
            DmtYbSorFamily::new,
            CmsFamily::new,
            CmsPartnersFamily::new,
            CmsLoanPartnersFamily::new,
            CmsScreensFamily::new,
            RechargeFamily::new,
            BusFamily::new,
            HotelFamily::new,
            StartPath::new
    );

    public static final int DEFAULT_PORT = 18088;
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** A route's answer. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    private final State state = new State(this);
    private final Path seedFile;
    private final Path resDir;
    private Map<String, String> appStrings;
    private HttpServer http;
    private ExecutorService executor;
    private volatile boolean echoLog = true;

    public StandInServer() {
        this(Paths.get(System.getProperty("standin.seed", "stubs/backend/data/seed.json")),
                Paths.get(System.getProperty("standin.res", "src/main/res")));
    }

    public StandInServer(Path seedFile, Path resDir) {
        this.seedFile = seedFile;
        this.resDir = resDir;
        for (Supplier<Family> family : FAMILIES) {
            family.get().register(this);
        }
        registerControl();
    }

    /**
     * Control routes for tests and for running it by hand (under "/_standin/", no app address
     * maps there): reset, the last OTP of a purpose and key, a user, a user's ledger, a family's
     * data, the log, and opening a session for a KCode (a signed-in user without the login screens).
     */
    private void registerControl() {
        route("/_standin/reset", r -> {
            reset();
            return Reply.json(obj("ok", true));
        });
        route("/_standin/otp", r -> Reply.json(obj("Otp", lastOtp(r.str("purpose"), r.str("key")))));
        route("/_standin/user", r -> {
            State.User u = state.user(r.str("kcode"));
            return u == null ? Reply.json(404, obj("error", "no user")) : Reply.json(userJson(u));
        });
        route("/_standin/session", r -> {
            State.User u = state.user(r.str("kcode"));
            return u == null ? Reply.json(404, obj("error", "no user")) : Reply.json(obj("KCode", u.kCode, "SessionId", state.openSession(u)));
        });
        route("/_standin/ledger", r -> {
            State.User u = state.user(r.str("kcode"));
            JsonArray a = new JsonArray();
            if (u != null) {
                for (State.LedgerEntry l : state.ledgerOf(u)) {
                    a.add(obj("Id", l.id, "Date", l.date, "Service", l.service, "Description", l.description,
                            "Amount", l.amount, "Opening", l.opening, "Closing", l.closing, "Reference", l.reference));
                }
            }
            return Reply.json(a);
        });
        route("/_standin/family", r -> Reply.json(state.family(r.str("name"))));
        route("/_standin/log", r -> {
            JsonArray a = new JsonArray();
            log().forEach(a::add);
            return Reply.json(a);
        });
    }

    private static JsonObject userJson(State.User u) {
        return obj("KCode", u.kCode, "Name", u.name, "Email", u.email, "Role", u.role, "Mobile", u.mobile,
                "Balance", u.balance, "SecondaryBalance", u.secondaryBalance, "EmailVerified", u.emailVerified,
                "MobileVerified", u.mobileVerified, "Active", u.active, "Latitude", u.latitude, "Longitude", u.longitude,
                "SessionId", u.sessionId);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("[standin] listening on " + server.baseUrl() + " (run the app with -Dpayhub.url=" + server.baseUrl() + ")");
    }

    // ---- life cycle ----

    /** Seeds the state and starts listening on 127.0.0.1:port (0 = any free port). */
    public synchronized StandInServer start(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Restores the seeded state and empties the log. */
    public synchronized void reset() throws IOException {
        state.seed(seedFile);
        logLines.clear();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    public void setEchoLog(boolean echo) {
        this.echoLog = echo;
    }

    // ---- routing ----

    /** Registers the answer of "/HOST/path" (any HTTP method; case does not matter). */
    public void route(String path, Handler handler) {
        String key = normalise(path);
        if (routes.put(key, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    private static String normalise(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.endsWith("/") && p.length() > 1) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = new Request(exchange);
            Handler handler = routes.get(normalise(exchange.getRequestURI().getPath()));
            if (handler == null) {
                reply = Reply.json(404, mobile(false, "No such endpoint: " + exchange.getRequestURI().getPath()));
            } else {
                reply = handler.handle(request);
            }
        } catch (Exception e) {
            log("error on " + exchange.getRequestURI() + ": " + e);
            reply = Reply.json(500, mobile(false, "Server error: " + e.getMessage()));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + reply.status);
        byte[] bytes = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- log ----

    public void log(String line) {
        logLines.add(line);
        if (echoLog) {
            System.out.println("[standin] " + line);
        }
    }

    public List<String> log() {
        synchronized (logLines) {
            return new ArrayList<>(logLines);
        }
    }

    /** The last OTP written to the log for purpose and key (as a test reads the SMS), or null. */
    public String lastOtp(String purpose, String key) {
        Pattern p = Pattern.compile("^OTP " + Pattern.quote(purpose) + " " + Pattern.quote(key) + ": (\\d+)$", Pattern.CASE_INSENSITIVE);
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(lines.get(i));
            if (m.matches()) {
                return m.group(1);
            }
        }
        return null;
    }

    // ---- app strings and checksums ----

    /** A string resource of the app (values/*.xml), as the app's Utils.GetDecryptStr hands it back. */
    public synchronized String appString(String name) {
        if (appStrings == null) {
            appStrings = new HashMap<>();
            Pattern p = Pattern.compile("<string\\s+name=\"([^\"]+)\"[^>]*>(.*?)</string>", Pattern.DOTALL);
            try (var files = Files.list(resDir.resolve("values"))) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) {
                        appStrings.put(m.group(1), m.group(2).replace("\\'", "'").replace("\\\"", "\"").trim());
                    }
                }
            } catch (IOException e) {
                log("cannot read app strings: " + e);
            }
        }
        String value = appStrings.get(name);
        if (value == null) {
            throw new IllegalStateException("app string missing: " + name);
        }
        return value;
    }

    public static String sha512(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether given is SHA-512 of parts joined with "|" and the salt held by the app's string
     * resource saltName (hex, either case), the way the app makes it.
     */
    public boolean checksumOk(String given, String saltName, String... parts) {
        String expected = sha512(String.join("|", parts) + "|" + appString(saltName));
        boolean ok = given != null && expected.equalsIgnoreCase(given.trim());
        if (!ok) {
            log("checksum refused (" + String.join("|", parts) + "|<" + saltName + ">)");
        }
        return ok;
    }

    /** The user of the request's KCode + SessionId (body, form, query or headers), or null. */
    public State.User sessionUser(Request r) {
        return state.session(r.str("KCode"), r.str("SessionId"));
    }

    /** The user of the request's "Authorization: Bearer" token, or null. */
    public State.User tokenUser(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return state.tokenUser(auth.substring(7).trim());
    }

    /**
     * Registers a micro-service token route (the family's *_TOKEN address): body {KCode, SessionId}
     * of an open session -> {"Response":[{"ResponseCode":"00","ResponseMessage":"<token>"}]}, which
     * APIManager keeps and sends as "Authorization: Bearer <token>"; no session -> HTTP 401.
     */
    public void tokenRoute(String path) {
        route(path, r -> {
            State.User u = sessionUser(r);
            if (u == null) {
                return Reply.json(401, microList(false, "Session expired. Please login again."));
            }
            return Reply.json(microList(true, state.issueToken(u)));
        });
    }

    /** The reply to a micro-service request without a valid token: HTTP 401 (APIManager fetches a new token once). */
    public static Reply unauthorised() {
        return Reply.json(401, microList(false, "Invalid or expired token"));
    }

    // ---- JSON and envelope helpers ----

    /** {k1: v1, k2: v2, ...}; values: String, Number, Boolean, JsonElement, null (others as text). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add(String.valueOf(keyValues[i]), value(keyValues[i + 1]));
        }
        return o;
    }

    public static JsonElement value(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof BigDecimal) {
            return new JsonPrimitive(((BigDecimal) v).toPlainString());
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    public static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(value(item));
        }
        return a;
    }

    public static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Money as the app shows it: "1234.50". */
    public static String amount(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Mobile-app host (mobileappapi, appversion, .aspx): {StatusCode "1"/"0", StatusMessage, ...}. */
    public static JsonObject mobile(boolean ok, String message, Object... more) {
        JsonObject o = obj("StatusCode", ok ? "1" : "0", "StatusMessage", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** .svc host: {"<operation>Result": "<JSON text of rows>"}. */
    public static JsonObject svc(String operation, JsonArray rows) {
        return obj(operation + "Result", GSON.toJson(rows));
    }

    /** One .svc row: {Status "Success"/"Failure", StatusMsg, ...}. */
    public static JsonObject svcRow(boolean ok, String message, Object... more) {
        JsonObject o = obj("Status", ok ? "Success" : "Failure", "StatusMsg", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Micro-service, flat: {ResponseCode "00"/"01", ResponseMessage, ...}. */
    public static JsonObject micro(boolean ok, Object message, Object... more) {
        JsonObject o = obj("ResponseCode", ok ? "00" : "01", "ResponseMessage", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Micro-service, listed: {"Response": [ {ResponseCode, ResponseMessage, ...} ]}. */
    public static JsonObject microList(boolean ok, Object message, Object... more) {
        return obj("Response", arr(micro(ok, message, more)));
    }

    /** iServeU (ISU) flat reply: ResponseCode "0" on success, "1" otherwise. */
    public static JsonObject isu(boolean ok, Object message, Object... more) {
        JsonObject o = obj("ResponseCode", ok ? "0" : "1", "ResponseMessage", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Bus host: {status "Success"/"Failure", message, data}. */
    public static JsonObject bus(boolean ok, String message, Object data) {
        return obj("status", ok ? "Success" : "Failure", "message", message, "data", data);
    }

    // ---- request and reply ----

    /** An incoming request: method, path, headers, query, and a JSON or form body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        private final Map<String, String> headers = new HashMap<>();
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, String> form = new LinkedHashMap<>();
        private JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = header("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, form);
            } else if (!body.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    json = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The JSON body (empty object when the body is not JSON). */
        public JsonObject json() {
            return json == null ? new JsonObject() : json;
        }

        /** A value by key from the JSON body, the form, the query or the headers, in that order; "" when absent. */
        public String str(String key) {
            if (json != null) {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                        return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                    }
                }
            }
            for (Map<String, String> m : List.of(form, query)) {
                for (Map.Entry<String, String> e : m.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key)) {
                        return e.getValue();
                    }
                }
            }
            String h = header(key);
            return h == null ? "" : h;
        }

        public boolean bool(String key) {
            return Boolean.parseBoolean(str(key)) || "1".equals(str(key));
        }

        public BigDecimal money(String key) {
            return State.money(str(key));
        }

        /** A list in the JSON body (empty when absent). */
        public JsonArray list(String key) {
            JsonElement e = json().get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    /** A reply: HTTP status, content type and body text (or, for an image, its bytes). */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;
        final byte[] bytes;

        public Reply(int status, String contentType, String body) {
            this(status, contentType, body, body.getBytes(StandardCharsets.UTF_8));
        }

        private Reply(int status, String contentType, String body, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.bytes = bytes;
        }

        public static Reply bytes(String contentType, byte[] bytes) {
            return new Reply(200, contentType, "", bytes);
        }

        public static Reply json(JsonElement body) {
            return json(200, body);
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }

        public static Reply text(int status, String body) {
            return new Reply(status, "text/plain; charset=utf-8", body);
        }
    }
}
