// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.splash.SplashAD: loads at once, shows a plain view in the caller's container.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import adstub.StandIn;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this(context, posId, listener, timeout, null);
    }

    /**
     * The timeout is ignored here.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            if (StandIn.noFill(posId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        StandIn.showIn(container, posId, new StandIn.Events() {
            public void onShow() {
                listener.onADPresent();
                listener.onADExposure();
                // This ticks only once, with 5000, whereas the GDT SDK calls onADTick repeatedly
                // during the countdown.
                listener.onADTick(5000);
            }

            public void onClick() {
                listener.onADClicked();
            }

            public void onComplete() {
            }

            public void onClose() {
                listener.onADDismissed();
            }
        });
    }
}
