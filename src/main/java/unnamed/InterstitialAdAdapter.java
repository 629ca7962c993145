/*
 * Adapts the ad SDK's UnifiedInterstitialAD full-screen ad to the RewardVideoAdapter2 base class.
 * performLoad needs an Activity; it builds the SDK object with a callback listener and starts a
 * full-screen load, and showAd(Activity) later displays the result. The listener turns SDK events
 * into calls on the shared adListener (onAdLoaded, onAdShowed, onAdClicked, onAdImpression with
 * onAdClosed, onVideoFinished) and records price, extras and load state on the adapter. The
 * interstitialAD field is the state shared by loading, showing, bid reporting and destroy, so
 * those methods do nothing until performLoad has created it. Static helpers give the anonymous
 * listeners access to inherited fields and methods, and each method also times its own body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Load success is reported through the inherited loadSucceeded flag. Load failure is reported
 * through release plus setLoadFailMessage, both inherited. isLoadable and supportsPreload both
 * return true unconditionally, so whether an ad is usable is known only from the listener
 * callbacks, not from these checks.
 */
public class InterstitialAdAdapter extends RewardVideoAdapter2 {
    /**
     * Null until performLoad gets past its Activity check, and replaced by every later load that
     * gets that far. requestAd, both showAd overloads and destroy skip their SDK call while it is
     * null. extractExtraInfo dereferences it directly, so calling it before a load throws.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Every argument goes straight to the base constructor. The SDK object is not created here;
     * performLoad creates it.
     */
    public InterstitialAdAdapter(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, AdRequestState adRequestState, String str) {
        super(context, contentLoader, positionConfigItem, adEventListener, adRequestState, str);
    }

