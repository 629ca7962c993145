/*
 * Loads a splash-screen ad through the KsAdSDK load manager and later shows it inside the
 * container held by the request state. performLoad hands loadSplashAd to runWhenReady, and the SDK
 * answers asynchronously. On success the ad is stored in splashAd, its media extra info is
 * reported and the shared adListener hears onAdLoaded. A null ad or an SDK error instead calls
 * notifyLoadFailed and records a failure message. showAd renders only once splashAd is set, and
 * the view's interaction callbacks forward show, click, skip and end events to adListener;
 * fetchAdObject reads the SDK's internal template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Loads splash-screen ads through the KsAdSDK and renders them into the request's container.
 */
public class KsSplashAdLoader extends BidAdBase {

    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad. showAd checks it before
     * rendering, while fetchAdObject and renderSplashView dereference it directly, so both rely on
     * a successful load having happened first.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument unchanged to BidAdBase, which owns adListener, adUnitId and
     * requestState as read by the accessors and callbacks below.
     */
    public KsSplashAdLoader(Context context, ContentLoader loader, PositionConfigBean.PositionConfigItem parameterBean, AdEventListener2 adEventListener, AdRequestState requestState, String slotKey) {
        super(context, loader, parameterBean, adEventListener, requestState, slotKey);
    }

