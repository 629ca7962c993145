/*
 * Produces hexadecimal digests of strings and of whole files through java.security.MessageDigest,
 * with the algorithm name supplied by StringDecoder.decode. hashString digests the string's bytes
 * and renders them with bytesToHex, which appends one byteToHex pair per byte in order. hashFile
 * memory-maps the file, digests the mapped buffer and formats the result through BigInteger
 * instead. Both hashing methods catch every exception, print its stack trace and still return.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    private static final String[] hexDigits = {};

    /**
     * Turns the signed byte into 0 to 255, then uses its quotient and remainder by 16 as two
     * indexes into hexDigits; for byte -1, unsigned becomes 255, giving indexes 15 and 15.
     */
    private static String byteToHex(byte value) {
        long startTime = System.currentTimeMillis();
        int unsigned = value;
        if (unsigned < 0) {
            unsigned += 256;
        }

        int high = unsigned / 16;
        int low = unsigned % 16;
        String[] digits = hexDigits;
        String s = digits[high] + digits[low];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < bytes.length; ++i) {
            buffer.append(byteToHex(bytes[i]));
        }

        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String hashString(String input) {
        long startTime = System.currentTimeMillis();
        String result = null;

        try {
            // result holds a copy of the input before digesting, so if the digest step throws, the
            // copy is returned rather than null; getBytes uses the platform default charset, so
            // the digest depends on that default.
            result = new String(input);
            result = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String hashFile(File file) {
        long startTime = System.currentTimeMillis();
        String result = null;
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(file);
            MappedByteBuffer buffer = stream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(buffer);
            // Sign 1 makes the digest a non-negative number, and %032x pads it with leading zeros
            // to at least 32 digits, which BigInteger would otherwise drop.
            BigInteger number = new BigInteger(1, digest.digest());
            result = String.format("%032x", number);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429301L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
