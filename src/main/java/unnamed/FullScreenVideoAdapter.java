/*
 * Wraps a TTAdSdk full-screen video ad in the BaseBidAdSource contract. performLoad requests an ad
 * for the slot from buildAdSlot. On success it keeps the TTFullScreenVideoAd and builds an
 * interaction listener that passes show, click, close, completion and skip events on to the
 * inherited adListener. showAd later reattaches a download listener and that same interaction
 * listener before displaying, so a successful load must come first or showAd does nothing. The
 * static accessors only read inherited fields (positionId, slotId, adUnitId, adListener,
 * requestState, context) for the anonymous SDK callbacks, and destroy drops the ad reference.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Bid-capable ad source whose own state is the loaded ad and its interaction listener; both stay
 * null until onFullScreenVideoAdLoad runs, and everything else comes from the base class.
 */
public class FullScreenVideoAdapter extends BaseBidAdSource {
    /**
     * Set only by the load callback and set to null by destroy; showAd and fetchAdObject read it,
     * so both depend on a load that has completed and no destroy since.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and reused by showAd, which sets it on the ad again before
     * each show; destroy leaves it in place.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    // Static accessors used by the anonymous SDK listeners below.
    public static void reportFailure(FullScreenVideoAdapter obj, String errorMessage) {
        // Timing pattern repeated in every method here: the body's elapsed milliseconds are
        // compared with a fixed constant, and only a value above it is printed to standard output,
        // so the result of the method is not affected.
        long _start = System.currentTimeMillis();
        // Stores the text through the inherited setLoadFailMessage; onError passes the SDK error
        // code and message joined by a StringDecoder piece.
        obj.setLoadFailMessage(errorMessage);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overload taking the adapter so code in the anonymous listeners can reach the inherited
     * no-argument notifyLoadFailed; onError calls it before reportFailure.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        obj.notifyLoadFailed();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * positionId is returned by eight accessors under different names (getPositionId,
     * getPositionKey, getPositionCode, getPositionTag, getPositionName, getPositionAlias,
     * getPositionLabel, getPositionRef); in this class the callbacks use them only as the first
     * argument to LogUtil.
     */
    public static String getPositionId(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * slotId is returned by getAdSlotId, getSlotId and getSlotName, which in this class only feed
     * log text in onError, onAdShow and the load callback.
     */
    public static String getAdSlotId(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.slotId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionKey(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * All AdEventListener2 accessors here return the same adListener field, so a callback may
     * null-check through one accessor and call through another and the check still guards the
     * call.
     */
    public static AdEventListener2 getAdEventListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionCode(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * adUnitId is returned by getAdSourceKey, getAdSourceName and getSourceLabel, used only inside
     * log messages.
     */
    public static String getAdSourceKey(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.adUnitId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionTag(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionName(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getListenerRef(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionAlias(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getEventListenerRef(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getSecondaryListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getSlotId(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.slotId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getEventCallback(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getAdSourceName(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.adUnitId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * The cast expects getApplicationContext to return the Application object; getAppContext and
     * getApplicationRef both hand it to SessionTracker.getInstance.
     */
    public static Application getAppContext(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        Application _r = (Application) obj.context.getApplicationContext();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static Application getApplicationRef(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        Application _r = (Application) obj.context.getApplicationContext();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getListenerHolder(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getCallbackRef(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getBannerListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getLoadListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    /**
     * requestState is returned by getSessionInfo and getSessionInfoRef; onAdShow checks one for
     * null and reads getAdUnitId through the other.
     */
    public static AdRequestState getSessionInfo(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdRequestState _r = obj.requestState;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getAdListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getSlotName(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.slotId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getClickListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionLabel(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getSourceLabel(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.adUnitId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getSkipListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdEventListener2 getVideoCompleteListener(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdEventListener2 _r = obj.adListener;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static AdRequestState getSessionInfoRef(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        AdRequestState _r = obj.requestState;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    public static String getPositionRef(FullScreenVideoAdapter obj) {
        long _start = System.currentTimeMillis();
        String _r = obj.positionId;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }


    /**
     * Only forwards its arguments to BaseBidAdSource; no SDK call happens and neither field of
     * this class is set until performLoad succeeds.
     */
    public FullScreenVideoAdapter(
            Context context,
            ContentLoader contentLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener2 eventListener,
            AdRequestState requestState,
            String sessionId) {
        super(context, contentLoader, positionConfigItem, eventListener, requestState, sessionId);
    }

    @Override
    public void performLoad() {
        long _start = System.currentTimeMillis();
        // The load result is delivered through the listener below rather than returned, so
        // performLoad itself only starts the request and returns.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long _start = System.currentTimeMillis();
                // Logs the SDK error code i and message s together with the source key and slot
                // id, under the position id as tag.
                LogUtil.error(getPositionName(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceKey(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                // Failure is signalled first and the message stored afterwards, so anything
                // notifyLoadFailed triggers runs before setLoadFailMessage has received this text.
                notifyLoadFailed(FullScreenVideoAdapter.this);

                // The stored message is the code, then a StringDecoder piece, then the SDK
                // message; for example code 20001 with message timeout gives 20001, that piece,
                // then timeout.
                reportFailure(FullScreenVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1711010429226L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long _start = System.currentTimeMillis();
                LogUtil.infoSimple(getPositionLabel(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceLabel(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotName(FullScreenVideoAdapter.this));

                // Stored before the interaction listener is built and before onAdLoaded fires
                // below, so a caller reacting to onAdLoaded finds the ad ready for showAd.
                fullScreenVideoAd = ttFullScreenVideoAd;

                // The ad's media extra info map is passed to the inherited reportMapValues as soon
                // as the ad arrives.
                reportMapValues(ttFullScreenVideoAd.getMediaExtraInfo());

                // A new AdDownloadListener is attached here and another one again in showAd before
                // each show.
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener());

                // Created per successful load and kept in the field so that showAd can attach the
                // same instance again later.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long _start = System.currentTimeMillis();
                        LogUtil.infoSimple(getPositionTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceName(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoAdapter.this));

                        // The null check and the call read the same adListener field through
                        // different accessors.
                        if (getAdListener(FullScreenVideoAdapter.this) != null) {
                            getListenerHolder(FullScreenVideoAdapter.this).onAdShowed();
                        }

                        // Records an event in SessionTracker keyed by requestState's ad unit id,
                        // or by an empty string when requestState is null; it runs whether or not
                        // adListener is set.
                        SessionTracker.getInstance(getApplicationRef(FullScreenVideoAdapter.this))
                                .recordEvent(getSessionInfoRef(FullScreenVideoAdapter.this) != null
                                        ? getSessionInfo(FullScreenVideoAdapter.this).getAdUnitId() : "");

                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1711010429205L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long _start = System.currentTimeMillis();
                        LogUtil.infoSimple(getPositionRef(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A tap on the video bar is reported to adListener as onAdClicked.
                        if (getVideoCompleteListener(FullScreenVideoAdapter.this) != null) {
                            getCallbackRef(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1711010429205L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long _start = System.currentTimeMillis();
                        LogUtil.infoSimple(getPositionKey(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // On close the listener receives onAdImpression and then onAdClosed, in
                        // that order, both only when adListener is non-null.
                        if (getEventCallback(FullScreenVideoAdapter.this) != null) {
                            getBannerListener(FullScreenVideoAdapter.this).onAdImpression();
                            getClickListener(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1711010429205L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long _start = System.currentTimeMillis();
                        LogUtil.infoSimple(getPositionId(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // onVideoFinished goes to adListener when one is set.
                        if (getAdEventListener(FullScreenVideoAdapter.this) != null) {
                            getEventListenerRef(FullScreenVideoAdapter.this).onVideoFinished();
                        }

                        // SessionTracker is flushed after every completed video, even when
                        // adListener is null.
                        SessionTracker.getInstance(getAppContext(FullScreenVideoAdapter.this)).flush();
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1711010429205L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long _start = System.currentTimeMillis();
                        LogUtil.infoSimple(getPositionAlias(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is passed on unchanged as onSkippedVideo.
                        if (getSkipListener(FullScreenVideoAdapter.this) != null) {
                            getSecondaryListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1711010429205L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                };

                // Attached only after every callback of the listener exists, then onAdLoaded below
                // tells adListener the ad can be shown.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Without an adListener the ad is still stored and can be shown, but no one is
                // told it loaded.
                if (getLoadListener(FullScreenVideoAdapter.this) != null) {
                    getListenerRef(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1711010429226L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The no-argument cached callback only logs; it changes no state.
            @Override
            public void onFullScreenVideoCached() {
                long _start = System.currentTimeMillis();
                LogUtil.infoSimple(getPositionCode(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1711010429226L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The overload that receives the ad does nothing beyond the timing check; the ad was
            // already stored in onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long _start = System.currentTimeMillis();
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1711010429226L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reads the ad's extra data through reflection on the SDK's internal fields.
    @Override
    public Object fetchAdObject() throws Throwable {
        long _start = System.currentTimeMillis();
        // Walks two fields of fullScreenVideoAd by ReflectUtils, each get feeding the next
        // reflect, then invokes a method on the innermost object and casts the result to
        // JSONObject; the field and method names come from StringDecoder. A reflection failure or
        // a result of another type reaches the caller as an exception, which the throws clause
        // allows.
        JSONObject _r = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    @Override
    public void destroy() {
        long _start = System.currentTimeMillis();
        // The base class is torn down before the ad reference is dropped; afterwards showAd does
        // nothing until a new load stores an ad.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        long _start = System.currentTimeMillis();
        // No ad loaded or no activity means nothing is shown and no callback fires, so calling
        // this before a successful load or after destroy is a silent no-op.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are set again just before showing, the latter
            // being the instance built at load time.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows in the given activity with the GAME_GIFT_BONUS scene constant and a null scene
            // description.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdPosition() {
        long _start = System.currentTimeMillis();
        // Returns the SDK bidding token for the slot built by buildAdSlot; the true flag and the
        // value 8 are passed straight through to getBiddingToken.
        String _r = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long _start = System.currentTimeMillis();
        // This source is reported as AdSourceType.INTERACTION.
        AdSourceType _r = AdSourceType.INTERACTION;
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }

    @Override
    public boolean isReady() {
        long _start = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1711010429199L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false in every case, whatever the value of fullScreenVideoAd.
        return false;
    }

}
