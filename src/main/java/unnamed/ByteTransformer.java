/*
 * A reversible byte transform: transform XORs each byte with the low byte of key and puts that
 * byte in front, and inverseTransform reads it back from index 0 to undo the XOR.
 */
package unnamed;

/**
 * 字节变换：transform 以 key 异或每个字节并把 key 放在首位，inverseTransform 据首位还原
 */
public final class ByteTransformer {

    private ByteTransformer() {
    }

    public static byte[] transform(byte[] data, int key) {
        // The output is one byte longer, so 3 bytes in give 4 out.
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) key;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ key);
        }
        return out;
    }

    public static byte[] inverseTransform(byte[] data) {
        // Empty input has no key byte, so it is returned unchanged.
        if (data.length == 0) {
            return data;
        }
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ data[0]);
        }
        return out;
    }
}
