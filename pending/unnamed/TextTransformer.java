/*
 * Returns whatever TextDecoder.decode produces for the given text unchanged, measuring the time
 * the call takes around it.
 */
package unnamed;

public class TextTransformer {

    public static String transform(String encodedText) {
        long timestamp = System.currentTimeMillis();
        String decoded = TextDecoder.decode(encodedText);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }
}
