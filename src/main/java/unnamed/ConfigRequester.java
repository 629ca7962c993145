/*
 * Sends the SDK's two configuration requests: a JSON POST and a protobuf POST. Both carry the
 * supported group packages and the SyncStatus counter. Each request is keyed by a token that
 * decryptData builds from the brand key, getAppId and a decoded string. Both use a retry policy
 * with a 10000 ms timeout and one retry. The protobuf reply is converted by AdConfigConverter
 * before it reaches the caller.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequester extends BaseNetworkHelper {

    private static final String configKey;


    public ConfigRequester(Context context) {
        super(context);
    }

    public void requestConfigJson(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        String timeKey = decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = null;
        // A JSONException is swallowed, so the request is still sent with whatever fields were
        // added before it.
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getAppConfig().getSupportGroupPackages());
            SyncStatus config201Key = SyncStatus.getInstance();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config201Key.getCounter());
        } catch (JSONException e) {
        }
        ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication()).setKey(timeKey)
                .setBody(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)).build())
                .send();
    }

    @Override
    public String decryptData(String timestamp) {
        // The argument is passed through unchanged as the last part of the token, alongside the
        // brand key and this class's app id.
        return DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getBrandKey(), getAppId(), timestamp);
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void requestGlobalConfig(ResponseCallbacks.SuccessListener<AdConfigResponse> successListener, ResponseCallbacks.ErrorListener errorListener) {
        String timeKey = decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The counter is narrowed with an int cast for the protobuf field, while the JSON request
        // puts it unconverted.
        GlobalConfigBeanPb.Req.Builder reqPb = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) SyncStatus.getInstance().getCounter())
                .setSupportGroupPackages(AppSdk.getAppConfig().getSupportGroupPackages());
        ((ProtoRequest) ProtoRequest.newBuilder(AppSdk.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(reqPb.build())
                .setKey(timeKey).setMethod(1)
                .setSuccessListener(resp -> {
                    // With a null success listener the response is dropped and no conversion runs.
                    if (successListener != null) {
                        successListener.onSuccess(AdConfigConverter.convertGlobalConfig(resp));
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)).build())
                .send();
    }

    static {
        byte[] buffer = new byte[]{};
        byte[] key = new byte[]{};
        configKey = StringDecoder.decode(buffer, key);
    }

}
