/*
 * Encodes a string into a reversible text form and decodes it back. Encoding turns the string into
 * bytes using a charset name from StringDecoder, passes them through ByteTransformer.transform
 * with argument 1, then Base64-encodes them with Android's DEFAULT flags. Decoding runs the
 * reverse path: Base64 decode, then ByteTransformer.inverseTransform, then a string built with the
 * same charset lookup. decodeBase64 only recovers what encodeBase64 produced while both sides keep
 * the same transform and charset. Each method also measures its own run time and prints only when
 * the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
    /**
     * Decodes a source string obtained from StringDecoder and prints the result, which is null
     * when the charset is not supported.
     */
    public static void printSample(String[] args) {
        long startTime = System.currentTimeMillis();
        String src = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        System.out.println(decodeBase64(src));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429165L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String decodeBase64(String src) {
        long startTime = System.currentTimeMillis();
        String dst;
        // Base64.decode with DEFAULT throws IllegalArgumentException on malformed input, and only
        // UnsupportedEncodingException is caught here, so bad Base64 propagates to the caller.
        try {
            // 1 先base64解码
            byte[] decodeBytes = Base64.decode(src, Base64.DEFAULT);
            // 2 再进行字节逆向转换
            decodeBytes = inverseTransformBytes(decodeBytes);
            // 3 构建字符串
            dst = new String(decodeBytes,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429165L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name makes this method return null rather than throw, so callers
            // need a null check.
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429165L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        return dst;
    }

    public static String encodeBase64(String s) {
        long startTime = System.currentTimeMillis();
        String dst;
        try {

            byte[] encodeBytes = s.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            encodeBytes = transformBytes(encodeBytes);
            // DEFAULT flags insert line breaks into long output, and Base64.decode with DEFAULT
            // accepts them on the way back.
            dst = Base64.encodeToString(encodeBytes,
                    Base64.DEFAULT);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429164L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429164L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        return dst;
    }

    public static byte[] transformBytes(byte[] bs) {
        long startTime = System.currentTimeMillis();
        // This runs in encodeBase64 before Base64 encoding, so its output must be what
        // ByteTransformer.inverseTransform accepts for decodeBase64 to round-trip.
        byte[] result = ByteTransformer.transform(bs, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429164L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static byte[] inverseTransformBytes(byte[] bs) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteTransformer.inverseTransform(bs);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429164L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
