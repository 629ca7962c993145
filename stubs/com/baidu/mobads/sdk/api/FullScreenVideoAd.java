// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.FullScreenVideoAd: shows a plain full-screen activity.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import adstub.StandIn;

public class FullScreenVideoAd extends Bidding {
    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Context context;
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener) {
        this(context, adPlaceId, listener, false);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.noFill(adPlaceId)) {
                listener.onAdFailed("no ad");
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /**
     * This stub answers true even before load() has run or after a failed load, unlike the SDK,
     * where it reflects whether an ad is loaded.
     */
    public boolean isReady() {
        return true;
    }

    public void show() {
        StandIn.showFullScreen(context, adPlaceId, new StandIn.Events() {
            public void onShow() {
                listener.onAdShow();
            }

            public void onClick() {
                listener.onAdClick();
            }

            public void onComplete() {
                listener.playCompletion();
            }

            public void onClose() {
                // The play scale is always 1 here, and onAdSkip is never called.
                listener.onAdClose(1f);
            }
        });
    }
}
