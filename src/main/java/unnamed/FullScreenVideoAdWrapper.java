/*
 * Wraps one KsAdSDK full-screen video ad in the BidAdBase lifecycle. performLoad hands loadAd to
 * runWhenReady, and loadAd asks the SDK load manager for ads. The load callback then either stores
 * the first returned ad in fullScreenVideoAd or records a failure. showAd later plays that stored
 * ad in portrait and turns most SDK playback events into calls on the inherited adListener.
 * fetchAdObject pulls the SDK's AdInfo out of the stored ad by reflection, so it needs a
 * successful load first. The static helpers only read logTag, adListener or fullScreenVideoAd, or
 * forward to base-class failure methods, so the anonymous SDK callbacks can reach this instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdWrapper extends BidAdBase {

    /**
     * Holds the ad from the last successful load. It is null until onFullScreenVideoAdLoad stores
     * one, and a later failed load does not clear it. showAd checks it for null, but fetchAdObject
     * does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Does not start the request itself: loadAd is passed to the base class's runWhenReady, which
     * decides when the request is issued.
     */
    @Override
    public void performLoad() {
        long start = System.currentTimeMillis();
        runWhenReady(this::loadAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK's internal AdInfo for the stored ad. getDeclaredField looks only at fields
     * declared on the ad's runtime class, not on its superclasses, so a missing field raises
     * NoSuchFieldException. A call before any successful load fails with NullPointerException.
     * Both propagate through the throws clause.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, read it reflectively
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, Field.get on a non-public field throws IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast assumes the field holds an AdInfo; any other type raises ClassCastException,
        // and a null field value is returned as null.
        AdInfo adInfo = (AdInfo) declaredField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Passes every argument unchanged to BidAdBase. The adListener and logTag fields that the
     * static helpers below read are inherited from there.
     */
    public FullScreenVideoAdWrapper(
            Context context,
            ContentLoader contentLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener2 listener,
            AdRequestState requestState,
            String adSpotId) {
        super(context, contentLoader, positionConfigItem, listener, requestState, adSpotId);
    }

    /**
     * Sends one SDK request built from buildScene(). Its outcome is delivered only through the
     * anonymous listener below, which is the sole place the ad is stored or a failure is recorded.
     */
    public void loadAd() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                buildScene().build(),
                new KsLoadManager.FullScreenVideoAdListener() {

                    // Success needs a non-null, non-empty list whose first element is non-null.
                    // Only that first ad is kept and any further ads are ignored. A null list, an
                    // empty list or a null first element all take the failure branch.
                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long start = System.currentTimeMillis();
                        LogUtil.error(getLoadTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            // The ad has to be stored before the next line, because
                            // reportRewardExtra reads it back through getFullScreenVideoAd.
                            setFullScreenVideoAd(FullScreenVideoAdWrapper.this, list.get(0));
                            reportRewardExtra(getFullScreenVideoAd(FullScreenVideoAdWrapper.this).getMediaExtraInfo());
                            // 回调广告加载成功
                            if (getLoadCallback(FullScreenVideoAdWrapper.this) != null) {
                                // The null check through getLoadCallback guards this call, because
                                // both helpers return the same adListener field.
                                getLoadListener(FullScreenVideoAdWrapper.this).onAdLoaded();
                            }
                        } else {
                            // On failure, releaseAd first signals notifyLoadFailed, and then
                            // reportLoadError records the message through setLoadFailMessage. Any
                            // ad stored by an earlier load stays in the field.
                            releaseAd(FullScreenVideoAdWrapper.this);
                            // 回调广告加载失败
                            reportLoadError(FullScreenVideoAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711010429555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Has no effect: the ad is taken from onFullScreenVideoAdLoad, so nothing here
                    // stores, reports or notifies.
                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711010429555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // SDK errors take the same two steps as an empty result. resetAd signals
                    // notifyLoadFailed, then the failure message is built as the numeric code, a
                    // separator string and msg, in that order.
                    @Override
                    public void onError(int code, String msg) {
                        long start = System.currentTimeMillis();
                        // The log line uses the same concatenation order as the failure message
                        // below: text, code, separator, msg.
                        LogUtil.error(getErrorTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        resetAd(FullScreenVideoAdWrapper.this);
                        // 回调广告加载失败
                        reportError(FullScreenVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1711010429555L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; nothing in this class ever refuses a load.
     */
    @Override
    public boolean isLoadable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, whatever the state of the stored ad.
     */
    @Override
    public boolean isCacheable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Has the same body as releaseAd: both only call notifyLoadFailed. The load callback uses
     * resetAd for SDK errors and releaseAd for an empty result.
     */
    public static void resetAd(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        wrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when the SDK returned no usable ad; it signals failure but does not record a message
     * itself.
     */
    public static void releaseAd(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        wrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without any callback when no ad has loaded, when isAdEnable reports the ad unusable,
     * or when activity is null. A caller therefore gets no event at all in those cases.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // showLandscape(false) asks the SDK for portrait playback.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // A new interaction listener is installed on every showAd call before the ad is shown, so
        // events from this showing go to the current adListener.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            // A click is forwarded as onAdClicked only when adListener is non-null; otherwise it
            // is only logged.
            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                LogUtil.infoSimple(getClickTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 回调广告点击事件
                if (getClickCallback(FullScreenVideoAdWrapper.this) != null) {
                    getClickListener(FullScreenVideoAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429555L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On dismissal one null check guards two calls on the same adListener: onAdImpression
            // first, then onAdClosed.
            @Override
            public void onPageDismiss() {
                long start = System.currentTimeMillis();
                LogUtil.infoSimple(getCloseTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 回调广告关闭事件
                if (getCloseCallback(FullScreenVideoAdWrapper.this) != null) {
                    // getCloseListenerOrNull does no null check of its own. It relies on the
                    // surrounding check, which reads the same adListener field.
                    getCloseListenerOrNull(FullScreenVideoAdWrapper.this).onAdImpression();
                    getCloseListener(FullScreenVideoAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429555L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip is logged and forwarded as onSkippedVideo when a listener is set.
            @Override
            public void onSkippedVideo() {
                long start = System.currentTimeMillis();
                LogUtil.infoSimple(getSkipTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 回调广告跳过事件
                if (getSkipCallback(FullScreenVideoAdWrapper.this) != null) {
                    getSkipListener(FullScreenVideoAdWrapper.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429555L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The end of playback is forwarded as onVideoFinished when a listener is set.
            @Override
            public void onVideoPlayEnd() {
                long start = System.currentTimeMillis();
                LogUtil.infoSimple(getEndTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 回调广告播放完成事件
                if (getEndCallback(FullScreenVideoAdWrapper.this) != null) {
                    getEndListener(FullScreenVideoAdWrapper.this).onVideoFinished();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429555L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Playback errors are only logged with code and extra. No listener method is called
            // and the load state is left unchanged.
            @Override
            public void onVideoPlayError(int code, int extra) {
                long start = System.currentTimeMillis();
                LogUtil.infoSimple(getPlayErrorTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429555L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // onAdShowed is reported when the video starts playing, not when showFullScreenVideoAd
            // is called.
            @Override
            public void onVideoPlayStart() {
                long start = System.currentTimeMillis();
                LogUtil.infoSimple(getPlayStartTag(FullScreenVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 回调广告开始播放事件
                if (getPlayCallback(FullScreenVideoAdWrapper.this) != null) {
                    getPlayListener(FullScreenVideoAdWrapper.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429555L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Starts playback with the portrait config; every later event arrives through the listener
        // installed above.
        fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every get…Tag helper returns the same logTag field, so load, error, click, close, skip, end
     * and play log lines share one tag and differ only in their message text.
     */
    public static String getErrorTag(FullScreenVideoAdWrapper ritBasedFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        String errorTag = ritBasedFullScreenVideoAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorTag;
    }

    /**
     * Every get…Listener and get…Callback helper returns the same adListener field. The Callback
     * variants are used for null checks and the Listener variants as call targets.
     */
    public static AdEventListener2 getLoadListener(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the stored ad, which is null before the first successful load. loadAd reads it back
     * right after storing it.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        KsFullScreenVideoAd fullScreenVideoAd = wrapper.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Returns adListener, the target of onAdClosed in the dismiss callback.
     */
    public static AdEventListener2 getCloseListener(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener, the target of onSkippedVideo.
     */
    public static AdEventListener2 getSkipListener(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns logTag for the dismiss log line.
     */
    public static String getCloseTag(FullScreenVideoAdWrapper ritBasedFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        String closeTag = ritBasedFullScreenVideoAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeTag;
    }

    /**
     * Returns logTag for the play-start log line.
     */
    public static String getPlayStartTag(FullScreenVideoAdWrapper ritBasedFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        String playStartTag = ritBasedFullScreenVideoAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playStartTag;
    }

    /**
     * Returns adListener, the target of onAdShowed when playback starts.
     */
    public static AdEventListener2 getPlayListener(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener; used only as the null check before a skip is forwarded.
     */
    public static AdEventListener2 getSkipCallback(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener; used only as the null check before onAdLoaded.
     */
    public static AdEventListener2 getLoadCallback(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener; one null check through it covers both the impression and the close call.
     */
    public static AdEventListener2 getCloseCallback(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener; used only as the null check before a click is forwarded.
     */
    public static AdEventListener2 getClickCallback(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns logTag for the playback-error log line, the only output of a play error.
     */
    public static String getPlayErrorTag(FullScreenVideoAdWrapper ritBasedFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        String playErrorTag = ritBasedFullScreenVideoAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playErrorTag;
    }

    /**
     * Returns logTag for the load-result log line, written before the list is checked.
     */
    public static String getLoadTag(FullScreenVideoAdWrapper ritBasedFullScreenVideoAd) {
        long start = System.currentTimeMillis();
        String loadTag = ritBasedFullScreenVideoAd.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTag;
    }

    /**
     * Records the text through setLoadFailMessage. It does not signal failure itself, so the
     * empty-result path calls releaseAd before it.
     */
    public static void reportLoadError(FullScreenVideoAdWrapper wrapper, String variable) {
        long start = System.currentTimeMillis();
        wrapper.setLoadFailMessage(variable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns the ad to the wrapper and returns that same ad; loadAd ignores the return value.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdWrapper wrapper, KsFullScreenVideoAd fullScreenVideoAd) {
        long start = System.currentTimeMillis();
        wrapper.fullScreenVideoAd = fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Has the same body as reportLoadError; the error path passes it the combined code and message
     * text.
     */
    public static void reportError(FullScreenVideoAdWrapper wrapper, String variable) {
        long start = System.currentTimeMillis();
        wrapper.setLoadFailMessage(variable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String clickTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTag;
    }

    /**
     * Returns adListener, the target of onAdClicked.
     */
    public static AdEventListener2 getClickListener(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener as it is, possibly null, exactly like the other listener helpers.
     */
    public static AdEventListener2 getCloseListenerOrNull(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns logTag for the skip log line.
     */
    public static String getSkipTag(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String skipTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skipTag;
    }

    /**
     * Returns logTag for the end-of-playback log line.
     */
    public static String getEndTag(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String endTag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTag;
    }

    /**
     * Returns adListener; used only as the null check before onVideoFinished.
     */
    public static AdEventListener2 getEndCallback(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener, the target of onVideoFinished.
     */
    public static AdEventListener2 getEndListener(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns adListener; used only as the null check before onAdShowed.
     */
    public static AdEventListener2 getPlayCallback(FullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429555L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }
}
