/*
 * Loads one Pangle native express ad, renders it and places the rendered view into the request's
 * container. performLoad builds a slot with buildAdSlot5 and asks the SDK for ads. The first ad
 * returned gets an interaction listener and is rendered. A successful render stores the view and
 * its converted size and reports onAdLoaded, while any load or render failure records a message
 * and calls notifyLoadFailed. showAd later sets the listeners again, adds a dislike callback and
 * attaches adView only if rendering has already set it. getAdPosition builds the same slot to ask
 * for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Native Express Ad
 */
public class PangleNativeExpressAd extends BaseBidAdSource {

    /**
     * Set to the first ad from a successful load; destroy releases it and sets it to null, so
     * showAd and fetchAdObject then skip their SDK work.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept in a field so showAd can set the same listener again on the ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set only by onRenderSuccess; until then showAd attaches nothing.
     */
    public View adView;
    /**
     * Filled from the rendered width and height through TimedConverter.convertTimedAlt; if either
     * is zero or less, showAd falls back to FrameLayout's default layout params.
     */
    public int renderWidth;
    public int renderHeight;

    public PangleNativeExpressAd(Context context,
                                 ContentLoader contentLoader,
                                 PositionConfigBean.PositionConfigItem adInfo,
                                 AdEventListener2 callback,
                                 AdRequestState requestState,
                                 String adUnitId) {
        super(context, contentLoader, adInfo, callback, requestState, adUnitId);
    }

    /**
     * These static helpers let the anonymous SDK callbacks reach inherited state. Several of them
     * return the same adListener or logTag, and three of them make the same notifyLoadFailed call.
     */
    public static String getLogTag(PangleNativeExpressAd ad) {
        return ad.logTag;
    }

