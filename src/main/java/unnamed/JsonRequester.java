/*
 * Builds and submits a JSON request through the helper inherited from BaseNetworkHelper, and
 * supplies the app id and secret key that the base class reads through overridden getters.
 * sendJsonRequest resolves a key, wraps the caller's payload in a one-field JSON body and passes
 * both, with the two callbacks, to a request builder using method code 1. Each method times its
 * own work and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonRequester extends BaseNetworkHelper {
    public JsonRequester(Context context) {
        super(context);
    }

    public void sendJsonRequest(String payload, ResponseCallbacks.SuccessListener<JSONObject> successHandler,
                                ResponseCallbacks.ErrorListener errorHandler) {
        long startTime = System.currentTimeMillis();
        // The key is resolved before the try block, so an exception here reaches the caller
        // instead of being caught below.
        String encryptKey = decryptPayload(StringDecoder.decode(new byte[] {}, new byte[] {}));
        try {
            JSONObject jsonBody = new JSONObject();
            // The body holds a single field whose name comes from StringDecoder, and the caller's
            // payload is its value.
            jsonBody.put(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);
            buildRequestHelper()
                    .encryptPayload(encryptKey)
                    .jsonBody(jsonBody)
                    .successListener(successHandler)
                    .errorListener(errorHandler)
                    .method(1)
                    .build()
                    .submit();
        } catch (Exception e) {
            // Failures while building or submitting are only printed; this catch calls neither
            // listener, so the caller gets no callback for them.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured time is larger than this constant.
        if (elapsed > 1711010429874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return appId;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        String secretKey;
        // An environment type of 0 selects the first decoded key; any other value falls through to
        // the second one below.
        if (AppSdk.getEnvType() == 0) {
            secretKey = StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429874L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return secretKey;
        }
        secretKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return secretKey;
    }
}
