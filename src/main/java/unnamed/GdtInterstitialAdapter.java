/*
 * Adapts the SDK's unified interstitial ad to the RewardVideoAdapter2 lifecycle used by the rest
 * of the program. performLoad builds the SDK ad object with a listener and starts a full-screen
 * load. SDK callbacks then feed price, extras, the loaded flag and show, click and close events
 * back into the base class and its shared adListener. Both showAd overloads, requestAd,
 * fetchAdObject and destroy all work on the single interstitialAD field, so they only act after
 * performLoad has created it. readExtraInfo digs the ad's JSON out of the SDK objects by
 * reflection and serves as the value returned by fetchAdObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Its loading, showing and bidding hooks override the base adapter's. The base class supplies the
 * shared state read here: adUnitId, sourceId, mutedMode, myPrice, logTag, context, adListener and
 * loadSucceeded.
 */
public class GdtInterstitialAdapter extends RewardVideoAdapter2 {
    /**
     * Stays null until performLoad reaches the SDK constructor. Each method that uses it, apart
     * from readExtraInfo and the callbacks, checks for null first, so calling them before a load
     * does nothing.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * All arguments go unchanged to the base constructor; this class adds no state of its own at
     * construction time.
     */
    public GdtInterstitialAdapter(Context context,
                                  ContentLoader contentLoader,
                                  PositionConfigBean.PositionConfigItem config,
                                  AdEventListener2 eventListener,
                                  AdRequestState requestState,
                                  String appId) {
        super(context, contentLoader,  config, eventListener, requestState, appId);
    }

