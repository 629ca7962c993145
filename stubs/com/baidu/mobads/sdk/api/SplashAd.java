// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.SplashAd: loads at once, shows a plain view over the activity.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adstub.StandIn;

public class SplashAd extends Bidding {
    private final SplashInteractionListener listener;

    /**
     * This stub drops the context and request parameters.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.noFill(adPlaceId)) {
                listener.onAdFailed("no ad");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        show((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void show(ViewGroup container) {
        StandIn.showIn(container, adPlaceId, new StandIn.Events() {
            public void onShow() {
                listener.onAdPresent();
            }

            public void onClick() {
                listener.onAdClick();
            }

            public void onComplete() {
            }

            public void onClose() {
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
    }
}
