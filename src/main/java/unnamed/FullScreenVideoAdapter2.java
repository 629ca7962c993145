/*
 * Loads and shows a full-screen video ad through the TTAdNative SDK as one bid ad source.
 * performLoad builds the request with buildAdSlot8 and, on success, stores the ad, attaches a
 * download listener and an interaction listener that forwards click, close, show, skip and
 * completion events to adListener, then reports onAdLoaded; on error it destroys the adapter and
 * records a failure message. showAd does something only after that success callback has set
 * fullScreenVideoAd, and it reattaches the stored listener before showing. The static accessors
 * let the anonymous callbacks reach the inherited fields of the enclosing adapter.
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

public class FullScreenVideoAdapter2 extends BaseBidAdSource {

    /**
     * Null until onFullScreenVideoAdLoad stores the loaded ad; showAd checks it, while
     * fetchAdObject reads it without a check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept so showAd can attach the same listener again right
     * before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * All arguments go to the base class unchanged; no ad request happens until performLoad is
     * called.
     */
    public FullScreenVideoAdapter2(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, 
                                  AdEventListener2 adManWrapper, AdRequestState adInfo, String providerLogger) {
        super(context, contentLoader, positionConfigItem, adManWrapper, adInfo, providerLogger);
    }

    /**
     * Each static accessor from here down reads or calls exactly one inherited member (logTag,
     * adListener, loadFailMessage, adUnitId, requestState, context or destroy); many return the
     * same field under different names, so a null check and the call after it hit the same
     * listener.
     */
    public static String getLogTagInit(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getLogTagSkip(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdEventListener2 getAdListenerLoad(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdEventListener2 getAdListenerClickCheck(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdEventListener2 getAdListenerClick(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getLogTagComplete(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdEventListener2 getAdListenerLoaded(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    /**
     * Routes through setLoadFailMessage rather than writing loadFailMessage directly, so the base
     * class handles the stored failure.
     */
    public static void setLoadError(FullScreenVideoAdapter2 adapter, String message) {
        adapter.setLoadFailMessage(message);
    }

    public static String getErrorMessage(FullScreenVideoAdapter2 adapter) {
        return adapter.loadFailMessage;
    }

    public static String getCodeIdLoad(FullScreenVideoAdapter2 adapter) {
        return adapter.adUnitId;
    }

    /**
     * Returns the application context cast to Application, which the completion callback passes to
     * SessionTracker.getInstance.
     */
    public static Application getApplicationContext(FullScreenVideoAdapter2 adapter) {
        return (Application) adapter.context.getApplicationContext();
    }

    public static AdEventListener2 getAdListenerComplete(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdEventListener2 getAdListenerSkip(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getErrorMessageShow(FullScreenVideoAdapter2 adapter) {
        return adapter.loadFailMessage;
    }

    public static AdEventListener2 getAdListenerSkipped(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getLogTagClose(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getLogTagShow(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdEventListener2 getAdListenerVideoDone(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdRequestState getBidder(FullScreenVideoAdapter2 adapter) {
        return adapter.requestState;
    }

    public static AdEventListener2 getAdListenerBarClick(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getCodeId(FullScreenVideoAdapter2 adapter) {
        return adapter.adUnitId;
    }

    public static AdEventListener2 getAdListenerClose(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdEventListener2 getAdListenerLoadedCheck(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static AdRequestState getBidderCheck(FullScreenVideoAdapter2 adapter) {
        return adapter.requestState;
    }

    public static String getCodeIdShowAlt(FullScreenVideoAdapter2 adapter) {
        return adapter.adUnitId;
    }

    public static String getErrorMessageLoad(FullScreenVideoAdapter2 adapter) {
        return adapter.loadFailMessage;
    }

    public static AdEventListener2 getAdListenerCloseAlt(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static String getLogTagCached(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static String getLogTagLoad(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    /**
     * Used only by onError, which destroys the adapter before it stores the failure text.
     */
    public static void callDestroy(FullScreenVideoAdapter2 adapter) {
        adapter.destroy();
    }

    public static String getLogTagClick(FullScreenVideoAdapter2 adapter) {
        return adapter.logTag;
    }

    public static AdEventListener2 getAdListenerShowNow(FullScreenVideoAdapter2 adapter) {
        return adapter.adListener;
    }

    public static Application getApplicationShow(FullScreenVideoAdapter2 adapter) {
        return (Application) adapter.context.getApplicationContext();
    }

    /**
     * Starts the asynchronous request; results arrive only through the listener below, never as a
     * return value.
     */
    @Override
    public void performLoad() {
        AdSlot slot = buildAdSlot8();
        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the adapter's toString, the current loadFailMessage, the ad unit id, and
                // the SDK error code and message, joined by decoded separators.
                LogUtil.error(
                    FullScreenVideoAdapter2.getLogTagInit(FullScreenVideoAdapter2.this),
                    toString() + StringCipher.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAdapter2.getErrorMessage(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAdapter2.getCodeId(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[]{}, new byte[]{})
                        + code + StringCipher.decode(new byte[]{}, new byte[]{}) + message
                );
                // Destroy runs first, so the failure message is set after cleanup, as the last
                // step of the error path.
                FullScreenVideoAdapter2.callDestroy(FullScreenVideoAdapter2.this);
                // The stored failure text is the error code, a decoded separator, then the SDK
                // message; for example, code 20001 with message "no fill" becomes "20001", the
                // separator, then "no fill".
                FullScreenVideoAdapter2.setLoadError(FullScreenVideoAdapter2.this, code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtil.infoSimple(
                    FullScreenVideoAdapter2.getLogTagLoad(FullScreenVideoAdapter2.this),
                    toString() + StringCipher.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAdapter2.getErrorMessageLoad(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAdapter2.getCodeIdLoad(FullScreenVideoAdapter2.this)
                );
                // The ad is stored before anything else in this callback, so every later step and
                // showAd read the same instance.
                FullScreenVideoAdapter2.this.fullScreenVideoAd = ad;
                // Media extra info from the loaded ad goes to reportMapValues for the base class
                // to handle.
                FullScreenVideoAdapter2.this.reportMapValues(FullScreenVideoAdapter2.this.fullScreenVideoAd.getMediaExtraInfo());
                FullScreenVideoAdapter2.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                
                // Each interaction callback logs first, then forwards to adListener only when it
                // is non-null.
                FullScreenVideoAdapter2.this.fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                  
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.infoSimple(
                            FullScreenVideoAdapter2.getLogTagClick(FullScreenVideoAdapter2.this), 
                            StringCipher.decode(new byte[]{}, new byte[]{})
                        );
                        // A click on the video bar is reported as a general ad click.
                        if (FullScreenVideoAdapter2.getAdListenerClickCheck(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListenerClick(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.infoSimple(
                            FullScreenVideoAdapter2.getLogTagClose(FullScreenVideoAdapter2.this), 
                            StringCipher.decode(new byte[]{}, new byte[]{})
                        );
                        // On close the impression is reported first and closed second, so a
                        // listener sees onAdImpression only when the ad is dismissed, not when it
                        // appears.
                        if (FullScreenVideoAdapter2.getAdListenerClose(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListenerCloseAlt(FullScreenVideoAdapter2.this).onAdImpression();
                            FullScreenVideoAdapter2.getAdListenerLoad(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtil.infoSimple(
                            FullScreenVideoAdapter2.getLogTagShow(FullScreenVideoAdapter2.this),
                            StringCipher.decode(new byte[]{}, new byte[]{})
                            + FullScreenVideoAdapter2.getErrorMessageShow(FullScreenVideoAdapter2.this) + StringCipher.decode(new byte[]{}, new byte[]{})
                            + FullScreenVideoAdapter2.getCodeIdShowAlt(FullScreenVideoAdapter2.this)
                        );
                        // onAdShowed depends on adListener being set, but the SessionTracker event
                        // below is recorded either way.
                        if (FullScreenVideoAdapter2.getAdListenerBarClick(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListenerShowNow(FullScreenVideoAdapter2.this).onAdShowed();
                        }
                        // Records requestState's ad unit id, or an empty string when requestState
                        // is null, so a missing bidder state never throws here.
                        SessionTracker.getInstance(FullScreenVideoAdapter2.getApplicationShow(FullScreenVideoAdapter2.this)).recordEvent(
                            FullScreenVideoAdapter2.getBidderCheck(FullScreenVideoAdapter2.this) != null ?
                            FullScreenVideoAdapter2.getBidder(FullScreenVideoAdapter2.this).getAdUnitId() : ""
                        );
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.infoSimple(
                            FullScreenVideoAdapter2.getLogTagSkip(FullScreenVideoAdapter2.this),  
                            StringCipher.decode(new byte[]{}, new byte[]{})
                        );
                        if (FullScreenVideoAdapter2.getAdListenerSkip(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListenerSkipped(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.infoSimple(
                            FullScreenVideoAdapter2.getLogTagComplete(FullScreenVideoAdapter2.this),
                            StringCipher.decode(new byte[]{}, new byte[]{})
                        );
                        if (FullScreenVideoAdapter2.getAdListenerComplete(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListenerVideoDone(FullScreenVideoAdapter2.this).onVideoFinished();
                        }
                        // The session tracker is flushed after every completed video, whether or
                        // not a listener is present.
                        SessionTracker.getInstance(FullScreenVideoAdapter2.getApplicationContext(FullScreenVideoAdapter2.this)).flush();
                    }
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows the ad
                // straight from onAdLoaded already has events wired.
                FullScreenVideoAdapter2.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter2.this.fullScreenListener);

                // onAdLoaded is the signal that fullScreenVideoAd is ready for showAd.
                if (FullScreenVideoAdapter2.getAdListenerLoadedCheck(FullScreenVideoAdapter2.this) != null) {
                    FullScreenVideoAdapter2.getAdListenerLoaded(FullScreenVideoAdapter2.this).onAdLoaded();
                }
            }

            // This overload takes the ad and does nothing; only the no-argument cache callback
            // below logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtil.infoSimple(
                    FullScreenVideoAdapter2.getLogTagCached(FullScreenVideoAdapter2.this),
                    toString() + StringCipher.decode(new byte[]{}, new byte[]{})
                );
            }
        });
    }

    /**
     * Used both for loading and for getAdPosition, so the request and the bidding token describe
     * the same slot: adUnitId, 500 by 500 express size, deep links on, vertical orientation.
     */
    public final AdSlot buildAdSlot8() {
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(adUnitId)
            .setExpressViewAcceptedSize(500, 500)
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty treats null and "" alike, so the bid payload is attached only when
        // bidAdm holds text.
        if (!android.text.TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Base-class builder settings are applied after the fixed ones above and before build.
        applyBuilderParams(builder);
        return builder.build();
    }

    /**
     * Walks two private fields of the loaded ad and then invokes a method on the result, returning
     * its JSONObject; a null ad or a missing field or method surfaces as a Throwable to the
     * caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads an internal object of the SDK's ad by reflection
        JSONObject object = ReflectUtils.reflect(
            ReflectUtils.reflect(
                ReflectUtils.reflect(this.fullScreenVideoAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).<Object>get()
            ).field(StringCipher.decode(new byte[]{}, new byte[]{})).<Object>get()
        ).method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        // When no ad has loaded or the activity is null the call returns silently, with no failure
        // reported to adListener.
        if (this.fullScreenVideoAd != null && activity != null) {
            // A fresh download listener and the stored interaction listener are set again, so
            // display does not depend on what was attached at load time.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.fullScreenListener);
            // The ad is shown with the GAME_GIFT_BONUS scene and a null scene description.
            this.fullScreenVideoAd.showFullScreenVideoAd(
                activity, 
                TTAdConstant.RitScenes.GAME_GIFT_BONUS, 
                null
            );
        }
    }

    @Override
    public String getAdPosition() {
        // Asks the SDK for a bidding token built from the same slot that performLoad would
        // request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this source as a full-screen video type to the ad core.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isReady() {
        // Always reports ready, even before a load has succeeded; showAd's null check is what
        // guards against an unloaded ad.
        return true;
    }
}
