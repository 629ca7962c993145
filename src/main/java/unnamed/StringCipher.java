package unnamed;

/**
 * The cipher behind the hidden strings. The strings are hidden from readers of this source and
 * stay hidden: nothing is decoded here, and every hidden string reads as the empty string.
 */
public final class StringCipher {

    /**
     * Ignores both arguments, so the result never depends on the input.
     */
    public static String decrypt(byte[] encoded, byte[] key) {
        return "";
    }

    /**
     * Gives the same result as decrypt.
     */
    public static String decode(byte[] encoded, byte[] key) {
        return decrypt(encoded, key);
    }
}
