/*
 * Requests a full-screen video ad through the bytedance openadsdk TTAdNative API and keeps the
 * loaded ad and its interaction listener in two fields. The SDK's show, click, close, completion
 * and skip callbacks are passed on to the shared adListener. The load is asynchronous, so
 * fullScreenVideoAd stays null until onFullScreenVideoAdLoad runs. showAd and fetchAdObject
 * therefore only work after a successful performLoad. getAdPosition does not depend on a load: it
 * asks the SDK for a bidding token for the slot that buildAdSlot produces.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Adapter for a single ad unit, adUnitId. Every callback reports through members inherited from
 * BaseBidAdSource, such as logTag, adListener, context and requestState.
 */
public class BidAdSourceType15 extends BaseBidAdSource {

    /**
     * Built once per successful load inside onFullScreenVideoAdLoad and null before that. It is
     * attached again in showAd, so the ad shown always carries this instance.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only from the SDK's load callback. After onError it keeps whatever value it already had,
     * which is null if no earlier load succeeded.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to the base class; this subclass adds no state of its own at
     * construction.
     */
    public BidAdSourceType15(Context context, ContentLoader pangleLoader, PositionConfigBean.PositionConfigItem positionInfo, AdEventListener2 eventListener, AdRequestState requestState, String unitId) {
        super(context, pangleLoader, positionInfo, eventListener, requestState, unitId);
    }


    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        // The load request returns right away and the outcome arrives later through exactly one of
        // onError or onFullScreenVideoAdLoad. Anything after this call runs before the ad exists.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is signalled first and the message is stored after it, as the error
                // code joined to the SDK's text, so a code of 40001 with text t becomes 40001
                // followed by a separator and then t.
                notifyLoadFailed();
                setLoadFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429230L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                // Stored before any other step because reportMapValues, the download listener and
                // later calls to showAd all read this field rather than the callback parameter.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Hands the SDK's media extra info map to the base class for reporting. This
                // happens once per load, before the ad is shown.
                reportMapValues(fullScreenVideoAd.getMediaExtraInfo());
                // A new AdDownloadListener is created for each loaded ad, so listeners from
                // earlier loads are not shared.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                        // A missing adListener is allowed, and in that case the show event is only
                        // logged and the session event below is still recorded.
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The session record is keyed by the request's ad unit id, or by an empty
                        // string when requestState is null.
                        SessionTracker.getInstance(context).recordEvent(requestState != null ? requestState.getAdUnitId() : "");
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429204L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429204L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Closing reports an impression and then the close, in that order;
                            // onAdShow reports only onAdShowed and no impression.
                            adListener.onAdImpression();
                            adListener.onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429204L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinished();
                        }
                        // The session data is flushed only when the video plays to the end, not on
                        // skip or close.
                        SessionTracker.getInstance(context).flush();
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429204L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429204L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded fires, so a show started
                // from inside onAdLoaded already gets callbacks.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // 加载渲染成功
                if (adListener != null) {
                    // This is the only success signal for a load; the cached callbacks below never
                    // notify adListener.
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429230L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // Caching is only logged; it neither changes state nor notifies the listener.
                LogUtil.infoSimple(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429230L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429230L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429233L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the ad's extra info JSON through two nested private fields and a getter
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429233L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned as Object so callers of the base method need no JSON type, but the runtime
        // value is the JSONObject read above.
        return extraInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing happens if no ad has loaded yet or no activity is given: no error is raised and
        // no listener is called.
        if (fullScreenVideoAd != null && activity != null) {
            // Attaching the stored listener again right before showing makes sure this adapter's
            // callbacks are the ones in place for this show.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429233L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        // Despite the method name, the value returned is the SDK's bidding token for a fresh slot
        // built by buildAdSlot, produced without loading any ad.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429233L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429233L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the load state, so a true result does not mean fullScreenVideoAd
        // is set.
        return true;
    }
}
