/*
 * Adapts an openadsdk full-screen video ad into a bid-capable ad source that reports itself as a
 * reward video. performLoad builds an AdSlot with createAdSlot and starts an asynchronous load. On
 * success the callback stores the ad in ttFullScreenVideoAd, builds interactionListener to forward
 * show, click, skip, complete and close events to the base-class adListener, and then fires
 * onAdLoaded. showAd reattaches those listeners and plays the stored ad in an Activity, so it does
 * nothing until a load has succeeded. The static helpers at the end read base-class fields
 * (logTag, adListener, adUnitId, positionConfigItem, requestState, context) on behalf of the
 * anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Per-placement ad source; one instance holds at most one loaded ad, and a later successful load
 * replaces both the ad and its listener.
 */
public class TtRewardVideoAd extends BaseBidAdSource {
    /**
     * Built only in the load-success callback, so it stays null until an ad has loaded; showAd
     * sets it on the ad again right before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only by onFullScreenVideoAdLoad and read by showAd and fetchAdObject; it is null until
     * the first successful load.
     */
    public TTFullScreenVideoAd ttFullScreenVideoAd;

    /**
     * Passes every argument unchanged to the base class, which owns the shared fields used below.
     */
    public TtRewardVideoAd(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, AdRequestState requestState, String ritBean) {
        super(context, contentLoader, positionConfigItem, listener, requestState, ritBean);
    }

