package unnamed;

/** Hidden strings of the event tracker (read as the empty string, see {@link StringDecoder}). */
public final class SDKDefine {

    /**
     * Forwards both arguments unchanged to StringDecoder.decode.
     */
    public static String decode(byte[] encoded, byte[] key) {
        return StringDecoder.decode(encoded, key);
    }
}
