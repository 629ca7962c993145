/*
 * Wraps the ad SDK's ExpressInterstitialAd as an ad loader: loadAd builds and requests the ad,
 * showAd displays it, and the registered ExpressInterstitialListener turns SDK callbacks into
 * calls on the inherited adListener and error methods. The expressAd field is the shared state;
 * loadAd sets it, and showAd, onBidLoss, fetchAdObject and the callbacks read it, so loadAd must
 * run first. Success is reported from onVideoDownloadSuccess rather than onADLoaded, and that is
 * also where the estimated price may be set. Failures go through notifyError followed by
 * notifyLoadFailed. The static helpers only read a field or forward one call, and the anonymous
 * listener uses them instead of touching members directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The members context, adUnitId, logTag and adListener used below are inherited from
 * AbstractAdLoader, because this class declares only expressAd.
 */
public class ExpressInterstitialAdapter extends AbstractAdLoader {

    /**
     * Stays null until loadAd runs, and each loadAd call replaces it with a new SDK instance;
     * showAd and onBidLoss check it for null first.
     */
    private ExpressInterstitialAd expressAd;

    public ExpressInterstitialAdapter(
        Context context,
        ContentLoader adConfig,
        PositionConfigBean.PositionConfigItem adPositionConfigItem,
        AdEventListener2 listener,
        AdRequestState adWorkerCallback1,
        String adKey
    ) {
        // Passes every argument to the base class unchanged and creates no SDK object, so a new
        // adapter cannot show anything before loadAd.
        super(context, adConfig, adPositionConfigItem, listener, adWorkerCallback1, adKey);
    }

