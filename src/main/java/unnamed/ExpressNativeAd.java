/*
 * Loads a single express native ad through the Tencent ad SDK's NativeExpressAD, sizes it to the
 * host container, and relays the SDK's callbacks to the inherited adListener. performLoad builds
 * an anonymous SDK listener and starts an asynchronous request. onADLoaded stores the first
 * returned view in expressAdView, reports its price and extras, and marks the load as successful;
 * onNoAD and an empty result mark it as failed. showAd(Activity) then renders the stored view into
 * the request's container. requestAd, showAd(String, int) and extractJsonObject also read the
 * stored view, so they do something useful only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.io.PrintStream;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter whose only own state is expressAdView; everything else it touches (adListener, logTag,
 * requestState, sourceId, adUnitId, myPrice, loadSucceeded, context) comes from
 * RewardVideoAdapter2. The static accessors below take the instance as a parameter, and the
 * anonymous listener in performLoad reaches the adapter's fields through them.
 */
public class ExpressNativeAd extends RewardVideoAdapter2 {

    /**
     * Holds the first view from the most recent successful load and stays null until onADLoaded
     * runs; destroyAdView destroys the view but does not clear this reference.
     */
    private NativeExpressADView expressAdView;

    /**
     * Passes every argument to the superclass and sets nothing itself, so expressAdView starts as
     * null.
     */
    public ExpressNativeAd(Context context, ContentLoader loader, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, AdRequestState requestState, String sourceId) {
        super(context, loader, item, listener, requestState, sourceId);
    }

