/*
 * Loads a single native feed ad through the bytedance open ad SDK and exposes it to the bidding
 * base class. performLoad builds an AdSlot with buildAdSlot, requests ads, keeps the first result
 * in nativeAd, wraps it in TTNativeAdData and tells adListener; an error or empty result goes
 * through notifyLoadFailed and setLoadFailMessage instead. getAdPosition asks the SDK for a
 * bidding token using a slot built the same way, and a non-empty bidAdm turns later loads into bid
 * requests. fetchAdObject and destroy work on the nativeAd stored by a successful load.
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

/**
 * 穿山甲信息流广告加载器。
 **/
public class NativeAdLoader extends BaseBidAdSource {

    /**
     * 穿山甲信息流广告对象
     */
    public TTNativeAd nativeAd;

    /**
     * Hands every argument to BaseBidAdSource; this class adds no state of its own until a load
     * succeeds.
     */
    public NativeAdLoader(Context context, ContentLoader ad, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 callback, AdRequestState adRequestInfo, String key) {
        super(context, ad, positionConfig, callback, adRequestInfo, key);
    }

    @Override
    public void performLoad() {
        final long startTime = System.currentTimeMillis();
        // A new slot is built on each call, and the listener runs later through the SDK callback,
        // so nativeAd is still unset when performLoad returns.
        createAdNative2().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                final long startTime = System.currentTimeMillis();
                notifyLoadFailed();
                setLoadFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429180L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                final long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure. Only element 0 is used, which matches
                // the single ad requested by setAdCount(1) in buildAdSlot.
                if (list != null && !list.isEmpty()) {
                    nativeAd = list.get(0);
                    reportMapValues(nativeAd.getMediaExtraInfo());
                    // nativeAdData is assigned before onAdLoaded fires, so a listener that reads
                    // it on that callback finds the new wrapper. The wrapper also receives this
                    // loader.
                    nativeAdData = new TTNativeAdData(nativeAd, adListener, NativeAdLoader.this);
                    LogUtil.infoSimple(adKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no listener, the loaded ad is only stored and nobody is told.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1711010429180L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Reached only for a null or empty list, so this path reports failure like
                // onError.
                notifyLoadFailed();
                setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429180L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429215L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        final long startTime = System.currentTimeMillis();
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429215L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void destroy() {
        final long startTime = System.currentTimeMillis();
        // nativeAd stays null if no load succeeded, so destroy is safe to call before or after a
        // failed load.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is released first, then the base class cleans up its own state.
        super.destroy();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429215L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        showAdInternal();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429215L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot() {
        final long startTime = System.currentTimeMillis();
        // Each slot asks for one ad with a 600 by 257 image size and native type 1, and allows
        // deep links.
        AdSlot.Builder builder = new AdSlot.Builder().
                setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600,257)
                .setNativeAdType(1)
                .setAdCount(1)
                ;

        // Only a non-empty bidAdm makes this a bid request. A null or empty value leaves a plain
        // request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the defaults above, so settings the base class applies to the same builder
        // override them.
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429215L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getAdPosition() {
        final long startTime = System.currentTimeMillis();
        // Reuses buildAdSlot so the token is requested for the same slot settings that a load
        // would send.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429215L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
