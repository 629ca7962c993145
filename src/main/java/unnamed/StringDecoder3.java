package unnamed;

/** Another name of {@link StringDecoder}: hidden strings read as the empty string. */
public final class StringDecoder3 {

    /**
     * Forwards both arguments unchanged to StringDecoder.decode.
     */
    public static String decode(byte[] encoded, byte[] key) {
        return StringDecoder.decode(encoded, key);
    }
}
