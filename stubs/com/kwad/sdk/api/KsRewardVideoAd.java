// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsRewardVideoAd: shows a plain full-screen activity; the video's end verifies the reward.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.StandIn;

public class KsRewardVideoAd extends KsAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config is ignored, and onVideoPlayError, onVideoSkipToEnd and the step and extra reward
     * callbacks are never called here, unlike the SDK.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandIn.showFullScreen(activity, slot(), new StandIn.Events() {
            public void onShow() {
                if (listener != null) listener.onVideoPlayStart();
            }

            public void onClick() {
                if (listener != null) listener.onAdClicked();
            }

            public void onComplete() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
            }

            public void onClose() {
                if (listener != null) listener.onPageDismiss();
            }
        });
    }
}
