package com.selbetix.ubercms_bc_sdk.utils;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP calls of the SDK. Each call returns the reply body as a stream (the error body for an HTTP
 * error that has one), or null when the host cannot be reached, with Globals.lastErrMsg set.
 * <p>
 * Headers: the session token (pref TOKEN) as Authorization, the device IMEI and the super merchant
 * id. The login reply carries the session token (a JWT) in its top-level "token" field; postDataLogin
 * stores it as pref TOKEN.
 * <p>
 * When the system property payhub.url is set, an address https://HOST.example/path is sent to
 * ${payhub.url}/HOST/path instead (HOST = the first label of the host name).
 */
public class HttpRequest {

    /**
     * Used for both connect and read, so a silent host can hold a call for up to 60 s at each
     * stage.
     */
    private static final int TIMEOUT_MS = 60000;
    public static final String TOKEN_PREF = "TOKEN";

    static String resolve(String url) {
        String base = System.getProperty("payhub.url", "");
        if (base == null || base.isEmpty() || url == null) return url;
        try {
            URL u = new URL(url);
            String host = u.getHost();
            if (!host.endsWith(".example")) return url;
            String label = host.substring(0, host.indexOf('.'));
            // An address with no path still gets "/" after the label.
            String file = u.getFile().isEmpty() ? "/" : u.getFile();
            return base.replaceAll("/+$", "") + "/" + label + file;
        } catch (IOException e) {
            // A malformed address is passed on as given, so its failure surfaces in call.
            return url;
        }
    }

    private static InputStream call(String method, String url, String body, Context context,
                                    String imei, String superMerchantId, boolean gzip) {
        try {
            DataSource dataSource = new DataSource(context);
            HttpURLConnection con = (HttpURLConnection) new URL(resolve(url)).openConnection();
            con.setConnectTimeout(TIMEOUT_MS);
            con.setReadTimeout(TIMEOUT_MS);
            con.setRequestMethod(method);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            con.setRequestProperty("Accept", "application/json");
            String token = dataSource.shardPreferences.getValue(TOKEN_PREF);
            if (Utils.isValidString(token)) con.setRequestProperty("Authorization", token);
            // A null or empty imei or super merchant argument falls back to the stored value, so
            // passing null keeps the session's own identity.
            if (!Utils.isValidString(imei)) imei = Globals.imei;
            if (Utils.isValidString(imei)) con.setRequestProperty("imei", imei);
            if (!Utils.isValidString(superMerchantId)) superMerchantId = dataSource.shardPreferences.getValue("SUPER_MERCHANTID");
            if (Utils.isValidString(superMerchantId)) con.setRequestProperty("superMerchantId", superMerchantId);
            String user = dataSource.shardPreferences.getValue("USERNAME_PREF");
            if (Utils.isValidString(user)) con.setRequestProperty("merchantLoginId", user);
            con.setRequestProperty("appVersion", Utils.getVersionHttp(context));
            if (gzip) con.setRequestProperty("Accept-Encoding", "gzip");
            if (body != null) {
                con.setDoOutput(true);
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length counts UTF-8 bytes, not characters: "é" is one character but two
                // bytes.
                con.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = con.getOutputStream()) {
                    out.write(bytes);
                }
            }
            // The request is sent and the status read here; a refused connection or a timeout goes
            // to the catch.
            int code = con.getResponseCode();
            Utils.logD("HTTP " + code + " " + url);
            if (code >= 400) {
                // An error body is returned like a normal reply, so callers must read the status
                // inside it. Only an error with no body sets lastErrMsg.
                InputStream err = con.getErrorStream();
                if (err == null) Globals.lastErrMsg = Constants.SERVER_ISSUE + " (" + code + ")";
                return err;
            }
            return con.getInputStream();
        } catch (IOException e) {
            Utils.logE(e);
            Globals.lastErrMsg = Constants.SERVER_NOT_REACHABLE;
            return null;
        }
    }

    /** POST of a JSON body with the stored session. */
    public static InputStream postData(String url, String json, Context context) {
        return call("POST", url, json, context, null, null, false);
    }

    /**
     * POST for the login and the calls around it: IMEI and super merchant given by the caller. A
     * plain JSON reply with a top-level "token" is read here and the token kept as pref TOKEN.
     */
    public static InputStream postDataLogin(String url, String json, Context context, String imei, String superMerchantId) {
        InputStream in = call("POST", url, json, context, imei, superMerchantId, Utils.isGzipEnabled(context));
        if (in == null || Utils.isGzipEnabled(context)) return in;
        try {
            // The whole reply is read into memory so the token can be taken out and the same bytes
            // still handed back.
            byte[] body = IOUtils.toByteArray(in);
            in.close();
            JsonElement reply = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            // A "token" that is an object or array is left alone, since getAsString would throw on
            // it.
            if (reply.isJsonObject() && reply.getAsJsonObject().has("token")
                    && reply.getAsJsonObject().get("token").isJsonPrimitive()) {
                new DataSource(context).shardPreferences.set(TOKEN_PREF, reply.getAsJsonObject().get("token").getAsString());
            }
            return new ByteArrayInputStream(body);
        } catch (IOException | RuntimeException e) {
            Utils.logE(e.toString());
            Globals.lastErrMsg = Constants.SERVER_ISSUE;
            return null;
        }
    }

    /** POST on behalf of another super merchant (the partner aggregator). */
    public static InputStream postDataWithCustomSuperMerchatId(String url, String json, Context context, String superMerchantId) {
        return call("POST", url, json, context, null, superMerchantId, false);
    }

    /** POST to the pay-by-cash service. */
    public static InputStream postDataPayByCash(String url, String json, Context context) {
        return call("POST", url, json, context, null, null, false);
    }

    /** GET; data (query text, may be empty) is appended to the address. */
    public static InputStream getInputStreamFromUrl(String url, String data, String imei, Context context) {
        // data is appended with no separator, so it has to carry its own "?" or "&".
        return call("GET", Utils.isValidString(data) ? url + data : url, null, context, imei, null, false);
    }

    /** GET on behalf of another super merchant. */
    public static InputStream getInputStreamFromUrl(String url, Context context, String imei, String superMerchantId) {
        return call("GET", url, null, context, imei, superMerchantId, false);
    }

    /** GET for the Bajaj agent biller data. */
    public static InputStream getInputStreamFromUrlForBajajAvenue(String url, String data, String imei, Context context) {
        return getInputStreamFromUrl(url, data, imei, context);
    }
}
