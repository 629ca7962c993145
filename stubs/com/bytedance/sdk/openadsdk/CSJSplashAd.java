// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.CSJSplashAd: shows a plain view in the caller's container.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

public class CSJSplashAd {
    private final Context context;
    private final AdSlot slot;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View splashView;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("price", StandIn.price(slot.getCodeId()));
        return m;
    }

    public int getInteractionType() {
        // This is a fixed value here, whereas the SDK reports the interaction type of the ad
        // actually served.
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    private StandIn.Events events() {
        return new StandIn.Events() {
            public void onShow() {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }

            public void onClick() {
                if (listener != null) listener.onSplashAdClick(CSJSplashAd.this);
            }

            public void onComplete() {
            }

            public void onClose() {
                // The close type is always 1 here, however the splash ended. In the SDK, the close
                // type varies with the way it was closed.
                if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, 1);
            }
        };
    }

    public View getSplashView() {
        if (splashView == null) splashView = StandIn.adView(context, slot.getCodeId(), events());
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        splashView = StandIn.showIn(container, slot.getCodeId(), events());
    }

    public int[] getSplashClickEyeSizeToDp() {
        // These are fixed sizes, not ones taken from the loaded ad.
        return new int[]{100, 180};
    }

    public void showSplashClickEyeView(ViewGroup container) {
        StandIn.showIn(container, slot.getCodeId(), new StandIn.Events() {
            public void onShow() {
            }

            public void onClick() {
                if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClick();
            }

            public void onComplete() {
            }

            public void onClose() {
                if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
            }
        });
    }
}
