/*
 * Bridges a ClickEyeManager show callback to a CSJSplashAd. When showing completes, the ad's
 * click-eye view is placed in the listener's activity and the manager is reset.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 *  穿山甲点睛
 */
public class CsjSplashCallback implements ClickEyeManager.ShowCallback {

    public final CsjSplashAdLoader.ClickEyeListener activity;
    public final CSJSplashAd ad;
    public final ClickEyeManager callback;

    public CsjSplashCallback(CsjSplashAdLoader.ClickEyeListener activity, CSJSplashAd ad, ClickEyeManager callback) {
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        // The activity held by activityRef must still be available here, because its
        // android.R.id.content view becomes the parent of the click-eye view.
        this.ad.showSplashClickEyeView((ViewGroup) activity.activityRef.get().findViewById(android.R.id.content));

        callback.reset();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429233L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is shown at start; only the elapsed-time check runs.
     */
    @Override
    public void onStart(int state) {
        long startTime = System.currentTimeMillis();

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429233L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
