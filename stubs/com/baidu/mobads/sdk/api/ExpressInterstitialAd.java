// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.ExpressInterstitialAd: shows a plain full-screen activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstub.StandIn;

public class ExpressInterstitialAd extends Bidding {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the request parameters.
     */
    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.noFill(adPlaceId)) {
                listener.onNoAd(3040, "no ad");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        StandIn.showFullScreen(activity, adPlaceId, new StandIn.Events() {
            public void onShow() {
                listener.onADExposed();
            }

            public void onClick() {
                listener.onAdClick();
            }

            public void onComplete() {
            }

            public void onClose() {
                listener.onAdClose();
            }
        });
    }

    public void destroy() {
    }
}