    /**
     * Returns the inherited logTag; onADExposed uses it as its log tag.
     */
    public static String getExposedTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        // The elapsed time of the single read is compared with a fixed constant, and output is
        // printed only when it exceeds that constant; the returned value never depends on this
        // check, and the same pattern wraps every method here.
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag; onVideoDownloadSuccess uses it when it reports a loaded ad.
     */
    public static String getLoadTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on this result after checking
     * getAdCloseListener, and both read the same field.
     */
    public static AdEventListener2 getCloseListener(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to the inherited notifyLoadFailed; onAdFailed calls it only after notifyFailed has
     * reported the code and message.
     */
    public static void finishAfterFailure(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        expressInterstitialAdapter.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdClick uses it as the null check before calling through
     * getClickTarget.
     */
    public static AdEventListener2 getClickListener(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener and serves only as the null check in onAdClose.
     */
    public static AdEventListener2 getAdCloseListener(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the onVideoDownloadFailed log line.
     */
    public static String getDownloadFailTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the onAdCacheSuccess log line.
     */
    public static String getCacheSuccessTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the onAdCacheFailed log line.
     */
    public static String getCacheFailedTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onADExposed calls onAdShowed on it once getExposureCheckListener has
     * returned non-null.
     */
    public static AdEventListener2 getExposureListener(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener and serves only as the null check in onADExposed. Because it reads the
     * same field as getExposureListener, the check does guard the call.
     */
    public static AdEventListener2 getExposureCheckListener(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the onAdClose log line.
     */
    public static String getCloseTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the onADLoaded log line.
     */
    public static String getLoadedTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the price to the inherited setEstimatedPrice; the double computed in
     * onVideoDownloadSuccess is autoboxed into this Double parameter.
     */
    public static void setEcpm(ExpressInterstitialAdapter expressInterstitialAdapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        expressInterstitialAdapter.setEstimatedPrice(ecpm);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the onAdClick log line.
     */
    public static String getClickTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the onNoAd log line.
     */
    public static String getNoAdTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the SDK's no-ad code and message unchanged to the inherited notifyError. It does
     * exactly what notifyFailed does and is used by onNoAd.
     */
    public static void notifyNoAd(ExpressInterstitialAdapter expressInterstitialAdapter, int code, String message) {
        long startTime = System.currentTimeMillis();
        expressInterstitialAdapter.notifyError(code, message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onVideoDownloadSuccess uses it as the null check before reporting a
     * load.
     */
    public static AdEventListener2 getLoadListener(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on this result.
     */
    public static AdEventListener2 getClickTarget(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoDownloadSuccess calls onAdLoaded on this result after the
     * getLoadListener check on the same field.
     */
    public static AdEventListener2 getLoadedTarget(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener = expressInterstitialAdapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the onAdFailed log line.
     */
    public static String getFailedTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429613L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the current expressAd, which is null before loadAd. onVideoDownloadSuccess reads the
     * ECPM level through it.
     */
    public static ExpressInterstitialAd getExpressAd(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressAd = expressInterstitialAdapter.expressAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Returns logTag for the onLpClosed log line.
     */
    public static String getLpClosedTag(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = expressInterstitialAdapter.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to notifyLoadFailed; onNoAd calls it after notifyNoAd, which matches the failure
     * path in onAdFailed.
     */
    public static void finishAfterNoAd(ExpressInterstitialAdapter expressInterstitialAdapter) {
        long startTime = System.currentTimeMillis();
        expressInterstitialAdapter.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the SDK failure code and message unchanged to notifyError; onAdFailed uses it.
     */
    public static void notifyFailed(ExpressInterstitialAdapter expressInterstitialAdapter, int code, String message) {
        long startTime = System.currentTimeMillis();
        expressInterstitialAdapter.notifyError(code, message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one asynchronous load. Nothing is returned; the outcome reaches the base class and
     * adListener only through the listener callbacks registered here.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh ad for the inherited adUnitId each time, so a second loadAd drops the
        // earlier instance and its listener.
        expressAd = new ExpressInterstitialAd(context, adUnitId);
        // The SDK ad is given the app sid read from the global app config before any request is
        // made.
        expressAd.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());
        // The listener must be attached before load() is called below, so that every callback from
        // that request reaches this adapter.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getFailedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyFailed(ExpressInterstitialAdapter.this, i, s);
                finishAfterFailure(ExpressInterstitialAdapter.this);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getNoAdTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyNoAd(ExpressInterstitialAdapter.this, code, msg);
                finishAfterNoAd(ExpressInterstitialAdapter.this);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getLoadedTag(ExpressInterstitialAdapter.this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getCacheSuccessTag(ExpressInterstitialAdapter.this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getCacheFailedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                if (isStatusFive()) {
                    // getECPMLevel is read from the current expressAd and converted with the
                    // inherited parseRatio before it becomes the estimated price.
                    double ecpmLevel = parseRatio(getExpressAd(ExpressInterstitialAdapter.this).getECPMLevel());
                    setEcpm(ExpressInterstitialAdapter.this, ecpmLevel);
                }
                // With no adListener, the price may still be set but no load is reported.
                if (getLoadListener(ExpressInterstitialAdapter.this) != null) {
                    LogUtil.infoSimple(getLoadTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    getLoadedTarget(ExpressInterstitialAdapter.this).onAdLoaded();

                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getDownloadFailTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getExposedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCheckListener(ExpressInterstitialAdapter.this) != null) {
                    getExposureListener(ExpressInterstitialAdapter.this).onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                ExpressInterstitialAdapter.this.notifyError(-100,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getClickTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getClickListener(ExpressInterstitialAdapter.this) != null) {
                    getClickTarget(ExpressInterstitialAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getLpClosedTag(ExpressInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getCloseTag(ExpressInterstitialAdapter.this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getAdCloseListener(ExpressInterstitialAdapter.this) != null) {
                    getCloseListener(ExpressInterstitialAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429616L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Request parameters come from the inherited buildRequestParams builder, and they are set
        // on the ad before load() so they apply to this request.
        RequestParameters requestParameters = buildRequestParams().build();
        expressAd.setRequestParameters(requestParameters);
        // The request is asynchronous, and results arrive through the listener set above.
        expressAd.load();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A local copy is read once so that the null check and the isReady call both apply to the
        // same instance.
        ExpressInterstitialAd expressAd = this.expressAd;
        if (expressAd != null && expressAd.isReady()) {
            this.expressAd.show(activity);
        } else {
            notifyError(-100,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onBidLoss(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onBidLoss(loser);
        if (expressAd != null) {
            // The price passed to the SDK is the inherited ratio description, a String, which is
            // logged and sent without change.
            String price = getRatioDesc();
            // Builds the detail map from the winning loader passed in as loser; it is the raw
            // HashMap that biddingFail accepts here.
            HashMap info = buildInfoMap(loser);
            // Logs the callback from getRequestState, the ad unit id, the price and the map before
            // the SDK is told, so the log shows exactly what was sent.
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            // Sends the same price string and map that were just logged.
            expressAd.biddingFail(price, info);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return available;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the SDK ad, then a field of that object
        Object innerObject = ReflectUtils.reflect(expressAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Reads from the value found in the first step, so the result depends on the SDK's
        // internal field layout.
        Object adObject = ReflectUtils.reflect(innerObject)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }
}
