/*
 * Base for API helpers that issue Volley requests through JsonRequestUtils and build tokens with
 * DeviceInfoHelper2. Subclasses supply getAppId, which is the second argument of every
 * buildUniqueToken call here; the token methods differ mainly in the first argument: app id, SDK
 * secret, fallback key or channel id. postRequest and getRequest differ only in the method code
 * they pass. cancelAllRequests cancels queued requests and clears both the queue and the context.
 * After that, buildRequestHelper would hand null to ApiRequest.Builder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseNetworkHelper {

    public static final int TIMEOUT_MS = 5 * 1000;

    /**
     * Method codes passed to JsonRequestUtils.requestModel. 0 and 1 match Volley's
     * Request.Method.GET and POST values.
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    public RequestQueue requestQueue;
    public Context appContext;

    public BaseNetworkHelper(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held by the helper.
        this.appContext = context.getApplicationContext();
        // The queue is obtained from VolleyManager.getSharedQueue rather than created here.
        // cancelAllRequests only drops this helper's reference to it.
        this.requestQueue = VolleyManager.getSharedQueue(appContext);
    }

    public abstract String getAppId();

    public String encryptData(String data) {
        long startTime = System.currentTimeMillis();
        // encryptData and decryptData both pass getAppId and the data to buildUniqueToken. The
        // only difference is the first argument: the SDK-level app id here, the SDK secret in
        // decryptData.
        String result = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getAppId(), getAppId(), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String decryptData(String data) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getSdkSecret(), getAppId(), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // Public and non-final, so a subclass can override it to change the key that cipherWithKey
        // uses.
        String result = DeviceInfoHelper2.getFallbackKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String cipherWithKey(String key, String data) {
        long startTime = System.currentTimeMillis();
        // Unlike the other token methods, the caller picks the second argument. decryptPayload
        // passes getAppId, so it matches the others, with the fallback key as the first argument.
        String result = DeviceInfoHelper2.buildUniqueToken(getSecretKey(), key, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String decryptPayload(String payload) {
        long startTime = System.currentTimeMillis();
        String result = cipherWithKey(getAppId(), payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String encryptPayload(String payload) {
        long startTime = System.currentTimeMillis();
        // Same shape as encryptData, with the channel id as the first argument.
        String result = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getChannelId(), getAppId(), payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public ApiRequest.Builder buildRequestHelper() {
        long startTime = System.currentTimeMillis();
        // Each call creates a fresh builder bound to the current context and queue; both are null
        // once cancelAllRequests has run.
        ApiRequest.Builder builder = ApiRequest.Builder.create(appContext, requestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public String getSimpleClassName() {
        long startTime = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleName;
    }

    public <T extends BaseModel> void postRequest(Object object, String path, Class<T> clazz, @Nullable ResponseListener<JSONObject> listener, @NonNull ResponseListener<ApiResponse2<T>> modelListener) {
        long startTime = System.currentTimeMillis();
        // Passes this helper together with METHOD_POST. The listener typed for a raw JSONObject
        // may be null, while modelListener, typed for ApiResponse2 of clazz, is marked non-null.
        JsonRequestUtils.requestModel(BaseNetworkHelper.this, object, METHOD_POST, path, clazz, listener, modelListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends BaseModel> void getRequest(Object object, String path, Class<T> clazz, @Nullable ResponseListener<JSONObject> listener, @NonNull ResponseListener<ApiResponse2<T>> modelListener) {
        long startTime = System.currentTimeMillis();
        // Identical to postRequest except that METHOD_GET is passed.
        JsonRequestUtils.requestModel(BaseNetworkHelper.this, object, METHOD_GET, path, clazz, listener, modelListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelAllRequests() {
        long startTime = System.currentTimeMillis();
        if (requestQueue != null) {
            // Cancels every request in the queue
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429270L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            });
            // The queue is nulled after cancelling, so a second call skips the cancel. The context
            // is cleared on every call.
            requestQueue = null;
        }
        appContext = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429270L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