    /**
     * Returns the instance's adListener; the SDK callbacks null-check through one of these
     * accessors and invoke through another, and both read the same field.
     */
    public static AdEventListener2 getAdInfo(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener, exactly as getAdInfo does; onADExposure uses it for its null check.
     */
    public static AdEventListener2 getAdInfoCopy(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Releases the SDK view if one was loaded and does nothing when expressAdView is null; it runs
     * as the callback registered with ViewAttachHelper in showAd.
     */
    private void destroyAdView() {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.expressAdView;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; onADClicked uses it as the log tag.
     */
    public static String getAdUnitId(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns logTag; onADLeftApplication logs with it.
     */
    public static String getAdPosition(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns logTag; onNoAD logs with it.
     */
    public static String getErrorTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns logTag; onADLoaded logs with it before it inspects the result list.
     */
    public static String getLoadTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns adListener; onADClosed null-checks through this before it calls onAdClosed through
     * getAdInfo.
     */
    public static AdEventListener2 getConfig(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the given view as the adapter's current ad and returns that same view; onADLoaded
     * calls it with the first element of the loaded list.
     */
    public static NativeExpressADView setExpressAdView(ExpressNativeAd expressNativeAd, NativeExpressADView adView) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.expressAdView = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Forwards the text to the inherited setLoadFailMessage; onNoAD calls it with the SDK error
     * code and message joined together.
     */
    public static void reportError(ExpressNativeAd expressNativeAd, String message) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the inherited notifyLoadFailed; onNoAD calls it right after its tracking request.
     */
    public static void dismissAd(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; onRenderFail logs with it.
     */
    public static String getRenderTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns adListener; onADLoaded null-checks through this before notifying through
     * getLoadListener.
     */
    public static AdEventListener2 getListenerInfo(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener; onADExposure calls onAdShowed on the returned listener.
     */
    public static AdEventListener2 getExposureListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls notifyLoadFailed; onADLoaded uses it when the SDK hands back a null or empty list.
     */
    public static void handleNoAd(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited loadSucceeded flag and returns the written value unchanged.
     */
    public static boolean setAdLoaded(ExpressNativeAd expressNativeAd, boolean loaded) {
        long startTime = System.currentTimeMillis();
        expressNativeAd.loadSucceeded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns logTag; onADClosed logs with it.
     */
    public static String getClickTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns the stored view, which is null if no load has succeeded yet.
     */
    public static NativeExpressADView getExpressAdView(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = expressNativeAd.expressAdView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    /**
     * Returns adListener; onADClicked null-checks through this.
     */
    public static AdEventListener2 getClickListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener; onADClicked calls onAdClicked on the returned listener.
     */
    public static AdEventListener2 getCloseListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns logTag; onADExposure logs with it.
     */
    public static String getExposureTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Returns adListener; onADLoaded calls onAdLoaded on the returned listener.
     */
    public static AdEventListener2 getLoadListener(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        AdEventListener2 callback = expressNativeAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns logTag; onRenderSuccess logs with it.
     */
    public static String getRenderSuccessTag(ExpressNativeAd expressNativeAd) {
        long startTime = System.currentTimeMillis();
        String tagValue = expressNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429373L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagValue;
    }

    /**
     * Builds the SDK listener, picks a context and a width, configures muted video, and asks for
     * one ad; the result arrives later through the listener, so this method returns before any
     * callback fires.
     */
    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                // A click is logged and then forwarded as onAdClicked, but only when an adListener
                // is set.
                LogUtil.infoSimple(ExpressNativeAd.getAdUnitId(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ExpressNativeAd.getClickListener(ExpressNativeAd.this) != null) {
                    ExpressNativeAd.getCloseListener(ExpressNativeAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                // A close is logged and then forwarded as onAdClosed when an adListener is set.
                LogUtil.infoSimple(ExpressNativeAd.getClickTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ExpressNativeAd.getConfig(ExpressNativeAd.this) != null) {
                    ExpressNativeAd.getAdInfo(ExpressNativeAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                // An exposure is forwarded to the listener as onAdShowed, so the adapter reports a
                // show when the SDK reports an impression, not when showAd attaches the view.
                LogUtil.infoSimple(ExpressNativeAd.getExposureTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ExpressNativeAd.getAdInfoCopy(ExpressNativeAd.this) != null) {
                    ExpressNativeAd.getExposureListener(ExpressNativeAd.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                // Leaving the app is only logged; no listener method is called.
                LogUtil.infoSimple(ExpressNativeAd.getAdPosition(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(ExpressNativeAd.getLoadTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load: notifyLoadFailed runs and
                // expressAdView keeps its previous value.
                if (list == null || list.isEmpty()) {
                    ExpressNativeAd.handleNoAd(ExpressNativeAd.this);
                } else {
                    // Only the first view is kept; loadAD below asks for a single ad, so any
                    // further entries are ignored.
                    ExpressNativeAd.setExpressAdView(ExpressNativeAd.this, list.get(0));
                    // Bound data can be null, and in that case no price update is made.
                    AdData boundData = ExpressNativeAd.getExpressAdView(ExpressNativeAd.this).getBoundData();
                    if (boundData != null) {
                        // The eCPM and its level are reported before loadSucceeded is set and
                        // before onAdLoaded fires, so the price is already in place when the
                        // listener hears about the load.
                        ExpressNativeAd.this.onPriceUpdated(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    // The SDK view's extra info is handed to the inherited applyExtras before the
                    // load is announced.
                    ExpressNativeAd.this.applyExtras(ExpressNativeAd.getExpressAdView(ExpressNativeAd.this).getExtraInfo());
                    // The success flag is set before the listener is notified, so a listener that
                    // checks it from inside onAdLoaded sees true.
                    ExpressNativeAd.setAdLoaded(ExpressNativeAd.this, true);
                    if (ExpressNativeAd.getListenerInfo(ExpressNativeAd.this) != null) {
                        ExpressNativeAd.getLoadListener(ExpressNativeAd.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(ExpressNativeAd.getErrorTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A tracking request with an empty string, 0 and 3 is sent before the failure is
                // announced.
                ExpressNativeAd.this.sendTrackingRequest("", 0, 3);
                // The failure notification is sent first, and the failure message is stored in the
                // next step.
                ExpressNativeAd.dismissAd(ExpressNativeAd.this);
                // The stored message starts with the SDK error code and ends with the SDK error
                // message.
                ExpressNativeAd.reportError(ExpressNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                // A render failure is only logged; it neither changes loadSucceeded nor notifies
                // the listener.
                LogUtil.infoSimple(ExpressNativeAd.getRenderTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                // A render success is only logged; the listener is not told.
                LogUtil.infoSimple(ExpressNativeAd.getRenderSuccessTag(ExpressNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429372L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The SDK is given the activity from getActivity when there is one, and the adapter's
        // stored context otherwise.
        ContextWrapper activity = getActivity();
        Context loadContext = activity != null ? activity : context;
        // The width defaults to 320 dp and is replaced only when a container exists and its inner
        // width is positive; an unmeasured container has width 0 and keeps the default. For
        // example, a 1080 px container with 24 px padding on each side gives 1032 px, which px2dp
        // turns into 344 dp at a density of 3.
        int dp2px = 320;
        AdRequestState state = this.requestState;
        if (state != null && state.getContainer() != null) {
            ViewGroup container = this.requestState.getContainer();
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                dp2px = SizeUtils.px2dp(width);
            }
        }
        // Height -2 asks the SDK for automatic height; a null or empty sourceId selects the
        // four-argument constructor, and any other value is passed as an extra fifth argument.
        NativeExpressAD nativeExpressAD = TextUtils.isEmpty(this.sourceId) ? new NativeExpressAD(loadContext, new ADSize(dp2px, -2), this.adUnitId, adListener) : new NativeExpressAD(loadContext, new ADSize(dp2px, -2), this.adUnitId, adListener, this.sourceId);
        // Video ads auto-play muted, with auto-play policy value 0.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests exactly one ad, which is why onADLoaded reads only the first list entry.
        nativeExpressAD.loadAD(1);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a bidding win notice with the inherited myPrice on the loaded view, which the SDK view
     * implements as IBidding; before a successful load this does nothing.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        IBidding iBidding = this.expressAdView;
        if (iBidding != null) {
            iBidding.sendWinNotification(this.myPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extractJsonObject = extractJsonObject();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractJsonObject;
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        FrameLayout frameLayout = this.expressAdView;
        if (frameLayout != null && frameLayout.getParent() == null && this.requestState != null) {
            ViewGroup container = this.requestState.getContainer();
            if (container != null) {
                // render is called before the view is added to the hierarchy.
                this.expressAdView.render();
                // The wrapper spans the container's width (-1, match parent), takes the height of
                // its content (-2, wrap content), and uses gravity 17, which is Android's
                // Gravity.CENTER.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout wrapperLayout = new FrameLayout(activity);
                layoutParams.gravity = 17;
                container.addView(wrapperLayout, layoutParams);
                // The ad view itself wraps its content and sits centred inside the wrapper.
                FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(-2, -2);
                childParams.gravity = 17;
                wrapperLayout.addView(this.expressAdView, childParams);
                // Registers the wrapper and the ad view with ViewAttachHelper, together with a
                // callback that destroys the ad view.
                ViewAttachHelper.attachRemoveListener(wrapperLayout, this.expressAdView, () -> destroyAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks four levels of the SDK view's fields by reflection through FieldReader. The first two
     * lookups use each object's own class, the last two use the superclass, and the final value is
     * cast to JSONObject. A null expressAdView or any null step throws a NullPointerException at
     * getClass, and a non-JSON final value throws a ClassCastException, so call this only after a
     * successful load.
     */
    public JSONObject extractJsonObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.expressAdView;
        Object fieldValue = FieldReader.getFieldValue(nativeExpressADView, nativeExpressADView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = FieldReader.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = FieldReader.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) FieldReader.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void showAd(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (this.expressAdView != null) {
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.expressAdView.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429372L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
