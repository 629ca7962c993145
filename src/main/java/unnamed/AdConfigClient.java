/*
 * Sends the ad SDK's configuration, ad-load and status requests to the server and hands the
 * results to listeners supplied by the caller. Each request method first picks one of two encoded
 * endpoint strings by AppSdk test mode. It passes that string through decryptData, which combines
 * it with the brand key and getAppId to make the final URL. JSON bodies go out through ApiRequest,
 * while requestAdConfig builds an AdConfigProto message, sends it through ProtoRequest and
 * converts the reply to a PositionConfigBean. Request fields draw on shared state in
 * PositionConfigCache, SyncStatus, AdVersionRegistry and AdConfigManager2.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigClient extends BaseNetworkHelper {
    private static final String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * The Context goes only to the BaseNetworkHelper constructor; the request builders below use
     * AppSdk.getApplication() instead.
     */
    public AdConfigClient(Context context) {
        super(context);
    }


    /**
     * Posts an empty JSON object to the config endpoint; there is no try block here, so an
     * exception thrown while building or starting the request reaches the caller instead of
     * errorListener.
     */
    public void requestConfig(final ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Test mode and production use different endpoints; both run through decryptData, so the
        // URL also depends on the brand key and the app id.
        final String str = AppSdk.getAppConfig().isTestMode() ? decryptData(StringDecoder.decode(new byte[]{}, new byte[]{})) : decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With Volley's DefaultRetryPolicy(15000, 3, 1.0f), each retry adds the current timeout
        // times 1.0, so the four attempts wait 15000, 30000, 60000 and 120000 ms.
        final JSONObject jSONObject = new JSONObject();
        ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication()).url(str).jsonParams(jSONObject).success(listener).fail(errorListener).method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build()).execute();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed decoded identifier; decryptData reads it through this method, so overriding
     * it changes every request URL.
     */
    @Override // unnamed.BaseNetworkHelper
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Nothing is decrypted here: the result is DeviceInfoHelper2.buildUniqueToken of the brand
     * key, the app id and the given string, and each request method uses that result as its URL.
     */
    @Override // unnamed.BaseNetworkHelper
    public String decryptData(String str) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getBrandKey(), getAppId(), str);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts an ad-load request for position str, with str2 as the second field; failures while
     * filling the body or starting the request are caught and reported to errorListener as a
     * VolleyError, so errorListener must not be null.
     */
    public void requestAdLoad(String str, String str2, final ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String str3 = AppSdk.getAppConfig().isTestMode() ? decryptData(StringDecoder.decode(new byte[]{}, new byte[]{})) : decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            // JSONObject.put throws the checked JSONException, which is why the body is built
            // inside the try.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeNames.describeNetwork(AppSdk.getApplication()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStatus.getInstance().getCounter());
            // The strategy id is sent only for a position PositionConfigCache has already loaded;
            // otherwise the request goes without it and a debug line naming the position is
            // logged.
            if (PositionConfigCache.isLoadedPosition(str)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PositionConfigCache.getStrategyId(str));
            } else {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdVersionRegistry.TargetInfo mVersionDesc = AdVersionRegistry.loadConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only when a registry entry exists with targetCode of at least 220;
            // a targetCode of 219 or a missing entry leaves the key out rather than sending false.
            if (mVersionDesc != null && mVersionDesc.targetCode >= 220) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication()).url(str3).jsonParams(jSONObject).success(listener).fail(errorListener).method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as requestConfig with its own endpoint pair: an empty JSON body, the same retry
     * policy, and exceptions passed on to the caller.
     */
    public void requestDefaultConfig(final ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String str = AppSdk.getAppConfig().isTestMode() ? decryptData(StringDecoder.decode(new byte[]{}, new byte[]{})) : decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject jSONObject = new JSONObject();
        ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication()).url(str).jsonParams(jSONObject).success(listener).fail(errorListener).method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build()).execute();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a body holding only the SyncStatus counter; errors from filling it or starting the
     * request go to errorListener.
     */
    public void requestStatus(final ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String str = AppSdk.getAppConfig().isTestMode() ? decryptData(StringDecoder.decode(new byte[]{}, new byte[]{})) : decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStatus.getInstance().getCounter());
            ((ApiRequest) ApiRequest.createBuilder(AppSdk.getApplication()).url(str).jsonParams(jSONObject).success(listener).fail(errorListener).method(1).retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an AdConfigProto.AdConfigRequest from config and posts it as protobuf; realtime bid
     * is set to true unconditionally, and the bid type comes from config.getState().
     */
    public void requestAdConfig(Config config, final ResponseCallbacks.SuccessListener<PositionConfigBean> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String str = AppSdk.getAppConfig().isTestMode() ? decryptData(StringDecoder.decode(new byte[]{}, new byte[]{})) : decryptData(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String fields pass through NullSafeStrings.orEmpty before reaching protobuf's generated
        // setters, which throw on null; the counter is narrowed with an int cast.
        AdConfigProto.AdConfigRequest.Builder realTimeBidType = AdConfigProto.AdConfigRequest.newBuilder().setPosition(NullSafeStrings.orEmpty(config.getName())).setSessionId(NullSafeStrings.orEmpty(config.getLabel())).setRealtimeBid(true).setNetworkType(NullSafeStrings.orEmpty(NetworkTypeNames.describeNetwork(AppSdk.getApplication()))).setOperationCount((int) SyncStatus.getInstance().getCounter()).setRealTimeBidType(config.getState());
        // As in requestAdLoad, preStgId is set only for a position that has already been loaded.
        if (PositionConfigCache.isLoadedPosition(config.getName())) {
            realTimeBidType.setPreStgId(NullSafeStrings.orEmpty(PositionConfigCache.getStrategyId(config.getName())));
        } else {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdVersionRegistry.TargetInfo mVersionDesc = AdVersionRegistry.loadConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same version gate as requestAdLoad: bid support is set only when targetCode is 220 or
        // more.
        if (mVersionDesc != null && mVersionDesc.targetCode >= 220) {
            realTimeBidType.setBidSupport(true);
        }
        // Optional fields are set only when present: a count of 0 or less leaves stgType at its
        // protobuf default, and a null weight or null values map is skipped.
        if (config.getCount() > 0) {
            realTimeBidType.setStgType(config.getCount());
        }
        if (config.getWeight() != null) {
            realTimeBidType.setCachePrice(config.getWeight());
        }
        if (config.getValues() != null) {
            realTimeBidType.putAllMaxBidEcpmMap(config.getValues());
        }
        // Stays null, and is handed to retryPolicy as null, unless AdConfigManager2 holds this
        // position; in that case the cached response's retryCount, or 5000 when
        // loadSourceShowCounts returns null, becomes the first TimeoutPolicy argument, with 0 and
        // 1.0f.
        TimeoutPolicy timeoutPolicy = null;
        if (AdConfigManager2.getInstance().containsKey(config.getName())) {
            AdConfigResponse loadSourceShowCounts = PositionConfigCache.loadSourceShowCounts();
            int timeout = loadSourceShowCounts != null ? loadSourceShowCounts.retryCount : 5000;
            timeoutPolicy = new TimeoutPolicy(timeout, 0, 1.0f);
        }
        ((ProtoRequest) ProtoRequest.builder(AppSdk.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).protoParams(realTimeBidType.build()).url(str).method(1).retryPolicy(timeoutPolicy).success(resp -> {
            long callbackStartTime = System.currentTimeMillis();
            // The AdConfigResp reply is converted to a PositionConfigBean only when a listener was
            // given; with a null listener the response goes unused.
            if (listener != null) {
                listener.onSuccess(AdConfigConverter.convertPositionConfig(resp));
            }
            long callbackCostTime = System.currentTimeMillis() - callbackStartTime;
            if (callbackCostTime > 1711010429647L) {
                System.out.println(callbackCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).fail(errorListener).build()).execute();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1711010429647L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
