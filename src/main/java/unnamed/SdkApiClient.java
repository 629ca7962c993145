/*
 * Handles two SDK server calls: fetching a JSON object from a URL built from the configured server
 * URL and a key, and posting event reports. Every URL goes through decryptPayload, which passes it
 * to DeviceInfoHelper2.buildUniqueToken along with the SDK token and this class's app id. A single
 * shared instance is reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkApiClient extends BaseNetworkHelper{
    public SdkApiClient() {
        super(AppSdk.getApplication());
    }

    public static SdkApiClient getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private static final SdkApiClient INSTANCE = new SdkApiClient();

        private Holder() {
        }

        public static SdkApiClient getInstance() {
            return INSTANCE;
        }
    }

    public void requestJson(String path, ResponseCallbacks.SuccessListener<JSONObject> success, ResponseCallbacks.ErrorListener error) {
        String key;
        // TextUtils.isEmpty treats null and empty alike, so the channel name is used whenever no
        // app secret is set.
        if (TextUtils.isEmpty(AppSdk.getAppSecret())) {
            key = AppSdk.getChannelName();
        } else {
            key = AppSdk.getAppSecret();
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{})
                + AppSdk.getAppConfig().getServerUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + key;

        // A null or empty path leaves the base URL as it is, without the trailing separator.
        if(!TextUtils.isEmpty(path)){
            url = url
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + path;
        }
        HttpRequestBuilder2 requestBuilder = HttpRequestBuilder2.newBuilder(AppSdk.getApplication())
                .withQuery(decryptPayload(url))
                .onSuccess(resp -> {
                    try {
                        // Only the object nested under one key is delivered, and a missing or
                        // non-object value makes optJSONObject return null.
                        JSONObject json = new JSONObject(resp).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (json == null){
                            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        success.onSuccess(json);
                    } catch (JSONException e) {
                        error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                })
                .onError(error::onError)
                .build();
        requestBuilder.execute();
    }

    public void reportEvent(String eventId, String extraInfo, String appId) {
        // In offline mode the report is dropped silently and no request is built.
        if (AppSdk.getAppConfig().isOffline()){
            return;
        }
        String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            // An empty or null extraInfo leaves the field out of the body instead of sending it
            // empty.
            if(!TextUtils.isEmpty(extraInfo)){
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            // Reporting is fire-and-forget: success and failure are only logged, and the caller
            // gets no feedback.
            buildRequestHelper()
                    .encryptPayload(url)
                    .setBody(jsonObject)
                    .onSuccess(resp -> {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .onError(error -> {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    })
                    .setRetryCount(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Failures from building the JSON body or the request are printed, not rethrown, so
            // reportEvent never throws to its caller.
            e.printStackTrace();
        }
    }

    @Override
    public String decryptPayload(String url) {
        return DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getSdkToken(), getAppId(), url);
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
