/*
 * Turns byte arrays, strings and files into lowercase hex digest strings using a MessageDigest
 * whose algorithm name comes from StringDecoder. Errors are printed rather than thrown: md5 and
 * fileMd5 return null on failure, and md5Sixteen returns its input unchanged.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String[] HEX_CHARS = {};

    public static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    public static String md5Sixteen(String text) {
        String md5str = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the result can differ across charsets
            // for non-ASCII text.
            byte[] byteArray = messageDigest.digest(text.getBytes());
            md5str = bytesToHex(byteArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A 32-character hex string is cut to its middle 16 characters, indices 8 through 23; any
        // failure or other length returns the input text itself.
        if (md5str != null && md5str.length() == 32)
            return md5str.substring(8, 24);
        return text;
    }

    public static String md5(String text) {
        String md5str = null;
        try {
            String information = new String(text);
            MessageDigest messageDigest =
                    MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] byteArray = messageDigest.digest(information.getBytes());
            md5str = bytesToHex(byteArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str;
    }

    public static String fileMd5(File file) {
        MessageDigest messageDigest;
        String md5str = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The whole file is mapped read-only from offset 0 to its current length and fed to
            // the digest in one update.
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            messageDigest.update(byteBuffer);
            // Signum 1 keeps the value non-negative, and %032x left-pads with zeros so a digest
            // beginning with zero bytes still gives at least 32 digits.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            md5str = String.format("%032x", bigInt);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5str;
    }

    private static String byteToHex(byte b) {
        // Masking makes the byte unsigned, e.g. −1 becomes 255, giving nibbles 15 and 15 used as
        // indices 0–15 into HEX_CHARS.
        int i = b & 0xff;
        int highNibble = i / 0x10;
        int lowNibble = i % 0x10;
        return HEX_CHARS[highNibble] + HEX_CHARS[lowNibble];
    }
}
