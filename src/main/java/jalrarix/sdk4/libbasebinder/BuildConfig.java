package jalrarix.sdk4.libbasebinder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "jalrarix.sdk4.libbasebinder";
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "1.4";
    public static final int VERSION_CODE = 1;
}
