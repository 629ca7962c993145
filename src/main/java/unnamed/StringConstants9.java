/*
 * Groups shared string constants. Interface fields are implicitly public static final, so each
 * value is decoded once when the interface is first initialized and then reused.
 */
package unnamed;

public interface StringConstants9 {

    String DEFAULT_LABEL = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ERROR_PREFIX = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String SUCCESS_PREFIX = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String CACHE_DIR_NAME = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String TIMEOUT_MESSAGE = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String RETRY_MESSAGE = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String PREFS_NAME = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String UNKNOWN_LABEL = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
