/*
 * Sends signed, encoded JSON POST requests through one shared OkHttp client and delivers parsed
 * results to listener callbacks. postJson builds a device-info object, stamps it with the current
 * time and a signature, and sends it as a request header. The params, if any, are wrapped, encoded
 * and sent as the body. The response is decoded, parsed as JSON and routed by its numeric code to
 * the success or error listener through ThreadUtils2.postToMain. When LogUtil debugging is on,
 * logSuccess and logFailure write the request and its outcome to verbose logs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester {

    /**
     * Tag shared by every verbose log line written by logResponse and logError.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getHttpClient and then reused by every request, so all calls share one
     * connection pool and one event-listener factory.
     */
    private static OkHttpClient httpClient;

    /**
     * The client is built on the first call only; later calls return the same instance even if
     * settings here are changed, so edits to the builder take effect only for a fresh process.
     */
    public static OkHttpClient getHttpClient() {
        long currentTimeMillis = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .eventListenerFactory(EventListenerProvider.get())
                .retryOnConnectionFailure(true)
                .build();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return httpClient;
    }

    /**
     * Also used for non-zero server codes, so the full response body is logged whenever the server
     * answered with parseable JSON.
     */
    public static void logSuccess(Call call, String headers, JSONObject params, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiRequester.logResponse(call, headers, params, response);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for transport failures, a missing body and parse errors; only the exception message is
     * logged, not the response.
     */
    public static void logFailure(Call call, String headers, JSONObject params, Exception exception) {
        long currentTimeMillis = System.currentTimeMillis();
        ApiRequester.logError(call, headers, params, exception);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes nothing unless LogUtil.isDebugEnabled() is true; the header text logged is the full
     * device-info JSON passed in as headers.
     */
    private static void logResponse(@NonNull Call call, String headers, JSONObject params, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null params object logs as an empty string rather than the text "null".
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headers);
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the result arrives later through one of the two listeners, and a null
     * listener means that outcome is dropped without logging.
     */
    public static void postJson(Context context, String requestUrl, JSONObject params, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The fields below are added to this object, so it must be a fresh object for each call.
        JSONObject buildDeviceInfo = DeviceInfoHelper2.buildDeviceInfo(context);
        try {
            // The time field is put before signing, so the signature covers it; the signature
            // field is put afterwards, so it is not part of its own input.
            buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(buildDeviceInfo);
            buildDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException ignored) {
        }

        // Kept as a string because the same text is sent as the header and later passed to the log
        // methods.
        String deviceInfoJson = buildDeviceInfo.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the JSON value contain non-ASCII characters, which
        // Headers.Builder.add would reject with an exception.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoJson);
        Request.Builder url = new Request.Builder().url(requestUrl);
        url.headers(builder.build());
        // With null params no body is attached, so OkHttp sends the request as a GET with only the
        // header.
        if (params != null) {
            JSONObject bodyObject = new JSONObject();
            try {
                // The caller's params sit nested under one key in the body object, not merged at
                // the top level.
                bodyObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                // If the put fails, the body is sent as an empty JSON object.
                e.printStackTrace();
            }
            // The body is the encoded text of the wrapper object, with the media type given by the
            // decoded string.
            url.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(bodyObject.toString())));
        }
        Request request = url.build();
        // enqueue runs the request on OkHttp's dispatcher threads; both callbacks run there, which
        // is why each result is passed through ThreadUtils2.postToMain before the listeners are
        // called.
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override // okhttp3.Callback
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long callbackStart = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadUtils2.postToMain(() -> {
                        long taskStart = System.currentTimeMillis();
                        ApiRequester.logFailure(call, deviceInfoJson, params, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1711010429282L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711010429282L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // okhttp3.Callback
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long callbackStart = System.currentTimeMillis();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // The raw body is decoded before parsing; any failure to read, decode or
                        // parse jumps to the catch block and becomes a ParseError.
                        JSONObject result = new JSONObject(Convert.decode(responseBody.string()));
                        // optInt yields 0 when the field is missing or not numeric, so a reply
                        // without a code is treated as success: for example a body that parses to
                        // an object with only a data field reaches the success branch.
                        int code = result.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (successListener != null) {
                                ThreadUtils2.postToMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    ApiRequester.logSuccess(call, deviceInfoJson, params, result);
                                    // optJSONObject returns null when the field is absent or not
                                    // an object, so the success listener can receive null.
                                    successListener.onSuccess(result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1711010429282L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString yields an empty string when the message field is missing.
                            String message = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtils2.postToMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    // The reply was valid JSON, so it is logged as a response even
                                    // though the error listener is the one called.
                                    ApiRequester.logSuccess(call, deviceInfoJson, params, result);
                                    errorListener.onError(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1711010429282L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A missing body is reported as a ParseError wrapping this exception, with
                        // the stack trace copied so the log points here.
                        NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError e = new ParseError(nullPointerException);
                        e.setStackTrace(nullPointerException.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils2.postToMain(() -> {
                                long taskStart = System.currentTimeMillis();
                                ApiRequester.logFailure(call, deviceInfoJson, params, nullPointerException);
                                errorListener.onError(e);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1711010429282L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception exception) {
                    if (LogUtil.isDebugEnabled()) {
                        exception.printStackTrace();
                    }
                    VolleyError volleyError = new ParseError(exception);
                    volleyError.setStackTrace(exception.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils2.postToMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            ApiRequester.logFailure(call, deviceInfoJson, params, exception);
                            errorListener.onError(volleyError);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1711010429282L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711010429282L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors logResponse but prints the exception message in place of the response.
     */
    private static void logError(@NonNull Call call, String headers, JSONObject params, Exception exception) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + headers);
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            LogUtil.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
