package com.obvoria.utils;

import android.util.Log;

/**
 * Debug logging for the whole app: a tag and a message, written to the Android log.
 */
public class Debug {

    private static final boolean DEBUG = true;

    public static void e(String tag, String message) {
        if (DEBUG) {
            // String.valueOf logs a null message as the text "null" rather than passing null on.
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
