// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.nativ.NativeExpressADView: a plain SDK-rendered ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Rendering needs no network here: the view is filled from StandIn by slot id and success is
     * reported.
     */
    public void render() {
        StandIn.post(() -> {
            removeAllViews();
            addView(StandIn.adView(getContext(), posId, new StandIn.Events() {
                public void onShow() {
                }

                public void onClick() {
                    listener.onADClicked(NativeExpressADView.this);
                }

                public void onComplete() {
                }

                public void onClose() {
                    listener.onADClosed(NativeExpressADView.this);
                }
            }));
            listener.onRenderSuccess(this);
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
            listener.onADExposure(this);
        }
    }

    public AdData getBoundData() {
        return new AdData() {
            public int getECPM() {
                return NativeExpressADView.this.getECPM();
            }

            public String getECPMLevel() {
                return NativeExpressADView.this.getECPMLevel();
            }
        };
    }

    public int getECPM() {
        return StandIn.price(posId);
    }

    public String getECPMLevel() {
        return String.valueOf(getECPM());
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        StandIn.record("gdt win " + posId + " " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        StandIn.record("gdt loss " + posId + " " + price + " " + reason + " " + winner);
    }

    /**
     * This only clears the child views here, whereas the GDT SDK also frees the ad's resources.
     */
    public void destroy() {
        removeAllViews();
    }
}
