/*
 * Adapts a single native ad from the Tencent ad SDK (the com.qq.e classes) to the
 * RewardVideoAdapter2 bidding flow. performLoad asks the SDK for one ad, and its listener stores
 * the raw SDK item in this class's field. The listener also reports the eCPM and wraps the item in
 * a NativeUnifiedAdItem, kept in the superclass's field of the same name. Later calls depend on
 * that stored item: requestAd reports a win at myPrice, showAd(String, int) reports a loss, and
 * getAdDataJson reads the ad's raw JSON by reflection. Both fields stay null until a load
 * succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description 广点通信息流回传竞价的代码
 */
public class GdtNativeUnifiedAd extends RewardVideoAdapter2 {
    /**
     * Raw SDK item from the last successful load. It hides the superclass field of the same name,
     * which holds the wrapped item, so code here writes super.nativeAdData to reach the wrapper.
     */
    private NativeUnifiedADData nativeAdData;

    public GdtNativeUnifiedAd(Context context, ContentLoader AdParameter, PositionConfigBean.PositionConfigItem contentEntity, AdEventListener2 AdEventListener, AdRequestState adRequestState, String strategy) {
        super(context, AdParameter, contentEntity, AdEventListener, adRequestState, strategy);
    }

    /**
     * Sends a single asynchronous request. Results arrive only through the listener below, so
     * every later call must wait for onAdLoaded before it can use nativeAdData.
     */
    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();

        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();

                // A null or empty list counts as a failed load, so neither nativeAdData field is
                // set.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                } else {
                    // loadData(1) asks for one ad, so only the first entry is used.
                    nativeAdData = list.get(0);

                    // Price and extras are recorded before listeners are told of the load, so
                    // bidding code sees the eCPM as soon as onAdLoaded fires.
                    onPriceUpdated(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                    applyExtras(nativeAdData.getExtraInfo());

                    // mutedMode 0 leaves the video option null. A value of 1 mutes both autoplay
                    // and the detail page. Any other nonzero value, such as 2, builds an option
                    // with sound on in both places.
                    VideoOption videoOption = null;
                    if (mutedMode != 0) {
                        boolean mute = mutedMode == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(mute)
                                .setDetailPageMuted(mute)
                                .build();
                    }

                    GdtNativeUnifiedAd.super.nativeAdData = new NativeUnifiedAdItem(nativeAdData, videoOption, adUnitId,
                            getRequestId(), appId, adListener);

                    // Set before onAdLoaded is called, so a listener that checks loadSucceeded
                    // sees true.
                    loadSucceeded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429368L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();

                // Sends a tracking event with an empty first argument, 0 and 3 before logging the
                // SDK's error code and message and reporting the failure.
                sendTrackingRequest("", 0, 3);
                LogUtil.error(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
                setLoadFailMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429368L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // Whether sourceId is empty chooses the SDK constructor: the four-argument form is used
        // only when a sourceId is present.
        if (TextUtils.isEmpty(sourceId)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, adUnitId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, adUnitId, nativeADUnifiedListener, sourceId);
        }
        nativeUnifiedAD.loadData(1);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Once this adapter wins the bid, it reports myPrice to the SDK as the winning price. It does
     * nothing if no ad has loaded.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();

        if (nativeAdData != null) {
            //回传胜出价格
            nativeAdData.sendWinNotification(myPrice);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw ad JSON as the ad object. Any error from the reflective read is passed up to
     * the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = getAdDataJson();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsonObject;
    }

    /**
     * Follows a chain of three private fields: one on the SDK item, one on the object found there,
     * and one declared on that object's superclass. It needs a loaded ad, because a null
     * nativeAdData fails at getClass, and it fails if the SDK's field layout differs.
     */
    public JSONObject getAdDataJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads the raw ad JSON through nested private fields of the SDK objects
        Object adDataObject = FieldReader.getFieldValue(this.nativeAdData, this.nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = FieldReader.getFieldValue(adDataObject, adDataObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jSONObject = (JSONObject) FieldReader.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // The wrapper exists only after a successful load. Without it, no listener is attached,
        // but showAdInternal still runs.
        if (super.nativeAdData != null) {
            // Wraps adListener so that impressions pass through the composite listener. The
            // override only forwards to super.onAdImpression.
            super.nativeAdData.setListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdImpression() {
                    long startTime = System.currentTimeMillis();

                    super.onAdImpression();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429368L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        showAdInternal(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, whatever state the ad is in.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();

        boolean z = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    /**
     * Runs the superclass teardown first and then releases the raw SDK item if one was loaded.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, so this adapter never declines to load.
     */
    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();

        boolean z = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    /**
     * Reports a lost bid. It passes i, a fixed reason code of 1 and str to the SDK, after logging
     * the request callback, appId, str and i. It does nothing if no ad has loaded.
     */
    @Override
    public void showAd(String str, int i) {
        long startTime = System.currentTimeMillis();

        if (nativeAdData != null) {
            LogUtil.debugChunked(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            nativeAdData.sendLossNotification(i, 1, str);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the superclass resume first and then resumes the SDK item, for example to restart video
     * playback.
     */
    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();

        super.resume();
        if (nativeAdData != null) {
            nativeAdData.resume();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
