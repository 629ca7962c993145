/*
 * Loads one Baidu feed ad sized to the screen width at a 16:9 ratio and wraps the first response
 * in a BaiduNativeAd held in nativeAdData. Success is reported through adListener, and every
 * failure goes through setLoadFailMessage followed by notifyLoadFailed. showAd needs a container
 * in requestState and rebinds the ad to the showing activity. It also wraps the listener so that
 * an impression reports a bidding win, while onBidLoss reports a bidding loss. Both of these act
 * only once loadAd has stored a response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends AbstractAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list, and read later by the impression hook,
     * onBidLoss and fetchAdObject.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader with the unit id held by the superclass.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener2 callback, AdRequestState requestState, String posId) {
        super(context, contentLoader, positionConfig, callback, requestState, posId);
        // uses the position id as stored by the superclass
        nativeManager = new BaiduNativeManager(context, this.adUnitId, true);
    }

    @Override
    public void loadAd() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Equals width times 9/16 truncated to an int, so a 1080-pixel width gives 607.
        int height = (int) (screenWidth / (16f / 9f));
        RequestParameters requestParameters = buildRequestParams()
                .setWidth(screenWidth)
                .setHeight(height)
                .build();
        // The app sid is read from the app config and set again on every load, before the request
        // is sent.
        nativeManager.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list follows the same failure path as onNoAd and onNativeFail.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }
                // Only the first response is kept, and any further responses are ignored.
                nativeResponse = nativeResponses.get(0);
                // The estimated price is set only in the isStatusFive case, parsed from the
                // response's ECPM level string.
                if (isStatusFive()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEstimatedPrice(ecpm);
                }
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The error message joins the numeric reason and the SDK message with a separator.
                String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setLoadFailMessage(errorMsg);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int reason, String message) {
                // A no-fill is handled exactly like a load failure.
                String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setLoadFailMessage(errorMsg);
                notifyLoadFailed();
            }

            @Override
            public void onLpClosed() {
                LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // A missing state or container is reported as a load failure even though this runs at show
        // time.
        if (requestState == null || requestState.getContainer() == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
            return;
        }
        if (nativeAdData != null) {
            // The context is switched to the showing activity, not the one used at construction.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // Events still reach adListener through the composite, and the impression override
            // adds bidding feedback after the forwarded call.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (BaiduFeedAd.this.isStatusFive() && nativeResponse != null) {
                        String ecpmLevel = nativeResponse.getECPMLevel();
                        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getConfigItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel);
                        // The loader's own ECPM level is reported as the winning price.
                        nativeResponse.biddingSuccess(ecpmLevel);
                    }
                }
            });
        }
        // Runs even when nativeAdData is null, in which case no listener wrapping takes place.
        showAdInternal();
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void onBidLoss(AdLoader loser) {
        super.onBidLoss(loser);
        if (nativeResponse != null) {
            // The price from getRatioDesc and an info map built from the losing loader are passed
            // to the SDK as the loss details.
            String highEcpm = getRatioDesc();
            HashMap adInfo = buildInfoMap(loser);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());
            nativeResponse.biddingFail(highEcpm, adInfo);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of nativeResponse by reflection, so an absent field or a null response
        // surfaces as a thrown Throwable.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }
}
