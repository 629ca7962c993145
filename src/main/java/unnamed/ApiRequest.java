/*
 * Builds JSON network requests and sends them through a Volley request queue. Builder collects the
 * url, a params object or array, the method, callbacks, retry policy, cache mode and queue, and
 * build() fills defaults and checks the url. The ApiRequest constructor then copies each value
 * through the Builder static getters. A send call first builds a signed body string from device
 * info and a timestamp, then wraps the params, creates a JsonApiRequest whose listeners lead to
 * deliverSuccess or deliverError, and adds it to the queue. Most methods also time themselves and
 * print the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一的网络请求封装，通过 Builder 配置地址、参数和成功失败的回调后发送
 */
public class ApiRequest {

    /**
     * Tag passed to every LogUtil.verbose call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volley method code taken from the Builder, where it defaults to 1, which is Volley's
     * Request.Method.POST.
     */
    public int method;

    public Context context;
    /**
     * build() throws when the url is null, so an instance made through build() always has a url
     * here.
     */
    @NonNull
    public String url;  // 地址不会是null
    /**
     * Passed unchanged as the last JsonApiRequest argument; the Builder default is 0.
     */
    public int cacheMode;
    /**
     * build() replaces a null params with an empty JSONObject, so this is non-null for instances
     * made through build().
     */
    public JSONObject params;
    /**
     * buildParams uses this array instead of params only when it is non-null and has at least one
     * element.
     */
    public JSONArray paramArray;
    /**
     * Both send methods call add on this queue, and they catch only JSONException, so a null queue
     * would end a send with a NullPointerException.
     */
    public RequestQueue requestQueue;
    /**
     * When null, buildRequest falls back to a DefaultRetryPolicy with a 10000 ms timeout and one
     * retry.
     */
    public RetryPolicy retryPolicy;

    /**
     * Either listener may be null; deliverSuccess and deliverError check before calling it.
     */
    public ResponseCallbacks.SuccessListener<JSONObject> successListener;
    public ResponseCallbacks.ErrorListener errorListener;


    /**
     * Copies the Builder values through its static getters and does no checks of its own; the
     * null-url check and the params default happen in build().
     */
    public ApiRequest(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray= Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.cacheMode = Builder.getCacheMode(builder);
    }