    /**
     * Static bridge for the no-fill callback. It calls the inherited release() on the given
     * adapter, the first of two failure steps; onNoAD calls setErrorMessage right after it.
     */
    public static void onFailure(InterstitialAdAdapter interstitialAdAdapter) {
        // Timing pattern repeated in every method: the start time is taken, the body runs, and the
        // difference is compared with the constant. Only an elapsed value above that constant is
        // printed, so the check never changes a method's result or side effects.
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared adListener, which may be null. The other get...Listener and
     * get...Callback helpers return the same field. A null check through one helper and a call
     * through another therefore refer to the same object.
     */
    public static AdEventListener2 getVideoCompleteListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Writes the inherited loadSucceeded flag and returns the argument unchanged, so onADReceive
     * can set it in one call.
     */
    public static boolean setAdLoaded(InterstitialAdAdapter interstitialAdAdapter, boolean adLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.loadSucceeded = adLoaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    /**
     * Lets the anonymous listener read the SDK object. onADReceive calls it several times, and
     * each call returns the field value that performLoad set.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdAdapter.interstitialAD;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Sends the SDK a win notice carrying the adapter's myPrice; it loads nothing. Before
     * performLoad has created interstitialAD it does nothing at all.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            this.interstitialAD.sendWinNotification(this.myPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adListener for onVideoComplete, which calls onVideoFinished on it after
     * getVideoCompleteListener has done the null check.
     */
    public static AdEventListener2 getVideoListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Hands the base class the JSON object reached by extractExtraInfo. Any reflection failure
     * propagates as a Throwable, and a null from the final field read is returned unchanged.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractExtraInfo = extractExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractExtraInfo;
    }

    /**
     * Returns true unconditionally, so this adapter never refuses a load here. The only refusal
     * happens inside performLoad, which fails when no Activity is available.
     */
    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Used by onADExposure to make the onAdShowed call once getExposureListener has confirmed that
     * adListener is not null.
     */
    public static AdEventListener2 getExposureCallback(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null-check side of the exposure pair; it returns the same adListener as getExposureCallback.
     */
    public static AdEventListener2 getExposureListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Reports a lost bid. It logs the request state's callback, the ad unit id, str and i, then
     * calls sendLossNotification with i first, a fixed 1 second and str third. Nothing is logged
     * or sent when no SDK object exists.
     */
    @Override
    public void showAd(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            LogUtil.infoSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAD.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the click pair used by onADClicked; getClickListener supplies the object
     * that receives onAdClicked.
     */
    public static AdEventListener2 getClickCheckListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Used by onADClosed to deliver onAdImpression; getAdClosedListener does the null check and
     * getClosedCallback delivers onAdClosed afterwards.
     */
    public static AdEventListener2 getCloseListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Second failure step, after onFailure: it stores the text through the inherited
     * setLoadFailMessage. In onNoAD the text is the SDK error code, a separator string, then the
     * SDK message. For example, an error code of 10 yields "10", then the separator, then the
     * message.
     */
    public static void setErrorMessage(InterstitialAdAdapter interstitialAdAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdAdapter.setLoadFailMessage(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check half of the loaded pair used in onADReceive; getLoadedListener then delivers
     * onAdLoaded.
     */
    public static AdEventListener2 getAdLoadedCallback(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns the same adListener as getAdLoadedCallback; onADReceive calls onAdLoaded on the
     * object it returns.
     */
    public static AdEventListener2 getLoadedListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns true unconditionally, so the base class may load this ad before it is shown. The SDK
     * object from performLoad stays in the field until the next load replaces it.
     */
    @Override
    public boolean supportsPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delivers onAdClosed in onADClosed, right after getCloseListener has delivered onAdImpression
     * on the same listener.
     */
    public static AdEventListener2 getClosedCallback(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Creates and starts one SDK load. The Activity check comes first because the SDK object is
     * built with an Activity. Without one the adapter is released, a failure message is set, and
     * in debug configuration a toast shows the ad unit id and that message. After a successful
     * start, results arrive only through the listener built below.
     */
    @Override
    public void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(this.logTag, decode);
            // release() runs before setLoadFailMessage, the same order onNoAD uses through
            // onFailure and then setErrorMessage.
            release();
            setLoadFailMessage(decode);
            // The toast appears only when the app config reports debug mode; a duration of 0 is
            // Toast.LENGTH_SHORT.
            if (AppSdk.getAppConfig().isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + " " + decode, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429370L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here does not touch interstitialAD, so any SDK object from an earlier load
            // stays in place.
            return;
        }
        // One listener instance per load. It reaches the adapter's inherited members through the
        // static helpers and forwards SDK events to adListener.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADOpened() {
                // Only logged. The shown notification to adListener comes from onADExposure, not
                // from here.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                // Video caching is only logged. It neither sets loadSucceeded nor notifies
                // adListener; readiness is signalled in onADReceive.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // Render success changes no adapter state and notifies no one.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                // Success path, where the order matters. Price and extras are recorded and
                // loadSucceeded is set before onAdLoaded fires, so a listener that reads the price
                // or shows the ad at once sees complete state. The media listener is attached only
                // after the loaded notification, on the SDK object from this load.
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Passes the SDK's ECPM value and ECPM level, read from the ad as it is received,
                // to the inherited onPriceUpdated.
                InterstitialAdAdapter.this.onPriceUpdated(InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).getECPM(), InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).getECPMLevel());
                // These extras come from the SDK's public getExtraInfo. They are separate from the
                // reflected JSON object that extractExtraInfo returns.
                InterstitialAdAdapter.this.applyExtras(InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).getExtraInfo());
                InterstitialAdAdapter.setAdLoaded(InterstitialAdAdapter.this, true);
                if (InterstitialAdAdapter.getAdLoadedCallback(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getLoadedListener(InterstitialAdAdapter.this).onAdLoaded();
                }
                // Video events from here on are logged; only completion is forwarded to
                // adListener.
                InterstitialAdAdapter.getInterstitialAD(InterstitialAdAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        // Video start is only logged; the show notification depends on
                        // onADExposure instead.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Pause is only logged and changes no adapter state.
                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Closing the video page is only logged; the close notification comes from
                    // onADClosed on the outer listener.
                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The duration is appended to the log line exactly as the SDK supplies it.
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards completion as onVideoFinished. The call is skipped when
                        // adListener is null.
                        if (InterstitialAdAdapter.getVideoCompleteListener(InterstitialAdAdapter.this) != null) {
                            InterstitialAdAdapter.getVideoListener(InterstitialAdAdapter.this).onVideoFinished();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The error message and code are appended only when adError is non-null;
                        // otherwise an empty string follows the prefix.
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1711010429369L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // Render failure is ignored. It calls neither release nor setLoadFailMessage, so
                // it does not count as a load failure.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click becomes onAdClicked on adListener, skipped when adListener is null.
                if (InterstitialAdAdapter.getClickCheckListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getClickListener(InterstitialAdAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close reports two events in order on the same listener: onAdImpression first,
                // then onAdClosed. Both are skipped when adListener is null.
                if (InterstitialAdAdapter.getAdClosedListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getCloseListener(InterstitialAdAdapter.this).onAdImpression();
                    InterstitialAdAdapter.getClosedCallback(InterstitialAdAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the app is neither logged nor forwarded.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure becomes onAdShowed, the only show signal this adapter sends.
                if (InterstitialAdAdapter.getExposureListener(InterstitialAdAdapter.this) != null) {
                    InterstitialAdAdapter.getExposureCallback(InterstitialAdAdapter.this).onAdShowed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Failure path. A tracking request goes out with an empty string, 0 and 3, the SDK
                // message is logged, and then the adapter is released and the failure text is
                // stored. Both the error code and the message are read from adError here.
                long currentTimeMillis = System.currentTimeMillis();
                InterstitialAdAdapter.this.sendTrackingRequest("", 0, 3);
                LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                InterstitialAdAdapter.onFailure(InterstitialAdAdapter.this);
                InterstitialAdAdapter.setErrorMessage(InterstitialAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1711010429369L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The Activity is fetched again for construction; the check above has already ensured one
        // existed when the load began.
        Activity activity = getActivity();
        // appId selects the constructor. If it is null or empty (TextUtils.isEmpty covers both),
        // the three-argument form is used. Otherwise the five-argument form passes null and then
        // the appId.
        if (TextUtils.isEmpty(this.appId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.adUnitId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.adUnitId, listener, null, this.appId);
        }
        // Starts the full-screen load. The outcome arrives asynchronously through onADReceive or
        // onNoAD on the listener above.
        this.interstitialAD.loadFullScreenAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad over the given Activity, or does nothing when no SDK object exists. It
     * does not consult loadSucceeded, so callers are expected to wait for onAdLoaded.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            this.interstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * super.destroy() runs before the SDK object is destroyed. The field is not cleared, so it
     * still refers to the destroyed object afterwards.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adListener as getClickCheckListener; onADClicked calls onAdClicked on it.
     */
    public static AdEventListener2 getClickListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null-check half of the close pair in onADClosed; it returns the same adListener that
     * getCloseListener and getClosedCallback return.
     */
    public static AdEventListener2 getAdClosedListener(InterstitialAdAdapter interstitialAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener = interstitialAdAdapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    // Walks the SDK's private fields by reflection to reach its internal JSON object
    public JSONObject extractExtraInfo() throws Throwable {
        // The first field is looked up on the grandparent class of the SDK object's runtime class,
        // not on its own class.
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = FieldReader.getFieldValue(this.interstitialAD, this.interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The next three hops each read the named field from the runtime class of the previous
        // value. A null at any hop makes the following getClass() throw NullPointerException.
        fieldValue = FieldReader.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        fieldValue = FieldReader.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        fieldValue = FieldReader.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop reads the field from the superclass of the previous value's class and casts
        // the result to JSONObject. A value of another type throws ClassCastException; a null
        // passes through.
        JSONObject fieldValue2 = (JSONObject) FieldReader.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429370L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldValue2;
    }
}
