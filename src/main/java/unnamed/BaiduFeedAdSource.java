/*
 * Requests one Baidu native feed ad through BaiduNativeManager and turns the first returned
 * NativeResponse into a show controller held in the inherited nativeAdData. loadAd registers a
 * FeedAdListener whose callbacks either record a failure message and notify failure, or store the
 * response, optionally set the estimated price from its eCPM level, pick BaiduNativeAd or
 * BaiduNativeAd2 by style type, and report onAdLoaded. showAd then wraps the listener so an
 * impression reports bidding success, and onBidLoss reports bidding failure with the winner's
 * price. nativeResponse is written only in onNativeLoad, so both bidding reports do nothing until
 * a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdSource extends AbstractAdLoader {

    private NativeResponse nativeResponse;

    private BaiduNativeManager baiduNativeManager;

    public BaiduFeedAdSource(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, AdRequestState requestState, String adSlotId) {
        super(context, contentLoader, item, listener, requestState, adSlotId);
        
        // One manager per source instance, keyed by the inherited adUnitId; every loadAd call
        // reuses it.
        baiduNativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    /**
     * These static accessors let the anonymous FeedAdListener in loadAd reach instance state, and
     * several names map to one field: every LogTag getter returns logTag, and getAdListener,
     * getListenerForCallback, getAdListenerForAdapter and getAdListenerForVideo all return
     * adListener.
     */
    public static AdEventListener2 getAdListener(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.adListener;
    }

    /**
     * notifyNoAd, notifyNativeFail and notifyNativeEmpty all end in the same notifyLoadFailed
     * call.
     */
    public static void notifyNoAd(BaiduFeedAdSource baiduFeedAdSource) {
        baiduFeedAdSource.notifyLoadFailed();
    }

    public static Context getContext(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.context;
    }

    /**
     * Returns its argument so the caller can use the stored controller inline;
     * setFeedShowController does the same thing under another name.
     */
    public static NativeAdData setVideoShowController(BaiduFeedAdSource baiduFeedAdSource, NativeAdData nativeAdData) {
        baiduFeedAdSource.nativeAdData = nativeAdData;
        return nativeAdData;
    }

    public static String getShowLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static String getStyleLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static String getVideoSuccessLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdSource baiduFeedAdSource, NativeResponse nativeResponse) {
        baiduFeedAdSource.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    /**
     * The parsed eCPM becomes the base class's estimated price, which the bidding flow reads
     * later.
     */
    public static void setEcpmLevel(BaiduFeedAdSource baiduFeedAdSource, Double d) {
        baiduFeedAdSource.setEstimatedPrice(d);
    }

    public static AdEventListener2 getListenerForCallback(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.adListener;
    }

    /**
     * recordNoAdError, recordEmptyResponseError and recordLoadError all write the same failure
     * message through setLoadFailMessage.
     */
    public static void recordNoAdError(BaiduFeedAdSource baiduFeedAdSource, String str) {
        baiduFeedAdSource.setLoadFailMessage(str);
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.nativeResponse;
    }

    public static void notifyNativeFail(BaiduFeedAdSource baiduFeedAdSource) {
        baiduFeedAdSource.notifyLoadFailed();
    }

    public static String getLoadLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static String getLpClosedLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static AdEventListener2 getAdListenerForAdapter(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.adListener;
    }

    public static void recordEmptyResponseError(BaiduFeedAdSource baiduFeedAdSource, String str) {
        baiduFeedAdSource.setLoadFailMessage(str);
    }

    public static String getNoAdLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    /**
     * No separate slot field exists; this returns adUnitId.
     */
    public static String getAdSlotId(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.adUnitId;
    }

    public static void notifyNativeEmpty(BaiduFeedAdSource baiduFeedAdSource) {
        baiduFeedAdSource.notifyLoadFailed();
    }

    public static AdEventListener2 getAdListenerForVideo(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.adListener;
    }

    public static String getFailLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static String getFallbackLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static String getVideoFailLogTag(BaiduFeedAdSource baiduFeedAdSource) {
        return baiduFeedAdSource.logTag;
    }

    public static void recordLoadError(BaiduFeedAdSource baiduFeedAdSource, String str) {
        baiduFeedAdSource.setLoadFailMessage(str);
    }

    public static NativeAdData setFeedShowController(BaiduFeedAdSource baiduFeedAdSource, NativeAdData nativeAdData) {
        baiduFeedAdSource.nativeAdData = nativeAdData;
        return nativeAdData;
    }

    @Override
    public void loadAd() {

        // Parameters are built fresh for each load from the base class's builder.
        RequestParameters requestParameters = buildRequestParams().build();


        // The app SID is read from global config right before every request, so a changed config
        // takes effect on the next load.
        baiduNativeManager.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        // loadAd returns immediately; the result arrives only through these callbacks.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {

                LogUtil.infoSimple(getLpClosedLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int errorCode, String errorDesc) {
                // The message is the error code, a fixed separator and the description, so code 3
                // with description "x" gives "3", the separator, then "x".
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDesc;
                LogUtil.error(getFailLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The message is stored before failure is notified, so anything reacting to the
                // failure can already read it.
                recordLoadError(BaiduFeedAdSource.this, errorMessage);
                notifyNativeFail(BaiduFeedAdSource.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
               LogUtil.infoSimple(getLoadLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
               // A null list and an empty list are both treated as a failed load, just like
               // onNativeFail.
               if (list == null || list.size() == 0) {
                   recordEmptyResponseError(BaiduFeedAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                   notifyNativeEmpty(BaiduFeedAdSource.this);
                   return;
               }

               // Only the first response is kept; any further ones in the list are dropped.
               setNativeResponse(BaiduFeedAdSource.this, list.get(0));

                // The price is set only when isStatusFive() is true; otherwise the estimated price
                // is left as it was.
                if (isStatusFive()) {
                    double parseRatio = parseRatio(getNativeResponse(BaiduFeedAdSource.this).getECPMLevel());

                    setEcpmLevel(BaiduFeedAdSource.this, parseRatio);
                }

                // style 37 responses carry video material that is preloaded here
                if (getNativeResponse(BaiduFeedAdSource.this).getStyleType() == 37) {
                    LogUtil.infoSimple(getStyleLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Video-style ads get BaiduNativeAd, which also takes the load-time context;
                    // the preload on the next line casts the response, so it must be an
                    // XAdNativeResponse.
                    setVideoShowController(BaiduFeedAdSource.this, new BaiduNativeAd(getContext(BaiduFeedAdSource.this), getNativeResponse(BaiduFeedAdSource.this), getAdListenerForVideo(BaiduFeedAdSource.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdSource.this)).preloadVideoMaterial();
                } else {
                    LogUtil.infoSimple(getFallbackLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style gets BaiduNativeAd2, which takes no context.
                    setFeedShowController(BaiduFeedAdSource.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAdSource.this), getAdListenerForAdapter(BaiduFeedAdSource.this)));
                }

                // The null check and the call read the same adListener field, so a source without
                // a listener loads silently.
                if (getAdListener(BaiduFeedAdSource.this) != null) {
                    getListenerForCallback(BaiduFeedAdSource.this).onAdLoaded();
                }


            }

            @Override
            public void onNoAd(int errorCode, String errorDesc) {
                // Same message format as onNativeFail, but recorded and notified through the no-ad
                // helpers.
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDesc;
                LogUtil.error(getNoAdLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                recordNoAdError(BaiduFeedAdSource.this, errorMessage);
                notifyNoAd(BaiduFeedAdSource.this);
            }

            // The video cache callbacks only log and change no state.
            @Override
            public void onVideoDownloadSuccess() {
                // 视频缓存成功
                LogUtil.infoSimple(getVideoSuccessLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onVideoDownloadFailed() {
                // 视频缓存失败
                LogUtil.infoSimple(getVideoFailLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });

    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // A video-style controller is handed the showing activity, replacing the context it
            // got at load time.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // The wrapper keeps adListener's normal callbacks and adds the bidding report on
            // impression.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // The response's own eCPM level is reported as the win price, so the success
                    // report matches the price it bid.
                    if (isStatusFive() && nativeResponse != null) {
                        LogUtil.debugChunked(getShowLogTag(BaiduFeedAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(BaiduFeedAdSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // The status is set and showAdInternal runs even when nativeAdData is null.
        status = 2;
        showAdInternal();
    }

    @Override
    public void onBidLoss(AdLoader winAdLoader) {
        // Base loss handling always runs first; the SDK is told about the loss only if a response
        // was stored.
        super.onBidLoss(winAdLoader);

        if (nativeResponse != null) {
            // The win price string and the info map are both derived from the base class and the
            // winning loader.
            String winEcpm = getRatioDesc();
            HashMap<String, Object> map = buildInfoMap(winAdLoader);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(winEcpm, map);
        }
    }

    @Override
    public boolean isAvailable() {

        return super.isAvailable();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a non-public field of the stored response by name through reflection; a failed
        // lookup propagates as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this source as a feed ad to the shared ad core.
        return AdSourceType.FEED;
    }


}
