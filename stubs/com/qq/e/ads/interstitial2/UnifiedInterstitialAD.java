// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.interstitial2.UnifiedInterstitialAD: half- and full-screen, shown as a plain activity.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adstub.StandIn;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map params, String token) {
        super(posId, token);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * This is ignored in this stub, whereas the GDT SDK applies the video options to the ad.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Receive, cache and render success are reported together on one posted task, without a
     * network load.
     */
    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.noFill(posId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public boolean isValid() {
        return loaded;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity host) {
        StandIn.showFullScreen(host, posId, new StandIn.Events() {
            public void onShow() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) mediaListener.onVideoStart();
            }

            public void onClick() {
                listener.onADClicked();
            }

            public void onComplete() {
                if (mediaListener != null) mediaListener.onVideoComplete();
            }

            public void onClose() {
                listener.onADClosed();
            }
        });
    }

    public void showFullScreenAD(Activity host) {
        show(host);
    }

    /**
     * This does nothing here, whereas the GDT SDK closes a shown interstitial.
     */
    public void close() {
    }
}
