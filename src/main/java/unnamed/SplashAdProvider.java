/*
 * Adapts a splash ad from the com.qq.e SDK to this program's ad-adapter lifecycle. performLoad
 * builds a listener and a SplashAD, then only fetches the ad. The listener forwards SDK events to
 * the shared adListener and records price and extras on load. showAd(Activity) later renders into
 * the container held by requestState. requestAd and showAd(String, int) report auction wins and
 * losses back to the SDK, and fetchAdObject walks the SDK's internal fields reflectively to return
 * a JSONObject. performLoad must run first, since every other path reads splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdProvider extends RewardVideoAdapter2 {
    /**
     * Created in performLoad and null until then. requestAd and showAd(String, int) check for
     * null, but showSplash and extractJson do not.
     */
    private SplashAD splashAd;
    /**
     * Set true only in onADLoaded and never reset here; onNoAD uses it to pick between the
     * shown-ad failure path and the load failure path.
     */
    private boolean loaded;
    /**
     * Set once the countdown finish has been forwarded, so onVideoFinished fires at most once per
     * instance.
     */
    private boolean ticked;

    /**
     * Hands every argument unchanged to the superclass, which holds requestState, adListener,
     * sourceId and the other shared fields used below.
     */
    public SplashAdProvider(Context context, ContentLoader contentLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, AdRequestState adRequestState, String str2) {
        super(context, contentLoader, positionConfigItem, adEventListener2, adRequestState, str2);
    }

    private void showSplash(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean canShow = true;
        // Computed first so that the container's isAttachedToWindow call on the next line is
        // reached only when a container exists, because the || short-circuits on !hasContainer.
        boolean hasContainer = this.requestState != null && this.requestState.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // Showing needs three things: a container, that container attached to a window, and a live
        // activity. For example, an attached container with a finishing activity makes canShow
        // false and takes the failure branch.
        if (!hasContainer || !this.requestState.getContainer().isAttachedToWindow() || !activityAlive) {
            canShow = false;
        }
        LogUtil.infoSimple(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            this.splashAd.showAd(this.requestState.getContainer());
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The failure is reported with the fixed code -500, and a fail message is stored after
            // it.
            notifyFailure(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // timing check that only prints after an implausibly long run
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performLoad() {
        long startTime = System.currentTimeMillis();
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(SplashAdProvider.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.this.adListener != null) {
                    SplashAdProvider.this.adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(SplashAdProvider.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.this.adListener != null) {
                    SplashAdProvider.this.adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(SplashAdProvider.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long j) {
                long startTime = System.currentTimeMillis();
                // Price and extras are recorded before loaded is set and before onAdLoaded fires,
                // so a listener reacting to the load already sees them.
                SplashAdProvider.this.onPriceUpdated(SplashAdProvider.this.splashAd.getECPM(), SplashAdProvider.this.splashAd.getECPMLevel());
                SplashAdProvider.this.loaded = true;
                SplashAdProvider.this.applyExtras(SplashAdProvider.this.splashAd.getExtraInfo());
                if (SplashAdProvider.this.adListener != null) {
                    SplashAdProvider.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoSimple(SplashAdProvider.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdProvider.this.adListener != null) {
                    SplashAdProvider.this.adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long j) {
                long startTime = System.currentTimeMillis();
                // Fires once, on the first tick at or below 900. With ticks of 2900, 1900, 900 and
                // 0, it fires at 900 and the later 0 is ignored. If adListener is null at that
                // tick, ticked stays false and a later tick can still fire.
                if (j <= 900L && SplashAdProvider.this.adListener != null && !SplashAdProvider.this.ticked) {
                    LogUtil.infoSimple(SplashAdProvider.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                    SplashAdProvider.this.adListener.onVideoFinished();
                    SplashAdProvider.this.ticked = true;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                int i;
                String str;
                // A null error falls back to code 500 and an empty message.
                if (adError != null) {
                    i = adError.getErrorCode();
                    str = adError.getErrorMsg();
                } else {
                    i = 500;
                    str = "";
                }
                LogUtil.error(SplashAdProvider.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Cleared on both paths so that a new load can be started.
                SplashAdProvider.this.loadStarted = false;
                // After a successful load, the error is passed to notifyFailure. Before one, it
                // counts as a load failure: a tracking request is sent, the message is stored, and
                // notifyLoadFailed is called.
                if (SplashAdProvider.this.loaded) {
                    SplashAdProvider.this.notifyFailure(i, str);
                    SplashAdProvider.this.setLoadFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                } else {
                    SplashAdProvider.this.sendTrackingRequest("", 0, 3);
                    SplashAdProvider.this.setLoadFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    SplashAdProvider.this.notifyLoadFailed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429376L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
        // constructor without sourceId. Otherwise sourceId is passed as the fifth argument, and
        // the other arguments are the same.
        if (TextUtils.isEmpty(this.sourceId)) {
            this.splashAd = new SplashAD(getActivity(), getSlotKey(), adListener, 5000);
        } else {
            this.splashAd = new SplashAD(getActivity(), getSlotKey(), adListener, 5000, this.sourceId);
        }
        // Fetches without displaying. Display waits for showAd(Activity), which needs the
        // container to be ready.
        this.splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        LiteAbstractAD ad = this.splashAd;
        if (ad != null) {
            ad.sendWinNotification(this.myPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = extractJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplash(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(String str, int i) {
        long startTime = System.currentTimeMillis();
        if (this.splashAd != null) {
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.splashAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows a fixed chain of six field reads. The first is looked up on splashAd's grandparent
     * class; each of the next four uses the runtime class of the previous value. splashAd and
     * every intermediate value must be non-null, since getClass is called on each.
     */
    public JSONObject extractJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        SplashAD ad = this.splashAd;
        Object fieldValue = FieldReader.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = FieldReader.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = FieldReader.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = FieldReader.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = FieldReader.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup uses the superclass of the fifth value's class. Its result is cast to
        // JSONObject, so any other type raises ClassCastException.
        JSONObject object = (JSONObject) FieldReader.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
