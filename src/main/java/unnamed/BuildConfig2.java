/*
 * Fixed build constants: release build with debug off, version code 13, provider package, empty
 * channel, jar name.
 */
package unnamed;

public final class BuildConfig2 {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 13;

    public static final String OAID_PROVIDER = "com.vivo.identifier";

    public static final String DEFAULT_CHANNEL = "";

    public static final String SDK_JAR_NAME = "1.0.0.12.jar";
}
