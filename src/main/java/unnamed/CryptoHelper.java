/*
 * Wraps Convert.aEn1 and Convert.aDe1 so that null or empty input returns an empty string without
 * calling them; exceptions from Convert reach the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class CryptoHelper {
    public static String encrypt(String plainText) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so encrypt(null) returns "" rather than
        // null.
        if (TextUtils.isEmpty(plainText)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711010429308L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String encrypted = Convert.aEn1(plainText);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1711010429308L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypted;
    }

    public static String decrypt(String encodedText) throws Exception {
        long startTime = System.currentTimeMillis();
        // Same guard as in encrypt: decrypt(null) and decrypt("") return "" without touching
        // Convert.
        if (TextUtils.isEmpty(encodedText)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1711010429308L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // A failure inside Convert.aDe1 propagates through the declared throws Exception.
        String decrypted = Convert.aDe1(encodedText);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1711010429308L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypted;
    }
}