    /**
     * Returns the ad it was given, so the load callback could use the stored value inline; this
     * and the field itself are the only places splashAd is assigned in this class.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdLoader ksSplashAdLoader, KsSplashScreenAd ksSplashScreenAd) {
        long _timePack_ = System.currentTimeMillis();
        ksSplashAdLoader.splashAd = ksSplashScreenAd;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Does the same as notifyError: it forwards the text to setLoadFailMessage. The onError path
     * uses this one, and the null-ad path uses notifyError.
     */
    public static void setErrorMessage(KsSplashAdLoader ksSplashAdLoader, String str) {
        long _timePack_ = System.currentTimeMillis();
        ksSplashAdLoader.setLoadFailMessage(str);
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getAdListener, getInteractionListener, getAdCallback, getLoadListener,
     * getClickListener, getCloseListener, getDismissListener, getShowListener and
     * getRenderListener, this returns the same inherited adListener field. Callbacks that
     * null-check one of these and then call another are therefore checking and calling the same
     * object.
     */
    public static AdEventListener2 getListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getAdListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getInteractionListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static KsSplashScreenAd getSplashAd(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = ksSplashAdLoader.splashAd;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Shares its body with clearAd: both call notifyLoadFailed. Each failure path calls one of
     * them first and only then records the message, so that order is kept when either path is
     * edited.
     */
    public static void resetAd(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        ksSplashAdLoader.notifyLoadFailed();
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitId, as do getPositionKeyValue, getSlotKey, getSlotId, getSkipKey, getShowKey
     * and getLoadKey. The callbacks pass it as the first LogUtil argument, so every log line from
     * this loader carries the ad unit id.
     */
    public static String getPositionKey(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getPositionKeyValue(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdEventListener2 getAdCallback(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getLoadListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getClickListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Asks the loaded ad for its view, wiring a listener that relays SDK playback events to
     * adListener, and attaches the view to the given group. It is only reached through showAd,
     * which has already checked that splashAd and the container are non-null.
     */
    private void renderSplashView(final Activity activity, final ViewGroup viewGroup) {
        long _timePack_ = System.currentTimeMillis();
        View view = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdClicked() {
                long _timePack_2 = System.currentTimeMillis();
                LogUtil.infoSimple(KsSplashAdLoader.getPositionKey(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getDismissListener and getListener both read adListener, so the click is
                // forwarded only when a listener is present.
                if (KsSplashAdLoader.getDismissListener(KsSplashAdLoader.this) != null) {
                    KsSplashAdLoader.getListener(KsSplashAdLoader.this).onAdClicked();
                }
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdShowEnd() {
                long _timePack_2 = System.currentTimeMillis();
                // A natural end of the splash is reported to the listener as onAdClosed.
                // onSkippedAd below does the same, so callers cannot tell a skip from a finished
                // run through this listener.
                LogUtil.infoSimple(KsSplashAdLoader.getShowKey(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdLoader.getClickListener(KsSplashAdLoader.this) != null) {
                    KsSplashAdLoader.getShowListener(KsSplashAdLoader.this).onAdClosed();
                }
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A display error is only logged, with the SDK code and message appended to the log
            // text. adListener is not told, so no close or failure event follows from this path.
            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdShowError(int i, String str) {
                long _timePack_2 = System.currentTimeMillis();
                LogUtil.infoSimple(KsSplashAdLoader.getPositionKeyValue(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onAdShowStart() {
                long _timePack_2 = System.currentTimeMillis();
                // Start of display is the only point that sends onAdShowed; the null check and the
                // call again read the same adListener field.
                LogUtil.infoSimple(KsSplashAdLoader.getSlotId(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdLoader.getLoadListener(KsSplashAdLoader.this) != null) {
                    KsSplashAdLoader.getRenderListener(KsSplashAdLoader.this).onAdShowed();
                }
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The three download-tips dialog callbacks take no action, so dialog cancel, dismiss
            // and show events never reach adListener.
            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onDownloadTipsDialogCancel() {
                long _timePack_2 = System.currentTimeMillis();
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onDownloadTipsDialogDismiss() {
                long _timePack_2 = System.currentTimeMillis();
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onDownloadTipsDialogShow() {
                long _timePack_2 = System.currentTimeMillis();
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsSplashScreenAd.SplashScreenAdInteractionListener
            public void onSkippedAd() {
                long _timePack_2 = System.currentTimeMillis();
                // A skip closes the ad from the listener's point of view, so skip and natural end
                // both end in onAdClosed.
                LogUtil.infoSimple(KsSplashAdLoader.getSkipKey(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (KsSplashAdLoader.getInteractionListener(KsSplashAdLoader.this) != null) {
                    KsSplashAdLoader.getCloseListener(KsSplashAdLoader.this).onAdClosed();
                }
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // If the SDK returns no view, nothing is added and the call ends silently, with no error
        // sent to adListener.
        if (view != null) {
            viewGroup.addView(view);
        }
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotKey(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotId(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSkipKey(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getShowKey(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the text to setLoadFailMessage. The null-ad branch calls it right after clearAd has
     * already signalled failure.
     */
    public static void notifyError(KsSplashAdLoader ksSplashAdLoader, String str) {
        long _timePack_ = System.currentTimeMillis();
        ksSplashAdLoader.setLoadFailMessage(str);
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getCloseListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static String getLoadKey(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        String str = ksSplashAdLoader.adUnitId;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void clearAd(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        ksSplashAdLoader.notifyLoadFailed();
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from buildScene() in the base class and starts an asynchronous splash
     * load. The method returns at once, and the outcome arrives later through exactly one of the
     * listener's result callbacks.
     */
    private void loadSplashAd() {
        long _timePack_ = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override // com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener
            public void onRequestResult(int i) {
                long _timePack_2 = System.currentTimeMillis();
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long _timePack_2 = System.currentTimeMillis();
                // The log appends the ad object itself, so a null result shows up as "null" in the
                // log line.
                LogUtil.infoSimple(KsSplashAdLoader.getLoadKey(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // The SDK may deliver a null ad even on its load callback, and that is treated as
                // a failed load. splashAd keeps whatever value it already held, which is null on a
                // first load.
                if (ksSplashScreenAd == null) {
                    KsSplashAdLoader.clearAd(KsSplashAdLoader.this);
                    KsSplashAdLoader.notifyError(KsSplashAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    _timePack_2 = System.currentTimeMillis() - _timePack_2;
                    if (_timePack_2 > 1711010429559L) {
                        System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The ad is stored before onAdLoaded is sent, so a listener that reacts by calling
                // showAd or fetchAdObject finds splashAd already set.
                KsSplashAdLoader.setSplashAd(KsSplashAdLoader.this, ksSplashScreenAd);
                // Hands the SDK's media extra info to the base class's reportRewardExtra before
                // the listener is told of the load.
                KsSplashAdLoader.this.reportRewardExtra(KsSplashAdLoader.getSplashAd(KsSplashAdLoader.this).getMediaExtraInfo());
                if (KsSplashAdLoader.getAdListener(KsSplashAdLoader.this) != null) {
                    KsSplashAdLoader.getAdCallback(KsSplashAdLoader.this).onAdLoaded();
                }
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.kwad.sdk.api.KsLoadManager.SplashScreenAdListener
            public void onError(int i, String str) {
                long _timePack_2 = System.currentTimeMillis();
                LogUtil.error(KsSplashAdLoader.getSlotKey(KsSplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                KsSplashAdLoader.resetAd(KsSplashAdLoader.this);
                KsSplashAdLoader.setErrorMessage(KsSplashAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                _timePack_2 = System.currentTimeMillis() - _timePack_2;
                if (_timePack_2 > 1711010429559L) {
                    System.out.println(_timePack_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getDismissListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getShowListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getRenderListener(KsSplashAdLoader ksSplashAdLoader) {
        long _timePack_ = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = ksSplashAdLoader.adListener;
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * The SDK call is not made here but deferred through the base class's runWhenReady, so
     * loadSplashAd runs whenever that method decides the loader is ready.
     */
    @Override
    public void performLoad() {
        long _timePack_ = System.currentTimeMillis();
        runWhenReady(() -> loadSplashAd());
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long _timePack_ = System.currentTimeMillis();
        // The SDK keeps the ad template in a private field, so it is read by reflection.
        Field declaredField = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.splashAd);
        AdInfo adInfo = null;
        // Guards both cases that yield null: a template of null, and an empty adInfoList. A list
        // holding three entries returns the one at index 0.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long _timePack_ = System.currentTimeMillis();
        if (this.splashAd != null && this.requestState != null && this.requestState.getContainer() != null) {
            renderSplashView(activity, this.requestState.getContainer());
        }
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoadable() {
        long _timePack_ = System.currentTimeMillis();
        _timePack_ = System.currentTimeMillis() - _timePack_;
        if (_timePack_ > 1711010429559L) {
            System.out.println(_timePack_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
