// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the CMS collection service: login, device registration, corporate list.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands for the CMS collection service that the CMS module (com.selbetix.ubercms_bc_sdk) talks to
 * at https://corp-api.example/fpcorporateservice/ (routes "/corp-api/fpcorporateservice/...").
 * <p>
 * Replies use the module's envelope {status, message, data, statusCode} (statusCode 10000 = done,
 * 10002 = invalid input, 10006 = invalid session). The login checks the super merchant and its
 * secret key and the business correspondent (a user of the backend, by KCode), opens a session
 * and answers with a JWT ("token") signed HS256 with the module's verification key; its "data"
 * claim is the session (SessionData JSON). Later calls carry it as Authorization and are refused
 * without a valid, open session.
 * <p>
 * Data (family "cms"): superMerchants (id, secret key, name), corporates (the billers a correspondent
 * collects for), sessions, deviceRegistrations. Seeded from seed.json "families.cms" when present,
 * otherwise from {@link #DEFAULTS}.
 */
public final class CmsFamily implements Family {

    static final String BASE = "/corp-api/fpcorporateservice/";
    /** The key the module verifies session tokens with (its utils.Utils key). */
    static final String JWT_KEY = "YOUR_JWT_HMAC_SECRET_KEY_PLACEHOLDER";
    static final long SESSION_SECONDS = 3600;

    static final long OK = 10000, INVALID = 10002, INVALID_SESSION = 10006;

    /** Seed used when seed.json has no "cms" family. */
    static final String DEFAULTS = "{"
            + "\"superMerchants\":[{\"superMerchantId\":1001,\"secretKey\":\"obvoria-cms-super-merchant-key-2026-0001\",\"name\":\"Obvoria\"}],"
            + "\"corporates\":["
            + corp("Muthoot Finance", 611, "", false, true, false)
            + "," + corp("Amul", 612, "", false, true, false)
            + "," + corp("Satya MicroCapital", 20, "", false, true, false)
            + "," + corp("Samasta Microfinance", 326, "", true, false, false)
            + "," + corp("Svatantra Microfin", 410, "", true, true, false)
            + "," + corp("ICICI Bank", 443, "", false, false, true)
            + "," + corp("Asianet", 948, "", false, false, true)
            + "," + corp("Tata Capital", 1099, "", true, true, false)
            + "," + corp("Hero FinCorp", 665, "", false, true, false)
            + "," + corp("Mahindra Finance", 522, "", false, true, false)
            + "," + corp("Midland Microfin", 771, "", true, true, false)
            + "," + corp("Dvara KGFS", 720, "", true, true, false)
            + "," + corp("Adani Total Gas", 945, "", false, true, false)
            + "," + corp("Eureka Forbes", 1251, "", false, true, true)
            + "," + corp("Confidence Petroleum", 1066, "", false, true, false)
            + "," + corp("L&T Finance", 1319, "189", true, false, false)
            + "," + corp("L&T Microfinance", 1319, "275", true, false, false)
            + "," + corp("Bajaj Finance (customer)", 1319, "391", true, false, false)
            + "," + corp("Bajaj Finance (agent)", 1319, "373", false, true, false)
            + "," + corp("Bajaj Auto Finance", 1319, "190", true, false, false)
            + "," + corp("Bajaj Finance (Avenue agent)", 1230, "", false, true, false)
            + "," + corp("Bajaj Finance", 442, "", true, true, false)
            + "," + corp("Aurora Retail Collections", 1402, "", false, false, false)
            + "," + corp("Kaveri Web Collections", 1421, "", false, false, false).replace("\"billerEnabledTo\":0", "\"billerEnabledTo\":1")
            + "]}";

    private static String corp(String name, int id, String partnerCode, boolean customer, boolean agent, boolean icici) {
        return "{\"superMerchantName\":\"" + name + "\",\"superMerchantId\":" + id
                + ",\"partnerCode\":\"" + partnerCode + "\",\"partnerFlag\":" + !partnerCode.isEmpty()
                + ",\"customerFlag\":" + customer + ",\"agentFlag\":" + agent + ",\"iciciClientFlag\":" + icici
                + ",\"qrScanFlag\":" + icici + ",\"billerEnabledTo\":0}";
    }

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(BASE + "auth/authenticate/login/cms/uber", this::login);
        s.route(BASE + "api/uber/cms/device/registration", this::deviceRegistration);
        s.route(BASE + "api/services/corporates/v3", this::corporates);
    }

    // ---- data ----

    JsonObject data() {
        JsonObject f = server.state().family("cms");
        synchronized (server.state()) {
            if (!f.has("corporates")) {
                JsonObject d = JsonParser.parseString(DEFAULTS).getAsJsonObject();
                for (String k : d.keySet()) {
                    if (!f.has(k)) f.add(k, d.get(k));
                }
            }
            if (!f.has("sessions")) f.add("sessions", new JsonObject());
        }
        return f;
    }

    static JsonObject reply(boolean status, String message, JsonElement data, long statusCode) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("statusCode", statusCode);
        return o;
    }

    /** The open session of the request's token, or null. */
    JsonObject session(StandInServer.Request r) {
        String token = r.header("Authorization");
        if (token == null || token.isEmpty()) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        JsonObject claims = verify(token);
        if (claims == null) return null;
        long now = System.currentTimeMillis() / 1000;
        if (!claims.has("exp") || claims.get("exp").getAsLong() < now) return null;
        JsonObject sessionData = JsonParser.parseString(claims.get("data").getAsString()).getAsJsonObject();
        JsonElement s = data().getAsJsonObject("sessions").get(sessionData.get("sessionId").getAsString());
        return s == null ? null : s.getAsJsonObject();
    }

    static StandInServer.Reply invalidSession() {
        return StandInServer.Reply.json(401, reply(false, "Invalid session. Please log in again.", null, INVALID_SESSION));
    }

    // ---- routes ----

    /** LoginRequestData -> LoginResponse {data: MerchantLoginData} + token. */
    StandInServer.Reply login(StandInServer.Request r) throws Exception {
        String superMerchantId = r.str("superMerchantId");
        String secret = r.str("superMerchantSkey");
        String merchantId = r.str("merchantId");
        JsonObject superMerchant = null;
        for (JsonElement e : data().getAsJsonArray("superMerchants")) {
            if (e.getAsJsonObject().get("superMerchantId").getAsString().equals(superMerchantId)) superMerchant = e.getAsJsonObject();
        }
        if (superMerchant == null || !constantTimeEquals(superMerchant.get("secretKey").getAsString(), secret)) {
            return StandInServer.Reply.json(reply(false, "Invalid super merchant or secret key", null, INVALID));
        }
        State.User user = server.state().user(merchantId);
        if (user == null || !user.active) {
            return StandInServer.Reply.json(reply(false, "Merchant " + merchantId + " is not registered", null, INVALID));
        }
        // No place is required here: the pending-requests screen signs in (loginType 2) without one;
        // each collection call checks the place it is made at (bcLatitude/bcLongitude).
        int numericId = numericId(user.kCode);
        String sessionId = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", sessionId);
        session.addProperty("id", numericId);
        session.addProperty("activeFlag", 1);
        session.addProperty("merchantAddress", "");
        session.addProperty("merchantLogo", "");
        session.addProperty("merchantName", user.name);
        session.addProperty("merchantPin", 0);
        session.addProperty("merchantId", user.kCode);
        session.addProperty("superMerchantId", superMerchant.get("superMerchantId").getAsInt());
        session.addProperty("microAtmEnable", 0);
        session.addProperty("parentId", 0);
        session.add("additionalParamPrimaryKey", null);
        data().getAsJsonObject("sessions").add(sessionId, session);

        JsonObject merchant = new JsonObject();
        merchant.addProperty("merchantId", numericId);
        merchant.addProperty("merchantLoginId", user.kCode);
        merchant.addProperty("merchantName", user.name);
        merchant.addProperty("mobileNumber", user.mobile);
        merchant.addProperty("superMerchantId", superMerchant.get("superMerchantId").getAsInt());
        JsonObject out = reply(true, "Login successful", merchant, OK);
        out.addProperty("token", jwt(user, session));
        server.log("CMS login " + user.kCode + " session " + sessionId);
        return StandInServer.Reply.json(out);
    }

    /** CmsUberDeviceRegReqModel -> GeneralResponse; keeps the device's push token per merchant. */
    StandInServer.Reply deviceRegistration(StandInServer.Request r) {
        if (session(r) == null) return invalidSession();
        if (r.str("fcmToken").isEmpty() || r.str("merchantLoginId").isEmpty()) {
            return StandInServer.Reply.json(reply(false, "fcmToken and merchantLoginId are required", null, INVALID));
        }
        JsonObject f = data();
        if (!f.has("deviceRegistrations")) f.add("deviceRegistrations", new JsonObject());
        JsonObject device = new JsonObject();
        device.addProperty("fcmToken", r.str("fcmToken"));
        device.addProperty("macAddress", r.str("macAddress"));
        device.addProperty("appVersion", r.str("appVersion"));
        f.getAsJsonObject("deviceRegistrations").add(r.str("merchantLoginId"), device);
        return StandInServer.Reply.json(reply(true, "Device registered", null, OK));
    }

    /** GET -> CorporateMasterResponse {data: [CorporateMasterModel]} for the signed-in merchant. */
    StandInServer.Reply corporates(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return invalidSession();
        JsonArray list = data().getAsJsonArray("corporates").deepCopy();
        if (list.size() == 0) return StandInServer.Reply.json(reply(false, "No corporates", new JsonArray(), INVALID));
        return StandInServer.Reply.json(reply(true, "Success", list, OK));
    }

    // ---- helpers ----

    static int numericId(String kCode) {
        String digits = kCode.replaceAll("\\D", "");
        return digits.isEmpty() ? Math.abs(kCode.hashCode() % 100000) : Integer.parseInt(digits);
    }

    static boolean constantTimeEquals(String a, String b) {
        return MessageDigest.isEqual(a.getBytes(StandardCharsets.UTF_8), b.getBytes(StandardCharsets.UTF_8));
    }

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    /** A JWT (HS256) whose "data" claim is the session as JSON text. */
    static String jwt(State.User user, JsonObject session) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.kCode);
        claims.addProperty("name", user.name);
        claims.addProperty("scope", "cms");
        claims.addProperty("data", session.toString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + SESSION_SECONDS);
        String signingInput = B64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + B64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + B64.encodeToString(hmac(signingInput));
    }

    private static byte[] hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(JWT_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The claims of a token whose signature is right, or null. */
    static JsonObject verify(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) return null;
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
