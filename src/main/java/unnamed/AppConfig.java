/*
 * Holds fixed build settings: a debug switch that is off, a version code, and URL, path and
 * signing strings decoded once when the class is initialised.
 */
package unnamed;

/**
 * 构建配置常量
 */
public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010110;
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_PATH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String SIGN_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
