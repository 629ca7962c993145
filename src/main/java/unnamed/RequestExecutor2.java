/*
 * Fills in getAppId and getSecretKey for BaseNetworkHelper and sends POST requests with JSON
 * bodies through ApiRequest. Each post method builds a JSONObject with one or two string fields
 * under decoded names and targets a URL obtained from decryptPayload of a decoded value. The
 * request is enqueued with a 15000 ms timeout and one retry, and results reach the caller only
 * through the given success and error listeners. Every method also measures its own elapsed time
 * and prints it when it exceeds a fixed constant.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求类，继承自BaseNetworkHelper。
 */
public class RequestExecutor2 extends BaseNetworkHelper {

    /**
     * 构造函数。
     *
     * @param context 上下文对象。
     */
    public RequestExecutor2(Context context) {
        super(context);
    }

    /**
     * 获取应用程序ID。
     *
     * @return 应用程序ID。
     */
    @Override
    public String getAppId() {
        // The timing only decides whether a line is printed; the returned value is the decoded
        // string.
        long startTime = System.currentTimeMillis();
        String decodedString = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsedTime = System.currentTimeMillis() - startTime;

        // 如果获取应用程序ID的耗时超过阈值，则打印耗时信息
        if (elapsedTime > 1711010429938L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return decodedString;
    }

    /**
     * 获取秘钥。
     *
     * @return 秘钥。
     */
    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // The value returned as the key is the channel id supplied by DeviceInfoHelper2.
        String secretKey = DeviceInfoHelper2.getChannelId();
        long elapsedTime = System.currentTimeMillis() - startTime;

        // 如果获取秘钥的耗时超过阈值，则打印耗时信息
        if (elapsedTime > 1711010429938L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return secretKey;
    }

    /**
     * 发送Json请求到服务器。
     *
     * @param requestBody Json请求体。
     * @param successListener 成功监听器，用于处理成功的响应。
     * @param errorListener 错误监听器，用于处理错误的响应。
     */
    public void postJson(String requestBody, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                 ResponseCallbacks.ErrorListener errorListener) {
        // Builds a body with one decoded field holding requestBody and sends it as a POST. A
        // JSONException while filling the body is passed to errorListener as a VolleyError, and is
        // silently dropped when errorListener is null.
        long startTime = System.currentTimeMillis();
        // The URL is computed outside the try block, so an exception from decryptPayload
        // propagates to the caller instead of reaching errorListener.
        String url = decryptPayload(StringDecoder.decode(new byte[] {}, new byte[] {}));
        JSONObject postData = new JSONObject();

        // Method 1 is Volley's POST. Under DefaultRetryPolicy(15000, 1, 1.0f), the first attempt
        // waits 15000 ms and the single retry waits 15000 + 15000 * 1.0 = 30000 ms.
        try {
            // 封装请求体数据为JSON对象
            postData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestBody);

            // 构建POST请求
            ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication())
                    .url(url)
                    .jsonBody(postData)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(1)
                    .retryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f))
                    .build())
                    .enqueue();
        } catch (JSONException e) {
            // 如果在构建请求体时发生JSONException，则调用错误监听器处理错误
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        // 如果发送Json请求的耗时超过阈值，则打印耗时信息
        if (elapsedTime > 1711010429938L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 发送Json请求，该请求包含两个数据字段。
     *
     * @param requestBody 第一个数据字段的值。
     * @param data2 第二个数据字段的值。
     * @param successListener 成功监听器，用于处理成功的响应。
     * @param errorListener 错误监听器，用于处理错误的响应。
     */
    public void postJsonPair(String requestBody, String data2,
                                     ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                     ResponseCallbacks.ErrorListener errorListener) {
        // Follows the same flow as postJson, but the body carries two decoded fields, requestBody
        // and data2.
        long startTime = System.currentTimeMillis();
        String url = decryptPayload(StringDecoder.decode(new byte[] {}, new byte[] {}));

        JSONObject postData = new JSONObject();

        try {
            // 将请求数据封装为 JSON 对象
            postData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestBody);
            // If this second put throws, the request is never built or sent, and errorListener
            // receives the exception instead.
            postData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data2);

            // 构建请求
            ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication())
                    .url(url)
                    .jsonBody(postData)
                    .successListener(successListener)
                    .errorListener(errorListener)
                    .method(1)
                    .retryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f))
                    .build())
                    .enqueue();
        } catch (JSONException e) {
            // 如果在构建 JSON 请求时发生异常，调用错误监听器处理异常
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        // 如果请求时间超过阈值，记录请求时间
        if (elapsedTime > 1711010429938L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    // The two requests under the names the phone-login flow (ConfigManager2) calls
    public void postForm(String requestBody, String data2, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                         ResponseCallbacks.ErrorListener errorListener) {
        // Delegates unchanged, so the request is the same two-field JSON POST that postJsonPair
        // sends.
        postJsonPair(requestBody, data2, successListener, errorListener);
    }

    public void getJson(String requestBody, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                        ResponseCallbacks.ErrorListener errorListener) {
        // Delegates to postJson, so despite its name this issues a POST with a one-field JSON
        // body.
        postJson(requestBody, successListener, errorListener);
    }
}
