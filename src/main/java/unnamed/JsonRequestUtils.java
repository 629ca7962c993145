/*
 * Sends a network request through a BaseNetworkHelper's request builder and reports the outcome to
 * the caller as an ApiResponse2 wrapping a BaseModel subclass. The request body is a new
 * JSONObject that an optional callback fills in through toJsonObject. On success, the response
 * JSON is mapped with Gson onto the requested class and marked successful. On a YGServerError, a
 * newly constructed instance carrying the server's error code and marked unsuccessful is
 * delivered. Any other error, or a failure while building either model, delivers
 * ApiResponse2.failed().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestUtils {

    /**
     * 请求接口，如果不需要参数，传null
     */
    public static  <T extends BaseModel> void requestModel(BaseNetworkHelper manager,
        Object tag, int method, String url, final Class<T> clazz,
        @Nullable ResponseListener<JSONObject> paramsCallback,
        @NonNull final ResponseListener<ApiResponse2<T>> responseCallback) {
        long startTime = System.currentTimeMillis();
        // The listeners and the HTTP method are set on the builder before build() and request(),
        // so both callbacks are in place before the request is sent. The url is passed through the
        // manager's decryptPayload, and the result is handed to encryptPayload.
        manager.buildRequestHelper()
            .encryptPayload(manager.decryptPayload(url))
            .requestData(toJsonObject(paramsCallback))
            .success(new ResponseCallbacks.SuccessListener() {
                @Override
                public void onSuccess(Object value) {
                    long startTime = System.currentTimeMillis();
                    // The cast happens outside parseResponse's try block, so a success value that
                    // is not a JSONObject throws here instead of producing a failed response.
                    JSONObject response = (JSONObject) value;
                    parseResponse(response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void parseResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Gson maps JSON fields onto clazz by field name. Malformed or mismatched
                        // JSON makes it throw, which ends in the catch below and delivers
                        // ApiResponse2.failed().
                        Gson gson = new GsonBuilder().create();
                        T data = gson.fromJson(response.toString(), clazz);
                        data.setSuccess(true);
                        ApiResponse2<T> apiResponse = ApiResponse2.of(clazz.cast(data));
                        responseCallback.accept(apiResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        responseCallback.accept(ApiResponse2.failed());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .fail(new ResponseCallbacks.ErrorListener() {

                @Override
                public void onError(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    if (error instanceof YGServerError) {
                        YGServerError ygServerError = (YGServerError) error;
                        try {
                            T data;
                            // newInstance needs an accessible no-argument constructor on clazz. If
                            // it fails, the exception is printed and control falls through to the
                            // generic failed response below.
                            data = clazz.newInstance();
                            data.setCode(ygServerError.getErrorCode());
                            data.setSuccess(false);
                            ApiResponse2<T> apiResponse = ApiResponse2.of(clazz.cast(data));
                            responseCallback.accept(apiResponse);
                            // Returning here keeps the failed response below from also being
                            // delivered.
                            return;
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    responseCallback.accept(ApiResponse2.failed());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429275L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .method(method)
            .build()
            .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void requestModelStub(Object tag, String url, final Class<T> clazz,
        ResponseListener<JSONObject> paramsCallback,
        final ResponseListener<ApiResponse2<T>> responseCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a non-null JSONObject: empty when no callback is given, otherwise whatever
     * the callback put before it returned or threw. For example, a callback that puts key a with
     * value 1 and then throws still yields {"a":1}, and the exception is only printed.
     */
    private static JSONObject toJsonObject(@Nullable ResponseListener<JSONObject> callback) {
        long startTime = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429276L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        try {
            callback.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

}
