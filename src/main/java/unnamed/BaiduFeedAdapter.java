/*
 * Adapts Baidu's native feed ad SDK to the app's ad-loader base class. The constructor binds a
 * BaiduNativeManager to the inherited ad unit id. loadAd sets the app sid and requests a feed ad;
 * the anonymous listener then either keeps the first NativeResponse, wraps it as NativeAdData and
 * fires onAdLoaded, or records a failure message and calls notifyLoadFailed. showAd should follow
 * a successful load so that it can attach the activity and an impression hook, which reports a
 * bidding win under status five, while onBidLoss reports a loss. The static helpers give the
 * anonymous listeners access to fields and base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

// ================================================================================================

/**
 * 百度信息流适配器
 */
public class BaiduFeedAdapter extends AbstractAdLoader {

    /**
     * Built once per adapter and reused by every loadAd call, so repeated loads share the same
     * unit id and app sid setting.
     */
    private final BaiduNativeManager nativeManager;     // 百度原生广告管理器
    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * replaces it; showAd's impression hook, onBidLoss and fetchAdObject all read it.
     */
    private NativeResponse nativeResponse;              // 百度原生广告响应对象

    // ============================================================================================

    /**
     * 构造函数
     */
    public BaiduFeedAdapter(Context context,
                            ContentLoader contentLoader,
                            PositionConfigBean.PositionConfigItem positionItem,
                            AdEventListener2 listener,
                            AdRequestState requestState,
                            String posId) {
        super(context, contentLoader, positionItem, listener, requestState, posId);
        // Reads this.adUnitId only after super(...) has run, because the field is inherited and
        // the manager keeps the id it is given here.
        nativeManager = new BaiduNativeManager(context, this.adUnitId);
    }

    // ============================================================================================

