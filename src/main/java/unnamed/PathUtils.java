/*
 * Static helpers: formatting ignores the device locale, and md5 yields a 32-character lowercase
 * hex key.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * String helpers of the downloader: formatting, MD5 of a key, thread names.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String format(String msg, Object... args) {
        // Locale.ENGLISH keeps output the same on every device, e.g. %.1f of 1.5 is "1.5" even
        // where the locale writes "1,5".
        return String.format(Locale.ENGLISH, msg, args);
    }

    public static String buildKey(String msg, Object... args) {
        return format(msg, args);
    }

    /** MD5 of the string, as lower-case hex. */
    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Pads small bytes so each byte gives two hex digits, e.g. 0x0a becomes "0a"
                // rather than "a".
                if ((b & 0xFF) < 0x10) hex.append('0');
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not expected to happen.
            throw new RuntimeException(e);
        }
    }

    public static String threadPoolName(String name) {
        return "FileDownloader-" + name;
    }
}
