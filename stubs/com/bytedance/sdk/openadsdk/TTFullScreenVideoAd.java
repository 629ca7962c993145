// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTFullScreenVideoAd: shows a plain full-screen activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("price", StandIn.price(slot.getCodeId()));
        return m;
    }

    /**
     * Ignored in this stub; the SDK reports download progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing in this stub calls onSkippedVideo, which the SDK calls when the user skips.
     */
    public void showFullScreenVideoAd(Activity activity) {
        StandIn.showFullScreen(activity, slot.getCodeId(), new StandIn.Events() {
            public void onShow() {
                if (listener != null) listener.onAdShow();
            }

            public void onClick() {
                if (listener != null) listener.onAdVideoBarClick();
            }

            public void onComplete() {
                if (listener != null) listener.onVideoComplete();
            }

            public void onClose() {
                if (listener != null) listener.onAdClose();
            }
        });
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        showFullScreenVideoAd(activity);
    }
}
