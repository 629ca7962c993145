package unnamed;

/** Another name of {@link StringDecoder}: hidden strings read as the empty string. */
public final class AddressShortcut {

    /**
     * Passes both arrays to StringDecoder.decode and returns its result unchanged.
     */
    public static String bakeBytes(byte[] encoded, byte[] key) {
        return StringDecoder.decode(encoded, key);
    }
}
