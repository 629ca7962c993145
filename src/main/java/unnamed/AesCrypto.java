/*
 * Encrypts UTF-8 text into Base64 ciphertext and decrypts it back with javax.crypto Cipher, taking
 * the transformation, key algorithm, key and IV from the caller. One lazily created instance is
 * shared through getInstance. Decrypt failures return null and are reported as JSON through an
 * optional SdkConfig2, while encrypt lets its exceptions propagate.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCrypto {

    private static AesCrypto sInstance;

    private AesCrypto() {
    }

    /**
     * Creates the instance on the first call. It holds no per-instance state, so each encrypt or
     * decrypt result depends only on its arguments.
     */
    public static AesCrypto getInstance() {
        long startTime = System.currentTimeMillis();
        if (sInstance == null) {
            sInstance = new AesCrypto();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sInstance;
    }

    /**
     * Null or empty content returns an empty string before any cipher work, so key, iv, mode and
     * keyA go unchecked in that case.
     */
    public String encrypt(String content, String key, String iv, String mode, String keyA) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        Cipher cipher = Cipher.getInstance(mode);
        // Key and IV bytes use the platform default charset, and their lengths must suit the
        // algorithm or init throws; for example, a 16-character ASCII key gives a 128-bit AES key.
        byte[] raw = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(raw, keyA);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        String encode;
        String charsetName = StandardCharsets.UTF_8.name();
        // The plaintext is encoded as UTF-8 and the ciphertext is Base64 without line breaks,
        // which is the form decrypt reads back.
        byte[] encrypted = cipher.doFinal(content.getBytes(charsetName));
        // 将SDK加密后内容转为Base64编码
        byte[] encodeBase64 = Base64.encode(encrypted, Base64.NO_WRAP);
        // 将字节数组转为字符串内容
        encode = new String(encodeBase64, charsetName).trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encode;
    }

    /**
     * Returns an empty string for null or empty input, but null for any failure in setup, Base64
     * decoding or decryption, so callers must tell the two apart.
     */
    public String decrypt(String cipherText, String key, String iv, String mode, String keyA) throws Exception {
        String str;
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cipherText)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // Unlike encrypt, the key is encoded with a charset name taken from StringDecoder,
            // while the IV still uses the default charset; an unsupported name throws into the
            // catch.
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec seckey = new SecretKeySpec(raw, keyA);
            Cipher cipher = Cipher.getInstance(mode);
            IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
            // Base64.DEFAULT decoding also accepts the NO_WRAP output that encrypt produces.
            cipher.init(Cipher.DECRYPT_MODE, seckey, iv2);
            // 解密Base64数据包，获得到解密后的字节数组内容
            byte[] decryptBytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            // 将字节数组转为字符串内容
            str = new String(decryptBytes, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Failures are reported only when an SdkConfig2 is registered, with the exception
            // message and the original ciphertext in one JSON object; a JSON error while building
            // it is ignored.
            SdkConfig2 config2 = AdModuleRegistry.get(SdkConfig2.class);
            if (config2 != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cipherText);
                    config2.reportError(jsonObject);
                } catch (JSONException ignored) {
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