    /**
     * Starts one load attempt. With no Activity it reports failure at once. Otherwise it builds
     * the callback listener, creates the SDK ad bound to the Activity, applies the mute option and
     * calls loadFullScreenAD. The outcome arrives later through onADReceive or onNoAD.
     */
    @Override
    public void performLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so a missing one ends the attempt here rather
        // than handing a null to the SDK.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoSimple(logTag,msg);
            // Failure is reported through the same base methods that onNoAD uses
            // (notifyLoadFailed, then setLoadFailMessage), so callers see one failure path
            // whatever the cause.
            notifyLoadFailed();
            setLoadFailMessage(msg);
            // The toast appears only in debug builds, and it shows the ad unit id together with
            // the failure message.
            if (AppSdk.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + " " + msg, Toast.LENGTH_SHORT)
                        .show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429371L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is built before the ad object exists, but its callbacks run only after the
        // constructor below has assigned interstitialAD. That is why they can read the field
        // through getInterstitialAD without a null check.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            // Success path. It records the ECPM price and level, applies the SDK's extra info,
            // marks the base state as loaded, tells the event listener, and only then registers
            // the video media listener.
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is read from the freshly received ad, so onPriceUpdated sees the bid
                // value before onAdLoaded fires.
                onPriceUpdated(GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).getECPMLevel());
                applyExtras(GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).getExtraInfo());
                // This sets the base class's loadSucceeded field. The returned boolean is ignored
                // here.
                GdtInterstitialAdapter.setAdLoaded(GdtInterstitialAdapter.this, true);
                // The null check and the call use two different accessors, but both return
                // adapter.adListener. The check therefore guards the very object that is called.
                if (GdtInterstitialAdapter.getLoadListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getLoadedListener(GdtInterstitialAdapter.this).onAdLoaded();
                }
                // The media listener is attached inside onADReceive. Video events are therefore
                // only observed after a successful receive, and a fresh listener is attached on
                // each receive.
                GdtInterstitialAdapter.getInterstitialAD(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429370L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429370L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The value passed to onVideoReady is appended to the log message as it
                        // is.
                        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1711010429370L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429370L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429370L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // This is the only media callback that reaches the event listener. A
                        // finished video is reported as onVideoFinished, and the other media
                        // callbacks only log.
                        if (GdtInterstitialAdapter.getVideoListener(GdtInterstitialAdapter.this) != null) {
                            GdtInterstitialAdapter.getVideoCompleteListener(GdtInterstitialAdapter.this).onVideoFinished();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429370L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A null adError is tolerated here. The message and code are appended only
                        // when it is present, and otherwise an empty suffix is used.
                        LogUtil.infoSimple(null,  StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429370L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429371L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.infoSimple(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1711010429371L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1711010429371L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An SDK exposure is forwarded as onAdShowed, guarded by the same adListener null
            // check as the other events.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.getExposureListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getExposureCallback(GdtInterstitialAdapter.this).onAdShowed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks are forwarded to the event listener's onAdClicked. Leaving the
                // application in onADLeftApplication does not produce any event.
                if (GdtInterstitialAdapter.getClickTargetListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getClickListener(GdtInterstitialAdapter.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(null,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close, two events are sent in a fixed order: onAdImpression first, then
                // onAdClosed. A listener that tears down on close has already seen the impression
                // by then.
                if (GdtInterstitialAdapter.getCloseListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getClosedCallback(GdtInterstitialAdapter.this).onAdImpression();
                    GdtInterstitialAdapter.getClosedNotifier(GdtInterstitialAdapter.this).onAdClosed();                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app, rendering outcomes and opening only log or do nothing. They change
            // no adapter state.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Failure path from the SDK. It sends a tracking request with an empty string, 0 and
            // 3, logs, marks the load failed, and stores "code + separator + message" as the fail
            // message. adError is dereferenced directly, so this relies on the SDK passing a
            // non-null error.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                sendTrackingRequest("", 0, 3);
                LogUtil.infoSimple(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The base class is marked failed before the message is set. This is the same
                // order as the no-Activity branch of performLoad.
                GdtInterstitialAdapter.resetAdState(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter.reportAdError(GdtInterstitialAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success or failure does not change the loaded state. Only onADReceive and
            // onNoAD decide the outcome.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.infoSimple(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429371L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // A null or empty sourceId picks the three-argument constructor. Otherwise the
        // five-argument form is used with null in the fourth position and sourceId last.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, adUnitId, adListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, adUnitId, adListener, null, sourceId);
        }
        // The video option must be set after the ad object exists and before loadFullScreenAD, so
        // that the load uses it. applyVideoOption does nothing while interstitialAD is null.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Translates the base class's mutedMode into an SDK VideoOption. With 0 the SDK defaults stay
     * untouched. With 1 both autoplay and the detail page are muted. Any other value, for example
     * 2, gives mute = false and unmutes both.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            if (mutedMode != 0) {
                boolean mute = mutedMode == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(mute)
                        .setDetailPageMuted(mute)
                        .build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won bid to the SDK using the base class's myPrice. Before a load it does nothing.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(myPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reflected JSON from readExtraInfo as the ad object. Any reflection failure or
     * null along the chain propagates to the caller as a Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = readExtraInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The base class is torn down first and the SDK object second. The null check lets destroy run
     * safely on an adapter that never loaded.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad full screen in the given Activity. If performLoad never created the ad,
     * the call is silently ignored.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This always returns true and does not depend on the load state.
     */
    @Override
    public boolean isLoadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Despite the name, this overload reports a lost bid. It logs the ad source path, unit id,
     * winning source and price, then calls sendLossNotification with bidPrice, reason code 1 and
     * source.
     */
    @Override
    public void showAd(String source, int bidPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
            interstitialAD.sendLossNotification(bidPrice, 1, source);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fixed type is REWARD_VIDEO, so this adapter is classified the same as reward video
     * sources, not under a separate interstitial type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The static accessors below let the anonymous listener reach instance state through an
     * explicit adapter argument. Each one only reads or writes a single field or calls a single
     * base method.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAD = adapter.interstitialAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAD;
    }

    /**
     * Every AdEventListener2 accessor in this group returns the same adapter.adListener field. The
     * different names do not select different listeners.
     */
    public static AdEventListener2 getVideoListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getVideoCompleteListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getLoadListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getLoadedListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getClickTargetListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getClickListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getExposureListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getExposureCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getCloseListener(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getClosedCallback(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    public static AdEventListener2 getClosedNotifier(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 eventListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventListener;
    }

    /**
     * Marks the adapter's load as failed through notifyLoadFailed; onNoAD uses it.
     */
    public static void resetAdState(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the failure text from onNoAD on the adapter through setLoadFailMessage.
     */
    public static void reportAdError(GdtInterstitialAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setLoadFailMessage(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes loadSucceeded and echoes the value back, so setAdLoaded(a, true) returns true.
     */
    public static boolean setAdLoaded(GdtInterstitialAdapter adapter, boolean adLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadSucceeded = adLoaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    // Reads the ad's JSON data through a chain of non-public fields of the SDK objects.
    public JSONObject readExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Step one reads a field declared two classes above the runtime class of interstitialAD.
        // It requires interstitialAD to be non-null, so this is only meaningful after performLoad.
        Object wrappedValue = FieldReader.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each later step looks the field up on the runtime class of the previous result. A null
        // at any step makes getClass throw a NullPointerException.
        Object adContext = FieldReader.getFieldValue(wrappedValue, wrappedValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModelAllValue = FieldReader.getFieldValue(adContext, adContext.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object tLPAdAllValue = FieldReader.getFieldValue(adModelAllValue, adModelAllValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of the fourth object, and its value is cast
        // to JSONObject. A value of any other type causes a ClassCastException.
        JSONObject adAllValue = (JSONObject) FieldReader.getFieldValue(tLPAdAllValue, tLPAdAllValue.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAllValue;
    }

    /**
     * Preloading is reported as supported without any check of state or configuration.
     */
    @Override
    public boolean supportsPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429371L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
