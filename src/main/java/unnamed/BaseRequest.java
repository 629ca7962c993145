/*
 * Holds the settings for one network request, copied from a Builder, and turns them into a Volley
 * Request that is added to the stored queue. execute builds a signed body from device information,
 * picks the params from either the JSON array or the JSON object, and passes both to the
 * subclass's createRequest before queueing the result. The self-referencing type T lets each
 * concrete Builder return its own request type from build(), while U is the result type handed to
 * the success listener. A Builder starts with retryCount 1 and shouldCache true; every other field
 * keeps its Java default until a setter runs.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    @NonNull
    public String url;
    public int method;
    public JSONObject params;
    public boolean shouldCache;
    public ResponseCallbacks.SuccessListener<U> listener;
    public ResponseCallbacks.ErrorListener errorListener;
    public Context context;
    public JSONArray jsonArray;
    /**
     * Despite its name this is a Volley RetryPolicy; nothing in this class reads it, so applying
     * it is left to createRequest.
     */
    public RetryPolicy interceptor;
    public RequestQueue requestQueue;
    /**
     * Copied from the builder, where it defaults to 1; this class never reads it.
     */
    public int retryCount;

    /**
     * Fields are assigned by reference, so the JSONObject and JSONArray here are the same objects
     * the builder held, and later edits to them through the builder are visible in this request.
     */
    public BaseRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.jsonArray = builder.jsonArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.interceptor = builder.interceptor;
        this.requestQueue = builder.requestQueue;
        this.retryCount = builder.retryCount;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }


    /**
     * The device JSON gets an info entry, is then converted whole into a string (encrypted when
     * isBase64 is true, plain otherwise), and that string is stored back into the same object
     * under a second key before signing.
     */
    public String buildBody(boolean isBase64) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject deviceOs = DeviceInfoHelper2.buildDeviceInfo(context);
        deviceOs.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo2.getInfo());
        // The conversion runs before the result is put into deviceOs, so the converted string
        // covers the device fields and the info entry but not itself.
        String params = isBase64 ? Convert.convertEncrypted(deviceOs) : Convert.convertPlain(deviceOs);
        deviceOs.put(StringDecoder.decode(new byte[]{},new byte[]{}), params);
        // Signing comes last so that whatever addSignature reads from the object already includes
        // both added entries.
        SignatureHelper.addSignature(deviceOs);
        String body = deviceOs.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return body;
    }

    /**
     * The body is always built with isBase64 false. If any step throws JSONException, the trace is
     * printed, no request is queued and no listener is called.
     */
    public final void execute() {
        long start = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject params = getParams();
            // The subclass receives the serialised body and the wrapped params and decides how
            // each is sent.
            Request<?> request = createRequest(body, params);
            requestQueue.add(request) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A non-empty array wins over the object: an array with two elements goes to wrapArray, while
     * a null or empty array falls back to wrapObject with the params object, which is still null
     * if setParams was never called.
     */
    public JSONObject getParams() {
        long start = System.currentTimeMillis();
        JSONObject params;
        if (jsonArray != null && jsonArray.length() > 0) {
            params = DeviceInfoHelper2.wrapArray(jsonArray);
        } else {
            params = DeviceInfoHelper2.wrapObject(this.params);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return params;
    }

    /**
     * The returned request is added to requestQueue unchanged, so listeners, retry policy, cache
     * setting and method must all be applied here.
     */
    public abstract Request<?> createRequest(String body, JSONObject params) ;

    /** execute() under the name the config requests call it by. */
    public final void send() {
        execute();
    }

    /**
     * Context and queue are required by the constructor; every setter returns this as Builder<T,
     * U>, so in a chain, setters declared only in a subclass must be called before the base
     * setters or after a cast.
     */
    public static abstract class Builder<T extends BaseRequest<T, U>, U> {
        public Context context;
        public JSONObject params;
        public String url;
        public int method;
        public boolean shouldCache;
        public ResponseCallbacks.SuccessListener<U> listener;
        public ResponseCallbacks.ErrorListener errorListener;
        public JSONArray jsonArray;
        public RetryPolicy interceptor;
        public RequestQueue requestQueue;
        /**
         * Starts at 1, not 0, unless setRetryCount overrides it.
         */
        public int retryCount = 1;

        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            // Caching is on by default; only setShouldCache(false) turns it off.
            this.shouldCache = true;
        }

        /**
         * A non-empty array set here makes getParams ignore anything passed to setParams.
         */
        public Builder<T, U> setJsonArray(JSONArray jsonArray) {
            long start = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * Until set this stays 0, the value Volley's Request.Method uses for GET.
         */
        public Builder<T, U> setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long start = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setListener(ResponseCallbacks.SuccessListener<U> listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setInterceptor(RetryPolicy interceptor) {
            long start = System.currentTimeMillis();
            this.interceptor = interceptor;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429269L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return this;
        }

        /**
         * The BaseRequest constructor reads every field of the builder at build time, so all
         * setters must run before build.
         */
        public abstract T build();
    }
}
