/*
 * Wraps a ByteDance open ad SDK draw-feed ad as a bidding ad source. performLoad asks the SDK for
 * draw-feed ads. On an error or an empty result, it marks the load failed and records a message.
 * On success, it keeps the first ad in drawFeedAd, wraps it as the holder's nativeAdData and tells
 * the listener the ad loaded. drawFeedAd is the state the other methods share: showAd and
 * fetchAdObject read it, so they depend on a successful load first, and destroy releases it before
 * the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdHolder extends BaseBidAdSource {
    /**
     * Null until the first successful load callback; each later successful load replaces it with
     * the newest batch's first ad.
     */
    public TTDrawFeedAd drawFeedAd;

    /**
     * All arguments go straight to the base class, which owns the listener, request state, context
     * and log tag used below.
     */
    public DrawFeedAdHolder(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adCallback, AdRequestState requestState, String positionId) {
        super(context, contentLoader, positionConfigItem, adCallback, requestState, positionId);
    }

    /**
     * The static helpers let the anonymous SDK listener in performLoad reach base-class state
     * through an explicit holder; getAdCallback, getAdListener and getCallback all return the same
     * adListener field.
     */
    public static AdEventListener2 getAdCallback(DrawFeedAdHolder drawFeedAdHolder) {
        long nx = System.currentTimeMillis();
        AdEventListener2 listener = drawFeedAdHolder.adListener;
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener2 getAdListener(DrawFeedAdHolder drawFeedAdHolder) {
        long nx = System.currentTimeMillis();
        AdEventListener2 listener = drawFeedAdHolder.adListener;
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like reportErrorMessage, this only stores the text through setLoadFailMessage; the two
     * differ only in which callback path calls them.
     */
    public static void reportEmptyResult(DrawFeedAdHolder drawFeedAdHolder, String str) {
        long nx = System.currentTimeMillis();
        drawFeedAdHolder.setLoadFailMessage(str);
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getCallback(DrawFeedAdHolder drawFeedAdHolder) {
        long nx = System.currentTimeMillis();
        AdEventListener2 listener = drawFeedAdHolder.adListener;
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the wrapper in one expression.
     */
    public static NativeAdData setEventTracker(DrawFeedAdHolder drawFeedAdHolder, NativeAdData nativeAdData) {
        long nx = System.currentTimeMillis();
        drawFeedAdHolder.nativeAdData = nativeAdData;
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * clearAd and resetAd both just call notifyLoadFailed; each failure path calls one of them
     * before recording its message.
     */
    public static void clearAd(DrawFeedAdHolder drawFeedAdHolder) {
        long nx = System.currentTimeMillis();
        drawFeedAdHolder.notifyLoadFailed();
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetAd(DrawFeedAdHolder drawFeedAdHolder) {
        long nx = System.currentTimeMillis();
        drawFeedAdHolder.notifyLoadFailed();
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportErrorMessage(DrawFeedAdHolder drawFeedAdHolder, String str) {
        long nx = System.currentTimeMillis();
        drawFeedAdHolder.setLoadFailMessage(str);
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(DrawFeedAdHolder drawFeedAdHolder) {
        long nx = System.currentTimeMillis();
        String str = drawFeedAdHolder.logTag;
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void performLoad() {
        long nx = System.currentTimeMillis();
        // The load is asynchronous: this method returns once the request is issued, and the result
        // arrives later in one of the two callbacks below.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long nx = System.currentTimeMillis();
                // The failure is signalled first, then the text built from the numeric code and
                // the SDK message is stored, then a line is logged under the holder's tag.
                clearAd(DrawFeedAdHolder.this);
                reportErrorMessage(
                        DrawFeedAdHolder.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                LogUtil.infoSimple(
                        getLogTag(DrawFeedAdHolder.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long yx = System.currentTimeMillis();
                long zx = yx - nx;
                if (zx > 1711010429214L) {
                    System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long nx = System.currentTimeMillis();
                // A null list and an empty list are both treated as a failed load, using the same
                // fail-then-message order as onError.
                if (ads == null || ads.isEmpty()) {
                    resetAd(DrawFeedAdHolder.this);
                    reportEmptyResult(DrawFeedAdHolder.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long yx = System.currentTimeMillis();
                    long zx = yx - nx;
                    if (zx > 1711010429214L) {
                        System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used; for example, if the SDK returns three ads, the other
                // two are neither kept nor destroyed here.
                drawFeedAd = ads.get(0);
                // The ad's media extra info map is handed to the base class before the ad is
                // wrapped or announced.
                reportMapValues(drawFeedAd.getMediaExtraInfo());
                // Lets the ad's video playback be interrupted.
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper gets the ad, the listener and this holder, and is stored as
                // nativeAdData before onAdLoaded fires, so a listener reacting to the load can
                // already use it.
                setEventTracker(DrawFeedAdHolder.this, new TTNativeAdData(drawFeedAd, getCallback(DrawFeedAdHolder.this), DrawFeedAdHolder.this));
                // A missing listener is allowed; the ad is still kept and wrapped, only the
                // notification is skipped.
                if (getAdCallback(DrawFeedAdHolder.this) != null) {
                    getAdListener(DrawFeedAdHolder.this).onAdLoaded();
                }

                long yx = System.currentTimeMillis();
                long zx = yx - nx;
                if (zx > 1711010429214L) {
                    System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdPosition() {
        long nx = System.currentTimeMillis();
        // The token is requested for a slot built by buildAdSlot, the same call performLoad uses,
        // so the bid token and the later load describe the same slot.
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // Reads the extra JSON through reflection on the SDK's internal ad objects.
    @Override
    public Object fetchAdObject() throws Throwable {
        // Walks two fields, starting from drawFeedAd, to reach an inner ad object, then calls a
        // method on it that returns the extra JSON. Any step that finds no such field or method
        // throws, and the throws clause lets that propagate to the caller. A null drawFeedAd also
        // reaches the reflection call here.
        long nx = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(drawFeedAd);
        Object callbackObject = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils originDrawFeedAd = ReflectUtils.reflect(callbackObject).field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object originAdObject = originDrawFeedAd.get();
        ReflectUtils originAdReflect = ReflectUtils.reflect(originAdObject);
        JSONObject extraJsonObject = originAdReflect.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJsonObject;
    }

    @Override
    public void destroy() {
        long nx = System.currentTimeMillis();
        // destroy can run before any successful load, so the SDK ad is released only when one was
        // stored; base cleanup runs in either case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long nx = System.currentTimeMillis();
        // Precondition: with a non-null activity this dereferences drawFeedAd, so it must follow a
        // successful load. With a null activity, the download activity is simply not set before
        // showAdInternal runs.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        showAdInternal();
        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdLayout wrapListener(NativeAdLayout nativeAdLayout) {
        long nx = System.currentTimeMillis();
        // The base class wraps the layout first; this method then decides whether to keep that
        // result or replace it with a banner renderer.
        NativeAdLayout view = super.wrapListener(nativeAdLayout);
        // A result that is already a BannerAdRenderer is returned as is, so it is not wrapped
        // twice.
        if (view instanceof BannerAdRenderer) {
            long yx = System.currentTimeMillis();
            long zx = yx - nx;
            if (zx > 1711010429188L) {
                System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        // Without request state or a container there is nothing to attach a renderer to, so the
        // base result is returned.
        ViewGroup containerOrNull = requestState == null ? null : requestState.getContainer();
        if (containerOrNull == null) {
            long yx = System.currentTimeMillis();
            long zx = yx - nx;
            if (zx > 1711010429188L) {
                System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        // From here the base result is not returned; a new renderer bound to the request's
        // container takes its place.
        BannerAdRenderer bannerAdRenderer = new BannerAdRenderer(context, containerOrNull);
        // Gradient colors are set only when weights exist; otherwise the renderer keeps its own
        // defaults.
        if (requestState.getWeights() != null) {
            bannerAdRenderer.setGradientColors(requestState.getWeights());
        }

        // Zero leaves the button text color at its default. Any other page index, for example 3,
        // is passed to setButtonTextColor as is.
        if (requestState.getPageIndex() != 0) {
            bannerAdRenderer.setButtonTextColor(requestState.getPageIndex());
        }

        long yx = System.currentTimeMillis();
        long zx = yx - nx;
        if (zx > 1711010429188L) {
            System.out.println(zx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerAdRenderer;
    }
}
