/*
 * Loads one feed ad through the bytedance openadsdk for a configured position and hands it to the
 * shared ad pipeline. performLoad builds an AdSlot with buildAdSlot2 and requests feed ads. On
 * success it keeps the first ad in feedAd, wraps it as nativeAdData and signals adListener; on
 * failure it calls notifyLoadFailed. getAdPosition builds the same slot to obtain a bidding token,
 * and a bid response held in bidAdm is attached to later slots.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲Feed信息流广告
 */
public class TtFeedAdLoader extends BaseBidAdSource {

    public TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, AdRequestState requestState, String logSign) {
        super(context, contentLoader, positionConfigItem, listener, requestState, logSign);
        // With this set, buildAdSlot2 calls supportRenderControl on each slot it builds while the
        // flag stays true.
        this.renderControlEnabled = true;
    }

    @Override
    public void performLoad() {

        // Feed
        TTAdNative adNative = createAdNative2();
        adNative.loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
                setLoadFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                // A null or empty list counts as a failure, but no fail message is set here,
                // unlike in onError.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                } else {
                    // Only the first ad is kept, which matches the single-ad count requested in
                    // buildAdSlot2.
                    feedAd = ads.get(0);
                    nativeAdData = new TTNativeAdData(feedAd, adListener, TtFeedAdLoader.this);
                    reportMapValues(ads.get(0).getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });

    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads three nested fields by reflection, each from the object the previous read
        // returned, then calls a no-argument method on the last and casts its result to
        // JSONObject. A missing field or a wrong type surfaces as a Throwable to the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run before any load has succeeded, or run twice.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }


    @Override
    public void showAd(Activity activity) {
        showAdInternal();
    }

    public final AdSlot buildAdSlot2() {
        // Requests one ad with an accepted image size of 640 by 320; applyBuilderParams then runs
        // on the builder after these defaults are set.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        applyBuilderParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // A null or empty bidAdm leaves the slot as a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        return builder.build();
    }

    @Override
    public String getAdPosition() {
        // Returns the SDK bidding token for a freshly built slot, not a position taken from the
        // config.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
    }
}
