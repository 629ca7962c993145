/*
 * Adapts the Baidu SplashAd SDK to the ad-loading framework as a splash-type loader. loadAd builds
 * request parameters sized to the screen, creates the SplashAd with an anonymous listener and
 * starts the load. The SDK's callbacks are passed on to the shared adListener as loaded, showed,
 * clicked and closed events, and a load failure is recorded before the loader is released. Bidding
 * results go back to the SDK: a win at the ad's own ECPM level when it is presented, and a loss
 * with a price and info map in onBidLoss. The splashAd field, set in loadAd, is the state that the
 * later methods read, and static accessors let the anonymous listener read the adapter's adUnitId,
 * adListener and splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds one SplashAd per load; the inherited context, adUnitId and adListener fields supply the
 * SDK context, the placement id and the event receiver.
 */
public class BaiduSplashAdapter extends AbstractAdLoader { // 百度渠道开屏广告加载器
    /**
     * Null until loadAd runs, then replaced by a new instance on each loadAd call; showAd,
     * onBidLoss, destroy, fetchAdObject and the SDK callbacks all read it.
     */
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, // 实例化百度开屏广告
                              ContentLoader contentLoader,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdEventListener2 listener,
                              AdRequestState audits,
                              String adInfo) {
        // All arguments go unchanged to the base loader; no SDK object is created until loadAd.
        super(context, contentLoader, configItem, listener, audits, adInfo);
    }

    @Override
    public Object fetchAdObject() throws Throwable { // 获取实际广告对象
        // Reaches through two levels of SDK internals by reflection: it reads a named field of
        // splashAd, then a named field of that value, and returns the inner object. It relies on
        // splashAd set by loadAd, and if the SDK's fields change, the reflection throws to the
        // caller.
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(
                ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).<Object>get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The start time taken above and this difference form a timing wrapper repeated in every
        // method below and in each listener callback: the elapsed milliseconds are printed with a
        // suffix only when they exceed a fixed threshold, and the method's result is unaffected.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() { // 广告类型
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed splash type, independent of whether anything has been loaded.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base availability check beyond the timing wrapper.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void loadAd() { // 加载开屏广告
        long currentTimeMillis = System.currentTimeMillis();
        // The request starts from the base class's parameters, is sized to the current screen in
        // density-independent units from the configuration, and is then given three extra
        // key-value pairs.
        RequestParameters.Builder builder = buildRequestParams()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The SDK object is built on the application context with the inherited adUnitId; each
        // call creates a new SplashAd and listener and puts them in place of any earlier ones.
        splashAd = new SplashAd(context.getApplicationContext(), adUnitId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                // On presentation the listener hears onAdShowed before the win is reported; the
                // null checks let the adapter run with no listener registered.
                LogUtil.infoSimple(getPlacementIdForPresent(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告曝光成功, 开始展示广告
                if (getListenerForPresent(BaiduSplashAdapter.this) != null) {
                    getListenerForPresentCallback(BaiduSplashAdapter.this).onAdShowed();
                }
                if (getSplashAd(BaiduSplashAdapter.this) != null) { // 展示后通知竞价成功
                    // The win is reported at the ad's own ECPM level, read from the same SplashAd
                    // twice: once for this log line and once as the biddingSuccess price.
                    LogUtil.debugChunked(getPlacementIdForClick(BaiduSplashAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosIdForPresent(BaiduSplashAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    getSplashAd(BaiduSplashAdapter.this).biddingSuccess(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                // 广告关闭
                LogUtil.infoSimple(getPlacementIdForDismissCallback(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing is passed on as onAdClosed; the two accessors used here both read the
                // same adListener field.
                if (getListenerOnDismiss(BaiduSplashAdapter.this) != null) {
                    getListenerForDismiss(BaiduSplashAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                // 用户点击了广告
                LogUtil.infoSimple(getPlacementIdForDismiss(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click goes to onAdClicked only when a listener is set; nothing is released or
                // reported to the SDK on this path.
                if (getListenerForClick(BaiduSplashAdapter.this) != null) {
                    getListenerForClickCallback(BaiduSplashAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                // 广告加载失败
                // errorMessage是失败的原因
                LogUtil.error(getPlacementIdForFail(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The SDK's message is stored as the load-fail message first, and closeAd then
                // calls release, so the failure reason is in place before the loader is released.
                notifyLoadFailed(BaiduSplashAdapter.this, errorMessage);
                closeAd(BaiduSplashAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Nothing is forwarded from this callback; the framework hears of a finished load
                // only from onAdCacheSuccess below.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(getPlacementIdForCache(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When isStatusFive holds, parseRatio turns the ECPM level into a number, which is
                // stored as the estimated price before onAdLoaded fires, so listeners find the
                // price already set.
                if (isStatusFive()) {
                    double ratio = parseRatio(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    reportEcpm(BaiduSplashAdapter.this, ratio);
                }
                if (getListenerForCache(BaiduSplashAdapter.this) != null) {
                    getListenerForLoaded(BaiduSplashAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A cache failure is neither logged nor forwarded, so this path sets no fail
                // message and does not release the loader.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A landing-page close is only logged; no listener event follows.
                LogUtil.infoSimple(getPlacementIdForLpClose(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429623L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app SID from the app config is set before load(), so the request goes out with it;
        // load() is reached only after splashAd has been assigned, and the callbacks above read
        // that field through getSplashAd.
        splashAd.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        splashAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) { // 展示开屏广告
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used; the ad is shown in the current top activity from
        // AppSdk.
        Activity ac = AppSdk.getTopActivity();
        // With no top activity the show is dropped: the error is logged, a fail message is set,
        // and the method returns before splashAd is touched.
        if (ac == null) {
            LogUtil.error(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429611L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The top activity is fetched again for the show call.
        splashAd.show(AppSdk.getTopActivity());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLoss(AdLoader adLoader) { // 竞价失败时通知百度
        long currentTimeMillis = System.currentTimeMillis();
        // The base loss handling runs first, even when no SDK object exists.
        super.onBidLoss(adLoader);
        if (splashAd != null) {
            // The price description and the info map built from the given adLoader are logged with
            // the ad id and placement id, then sent to the SDK through biddingFail.
            String ratio = getRatioDesc();
            HashMap info = buildInfoMap(adLoader);
            LogUtil.debugChunked(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            splashAd.biddingFail(ratio, info);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() { // 销毁开屏广告
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs before the SDK object is destroyed; the field keeps its reference
        // afterwards.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Placement id for the onAdPresent debug log line; like the other static helpers below, it
     * lets the anonymous listener read adapter state through a plain static call.
     */
    public static String getPosIdForPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Used by onAdFailed as the tag for its error log.
     */
    public static String getPlacementIdForFail(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Takes a boxed Double, so the primitive from parseRatio is boxed on the way in, then stored
     * through setEstimatedPrice.
     */
    public static void reportEcpm(BaiduSplashAdapter baiduSplashAdapter, Double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAdapter.setEstimatedPrice(ratio);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the onLpClosed log line.
     */
    public static String getPlacementIdForLpClose(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns the field as it stands, which is null before loadAd; onAdPresent null-checks the
     * result before reporting the win.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAdapter.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Despite the name, onAdPresent uses this as the tag for its bidding-success log.
     */
    public static String getPlacementIdForClick(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns adListener; onAdDismissed calls onAdClosed on it after the null check through
     * getListenerOnDismiss.
     */
    public static AdEventListener2 getListenerForDismiss(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Paired with getListenerForCache in onAdCacheSuccess: that one is checked for null and this
     * one receives onAdLoaded, and both read adListener.
     */
    public static AdEventListener2 getListenerForLoaded(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the click path; getListenerForClickCallback then delivers onAdClicked.
     */
    public static AdEventListener2 getListenerForClick(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same field as getListenerForClick, fetched again for the call.
     */
    public static AdEventListener2 getListenerForClickCallback(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the info log at presentation.
     */
    public static String getPlacementIdForPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Records the SDK's error text through setLoadFailMessage; onAdFailed calls it before closeAd.
     */
    public static void notifyLoadFailed(BaiduSplashAdapter baiduSplashAdapter, String errorMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAdapter.setLoadFailMessage(errorMessage);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the info log on cache success.
     */
    public static String getPlacementIdForCache(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Calls release on the adapter; its only caller here is onAdFailed.
     */
    public static void closeAd(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAdapter.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives onAdShowed once getListenerForPresent has returned non-null.
     */
    public static AdEventListener2 getListenerForPresentCallback(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getListenerForPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the onAdCacheSuccess path.
     */
    public static AdEventListener2 getListenerForCache(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite the name, onAdClick logs under this id.
     */
    public static String getPlacementIdForDismiss(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Null check for the dismiss path.
     */
    public static AdEventListener2 getListenerOnDismiss(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the info log in onAdDismissed.
     */
    public static String getPlacementIdForDismissCallback(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduSplashAdapter.adUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }
}
