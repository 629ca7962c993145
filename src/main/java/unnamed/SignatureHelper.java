/*
 * Signs a JSON request in place by adding an id and an uppercase hex HMAC. The HMAC key is the app
 * key from SdkConfig2, and the signed text is built from three of the payload's fields. The id is
 * the app secret passed through CryptoHelper.encrypt and cached in a volatile static. Every method
 * times itself and prints the elapsed milliseconds with a StringDecoder suffix when a fixed
 * threshold is exceeded.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {

    /**
     * JSON keys that addSignature writes the id and the signature under.
     */
    private static final String idKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    private static final String signKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Algorithm name used for both SecretKeySpec and Mac.getInstance, and the charset for key and
     * content bytes.
     */
    private static final String macAlgorithm = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    private static final String charsetName = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Stays null after an empty secret or an encryption failure, so the next call tries again.
     */
    private static volatile String cachedId;

    private static String getCachedId() {
        long begin = System.currentTimeMillis();
        try {
            if (cachedId == null) {
                synchronized (SignatureHelper.class) {
                    String key = getFallbackKey();
                    try {
                        // An empty secret yields null instead of calling encrypt.
                        cachedId = !TextUtils.isEmpty(key) ? CryptoHelper.encrypt(key) : null;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            return cachedId;
        } finally {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1711010429276L) {
                System.out.println((end - begin) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both fields are added only when both the id and the signature are non-empty; otherwise data
     * is left unchanged. The signature is computed before either field is added.
     */
    public static void addSignature(JSONObject data) {
        long begin = System.currentTimeMillis();
        String id = getCachedId();
        String sign = computeSignature(data);
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(sign)) {
            try {
                data.put(idKey, id);
                data.put(signKey, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if ((end - begin) > 1711010429276L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String computeSignature(JSONObject data) {

        long begin = System.currentTimeMillis();

        String key = getPrimaryKey();

        // Without an app key there is nothing to sign with, so null is returned.
        if (TextUtils.isEmpty(key)) {
            long end = System.currentTimeMillis();
            if ((end - begin) > 1711010429276L) {
                System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String str = buildSignString(data);

        String encode = null;
        try {
            // A failure in the HMAC step is printed and gives null, which makes addSignature skip
            // signing.
            encode = hmacSha256Hex(key, str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if ((end - begin) > 1711010429276L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return encode;
    }

    private static String buildSignString(JSONObject data) {
        long begin = System.currentTimeMillis();

        // optString gives an empty string when the key is absent, which triggers the fallback to
        // the second key.
        String content = data.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(content) && data.has(StringDecoder.decode(
                new byte[]{}, new byte[]{}))) {
            content = data.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // If decryption fails, the still-encrypted text is signed as it is.
                content = CryptoHelper.decrypt(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fixed separators interleave one string field, the content and one long field; optLong
        // gives 0 when that field is missing, so the string then ends in "0".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                content + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        if ((end - begin) > 1711010429276L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static String getPrimaryKey() {
        long begin = System.currentTimeMillis();
        String appKey = AdModuleRegistry.get(SdkConfig2.class).getAppKey();
        long end = System.currentTimeMillis();
        if ((end - begin) > 1711010429276L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    private static String getFallbackKey() {
        long begin = System.currentTimeMillis();
        String tknId = AdModuleRegistry.get(SdkConfig2.class).getAppSecret();
        long end = System.currentTimeMillis();
        if ((end - begin) > 1711010429276L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tknId;
    }

    /**
     * Exceptions, including an unsupported charset name, go up to computeSignature.
     */
    private static String hmacSha256Hex(String key, String content) throws Exception {
        long begin = System.currentTimeMillis();
        SecretKeySpec hmacSha256 = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(hmacSha256);
        byte[] hashedText = mac.doFinal(content.getBytes(charsetName));
        StringBuilder buf = new StringBuilder();
        for (byte element : hashedText) {
            int i = element & 0xFF;
            // Setting bit 0x100 forces three hex digits, and substring(1, 3) keeps the last two as
            // a zero-padded byte: 0x0A becomes 0x10A, giving "10a", then "0a"; -1 masks to 255,
            // giving "1ff", then "ff".
            String toHexString = Integer.toHexString(0x100 | i);
            buf.append(toHexString.substring(1, 3));
        }
        // Output has two characters per MAC byte, in uppercase.
        String encode = buf.toString().toUpperCase();
        long end = System.currentTimeMillis();
        if ((end - begin) > 1711010429276L) {
            System.out.println((end - begin) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encode;
    }

}
