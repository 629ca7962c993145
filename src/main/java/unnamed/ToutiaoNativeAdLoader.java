/*
 * Loads one native ad through the TTAdNative API and hands it to the mediation layer as a
 * TTNativeAdData. performLoad builds its request with buildAdSlot7, and the listener either
 * records a failure with notifyLoadFailed plus a message, or keeps the first ad, reports its media
 * extra info, wraps it and calls onAdLoaded. The nativeAd field set there is read later by
 * fetchAdObject and destroy, so both depend on an earlier successful load. The static helpers are
 * thin forwards to base-class fields and methods that the anonymous listener calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ToutiaoNativeAdLoader extends BaseBidAdSource {

    /**
     * Null until onNativeAdLoad receives a non-empty list.
     */
    public TTNativeAd nativeAd;

    public ToutiaoNativeAdLoader(Context context, ContentLoader loader, PositionConfigBean.PositionConfigItem configPositions,
                               AdEventListener2 adCallback, AdRequestState requestState, String appId) {
        super(context, loader, configPositions, adCallback, requestState, appId);
    }

    public static String getRequestKey(ToutiaoNativeAdLoader loader) {
        return loader.logTag;
    }

    public static void clearLoadState(ToutiaoNativeAdLoader loader) {
        loader.notifyLoadFailed();
    }

    public static AdEventListener2 getAdCallback(ToutiaoNativeAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getAdListener(ToutiaoNativeAdLoader loader) {
        return loader.adListener;
    }

    public static AdEventListener2 getWrapperCallback(ToutiaoNativeAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Stores adData in the loader's nativeAdData field and returns the same object.
     */
    public static NativeAdData setEventListener(ToutiaoNativeAdLoader loader, NativeAdData adData) {
        loader.nativeAdData = adData;
        return adData;
    }

    public static void setLoadError(ToutiaoNativeAdLoader loader, String message) {
        loader.setLoadFailMessage(message);
    }

    public static void setFailureReason(ToutiaoNativeAdLoader loader, String message) {
        loader.setLoadFailMessage(message);
    }

    public static void handleEmptyResult(ToutiaoNativeAdLoader loader) {
        loader.notifyLoadFailed();
    }

    @Override
    public void performLoad() {
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadNativeAd(buildAdSlot7(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failure state is set first; the message then joins the numeric code and the SDK
                // message with a decoded string between them.
                clearLoadState(ToutiaoNativeAdLoader.this);
                setFailureReason(ToutiaoNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list counts as a failure, not as a load.
                if (list == null || list.isEmpty()) {
                    handleEmptyResult(ToutiaoNativeAdLoader.this);
                    setLoadError(ToutiaoNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, matching the ad count of one set on the slot.
                nativeAd = list.get(0);
                reportMapValues(nativeAd.getMediaExtraInfo());
                setEventListener(ToutiaoNativeAdLoader.this, new TTNativeAdData(nativeAd,
                        getWrapperCallback(ToutiaoNativeAdLoader.this), ToutiaoNativeAdLoader.this));

                LogUtil.infoSimple(getRequestKey(ToutiaoNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // getAdCallback and getAdListener both return adListener, so this null check
                // covers the call below.
                if (getAdCallback(ToutiaoNativeAdLoader.this) != null) {
                    getAdListener(ToutiaoNativeAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public String getAdPosition() {
        // Returns the SDK bidding token for the same slot that performLoad would request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 2);
    }

    // reads a JSON object out of the SDK's internal ad fields via reflection
    @Override
    public Object fetchAdObject() throws Throwable {
        // Needs nativeAd from a successful load; any reflection failure propagates as the declared
        // Throwable.
        return (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    public final AdSlot buildAdSlot7() {
        // Requests one native ad with deep links supported and an accepted image size of 600 by
        // 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // TextUtils.isEmpty treats null as empty, so a null or empty bidAdm leaves a plain request
        // and any other value is attached with withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Base-class parameters are applied last, after the fixed settings above.
        applyBuilderParams(builder);
        return builder.build();
    }

    @Override
    public void destroy() {
        // Skips the SDK release when no ad was ever loaded; the base destroy runs either way.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used; display goes through the base showAdInternal.
        showAdInternal();
    }

}
