// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsFullScreenVideoAd: shows a plain full-screen activity.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.StandIn;

public class KsFullScreenVideoAd extends KsAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    /**
     * Always true in this stub; the SDK returns false once the ad can no longer be shown.
     */
    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandIn.showFullScreen(activity, slot(), new StandIn.Events() {
            public void onShow() {
                if (listener != null) listener.onVideoPlayStart();
            }

            public void onClick() {
                if (listener != null) listener.onAdClicked();
            }

            public void onComplete() {
                if (listener != null) listener.onVideoPlayEnd();
            }

            public void onClose() {
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
