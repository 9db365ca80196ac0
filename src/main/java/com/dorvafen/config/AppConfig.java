/*
 * Fixed build constants: application id, debug flag off, release build type.
 */
package com.dorvafen.config;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.mf.mfreadersdk";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
