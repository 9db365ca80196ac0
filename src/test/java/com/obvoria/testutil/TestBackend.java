package com.obvoria.testutil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvoria.apicall.APIManager;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.URLs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/**
 * The stand-in backend for tests: started once per JVM on a free loopback port, with payhub.url
 * pointing the app's URLs at it (set before URLs is initialised: call {@link #start()} before a
 * test touches a screen or APIManager, e.g. through {@link StandInRule}). Tests reach the server's
 * state through its "/_standin/" control routes, so it works from any Robolectric sandbox.
 */
public final class TestBackend {

    /** Set once the server runs; holds its address. */
    public static final String URL_PROPERTY = "standin.url";

    private TestBackend() {
    }

    /** Starts the server if no one has yet and sets payhub.url; returns its address. */
    public static synchronized String start() {
        // The property doubles as the started flag; StandInListener or an earlier start may
        // already have set it.
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            try {
                StandInServer server = new StandInServer();
                server.setEchoLog(Boolean.getBoolean("standin.echo"));
                server.start(0);
                url = server.baseUrl();
                Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
            System.setProperty(URL_PROPERTY, url);
            // URLs takes its hosts from payhub.url when it is initialised, so this only helps if
            // nothing has loaded URLs yet.
            System.setProperty("payhub.url", url);
        }
        // If BASE_URL_LOGIN does not start with this address plus "/", the app would talk to other
        // hosts. The suite stops here instead.
        if (!URLs.BASE_URL_LOGIN.startsWith(url + "/")) {
            throw new IllegalStateException("URLs was initialised before TestBackend.start() (" + URLs.BASE_URL_LOGIN
                    + "); start the backend in a @Rule/@BeforeClass, or run the suite with StandInListener");
        }
        return url;
    }

    /** Restores the seeded state, forgets the app's session and the kept micro-service tokens. */
    public static void reset() {
        call("/_standin/reset", "");
        // APIManager keeps tokens between calls, and they would otherwise carry over into the next
        // test.
        APIManager.clearTokens();
    }

    /** Opens a session for kCode on the server and stores it in the app as its login would. */
    public static String signIn(String kCode) {
        JsonObject reply = call("/_standin/session", "kcode=" + enc(kCode)).getAsJsonObject();
        String sessionId = reply.get("SessionId").getAsString();
        // Writes the same preferences the app's login writes, so screens see a signed-in user.
        PreferenceManager.putKCode(reply.get("KCode").getAsString());
        PreferenceManager.putSessionId(sessionId);
        return sessionId;
    }

    /** The last OTP the server logged for purpose and key (null when none), as a user reads the SMS. */
    public static String otp(String purpose, String key) {
        JsonElement otp = call("/_standin/otp", "purpose=" + enc(purpose) + "&key=" + enc(key)).getAsJsonObject().get("Otp");
        // A missing field and a JSON null both mean no OTP.
        return otp == null || otp.isJsonNull() ? null : otp.getAsString();
    }

    /** The server's view of a user: KCode, Role, Balance, SessionId, Latitude, ... */
    public static JsonObject user(String kCode) {
        return call("/_standin/user", "kcode=" + enc(kCode)).getAsJsonObject();
    }

    /** The user's ledger lines, oldest first: Id, Date, Service, Description, Amount, Opening, Closing, Reference. */
    public static JsonArray ledger(String kCode) {
        return call("/_standin/ledger", "kcode=" + enc(kCode)).getAsJsonArray();
    }

    /** A family's data object in the server state. */
    public static JsonObject family(String name) {
        return call("/_standin/family", "name=" + enc(name)).getAsJsonObject();
    }

    /** The server's log lines. */
    public static JsonArray log() {
        return call("/_standin/log", "").getAsJsonArray();
    }

    private static String enc(String value) {
        // null is sent as an empty value; UTF-8 covers non-ASCII input.
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private static JsonElement call(String path, String query) {
        try {
            // Calling start() here makes every control call also run the URL check. Arguments go
            // in the query string.
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path + (query.isEmpty() ? "" : "?" + query)).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The route takes POST, so an empty body is written.
            try (OutputStream out = c.getOutputStream()) {
                out.write(new byte[0]);
            }
            int code = c.getResponseCode();
            // HttpURLConnection's getInputStream throws for codes of 400 and up, so those are read
            // from the error stream.
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 400) {
                    // A failing control call shows its path, status and body.
                    throw new IllegalStateException(path + " -> " + code + " " + text);
                }
                return JsonParser.parseString(text);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in control call failed: " + path, e);
        }
    }
}