    /**
     * The load is asynchronous: loadFullScreenVideoAd returns at once, and the outcome arrives
     * later through onError or onFullScreenVideoAdLoad.
     */
    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        // A fresh slot is built on every load, so the current adUnitId and any bid markup set on
        // the base class are picked up each time.
        AdSlot slot = createAdSlot();
        createAdNative2().loadFullScreenVideoAd(slot,
            new TTAdNative.FullScreenVideoAdListener() {
                // Failure path: logs the code and message, marks the load failed on the base
                // class, then stores a failure text built from the code and message; onAdLoaded is
                // never fired here.
                @Override
                public void onError(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.error(getLogTagOnError(TtRewardVideoAd.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeNameOnError(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdOnError(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // notifyLoadFailed runs before setLoadFailMessage, so anything the base class
                    // does on failure runs before the message is stored.
                    clearAdState(TtRewardVideoAd.this);
                    reportLoadError(TtRewardVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429205L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Success path; the order matters because onAdLoaded is fired last, after the ad
                // is stored and both listeners are attached.
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tt) {
                    long loadStartTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTagOnLoad(TtRewardVideoAd.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeNameOnLoad(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdOnLoad(TtRewardVideoAd.this));
                    // Stored first so that showAd and fetchAdObject can use the ad as soon as the
                    // caller learns of the load.
                    ttFullScreenVideoAd = tt;
                    // Hands the SDK's media extra info map to the base class's reportMapValues.
                    reportMapValues(tt.getMediaExtraInfo());
                    ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener());

                    // 设置视频播放和关闭监听
                    interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.infoSimple(getLogTagOnClose(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null check and the two calls use different getters, but every
                            // one of them reads ad.adListener, so they refer to the same object.
                            if (getListenerForClose(TtRewardVideoAd.this) != null) {
                                getListenerOnCloseCall(TtRewardVideoAd.this).onAdImpression();
                                getListenerOnClose(TtRewardVideoAd.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429235L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.infoSimple(getLogTagOnShow(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeNameOnShow(TtRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeIdOnShow(TtRewardVideoAd.this));
                            if (getListenerForShowCall(TtRewardVideoAd.this) != null) {
                                getListenerForShow(TtRewardVideoAd.this).onAdShowed();
                            }
                            // Uses an empty key when requestState is null; getInfoForClose and
                            // getInfoForShow both read requestState, so the check guards the
                            // getAdUnitId call.
                            SessionTracker.getInstance(getApplicationOnShow(TtRewardVideoAd.this)).recordEvent(getInfoForClose(TtRewardVideoAd.this) != null ? getInfoForShow(TtRewardVideoAd.this).getAdUnitId() : "");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429235L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.infoSimple(getLogTagOnClick(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerOnClick(TtRewardVideoAd.this) != null) {
                                getListenerForClick(TtRewardVideoAd.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429235L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.infoSimple(getLogTagOnSkip(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerForSkip(TtRewardVideoAd.this) != null) {
                                getListenerForSkipCall(TtRewardVideoAd.this).onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429235L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.infoSimple(getLogTagOnComplete(TtRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getListenerForComplete(TtRewardVideoAd.this) != null) {
                                getListenerForCompleteCall(TtRewardVideoAd.this).onVideoFinished();
                            }
                            SessionTracker.getInstance(getApplicationOnComplete(TtRewardVideoAd.this)).flush();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1711010429235L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached here and again in showAd, so the ad carries these callbacks even if
                    // it is shown through another path.
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                    // Fired only after the ad is stored and its listeners are attached, so a
                    // caller may call showAd directly from inside onAdLoaded.
                    if (getListenerForLoad(TtRewardVideoAd.this) != null) {
                        // 只在成功加载时触发广告加载成功回调
                        getListenerOnLoad(TtRewardVideoAd.this).onAdLoaded();
                    }
                    long loadElapsed = System.currentTimeMillis() - loadStartTime;
                    if (loadElapsed > 1711010429205L) {
                        System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    long startTime = System.currentTimeMillis();
                    LogUtil.infoSimple(getLogTagOnCached(TtRewardVideoAd.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429205L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd tt) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429205L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request slot: adUnitId as code id, a 500 by 500 express size, deep links on and
     * orientation 1. getAdPosition also uses it, so the bidding token and the load describe the
     * same slot.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adUnitId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so bid markup is attached only when bidAdm
        // holds text; otherwise the slot is a plain, non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the defaults above, so any setter the base class calls on the builder here
        // comes later than those defaults.
        applyBuilderParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any missing member, a null step, or a result that is not a JSONObject makes this chain
        // throw, and the method passes the Throwable to its caller.
        JSONObject object = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ttFullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (ttFullScreenVideoAd != null && activity != null) {
            // A new download listener and the stored interaction listener are set before every
            // show, replacing whatever the ad held at that point.
            ttFullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            //调用show展示插全
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad in the given activity using the GAME_GIFT_BONUS scene constant and a
            // null scene description.
            ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429223L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads adListener for the null check in onAdVideoBarClick; like every getter below, it
     * returns the field's value at the moment of the call.
     */
    public static AdEventListener2 getListenerOnClick(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Supplies the ad type name for the onAdShow log; reads positionConfigItem, so a null config
     * item would throw here.
     */
    public static String getAdTypeNameOnShow(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String adTypeName = ad.positionConfigItem.getAdTypeName();
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTypeName;
    }

    /**
     * Returns adListener for the onAdShowed call in onAdShow, after getListenerForShowCall has
     * checked it.
     */
    public static AdEventListener2 getListenerForShow(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null check on adListener before onSkippedVideo is forwarded.
     */
    public static AdEventListener2 getListenerForSkip(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns requestState, which may be null; onAdShow uses it as the guard before reading the ad
     * unit id.
     */
    public static AdRequestState getInfoForClose(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdRequestState requestState = ad.requestState;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requestState;
    }

    /**
     * Casts the application context to Application for SessionTracker in onAdShow; the cast throws
     * if that context is not an Application.
     */
    public static Application getApplicationOnShow(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        Application application = (Application) ad.context.getApplicationContext();
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    /**
     * Returns requestState for the getAdUnitId call in onAdShow, which runs only after
     * getInfoForClose has returned a non-null value.
     */
    public static AdRequestState getInfoForShow(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdRequestState requestState = ad.requestState;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requestState;
    }

    /**
     * Returns adListener for the forwarded onSkippedVideo call.
     */
    public static AdEventListener2 getListenerForSkipCall(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null check on adListener before onAdLoaded is fired in the load-success path.
     */
    public static AdEventListener2 getListenerForLoad(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null check on adListener before onVideoFinished is forwarded.
     */
    public static AdEventListener2 getListenerForComplete(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Only calls notifyLoadFailed on the base class; it does not clear ttFullScreenVideoAd or
     * interactionListener.
     */
    public static void clearAdState(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Log tag for onAdClose; it reads the shared logTag field, as every log-tag getter here does.
     */
    public static String getLogTagOnClose(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Log tag for onVideoComplete.
     */
    public static String getLogTagOnComplete(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Ad type name for the load-success log line, read from positionConfigItem.
     */
    public static String getAdTypeNameOnLoad(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String adTypeName = ad.positionConfigItem.getAdTypeName();
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTypeName;
    }

    /**
     * Log tag for onSkippedVideo.
     */
    public static String getLogTagOnSkip(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Returns adUnitId for the load-success log, the same id createAdSlot uses as the slot code
     * id.
     */
    public static String getCodeIdOnLoad(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String codeId = ad.adUnitId;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeId;
    }

    /**
     * Log tag for the load-success callback.
     */
    public static String getLogTagOnLoad(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Ad type name for the error log, read from positionConfigItem like the other type-name
     * getters.
     */
    public static String getAdTypeNameOnError(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String adTypeName = ad.positionConfigItem.getAdTypeName();
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTypeName;
    }

    /**
     * Null check on adListener in onAdShow before onAdShowed is called.
     */
    public static AdEventListener2 getListenerForShowCall(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns adUnitId for the error log, so the failing slot can be matched to its code id.
     */
    public static String getCodeIdOnError(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String codeId = ad.adUnitId;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeId;
    }

    /**
     * Null check on adListener in onAdClose; both the impression and the close depend on it.
     */
    public static AdEventListener2 getListenerForClose(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Stores the failure text on the base class; onError calls it after clearAdState, with the
     * code and message joined into one string.
     */
    public static void reportLoadError(TtRewardVideoAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.setLoadFailMessage(message);
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Log tag for onError.
     */
    public static String getLogTagOnError(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Returns adListener for the onAdLoaded call.
     */
    public static AdEventListener2 getListenerOnLoad(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns adUnitId for the onAdShow log line.
     */
    public static String getCodeIdOnShow(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String codeId = ad.adUnitId;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return codeId;
    }

    /**
     * Log tag for onAdVideoBarClick.
     */
    public static String getLogTagOnClick(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Log tag for onAdShow.
     */
    public static String getLogTagOnShow(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Returns adListener for the onVideoFinished call after the null check in
     * getListenerForComplete.
     */
    public static AdEventListener2 getListenerForCompleteCall(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns adListener for onAdClosed, called after onAdImpression in onAdClose.
     */
    public static AdEventListener2 getListenerOnClose(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns adListener for onAdClicked, after getListenerOnClick has checked it.
     */
    public static AdEventListener2 getListenerForClick(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Application context for the SessionTracker flush in onVideoComplete; the same cast rule as
     * getApplicationOnShow applies.
     */
    public static Application getApplicationOnComplete(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        Application application = (Application) ad.context.getApplicationContext();
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    /**
     * Returns adListener for the onAdImpression call that onAdClose makes before onAdClosed.
     */
    public static AdEventListener2 getListenerOnCloseCall(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 listener = ad.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Log tag for the cache notice that has no ad argument; the overload that receives the ad does
     * not log.
     */
    public static String getLogTagOnCached(TtRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1711010429223L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }
}
