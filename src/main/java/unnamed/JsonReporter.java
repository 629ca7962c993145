/*
 * Sends JSON bodies through buildRequestHelper() with method code 1, a 15 s timeout and one retry.
 * Each method derives its URL with encryptPayload from a fixed decoded string and wraps the
 * caller's payload in a new top-level object. postJson nests the payload, and postWithFlag adds a
 * boolean flag beside it. postWithExtra adds a string parameter and sends the payload through
 * CryptoHelper.encrypt, falling back to the plain object if that throws.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import com.yao.guang.convert.Convert;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter extends BaseNetworkHelper {

    /**
     * Log tag shared by every debugChunked call in this class.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public JsonReporter(Context context) {
        super(context);
    }

    public void postJson(JSONObject jsonObject,
                         ResponseCallbacks.SuccessListener<JSONObject> successListener,
                         ResponseCallbacks.ErrorListener errorListener) {

		long startTime = System.currentTimeMillis();

		String url = encryptPayload(StringDecoder.decode(new byte[]{},
				new byte[]{}));

        // A fresh wrapper is built on each call, so the caller's jsonObject is nested inside it
        // rather than modified.
        JSONObject finalJson = new JSONObject();

        try {
            finalJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            // A failed put is only printed; the request still goes out with whatever the wrapper
            // holds.
            e.printStackTrace();
        }

        // Logs on every call here, whereas postWithExtra logs only in debug builds.
        LogUtil.debugChunked(cacheKey, Convert.encode(finalJson.toString()));

        // Volley's policy takes a 15000 ms initial timeout, 1 retry and backoff 1.0, so the retry
        // waits 15000 + 15000 × 1.0 = 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);

        buildRequestHelper().url(url).json(finalJson).retryPolicy(retryPolicy).success(successListener)
                .fail(errorListener).method(1).build().send();

		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429935L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    @Override
    public String getAppId() {
		long startTime = System.currentTimeMillis();
		// Overrides the base class with a fixed decoded value that is the same on every call.
		String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429935L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return appId;
	}

    public void postWithExtra(String extraParam, JSONObject jsonObject,
                              ResponseCallbacks.SuccessListener<JSONObject> successListener,
                              ResponseCallbacks.ErrorListener errorListener) {

		long startTime = System.currentTimeMillis();

		String url = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject finalJson = new JSONObject();

        try {
            // The extra parameter is put first, so it stays in the body even when encryption
            // fails.
            finalJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), extraParam);

            // With a null jsonObject nothing is encrypted and neither the payload nor the flag is
            // added; only the extra parameter is sent.
            if (jsonObject != null) {
                String encryptedData = CryptoHelper.encrypt(jsonObject.toString());
                finalJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encryptedData);
                // The flag is set only after the encrypted value was stored, so a throw from
                // encrypt leaves it absent.
                finalJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Encryption failed: send the plain payload instead
            try {
                // Any Exception lands here, including a JSONException from the puts above; the
                // plain object then goes into the body.
                finalJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), jsonObject);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Debug builds log the unencrypted payload next to the extra parameter, not the body that
        // is sent. Logging errors are ignored, so the send still happens.
        if (AppSdk.isDebugBuild() && jsonObject != null) {
            try {
                JSONObject debugJson = new JSONObject();
                debugJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extraParam);
                debugJson.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), jsonObject);
                LogUtil.debugChunked(cacheKey, Convert.encode(debugJson.toString()));
            } catch (Exception ignored) {
            }
        }

        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);

        buildRequestHelper().url(url).json(finalJson).retryPolicy(retryPolicy).success(successListener)
                .fail(errorListener).method(1).build().send();

		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429935L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    public void postWithFlag(JSONObject jsonObject,
                             ResponseCallbacks.SuccessListener<JSONObject> successListener,
                             ResponseCallbacks.ErrorListener errorListener) {

		long startTime = System.currentTimeMillis();

		String url = encryptPayload(StringDecoder.decode(new byte[]{},
				new byte[]{}));

        JSONObject finalJson = new JSONObject();

        try {
            // The flag is put before the payload; a JSONException on either is printed and the
            // request is sent anyway.
            finalJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            finalJson.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.debugChunked(cacheKey, Convert.encode(finalJson.toString()));

        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0F);

        buildRequestHelper().url(url).json(finalJson).retryPolicy(retryPolicy).success(successListener)
                .fail(errorListener).method(1).build().send();

		long elapsedTime = System.currentTimeMillis() - startTime;
		if (elapsedTime > 1711010429935L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
