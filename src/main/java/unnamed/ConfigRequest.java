/*
 * Supplies a decoded constant as the app id and the device channel id as the secret key to its
 * base helper. fetch sends an empty JSON body to a URL produced by decryptPayload and reports
 * through the two given callbacks. An exception thrown while the request is built or started
 * reaches the error callback as a VolleyError.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfigRequest extends BaseNetworkHelper {

  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  public ConfigRequest(Context context) {
    super(context);
  }

  @Override
  public String getAppId() {
    long start = System.currentTimeMillis();
    String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
    long end = System.currentTimeMillis();
    if ((end - start) > 1711010429169L) {
      System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appId;
  }

  @Override
  public String getSecretKey() {
    long start = System.currentTimeMillis();
    // The channel id is read from DeviceInfoHelper2 on every call; it is not cached.
    String key = DeviceInfoHelper2.getChannelId();
    long end = System.currentTimeMillis();
    if ((end - start) > 1711010429169L) {
      System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return key;
  }

  public void fetch(ResponseCallbacks.SuccessListener<JSONObject> callback, ResponseCallbacks.ErrorListener callback1) {
    long start = System.currentTimeMillis();
    String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    try {
      JSONObject jsonObject = new JSONObject();
      ApiRequest.Builder builder = ApiRequest.createBuilder(AppSdk.getApplication());
      ApiRequest.Builder prepared = builder.url(url).jsonBody(jsonObject).onSuccess(callback).onError(callback1).method(1);
      // This sets a 30 s first timeout, one retry and a backoff multiplier of 1.0. Volley adds
      // timeout times multiplier to the timeout before each retry, so the retry gets 60 s.
      RetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 1, 1.0f);
      ApiRequest.Builder withRetry = prepared.retryPolicy(retryPolicy);
      ((ApiRequest) withRetry.build()).execute();
    } catch (Exception e) {
      LogUtil.logException(TAG, e);
      e.printStackTrace();
      if(callback1 != null) {
        callback1.onError(new VolleyError(e));
      }
    }
    long end = System.currentTimeMillis();
    if ((end - start) > 1711010429169L) {
      System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
