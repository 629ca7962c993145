package unnamed;

public final class StringDecoder {
    private static final StringCipher decoder = new StringCipher();

    public static String decode(byte[] encoded, byte[] key) {
        return decoder.decrypt(encoded, key);
    }
}