    /**
     * Logs the method, url, params field, the requestMode string and the response, and only then
     * hands the response to the success listener. A null response is logged as an empty string and
     * is still passed on as null.
     */
    private void deliverSuccess(String requestMode, final JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.verbose(TAG, decode);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url;
        LogUtil.verbose(TAG, str);
        StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = append.append(this.params != null ? this.params.toString() : "").toString();
        LogUtil.verbose(TAG, str2);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMode);
        String str3 = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(null != response ? response.toString() : "").toString();
        LogUtil.verbose(TAG, str3);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no success listener, the response only reaches the log.
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        // Elapsed time covers the logging and the listener call; it is printed only above the
        // fixed threshold.
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the shared queue for this context from VolleyManager and binds a new Builder to it, so
     * every request built from it is added to that queue. The caller still has to set a url before
     * build().
     */
    public static Builder createBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestQueue sharedQueue = VolleyManager.getSharedQueue(context);
        Builder create = Builder.create(context, sharedQueue);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    /**
     * Mirrors deliverSuccess for failures: it logs the same request fields plus the error message,
     * then calls the error listener. A null error logs an empty message and is still passed on.
     */
    private void deliverError(String requestMode, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.verbose(TAG, decode);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        String str = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(null != this.params ? this.params.toString() : "").toString();
        LogUtil.verbose(TAG, str);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMode);
        LogUtil.verbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(null != volleyError ? volleyError.getMessage() : "").toString());
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener, the failure only reaches the log.
        if (null != this.errorListener) {
            this.errorListener.onError(volleyError);
        }
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the Volley request without enqueueing it. The params argument, not the params field,
     * goes into the request. requestMode is passed as the fourth argument and is captured by both
     * lambdas, so the delivery logs show the same value. In both send methods requestMode is the
     * body string returned by buildBody.
     */
    public Request<?> buildRequest(String requestMode, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        Request<JSONObject> jsonApiRequest = new JsonApiRequest(this.method, this.url, params, requestMode, response -> deliverSuccess(requestMode, response), error -> deliverError(requestMode, error), this.cacheMode);
        // A policy from the Builder wins. The default DefaultRetryPolicy(10000, 1, 1.0f) allows
        // two attempts: the first with a 10000 ms timeout, and after a timeout one retry whose
        // timeout grows by 10000 * 1.0 to 20000 ms.
        if (retryPolicy != null) {
            jsonApiRequest.setRetryPolicy(this.retryPolicy);
        } else {
            jsonApiRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.verbose(TAG, str);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url;
        LogUtil.verbose(TAG, str2);
        // The log shows paramArray whenever it is non-null, even when empty, while buildParams
        // also needs it to be non-empty. For example, an empty array is logged as [] but the
        // request carries the wrapped params object.
        if (null != this.paramArray) {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString();
            LogUtil.verbose(TAG, str3);
        } else {
            String str4 = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(null != this.params ? this.params.toString() : "").toString();
            LogUtil.verbose(TAG, str4);
        }
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestMode);
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonApiRequest;
    }

    /**
     * Order: build the plain body, build the wrapped params, then enqueue. If buildBody throws
     * JSONException, the stack trace is printed, nothing is enqueued and neither listener is
     * called.
     */
    public final void sendPlain() {
        long currentTimeMillis = System.currentTimeMillis();//获取开始时间
        try {
            String buildBody = buildBody(false);
            Request<?> request = buildRequest(buildBody, buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the device-info JSONObject for the context and puts in a fresh timestamp. It
     * then converts that object with Convert, stores the converted string back into the same
     * object under another key, lets SignatureHelper act on the object, and returns its JSON text.
     * The conversion runs before its own output is added, so the converted string covers the
     * device info and timestamp but not itself.
     */
    public String buildBody(boolean isEncrypt) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();//获取开始时间
        JSONObject deviceInfoAndTime = DeviceInfoHelper2.buildDeviceInfo(context);
        // This timestamp is a second currentTimeMillis read, separate from the one used to time
        // the method, so each body gets the time of its own build.
        deviceInfoAndTime.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String finalString = null;
        // true gives Convert.convertEncrypted and false gives Convert.convertPlain; both read the
        // same object.
        if (isEncrypt) {
            finalString = Convert.convertEncrypted(deviceInfoAndTime);
        } else {
            finalString = Convert.convertPlain(deviceInfoAndTime);
        }
        // Writing into the same object means the returned text holds the device info, the
        // timestamp and the converted string side by side.
        deviceInfoAndTime.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalString);
        SignatureHelper.addSignature(deviceInfoAndTime);
        String decode = deviceInfoAndTime.toString();
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Same flow as sendPlain except that the body is built with buildBody(true); a JSONException
     * likewise skips the enqueue and both listeners.
     */
    public final void sendEncrypted() {
        long currentTimeMillis = System.currentTimeMillis();//获取开始时间
        try {
            String buliderBody = buildBody(true);
            Request<?> request = buildRequest(buliderBody, buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses what the request will carry. For example, with paramArray [] (length 0) and params
     * {"a":1}, the object path runs with {"a":1}. params is null here only for an instance built
     * without going through build().
     */
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();//获取开始时间
        JSONObject requestParams = null;
        if (paramArray != null && paramArray.length() > 0) {
            requestParams = DeviceInfoHelper2.wrapArray(paramArray);
        } else {
            requestParams = DeviceInfoHelper2.wrapObject(params);
        }
        long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
        if (currentTimeMillis2 - currentTimeMillis > 1711010429273L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParams;
    }

    // sendPlain() under the names its callers use
    public final void execute() { sendPlain(); }
    /**
     * Each alias calls sendPlain again, so calling two of them, or one twice, enqueues two
     * requests, each with its own body and timestamp.
     */
    public final void send() { sendPlain(); }
    public final void submit() { sendPlain(); }
    public final void request() { sendPlain(); }
    public final void enqueue() { sendPlain(); }

    /**
     * Mutable holder for request settings. Its constructor is private, so instances come from
     * create(), and each setter returns this for chaining.
     */
    public static class Builder {
        private String url;
        private JSONObject params;
        private JSONArray paramArray;
        /**
         * 1 is Volley's POST code and is used unless setMethod or method changes it.
         */
        private int method = 1;
        private Context context;
        private ResponseCallbacks.SuccessListener<JSONObject> successListener;
        private ResponseCallbacks.ErrorListener errorListener;

        private RequestQueue requestQueue;
        private RetryPolicy retryPolicy;
        /**
         * Default cache mode is 0.
         */
        private int cacheMode = 0;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Each static getter reads one field of the given Builder and returns it unchanged; the
         * ApiRequest constructor uses them to copy the settings across. The fields are read when
         * the constructor runs, so setters called after build() do not affect the ApiRequest
         * already built.
         */
        public static ResponseCallbacks.ErrorListener getErrorListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ResponseCallbacks.ErrorListener errorListener = builder.errorListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static Context getContext(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Context context = builder.context;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static ResponseCallbacks.SuccessListener getSuccessListener(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            ResponseCallbacks.SuccessListener<JSONObject> successListener = builder.successListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static JSONArray getParamArray(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONArray paramArray = builder.paramArray;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramArray;
        }

        public static int getCacheMode(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            int cacheMode = builder.cacheMode;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheMode;
        }

        public static int getMethod(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            int method = builder.method;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println(
                        (currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        public static JSONObject getParams(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            JSONObject params = builder.params;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * 靠这个来 获取Builder对象
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            // The queue is set only here, so the queue passed in is the one every ApiRequest from
            // this builder adds its requests to.
            long currentTimeMillis = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public static String getUrl(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            String url = builder.url;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        // The setters under the names their callers use
        public Builder url(String url) { return setUrl(url); }
        /**
         * Like url and setUrl, these three store their argument in the url field. Whichever of
         * them runs last decides the url.
         */
        public Builder encryptPayload(String url) { return setUrl(url); }
        public Builder setPayload(String url) { return setUrl(url); }
        public Builder setKey(String url) { return setUrl(url); }
        /**
         * Every JSONObject alias replaces params. None of them clears paramArray, so a non-empty
         * array set earlier still wins in buildParams.
         */
        public Builder body(JSONObject params) { return setParams(params); }
        public Builder setBody(JSONObject params) { return setParams(params); }
        public Builder json(JSONObject params) { return setParams(params); }
        public Builder jsonBody(JSONObject params) { return setParams(params); }
        public Builder setJsonBody(JSONObject params) { return setParams(params); }
        public Builder jsonParams(JSONObject params) { return setParams(params); }
        public Builder data(JSONObject params) { return setParams(params); }
        public Builder requestData(JSONObject params) { return setParams(params); }
        /**
         * Only this alias and setParamArray set the array body.
         */
        public Builder setJsonArrayBody(JSONArray jsonArray) { return setParamArray(jsonArray); }
        public Builder success(ResponseCallbacks.SuccessListener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder successListener(ResponseCallbacks.SuccessListener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder listener(ResponseCallbacks.SuccessListener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder onSuccess(ResponseCallbacks.SuccessListener<JSONObject> listener) { return setSuccessListener(listener); }
        public Builder fail(ResponseCallbacks.ErrorListener errorListener) { return setErrorListener(errorListener); }
        public Builder errorListener(ResponseCallbacks.ErrorListener errorListener) { return setErrorListener(errorListener); }
        public Builder onError(ResponseCallbacks.ErrorListener errorListener) { return setErrorListener(errorListener); }
        public Builder method(int method) { return setMethod(method); }
        public Builder retryPolicy(RetryPolicy retryPolicy) { return setRetryPolicy(retryPolicy); }
        /**
         * Builds a DefaultRetryPolicy with a 10000 ms timeout and a backoff multiplier of 1.0. For
         * example, setRetryCount(2) allows three attempts, with timeouts of 10000, 20000 and 40000
         * ms. A later retryPolicy or setRetryPolicy call replaces it.
         */
        public Builder setRetryCount(int retryCount) { return setRetryPolicy(new DefaultRetryPolicy(10000, retryCount, 1.0f)); }

        /**
         * Stores the array reference; whether it is used is decided later in buildParams by its
         * length at send time.
         */
        public Builder setParamArray(JSONArray jsonArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.paramArray = jsonArray;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * null is accepted and makes buildRequest use its 10000 ms, one-retry default.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * null is accepted here; build() then replaces it with an empty JSONObject.
         */
        public Builder setParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            this.params = params;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the reference as given; only null is rejected later, so an empty string passes
         * build().
         */
        public Builder setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; a null listener means failures are only logged.
         */
        public Builder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as given; a null listener means responses are only logged.
         */
        public Builder setSuccessListener(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.successListener = successListener;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The value is not checked and reaches JsonApiRequest unchanged.
         */
        public Builder setCacheMode(int cacheMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheMode = cacheMode;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Checks and fills defaults, then creates the request. The builder is not reset, so
         * calling build() again gives another ApiRequest with the same settings.
         */
        public ApiRequest build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Runs before the url check, so even a build() that throws leaves this builder holding
            // an empty params object.
            if (null == params) {
                this.params = new JSONObject();
            }
            // A null url stops the build with IllegalArgumentException, after the elapsed-time
            // check.
            if (null == url) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
                if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            // The constructor reads the fields as they are now, including the params default set
            // just above.
            ApiRequest apiRequest = new ApiRequest(this);
            long currentTimeMillis2 = System.currentTimeMillis(); //获取结束时间
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;
        }

        /**
         * Takes any int; the code is handed to JsonApiRequest as given, with Volley codes such as
         * 0 for GET and 1 for POST.
         */
        public Builder setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            this.method = method;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1711010429272L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