    public static void reportLoadError(PangleNativeExpressAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static AdEventListener2 getLoadCallback(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdEventListener2 getLoadCallbackOnRender(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static void invokeFailure(PangleNativeExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static String getErrorTag(PangleNativeExpressAd ad) {
        return ad.logTag;
    }

    public static AdEventListener2 getCloseCallback(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static void invokeLoadFailure(PangleNativeExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static AdEventListener2 getClickCallback(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static void invokeNoAdFailure(PangleNativeExpressAd ad) {
        ad.notifyLoadFailed();
    }

    public static AdEventListener2 hasClickCallback(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static AdEventListener2 getCloseCallbackForDismiss(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static String getRenderErrorTag(PangleNativeExpressAd ad) {
        return ad.logTag;
    }

    public static AdEventListener2 getShowCallback(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    public static void reportRenderError(PangleNativeExpressAd ad, String message) {
        ad.setLoadFailMessage(message);
    }

    public static String getLoadTag(PangleNativeExpressAd ad) {
        return ad.logTag;
    }

    public static AdEventListener2 hasShowCallback(PangleNativeExpressAd ad) {
        return ad.adListener;
    }

    @Override
    public void performLoad() {
        // The slot is built again on each load, so its width follows the container's size at that
        // moment.
        AdSlot adSlot = buildAdSlot5();

        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failure, but no fail message is set first,
                // unlike the onError path.
                if (ads == null || ads.isEmpty()) {
                    invokeNoAdFailure(PangleNativeExpressAd.this);
                    return;
                }
                LogUtil.infoSimple(getLoadTag(PangleNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, which matches setAdCount(1) in the slot.
                expressAd = ads.get(0);
                reportMapValues(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (hasClickCallback(PangleNativeExpressAd.this) != null) {
                            getClickCallback(PangleNativeExpressAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (hasShowCallback(PangleNativeExpressAd.this) != null) {
                            getShowCallback(PangleNativeExpressAd.this).onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.error(getRenderErrorTag(PangleNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        reportRenderError(PangleNativeExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        invokeFailure(PangleNativeExpressAd.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded fires only here, after rendering, so a load is reported as
                        // done only once a view exists to show.
                        adView = view;
                        renderWidth = TimedConverter.convertTimedAlt(width);
                        renderHeight = TimedConverter.convertTimedAlt(height);
                        LogUtil.infoSimple(getLogTag(PangleNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getLoadCallback(PangleNativeExpressAd.this) != null) {
                            getLoadCallbackOnRender(PangleNativeExpressAd.this).onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render leads to onRenderSuccess or onRenderFail on the listener installed just
                // above.
                expressAd.render();
            }

            @Override
            public void onError(int code, String msg) {
                // The stored message has the same form as a render failure: the error code, then a
                // decoded separator, then the SDK message.
                reportLoadError(PangleNativeExpressAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                LogUtil.error(getErrorTag(PangleNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                invokeLoadFailure(PangleNativeExpressAd.this);
            }
        });
    }

    // Reads the ad's extra info through reflection on the SDK's internal objects
    @Override
    public Object fetchAdObject() throws Throwable {
        // Returns null before any successful load and after destroy. Otherwise it follows two
        // reflected fields and then one reflected method. A missing member throws, and the
        // declared Throwable passes that error to the caller.
        if (expressAd == null) return null;
        Object result1 = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object result2 = ReflectUtils.reflect(result1)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject extraInfo = ReflectUtils.reflect(result2)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return extraInfo;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; then the SDK ad is destroyed and the field is cleared so
        // later calls see no ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // A null activity logs and returns before any listener is touched, because the dislike
        // callback needs the activity.
        if (activity == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (expressAd != null) {
            // Listeners are set again at show time, along with a dislike callback tied to the
            // given activity.
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    // The ad may already have been destroyed when the user picks a dislike option,
                    // hence the null check. The view is removed from its parent before onAdClosed
                    // is sent.
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (getCloseCallback(PangleNativeExpressAd.this) != null) {
                        getCloseCallbackForDismiss(PangleNativeExpressAd.this).onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }

        // The parent check stops a second showAd from adding the same view again; adding a View
        // that already has a parent throws IllegalStateException.
        if (adView != null && adView.getParent() == null) {
            // Without a container the ad is not shown and no callback is made.
            if (requestState == null || requestState.getContainer() == null) {
                return;
            }
            ViewGroup container = requestState.getContainer();
            // A new centred wrapper is added on each call that gets this far. It takes the
            // container's full width and the height of its content.
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout innerContainer = new FrameLayout(activity);
            containerParams.gravity = Gravity.CENTER;
            container.addView(innerContainer, containerParams);

            // Rendered sizes are applied only when both are positive; for example, a width of 300
            // with a height of 0 falls to the plain addView below.
            if (renderWidth > 0 && renderHeight > 0) {
                FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(renderWidth, renderHeight);
                innerParams.gravity = Gravity.CENTER;
                innerContainer.addView(adView, innerParams);
            } else {
                innerContainer.addView(adView);
            }
        }
    }

    public final AdSlot buildAdSlot5() {
        // 320 is used when there is no container or its width inside the padding is not positive.
        // For example, a container 0 wide that is not yet laid out keeps 320. A container 1080
        // wide with 40 padding on each side gives 1000, which is passed to
        // TimedConverter.convertTimed.
        int expressWidth = 320;
        if (requestState != null && requestState.getContainer() != null) {
            ViewGroup container = requestState.getContainer();
            int innerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (innerWidth > 0) {
                expressWidth = TimedConverter.convertTimed(innerWidth);
            }
        }

        // Only the width is given for the express view; the height is passed as 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0.0F)
                .setImageAcceptedSize(640, 320);
        // A non-empty bid response makes the slot load that bid rather than a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Parameters from the base class are applied after the defaults above and just before the
        // slot is built.
        applyBuilderParams(builder);
        return builder.build();
    }

    @Override
    public String getAdPosition() {
        // A new slot is built for each call, so the token reflects the container's width at call
        // time and bidAdm if it is already set.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
    }
}
