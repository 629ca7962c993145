// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.banner2.UnifiedBannerView: a plain banner that fills itself on load.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adstub.StandIn;

/**
 * In this stub, a load fills the banner from StandIn by slot id without a network request, and
 * exposure is reported once the filled view is attached.
 */
public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This is ignored here, whereas the GDT SDK uses it to set the banner's auto-refresh interval.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.noFill(posId)) {
                listener.onNoAD(new AdError(5004, "no ad"));
                return;
            }
            removeAllViews();
            addView(StandIn.adView(getContext(), posId, new StandIn.Events() {
                public void onShow() {
                }

                public void onClick() {
                    listener.onADClicked();
                }

                public void onComplete() {
                }

                public void onClose() {
                    listener.onADClosed();
                }
            }));
            listener.onADReceive();
            if (isAttachedToWindow()) expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) expose();
    }

    private void expose() {
        if (!exposed) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return StandIn.price(posId);
    }

    public String getECPMLevel() {
        return String.valueOf(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        return new java.util.HashMap<>();
    }

    public void sendWinNotification(int price) {
        StandIn.record("gdt win " + posId + " " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        StandIn.record("gdt loss " + posId + " " + price + " " + reason + " " + winner);
    }

    public void destroy() {
        removeAllViews();
    }
}
