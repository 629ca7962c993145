package unnamed;

/** Hidden strings (read as the empty string, see {@link StringDecoder}) and the SDK's debug-build flag. */
public final class DebugUtil {

    public static String decode(byte[] encoded, byte[] key) {
        // Same result as calling StringDecoder.decode directly.
        return StringDecoder.decode(encoded, key);
    }

    public static boolean isDebugBuild() {
        return SdkConfig.DEBUG_ENABLED;
    }
}
