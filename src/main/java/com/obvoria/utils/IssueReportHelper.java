package com.obvoria.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The last API exchange (module: the dashboard tile opened; address and request: APIManager; reply
 * and time: the screen) and the error shown for it; ErrorMoreInfoActivity turns them into the text
 * of a support mail.
 */
public class IssueReportHelper {

    /**
     * These are process-wide: each exchange overwrites them, and "" stands for not set.
     */
    public static String moduleName = "";
    public static String apiUrl = "";
    public static String requestBody = "";
    public static String responseBody = "";
    public static String screenName = "";
    public static String errorMessage = "";
    public static String responseTimeStamp = "";

    /** The report: the given values, then the agent code, app version and device. */
    public static String getFormattedReport(Context context, String moduleName, String apiUrl, String requestBody,
                                            String responseBody, String screenName, String errorMessage,
                                            String responseTimeStamp) {
        String appVersion = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example "2.3.1 (45)". It stays "" and shows as N/A when the package info cannot
            // be read.
            appVersion = info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            Debug.e("IssueReportHelper", "version: " + e.getMessage());
        }
        // Uses the arguments, not the static fields; callers pass those in.
        return "Module: " + orNA(moduleName) + "\n"
                + "Screen: " + orNA(screenName) + "\n"
                + "Error: " + orNA(errorMessage) + "\n"
                + "API URL: " + orNA(apiUrl) + "\n"
                + "Request: " + orNA(requestBody) + "\n"
                + "Response: " + orNA(responseBody) + "\n"
                + "Response time: " + orNA(responseTimeStamp) + "\n"
                + "KCode: " + orNA(PreferenceManager.getKCode()) + "\n"
                + "App version: " + orNA(appVersion) + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }

    private static String orNA(String value) {
        // Anything Utils.isEmpty accepts is reported as "N/A".
        return Utils.isEmpty(value) ? "N/A" : value;
    }
}
