/*
 * Static entry points that turn an encoded byte array and a key into a String; every method,
 * whatever its name, forwards to decode, which uses one shared StringCipher.
 */
package unnamed;

public final class StringDecoder {
    private static final StringCipher decoder = new StringCipher();

    public static String decode(byte[] encoded, byte[] key) {
        return decoder.decrypt(encoded, key);
    }

    public static String decode2(byte[] encoded, byte[] key) {
        return decode(encoded, key);
    }

    public static String decrypt(byte[] encoded, byte[] key) {
        return decode(encoded, key);
    }

    public static String consumeString(byte[] encoded, byte[] key) {
        return decode(encoded, key);
    }

    public static String Decoder(byte[] encoded, byte[] key) {
        return decode(encoded, key);
    }
}
