/*
 * Reads the first signing certificate of the running app's package, hashes its encoded X.509 form
 * with a named MessageDigest algorithm, and formats the digest as colon-separated upper-case hex
 * pairs. verifySignature passes that fingerprint through Convert.encode and compares the result
 * with an expected string. It returns false on empty input or on any exception. reportSdkStartup
 * runs only in debug builds: it posts the fingerprint with the device id and app id to a URL
 * chosen by the configured environment, then logs the response code. Both methods get the
 * fingerprint from getSignatureDigest, which formats it with bytesToHex.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {
    /**
     * Fields in an interface are implicitly public static final, so these three strings are
     * decoded once, when ParamKeys is first initialized.
     */
    public interface ParamKeys {
        String hashKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportSdkStartup(final Context context) {
        final long startTime = System.currentTimeMillis();

        // In a non-debug build the method returns here, and nothing is computed or sent.
        if (!AppSdk.isDebugBuild()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429854L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        try {
            // If reading or hashing the certificate throws, control jumps to the outer catch, and
            // no request is built or sent.
            final String sign = getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final JSONObject params = new JSONObject();
            // A JSONException from one put is only printed, so the request still goes out with
            // whichever parameters were added.
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceId(AppSdk.getApplication()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppId());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An environment value of 0 picks the first base string and any other value picks the
            // second; buildUniqueToken joins the chosen base with the two remaining strings to
            // form the URL.
            final String url = DeviceInfoHelper2.buildUniqueToken(AdModuleRegistry.get(SdkConfig2.class).getEnvironment() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((ApiRequest) ApiRequest.createBuilder(context)
                    .setUrl(url)
                    .setParams(params)
                    .setMethod(1)
                    .setSuccessListener(response -> {
                        final long callbackStart = System.currentTimeMillis();

                        // optInt falls back to -1 when the key is missing or not numeric, so only
                        // an explicit 1 reaches the error log and every other value is logged as
                        // info.
                        final int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        if (code == 1) {
                            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711010429854L)
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .setErrorListener(error -> {
                        final long callbackStart = System.currentTimeMillis();
                        // A failed request is only logged; nothing retries it.
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1711010429854L)
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .build()).send();
        } catch (final Exception e) {
            // Failures are ignored.
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429854L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * Checks that the encoded fingerprint of the app's own signing certificate equals expected,
     * and returns false on empty input or on any failure.
     */
    public static boolean verifySignature(Context context, String expected) {
        final long startTime = System.currentTimeMillis();

        // The step is recorded before any check, so it is recorded even when expected is empty or
        // verification fails.
        ConfigManager.getInstance().recordStep(2);

        // A null or empty expected value is rejected before the package manager is queried.
        if (expected == null || expected.length() == 0) {
            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429854L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            // The comparison is exact and case-sensitive on the string that Convert.encode
            // returns, and TextUtils.equals tolerates null on either side.
            boolean matches = TextUtils.equals(
                    Convert.encode(getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}))), expected);

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429854L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return matches;

        } catch (final Exception e) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429854L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any failure to read the package, parse the certificate or find the algorithm is
            // treated as a mismatch.
            return false;
        }
    }

    /**
     * Formats each byte as two upper-case hex digits joined by colons; for example, {-1, 60} gives
     * "FF:3C", and an empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        final long startTime = System.currentTimeMillis();

        // bytes.length * 2 is only an initial capacity; the builder grows to fit the colons.
        final StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends a negative byte to a full int, so -1 gives "ffffffff", and
            // the branch below keeps its last two characters.
            final String hexString = Integer.toHexString(bytes[i]);
            final int length = hexString.length();
            if (length == 1) {
                // A single-digit result, such as "a" for 10, gets the decoded prefix placed in
                // front before upper-casing.
                stringBuilder.append((StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString).toUpperCase());
            } else if (length > 2) {
                stringBuilder.append(hexString.substring(length - 2, length).toUpperCase());
            } else {
                stringBuilder.append(hexString.toUpperCase());
            }
            // The colon goes only between pairs, so there is none after the last byte.
            if (i < bytes.length - 1) {
                stringBuilder.append(':');
            }
        }
        final String hex = stringBuilder.toString();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429854L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return hex;
    }

    /**
     * Computes the fingerprint of the first signing certificate of this app's own package. Every
     * failure is thrown to the caller, and both callers catch Exception.
     */
    private static String getSignatureDigest(Context context, String algorithm) throws Exception {
        final long startTime = System.currentTimeMillis();

        PackageManager packageManager = context.getPackageManager();
        // 64 is PackageManager.GET_SIGNATURES, which fills the signatures array; only index 0 is
        // hashed, so additional signers are ignored.
        byte[] signatureBytes = packageManager.getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(signatureBytes);
        // The raw signature bytes are parsed as a certificate of the decoded type, and the result
        // is cast to X509Certificate.
        X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(byteArrayInputStream);
        // An algorithm name the platform does not support throws NoSuchAlgorithmException here.
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        // The hash covers the certificate's encoded form, so the fingerprint depends only on the
        // certificate and not on the package's other contents.
        byte[] digest = messageDigest.digest(x509Certificate.getEncoded());

        final String fingerprint = bytesToHex(digest);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429854L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return fingerprint;
    }
}
