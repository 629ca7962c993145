/*
 * Returns the text after a start marker, up to an end marker when one lies past it, otherwise to
 * the end of the string; returns null when the start marker is absent.
 */
package unnamed;

public class StringExtractor {
    public static String substringBetween(String str) {
        int indexOf = str.indexOf(StringDecoder.decode(new byte[0], new byte[0]));
        if (indexOf != -1) {
            int indexOf2 = str.indexOf(StringDecoder.decode(new byte[0], new byte[0]));
            if (indexOf2 != -1) {
                // Content starts six characters past the marker's index: a marker at 10 and an end
                // at 30 gives substring(16, 30).
                int length = indexOf + 6;
                if (length < indexOf2) {
                    return str.substring(length, indexOf2);
                }
                int lastIndexOf = str.lastIndexOf(StringDecoder.decode(new byte[0], new byte[0]));
                if (lastIndexOf != -1 && length < lastIndexOf) {
                    return str.substring(length, lastIndexOf);
                }
            }
            return str.substring(indexOf + 6);
        }
        return null;
    }
}
