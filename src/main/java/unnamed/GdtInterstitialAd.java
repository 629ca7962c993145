/*
 * Wraps a GDT unified interstitial ad in the RewardVideoAdapter2 lifecycle. performLoad builds the
 * SDK ad with a listener that turns SDK callbacks into adListener events, price updates and
 * load-failure state, then starts the load. After a load, showAd(Activity) applies the mute option
 * and displays the ad, requestAd reports a bidding win with myPrice, and the two-argument showAd
 * reports a loss. The interstitialAd field is the shared state: it stays null until performLoad
 * gets an activity. Every method except extractExtraInfo and fetchAdObject checks that field for
 * null before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends RewardVideoAdapter2 {

    /**
     * Each call to performLoad that has an activity replaces this with a new SDK object.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, ContentLoader adConfig, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, AdRequestState state, String unionType) {
        super(context, adConfig, configItem, listener, state, unionType);
    }

    /**
     * Called before the load and again before showing, so the current mutedMode applies at both
     * times.
     */
    private void applyVideoOption() {
        if (interstitialAd != null) {
            // 0 leaves the SDK default, 1 mutes, any other value plays with sound
            if (mutedMode != 0) {
                boolean muted = mutedMode == 1;
                interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
            }
        }
    }

    @Override
    public void performLoad() {
        // The SDK constructor needs an Activity, so without one the load fails at once. The
        // failure is reported, its message is stored, and a toast is shown only when the app
        // config is in debug mode.
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoSimple(adUnitId, error);
            notifyLoadFailed();
            setLoadFailMessage(error);
            if (AppSdk.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Only the receive, no-ad, exposure, click and close callbacks do any work; the rest are
        // left empty.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtil.infoSimple(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are recorded before loadSucceeded and onAdLoaded, so listeners
                // already see the eCPM when the load is announced.
                onPriceUpdated(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.infoSimple(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                sendTrackingRequest("", 0, 3);
                notifyLoadFailed();
                // The stored failure message is the SDK error code and the error message joined by
                // a separator string.
                setLoadFailMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                LogUtil.infoSimple(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.infoSimple(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        Activity activity = getActivity();
        // A null or empty sourceId selects the three-argument constructor; otherwise sourceId is
        // passed with a null fourth argument.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adUnitId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adUnitId, listener, null, sourceId);
        }
        // The video option must be set before loadAD so it covers the loaded ad.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public void requestAd() {
        if (interstitialAd != null) {
            // Reports myPrice to the SDK as the winning price. It does nothing if no load was ever
            // started.
            interstitialAd.sendWinNotification(myPrice);
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Returns the JSONObject reached by reflection. Any reflection failure is thrown from here
        // to the caller.
        return extractExtraInfo();
    }

    @Override
    public void destroy() {
        // The base class is cleaned up first; the SDK ad is destroyed only if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Reapplying the option here means any change to mutedMode after the load takes effect
            // at show time.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    // Walks a chain of private SDK fields via reflection to reach a JSON object
    public JSONObject extractExtraInfo() throws Throwable {
        // The walk starts at a field declared on the grandparent class of the SDK object. Each
        // later step reads a field declared on the previous value's own class, and the last two
        // steps use its superclass. If any step yields null, the next getClass call throws a
        // NullPointerException.
        Object level1 = FieldReader.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level2 = FieldReader.getFieldValue(level1, level1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = FieldReader.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = FieldReader.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level5 = FieldReader.getFieldValue(level4, level4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = FieldReader.getFieldValue(level5, level5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = FieldReader.getFieldValue(level6, level6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) FieldReader.getFieldValue(level7, level7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isLoadable() {
        // This adapter always reports itself as loadable.
        return true;
    }

    @Override
    public void showAd(String winPosId, int price) {
        if (interstitialAd != null) {
            LogUtil.debugChunked(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // After logging the source path, the unit id, winPosId and price, it reports a loss to
            // the SDK with the given price, the constant 1 and winPosId.
            interstitialAd.sendLossNotification(price, 1, winPosId);
        }
    }
}
