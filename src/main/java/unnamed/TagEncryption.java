package unnamed;

/** Another name of {@link StringDecoder}: hidden strings read as the empty string. */
public final class TagEncryption {

    /**
     * Forwards both arguments unchanged to StringDecoder.decode.
     */
    public static String decrypt2(byte[] encoded, byte[] key) {
        return StringDecoder.decode(encoded, key);
    }
}
