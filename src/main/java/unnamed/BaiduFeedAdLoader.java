/*
 * Loads one native feed ad through BaiduNativeManager and keeps the first NativeResponse returned.
 * It wraps that response in a BaiduNativeAd3, stores it in the inherited nativeAdData, and shows
 * it through the inherited showAdInternal. A successful onNativeLoad must run before showAd,
 * onBidLoss or fetchAdObject have a response to work on; until then nativeResponse stays null. The
 * SDK listener and the impression listener reach the loader's state through the static helpers.
 * When isStatusFive() holds, the response's ECPM level sets the estimated price at load time. It
 * is then reported back as a bidding win on impression, or as a loss in onBidLoss.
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

/**
 * Extends AbstractAdLoader, which supplies the context, adUnitId, logTag, adListener and
 * nativeAdData fields that the code below reads and writes.
 */
public class BaiduFeedAdLoader extends AbstractAdLoader {

    /**
     * Assigned only in onNativeLoad, from the first list element. It is null until a load
     * succeeds, and empty or failed loads leave it unchanged, which is why the impression hook and
     * onBidLoss check it for null.
     */
    private NativeResponse nativeResponse;

    /**
     * Created once per loader and bound to adUnitId, so every loadAd call on this instance
     * requests the same unit.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, ContentLoader adConfig, PositionConfigBean.PositionConfigItem posConfig, AdEventListener2 adCallback, AdRequestState requestState, String posId) {

        super(context, adConfig, posConfig, adCallback, requestState, posId);

        // this.adUnitId is read after super(...) has returned, so the manager gets whatever value
        // the parent constructor left in that field.
        nativeManager = new BaiduNativeManager(context, this.adUnitId);  //初始化nativeManager传递posId

    }

    /**
     * Each static helper below wraps a single field access or a single inherited call, and the
     * callbacks in loadAd and showAd go through them. setNoAdMessage, setNativeFailMessage and
     * setEmptyLoadMessage all call setLoadFailMessage.
     */
    public static void setNoAdMessage(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the unit id the nativeManager was built with; the impression hook puts it in its win
     * log line.
     */
    public static String getPosId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String posId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * getLogTag, getNoAdLogTag, getVideoFailLogTag, getLoadLogTag, getClickLogTag and
     * getVideoSuccessLogTag all return the same logTag field, so every callback logs under one
     * tag.
     */
    public static String getLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * getAdCallback, getCallbackRef and getAdLoadListener all return the same adListener, which
     * may be null. onNativeLoad null-checks it through one helper and then calls it through
     * another.
     */
    public static AdEventListener2 getAdCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adCallback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the value it stores; onNativeLoad ignores that return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * The parameter is a boxed Double, so the primitive double from parseRatio is autoboxed when
     * onNativeLoad passes it.
     */
    public static void reportEcpm(BaiduFeedAdLoader loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        loader.setEstimatedPrice(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * handleNoAd, handleEmptyLoad and handleNativeFail all call notifyLoadFailed. Each failure
     * path sets the fail message first and calls one of these afterwards.
     */
    public static void handleNoAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getVideoFailLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener2 getCallbackRef(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adCallback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void setNativeFailMessage(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void setEmptyLoadMessage(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdEventListener2 getAdLoadListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 adCallback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void handleEmptyLoad(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static Context getAppContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void handleNativeFail(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper in the inherited nativeAdData, which showAd later checks and configures.
     * Like setNativeResponse, it returns its argument.
     */
    public static NativeAdData setAdWrapper(BaiduFeedAdLoader loader, NativeAdData adWrapper) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = adWrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        // Builds request parameters with the inherited buildRequestParams builder and sets the app
        // SID from AppSdk's app config. It then starts the feed request; all outcomes reach the
        // loader only through the listener passed below.
        long startTime = System.currentTimeMillis();
        // 创建请求参数
        RequestParameters requestParams = buildRequestParams().build();

        // 设置appSid
        nativeManager.setAppSid(AppSdk.getAppConfig().getBaiduAppSid());

        // 加载广告
        nativeManager.loadFeedAd(requestParams, new BaiduNativeManager.FeedAdListener() {
            /**
             * 原生广告加载成功回调
             * @param list 原生广告对象列表
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Exactly one of two paths runs here. An empty result becomes a load failure;
                // otherwise the first response becomes the loaded ad and adListener is told it
                // loaded.
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getLoadLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));

                // A null list and an empty list are treated alike: the fail message is set,
                // notifyLoadFailed is called and nothing is stored. Any nativeResponse from an
                // earlier load survives.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader.setEmptyLoadMessage(BaiduFeedAdLoader.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    handleEmptyLoad(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429622L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                // Only index 0 is kept; with a list of three responses, the second and third are
                // dropped.
                setNativeResponse(BaiduFeedAdLoader.this, list.get(0));

                // 竞价模式下根据ECPM等级更新价格
                if (BaiduFeedAdLoader.this.isStatusFive()) {
                    // The response's ECPM level goes through parseRatio and is stored as the
                    // estimated price. This happens before onAdLoaded fires, so the price is
                    // already set when listeners hear of the load.
                    double ratio = parseRatio(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    reportEcpm(BaiduFeedAdLoader.this, ratio);
                }

                // The wrapper is built with the loader's stored context, the response just saved
                // and adListener as it is at this moment. showAd later gives the wrapper the
                // showing Activity.
                setAdWrapper(BaiduFeedAdLoader.this, new BaiduNativeAd3(getAppContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getCallbackRef(BaiduFeedAdLoader.this)));

                // The listener is optional. Without one, the ad is still stored and can be shown,
                // but no load event is sent.
                if (getAdCallback(BaiduFeedAdLoader.this) != null) {
                    getAdLoadListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429622L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs; a finished video download changes no loader state.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(getVideoSuccessLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429622L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            /**
             * 视频资源下载失败回调
             */
            @Override
            public void onVideoDownloadFailed() {
                // Only logs an error. The ad stays loaded and no failure is reported to the
                // parent.
                long startTime = System.currentTimeMillis();
                LogUtil.error(getVideoFailLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429622L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Has no effect on loader state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429622L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Handled the same way as onNoAd, using a different tag helper and message setter that
            // resolve to the same field and the same inherited methods.
            @Override
            public void onNativeFail(int message, String errCode) {
                long startTime = System.currentTimeMillis();

                // The message joins, by string concatenation, the int argument, the string
                // StringCipher.decrypt returns, and errCode. For message 40 and errCode "abc", it
                // starts with "40" and ends with "abc".
                String errMessage = message + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errCode;

                LogUtil.error(getLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMessage);

                // The message is set before the failure is reported, the same order used in the
                // empty-list path and in onNoAd.
                BaiduFeedAdLoader.setNativeFailMessage(BaiduFeedAdLoader.this, errMessage);

                handleNativeFail(BaiduFeedAdLoader.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429622L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int message, String errCode) {
                long startTime = System.currentTimeMillis();
                // Same concatenation as in onNativeFail: the int argument, the decrypted string,
                // then errCode.
                String errMessage = message + StringCipher.decrypt(new byte[]{}, new byte[]{}) + errCode;

                LogUtil.error(getNoAdLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMessage);

                // The message is stored first, then handleNoAd reports the failure through
                // notifyLoadFailed.
                BaiduFeedAdLoader.setNoAdMessage(BaiduFeedAdLoader.this, errMessage);

                handleNoAd(BaiduFeedAdLoader.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429622L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     * @param activity 展示广告的Activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded wrapper the listener setup is skipped, but showAdInternal is still called
        // below. What happens for an unloaded ad is left to the parent.
        if (nativeAdData != null) {
            // The wrapper built in onNativeLoad holds the loader's stored context; here it
            // receives the Activity passed to showAd instead. Other NativeAdData types are left as
            // they are.
            if (nativeAdData instanceof BaiduNativeAd3) {
                // 设置当前运行的Activity
                ((BaiduNativeAd3) nativeAdData).setContext(activity);
            }

            // 设置广告事件监听
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                // Wraps adListener, with null as the second argument, and overrides only
                // onAdImpression; the other events keep CompositeAdListener's own handling.
                @Override
                public void onAdImpression() {
                    long startTime = System.currentTimeMillis();
                    // super runs first, so the wrapped listener hears the impression before the
                    // bidding win goes to the response.
                    super.onAdImpression();

                    // 竞价模式下上报竞价成功
                    if (BaiduFeedAdLoader.this.isStatusFive() && BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        // Logs the config item's ad id, the unit id and the ECPM level, separated
                        // by decrypted label strings.
                        LogUtil.debugChunked(BaiduFeedAdLoader.getClickLogTag(BaiduFeedAdLoader.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getConfigItem().getAdId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getPosId(BaiduFeedAdLoader.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        // Reports a win at the same ECPM level that set the estimated price in
                        // onNativeLoad. It is sent on every onAdImpression call while the
                        // condition holds.
                        BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(BaiduFeedAdLoader.getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429612L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }

        // 显示广告
        showAdInternal(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败时上报结果
     * @param priorityAdLoader 广告加载器
     */
    @Override
    public void onBidLoss(AdLoader priorityAdLoader) {
        // The parent's loss handling runs first. The response is told about the loss only if one
        // was loaded, so a loader that never loaded takes only the parent path.
        long startTime = System.currentTimeMillis();
        super.onBidLoss(priorityAdLoader);
        if (nativeResponse != null) {
            // The inherited getRatioDesc gives the description passed to biddingFail, and
            // buildInfoMap fills a map from the winning loader.
            String ratioDesc = getRatioDesc();

            HashMap infoMap = buildInfoMap(priorityAdLoader);

            // Logs the ad id, the unit id, the ratio description and the info map before they are
            // sent.
            LogUtil.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getConfigItem().getAdId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adUnitId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + ratioDesc + StringCipher.decrypt(new byte[]{}, new byte[]{}) + infoMap.toString());

            // infoMap is a raw HashMap, so the compiler checks none of its key or value types on
            // this call.
            nativeResponse.biddingFail(ratioDesc, infoMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否可用
     * @return true-可用 false-不可用
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the parent check; nativeResponse is not consulted here.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Reads a field of the stored NativeResponse by reflection through ReflectUtils. The field
     * name comes from StringCipher.decrypt, and any reflection failure propagates through the
     * declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // INTERACTION is returned regardless of what was loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429611L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

}
