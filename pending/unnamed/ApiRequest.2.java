/*
 * Sends a JSON object as an encoded string body through Volley and hands the reply back to the
 * caller as a JSON object. ApiRequestBuilder sets the method to POST, fills in an empty JSON
 * object for missing params and rejects a null URL. createRequest wraps the callbacks so each
 * success or error passes through handleResponse or handleError, carrying the cached-param string,
 * before it reaches listener or errorListener. ApiStringRequest turns the reply bytes into text in
 * parseNetworkResponse. deliverResponse then checks the reply's JSON error code: a match hands one
 * field's text on, any other code becomes a YGServerError, and unparsable text becomes a
 * ParseError.
 */
package unnamed;






import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数body以json格式进行收发包
 */
public final class ApiRequest extends BaseRequest<ApiRequest, JSONObject> {
    /**
     * Every field comes from the builder through BaseRequest. ApiRequestBuilder.build is the path
     * that calls this, after it has filled params and checked the URL.
     */
    public ApiRequest(BaseRequest.Builder<ApiRequest, JSONObject> builder) {
        super(builder);
    }

    /**
     * Runs for each successful reply of a request built by createRequest. With debug logging on,
     * it logs the retry count, URL, params, cached-param string and reply. It then passes the
     * reply unchanged to listener; with a null listener the reply is only logged.
     */
    private void handleResponse(String cachedParam, JSONObject response) {
        long startTimeApi = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedParam);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response == null ? "" : response.toString()));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.listener != null) {
            this.listener.onSuccess(response);
        }

        long endTimeApi = System.currentTimeMillis();
        long costTimeApi = endTimeApi - startTimeApi;
        if (costTimeApi > 1711010429278L) {
            System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Error-side counterpart of handleResponse: the same logging with the error's message in place
     * of the reply, then errorListener gets the same VolleyError object. Errors reach here from
     * Volley and also from reply content that does not parse as a JSON object.
     */
    private void handleError(String cachedParam, VolleyError error) {
        long startTimeApi = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedParam);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onError(error);
        }
        long endTimeApi = System.currentTimeMillis();
        long costTimeApi = endTimeApi - startTimeApi;
        if (costTimeApi > 1711010429278L) {
            System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The builder takes its queue from VolleyManager.getSharedQueue for the given context, so
     * every request built from it is added to that queue.
     */
    public static BaseRequest.Builder<ApiRequest, JSONObject> newBuilder(Context context) {
        long startTimeApi = System.currentTimeMillis();
        ApiRequestBuilder builder = new ApiRequestBuilder(context, VolleyManager.getSharedQueue(context));
        long endTimeApi = System.currentTimeMillis();
        long costTimeApi = endTimeApi - startTimeApi;
        if (costTimeApi > 1711010429277L) {
            System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Builds the Volley request for one call: json becomes the body and param is the cached-param
     * string that ApiStringRequest sends as a header. Both lambdas capture param, so the log lines
     * in handleResponse and handleError show which call they belong to.
     */
    @Override
    public Request<?> createRequest(String param, JSONObject json) {
        long startTimeApi = System.currentTimeMillis();
        Request<String> retRequest;
        ResponseCallbacks.SuccessListener<JSONObject> localListener = response -> handleResponse(param, response);
        ResponseCallbacks.ErrorListener localErrorListener = error -> handleError(param, error);
        // DEFAULT_CODE (0) is the error code a reply must carry to count as a success; any other
        // code is delivered as a YGServerError.
        retRequest = new ApiStringRequest(this.method, this.url, json, param, shouldCache, localListener, localErrorListener, ApiStringRequest.DEFAULT_CODE);
        // A policy set as interceptor replaces the default. The default is a 10000 ms timeout, one
        // retry and a multiplier of 1.0, so the retry waits 10000 + 10000 × 1.0 = 20000 ms.
        if (this.interceptor != null) {
            retRequest.setRetryPolicy(this.interceptor);
        } else {
            retRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (LogUtil.isDebugEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When jsonArray is set it is logged in place of params, but the body sent is still
            // the json argument.
            if (this.jsonArray != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
            } else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTimeApi = System.currentTimeMillis();
        long costTimeApi = endTimeApi - startTimeApi;
        if (costTimeApi > 1711010429278L) {
            System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retRequest;
    }

    /**
     * POST is set in the constructor, so a caller can still choose another method before build.
     */
    public static class ApiRequestBuilder extends BaseRequest.Builder {
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            method = Request.Method.POST;
        }

        /**
         * params falls back to an empty JSON object so that later code can call toString on it. A
         * null URL throws IllegalArgumentException before any request object exists; an empty URL
         * string is not rejected here.
         */
        public ApiRequest build() {
            long startTimeApi = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                IllegalArgumentException ret = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeApi = System.currentTimeMillis();
                long costTimeApi = endTimeApi - startTimeApi;
                if (costTimeApi > 1711010429277L) {
                    System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ret;
            }
            ApiRequest ret = new ApiRequest(this);
            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        @Override
        public BaseRequest buildRequest() {
            long startTimeApi = System.currentTimeMillis();
            // Lets code that holds only a BaseRequest.Builder get an ApiRequest through build,
            // with the same defaults and checks.
            BaseRequest ret = build();
            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    public static class ApiStringRequest extends BaseRequest2 {

        /**
         * When true, parseNetworkResponse runs the reply text through Convert.decode; when false,
         * the raw bytes are used as text.
         */
        private boolean shouldCache;

        public static final int DEFAULT_CODE = 0;
        /**
         * Error code that the reply JSON must carry for its content field to be delivered. optInt
         * yields 0 for a missing key, which matches DEFAULT_CODE, so a reply without the code
         * field counts as a success.
         */
        private int expectedCode = DEFAULT_CODE;

        /**
         * Header value for getHeaders. When null or empty, the parent's headers are used instead.
         */
        private String cachedParams;

        public ApiStringRequest(int method, String url, JSONObject jsonObject, final String cachedParam,
                                boolean shouldCache, final ResponseCallbacks.SuccessListener<JSONObject> listener,
                                final ResponseCallbacks.ErrorListener errorListener, int expectedCode) {
            // The body is the JSON text passed through Convert.encode. The inner listener parses
            // the delivered content string back into a JSONObject, so content that is not a JSON
            // object goes to errorListener as a VolleyError wrapping the JSONException.
            super(method, url, Convert.encode(jsonObject.toString()), new ResponseCallbacks.SuccessListener<String>() {
                @Override
                public void onSuccess(String response) {
                    long startTimeApi = System.currentTimeMillis();
                    if (listener != null) {
                        try {
                            listener.onSuccess(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onError(new VolleyError(e));
                        }
                    }

                    long endTimeApi = System.currentTimeMillis();
                    long costTimeApi = endTimeApi - startTimeApi;
                    if (costTimeApi > 1711010429277L) {
                        System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.shouldCache = shouldCache;
            if (LogUtil.isDebugEnabled()) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonObject.toString()));
            }
            this.expectedCode = expectedCode;
            this.cachedParams = cachedParam;

            // the header copy leaves out this one field when it is present
            try {
                // A cachedParam that is not valid JSON throws JSONException and is caught, leaving
                // cachedParams exactly as passed.
                JSONObject tempJSON = new JSONObject(cachedParam);
                if (tempJSON.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    tempJSON.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The re-serialised copy is stored only when the field was present; otherwise
                    // the original string, formatting included, is kept.
                    this.cachedParams = tempJSON.toString();
                }
            } catch (JSONException e) {
                //Do nothing
            }
        }

        /**
         * A non-empty cachedParams replaces the parent's headers completely with a one-entry map
         * instead of adding to them.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTimeApi = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.cachedParams)) {
                Map<String, String> headerParams = new HashMap<String, String>();
                headerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.cachedParams);
                long endTimeApi = System.currentTimeMillis();
                long costTimeApi = endTimeApi - startTimeApi;
                if (costTimeApi > 1711010429277L) {
                    System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headerParams;
            }
            Map<String, String> ret = super.getHeaders();
            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * Every request of this class reports the same fixed content type for its encoded body.
         */
        @Override
        public String getBodyContentType() {
            long startTimeApi = System.currentTimeMillis();
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * Unwraps the server's reply envelope. Null text is replaced by a fixed string and
         * delivered. Otherwise the text must be a JSON object whose code field equals
         * expectedCode. On a match, the content field is delivered, with an empty value or one
         * fixed placeholder value swapped for a fixed default. On a mismatch, the message field
         * and the code go out as a YGServerError. Any exception, such as text that is not a JSON
         * object, becomes a ParseError.
         */
        public void parseAndDeliver(String data) {
            long startTimeApi = System.currentTimeMillis();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
            if (data == null) {
                // super.deliverResponse is called directly so the text reaches the success
                // listener without passing through this class's override again, which would loop
                // back here.
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeApi = System.currentTimeMillis();
                long costTimeApi = endTimeApi - startTimeApi;
                if (costTimeApi > 1711010429277L) {
                    System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                JSONObject dataJson = new JSONObject(data);
                int errorCode = dataJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (errorCode == this.expectedCode) {
                    String content = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (content == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(content) || "".equals(content)) {
                        content = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    super.deliverResponse(content);
                } else {
                    String msg = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(errorCode);
                    error.setMessage(msg);
                    // deliverError routes the YGServerError to the error listener given in the
                    // constructor, so the caller sees the server's code and message.
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtil.isDebugEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copying the cause's stack trace makes the ParseError point at the failing parse
                // instead of at this line.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }

            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Receives the String result of parseNetworkResponse. The cast holds because that method
         * only produces Response<String> values, and null passes through the cast to the null
         * branch of parseAndDeliver.
         */
        @Override
        public void deliverResponse(Object response) {
            long startTimeApi = System.currentTimeMillis();
            parseAndDeliver((String) response);
            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * With shouldCache set, the text is decoded with Convert.decode. A non-empty body that
         * decodes to null falls back to plain text. An empty body that decodes to null yields a
         * null result, which parseAndDeliver then replaces. new String uses the platform default
         * charset and ignores any charset header. The parsed cache headers travel with the result
         * for Volley's cache.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTimeApi = System.currentTimeMillis();
            Response<String> ret;
            try {
                String parsed;
                if (this.shouldCache) {
                    parsed = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }
                ret = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception here, including one from Convert.decode, becomes a ParseError that
                // Volley hands to the error listener.
                ret =  Response.error(new ParseError(e));
                long endTimeApi = System.currentTimeMillis();
                long costTimeApi = endTimeApi - startTimeApi;
                if (costTimeApi > 1711010429277L) {
                    System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;

            }
            long endTimeApi = System.currentTimeMillis();
            long costTimeApi = endTimeApi - startTimeApi;
            if (costTimeApi > 1711010429277L) {
                System.out.println(costTimeApi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

}
