package com.obvoria.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

/**
 * The app's stored settings and session values, all in one SharedPreferences file.
 * The file is opened through the running Application; the app start also hands its context to
 * {@link #init(Context)}, used where no Application can be found. With no context at all getters
 * give "" and setters do nothing.
 */
public class PreferenceManager {

    private static final String FILE_NAME = "obvoria_prefs";

    private static final String KCODE = "kcode";
    private static final String SESSION_ID = "session_id";
    private static final String EMAIL = "email";
    private static final String USER_TYPE = "user_type";
    private static final String AGENT_NAME = "agent_name";
    private static final String PASSWORD = "password";
    private static final String DEVICE_TOKEN = "device_token";
    private static final String CUR_LATITUDE = "cur_latitude";
    private static final String CUR_LONGITUDE = "cur_longitude";
    private static final String DATABASE_LATITUDE = "database_latitude";
    private static final String DATABASE_LONGITUDE = "database_longitude";
    private static final String LAST_NOTIFICATION_URL = "last_notification_url";
    private static final String SELECTED_PTR_NAME = "selected_printer_name";
    private static final String MATM_YB_LAST_USED_KCODE = "matm_yb_last_used_kcode";
    private static final String MATM_YB_MERCHANT_KEY = "matm_yb_merchant_key";
    private static final String MATM_YB_PARTNER_KEY = "matm_yb_partner_key";
    private static final String MATM_ICICI_TOKEN = "matm_icici_token";

    /**
     * Holds only an application context (see init), which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * The reflective lookup is cached after its first success.
     */
    private static Method currentApplication;

    /** Called once by the app start with any context; only its application context is kept. */
    public static void init(Context context) {
        if (context != null) {
            // Falls back to the given context when it has no application context.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static SharedPreferences prefs() {
        // The running Application wins over a stored context of an earlier one (Robolectric
        // starts a new Application for every test).
        Context current = currentApplication();
        // Replaced on every call while an Application is found. appContext only matters when none
        // is.
        if (current != null) appContext = current;
        return appContext == null ? null : appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The process's Application as the platform (or Robolectric) set it, or null. */
    private static Context currentApplication() {
        try {
            if (currentApplication == null) {
                // A hidden platform class reached by reflection. Any failure (class, method,
                // access) yields null.
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            // It is a static method, hence the null receiver.
            return (Context) currentApplication.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String get(String key) {
        SharedPreferences prefs = prefs();
        // A missing key and a missing context both read as "".
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void put(String key, String value) {
        SharedPreferences prefs = prefs();
        // apply updates memory at once and writes the file in the background. A null value removes
        // the key, so it then reads as "".
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    /** Removes every stored value (log out). */
    public static void clearAll() {
        SharedPreferences prefs = prefs();
        // Clears every key in this file, printer and MATM values too. The language lives in
        // LocaleHelper's own file.
        if (prefs != null) prefs.edit().clear().apply();
    }

    public static String getKCode() { return get(KCODE); }
    public static void putKCode(String value) { put(KCODE, value); }

    public static String getSessionId() { return get(SESSION_ID); }
    public static void putSessionId(String value) { put(SESSION_ID, value); }

    public static String getEmail() { return get(EMAIL); }
    public static void putEmail(String value) { put(EMAIL, value); }

    /** Role of the signed-in user (agent, distributor, master distributor). */
    public static String getUserType() { return get(USER_TYPE); }
    public static void putUserType(String value) { put(USER_TYPE, value); }

    public static String getAgentName() { return get(AGENT_NAME); }
    public static void putAgentName(String value) { put(AGENT_NAME, value); }

    public static void putPassword(String value) { put(PASSWORD, value); }

    public static String getDeviceToken() { return get(DEVICE_TOKEN); }
    public static void putDeviceToken(String value) { put(DEVICE_TOKEN, value); }

    /**
     * Coordinates are kept as strings; callers convert them.
     */
    public static String getCurLatitude() { return get(CUR_LATITUDE); }
    public static void putCurLatitude(String value) { put(CUR_LATITUDE, value); }

    public static String getCurLongitude() { return get(CUR_LONGITUDE); }
    public static void putCurLongitude(String value) { put(CUR_LONGITUDE, value); }

    /** Location registered for the agent on the server (sent with the login reply). */
    public static String getDatabaseLatitude() { return get(DATABASE_LATITUDE); }
    public static void putDatabaseLatitude(String value) { put(DATABASE_LATITUDE, value); }

    public static String getDatabaseLongitude() { return get(DATABASE_LONGITUDE); }
    public static void putDatabaseLongitude(String value) { put(DATABASE_LONGITUDE, value); }

    public static void putLastNotificationURL(String value) { put(LAST_NOTIFICATION_URL, value); }

    /** Name of the Bluetooth printer chosen in Settings. */
    public static String getSelectedPTRName() { return get(SELECTED_PTR_NAME); }
    public static void putSelectedPTRName(String value) { put(SELECTED_PTR_NAME, value); }

    /**
     * Reads the key written by putMATMYBLastUsedKCode.
     */
    public static String getMATMYBLastUseKCode() { return get(MATM_YB_LAST_USED_KCODE); }
    public static void putMATMYBLastUsedKCode(String value) { put(MATM_YB_LAST_USED_KCODE, value); }

    public static String getMATMYBMerchantKey() { return get(MATM_YB_MERCHANT_KEY); }
    public static void putMATMYBMerchantKey(String value) { put(MATM_YB_MERCHANT_KEY, value); }

    public static String getMATMYBPartnerKey() { return get(MATM_YB_PARTNER_KEY); }
    public static void putMATMYBPartnerKey(String value) { put(MATM_YB_PARTNER_KEY, value); }

    public static String getMATM_ICICI_TOKEN() { return get(MATM_ICICI_TOKEN); }
    public static void putMATM_ICICI_TOKEN(String value) { put(MATM_ICICI_TOKEN, value); }
}
