package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 *  穿山甲点睛
 */
public class CsjSplashCallback implements ClickEyeManager.ShowCallback {

    public final SplashAdShower activity;
    public final CSJSplashAd ad;
    public final ClickEyeManager callback;

    public CsjSplashCallback(SplashAdShower activity, CSJSplashAd ad, ClickEyeManager callback) {
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void onShow() {
        long startTime = System.currentTimeMillis();
        this.ad.showSplashClickEyeView((ViewGroup) activity.activity.findViewById(android.R.id.content));

        callback.onClickEyeShown();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429233L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(int state) {
        long startTime = System.currentTimeMillis();

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429233L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