    @Override
    public void loadAd() {
        // 构建请求参数
        RequestParameters parameters = buildRequestParams().build();
        // 获取 AppSid 并设置到 NativeManager
        String appSid = AppSdk.getAppConfig().getBaiduAppSid();
        // The app sid is applied before each loadFeedAd call rather than in the constructor, so it
        // is read fresh from the app config on every request.
        nativeManager.setAppSid(appSid);

        // 注册信息流广告监听器
        BaiduNativeManager.FeedAdListener feedAdListener = new BaiduNativeManager.FeedAdListener() {

            /** 广告请求失败回调 */
            @Override
            public void onNativeFail(int reasonCode, String message) {
                // int plus String concatenation: reasonCode 40 with message m yields "40", then
                // the decoded separator, then m.
                String error = reasonCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(getAdTag(BaiduFeedAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}) + error);
                // The failure text is stored before notifyLoadFailed is called, so it is already
                // set when the failure is signalled.
                reportFailure(BaiduFeedAdapter.this, error);
                dispatchFailure(BaiduFeedAdapter.this); // 触发请求失败事件
            }

            /** 广告请求成功回调 */
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                LogUtil.infoSimple(getTagKey(BaiduFeedAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));

                // 检查广告响应是否有效
                if (responses == null || responses.isEmpty()) {
                    // A null or empty list is treated as a load failure through the same
                    // notifyLoadFailed path; nativeResponse keeps its previous value.
                    logError(BaiduFeedAdapter.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                    finishWithNoAd(BaiduFeedAdapter.this); // 触发无广告事件
                    return;
                }

                // 设置广告响应对象
                setNativeResponse(BaiduFeedAdapter.this, responses.get(0));

                // 处理广告价格
                if (isStatusFive()) {
                    // The price is derived only when isStatusFive holds: the response's ECPM level
                    // text goes through parseRatio and is boxed to Double for reportEcpm;
                    // otherwise the estimated price is left untouched.
                    double ecpm = parseRatio(getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                    reportEcpm(BaiduFeedAdapter.this, ecpm); // 报告广告价格
                }

                // 包装广告对象
                NativeAdData adWrapper = new BaiduNativeAd3(getContext(BaiduFeedAdapter.this),
                        getNativeResponse(BaiduFeedAdapter.this),
                        getListenerRef(BaiduFeedAdapter.this));
                // The wrapper is stored in nativeAdData before onAdLoaded fires, so a listener
                // that calls showAd right away finds it.
                setAdWrapper(BaiduFeedAdapter.this, adWrapper);

                // 触发广告加载事件
                if (getListener(BaiduFeedAdapter.this) != null) {
                    // Without a listener the ad is still kept ready; only the notification is
                    // skipped.
                    getListenerCopy(BaiduFeedAdapter.this).onAdLoaded();
                }
            }

            /** 广告视频下载成功回调 */
            @Override
            public void onVideoDownloadSuccess() {
                // Video download outcomes are only logged and do not change the load state.
                LogUtil.infoSimple(getTagSecondary(BaiduFeedAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            /** 广告视频下载失败回调 */
            @Override
            public void onVideoDownloadFailed() {
                LogUtil.error(getTagLabel(BaiduFeedAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            /** 广告落地页关闭回调 */
            @Override
            public void onLpClosed() { }

            /** 无广告回调 */
            @Override
            public void onNoAd(int reasonCode, String message) {
                // Mirrors onNativeFail through different helpers, and it likewise ends in
                // notifyLoadFailed.
                String error = reasonCode + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.error(getTagName(BaiduFeedAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}) + error);
                reportFailureMessage(BaiduFeedAdapter.this, error);
                finishWithError(BaiduFeedAdapter.this); // 触发无广告事件
            }
        };

        // 调用百度 SDK 加载信息流广告
        nativeManager.loadFeedAd(parameters, feedAdListener);
    }

    /**
     * If nativeAdData is null, the listener setup is skipped but showAdInternal still runs.
     */
    @Override
    public void showAd(Activity activity) {
        // 如果广告包装对象存在，设置上下文并注册广告事件监听器
        if (nativeAdData != null) {
            // Only the Baidu wrapper receives the activity; other NativeAdData types keep whatever
            // context they already hold.
            if (nativeAdData instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAdData).setContext(activity);
            }
            // Each call installs a fresh wrapper listener that forwards to adListener, replacing
            // any hook set by an earlier showAd.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdImpression() {
                    // The normal impression callbacks run first, and the bid report comes after
                    // them.
                    super.onAdImpression();

                    // 满足条件时向百度上报竞价成功
                    if (BaiduFeedAdapter.this.isStatusFive() && getNativeResponse(BaiduFeedAdapter.this) != null) {
                        LogUtil.debugChunked(getTagRaw(BaiduFeedAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdapter.this.getAdSource().getPath() + StringCipher.decode(new byte[]{}, new byte[]{}) + getPosId(BaiduFeedAdapter.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                        // The win is reported at the response's own ECPM level, and only under
                        // status five with a response present.
                        getNativeResponse(BaiduFeedAdapter.this).biddingSuccess(getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                    }
                }
            });
        }

        // 通知广告已展示
        showAdInternal();
    }

    // ============================================================================================

    @Override
    public void onBidLoss(AdLoader winnerLoader) {
        // Base-class loss handling runs before Baidu is told of the loss.
        super.onBidLoss(winnerLoader);

        // 通知百度广告竞价失败
        if (nativeResponse != null) {
            // With no successful load, nativeResponse is null and no loss is reported to Baidu.
            String losingRatio = getRatioDesc(); // 获取竞价失败的价格
            HashMap infoMap = buildInfoMap(winnerLoader); // 构建竞价失败信息
            LogUtil.debugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringCipher.decode(new byte[]{}, new byte[]{}) + adUnitId + StringCipher.decode(new byte[]{}, new byte[]{}) + losingRatio + StringCipher.decode(new byte[]{}, new byte[]{}) + infoMap.toString());
            // Sends the losing price and the info map built from the winning loader to the SDK.
            nativeResponse.biddingFail(losingRatio, infoMap); // 调用百度接口上报竞价失败
        }
    }

    @Override
    public boolean isAvailable() {
        // Adds no Baidu-specific check; availability is decided entirely by the base class.
        return super.isAvailable(); // 检查广告是否可用
    }

    /**
     * Reads one named field of nativeResponse through ReflectUtils; any failure to locate or read
     * it propagates, as the throws Throwable signature allows.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // 通过反射读取广告响应的内部字段
        return ReflectUtils.reflect(nativeResponse).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FEED, whatever the response contains.
        return AdSourceType.FEED;  // 返回信息流广告类型
    }

    // ============================================================================================

    /** 记录广告错误信息 */
    public static void reportFailure(BaiduFeedAdapter baiduFeedAdapter, String errorMsg) {
        // reportFailure, reportFailureMessage and logError all call this same setter; they differ
        // only in where they are called.
        baiduFeedAdapter.setLoadFailMessage(errorMsg);
    }

    /** 获取广告位 ID */
    public static String getPosId(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adUnitId;
    }

    /** 获取广告标签 */
    public static String getAdTag(BaiduFeedAdapter baiduFeedAdapter) {
        // Every tag getter here (getAdTag, getTagName, getTagLabel, getTagKey, getTagRaw,
        // getTagSecondary) returns the same logTag field.
        return baiduFeedAdapter.logTag;
    }

    /** 获取广告事件监听器 */
    public static AdEventListener2 getListener(BaiduFeedAdapter baiduFeedAdapter) {
        // getListener, getListenerRef and getListenerCopy all return the same adListener
        // reference; no copy is made.
        return baiduFeedAdapter.adListener;
    }

    /** 获取百度原生广告响应对象 */
    public static NativeResponse getNativeResponse(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.nativeResponse;
    }

    /** 设置百度原生广告响应对象 */
    public static NativeResponse setNativeResponse(BaiduFeedAdapter baiduFeedAdapter, NativeResponse nativeResponse) {
        // The assignment's value is returned, so callers get back the response they passed in.
        return baiduFeedAdapter.nativeResponse = nativeResponse;
    }

    /** 报告广告竞价 */
    public static void reportEcpm(BaiduFeedAdapter baiduFeedAdapter, Double price) {
        // The double price from parseRatio is auto-boxed into this Double parameter.
        baiduFeedAdapter.setEstimatedPrice(price);
    }

    /** 完成广告流程并处理错误 */
    public static void finishWithError(BaiduFeedAdapter baiduFeedAdapter) {
        // finishWithError, finishWithNoAd and dispatchFailure all call notifyLoadFailed, so every
        // failure route ends the same way.
        baiduFeedAdapter.notifyLoadFailed();
    }

    /** 获取广告标签 */
    public static String getTagName(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    /** 再次获取广告标签 */
    public static String getTagLabel(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    /** 获取广告标签 */
    public static String getTagKey(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    /** 再次获取广告事件监听器 */
    public static AdEventListener2 getListenerRef(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adListener;
    }

    /** 记录广告错误信息 */
    public static void reportFailureMessage(BaiduFeedAdapter baiduFeedAdapter, String errorMsg) {
        baiduFeedAdapter.setLoadFailMessage(errorMsg);
    }

    /** 记录广告请求错误信息 */
    public static void logError(BaiduFeedAdapter baiduFeedAdapter, String errorMsg) {
        baiduFeedAdapter.setLoadFailMessage(errorMsg);
    }

    /** 获取广告标签 */
    public static String getTagRaw(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    /** 获取广告事件监听器 */
    public static AdEventListener2 getListenerCopy(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adListener;
    }

    /** 完成广告加载流程并触发无广告事件 */
    public static void finishWithNoAd(BaiduFeedAdapter baiduFeedAdapter) {
        baiduFeedAdapter.notifyLoadFailed();
    }

    /** 获取广告标签 */
    public static String getTagSecondary(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    /** 获取上下文 */
    public static Context getContext(BaiduFeedAdapter baiduFeedAdapter) {
        // Hands the inherited context to the listener, which passes it to the BaiduNativeAd3
        // constructor.
        return baiduFeedAdapter.context;
    }

    /** 结束广告请求流程（请求失败时） */
    public static void dispatchFailure(BaiduFeedAdapter baiduFeedAdapter) {
        baiduFeedAdapter.notifyLoadFailed();
    }

    /** 设置百度原生广告包装对象 */
    public static NativeAdData setAdWrapper(BaiduFeedAdapter baiduFeedAdapter, NativeAdData nativeAdData) {
        // The assignment's value is returned; showAd later reads the stored wrapper.
        return baiduFeedAdapter.nativeAdData = nativeAdData;
    }
}
