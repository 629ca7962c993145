// Stand-in for the GDT (Tencent Youlianghui) ad SDK: com.qq.e.ads.rewardvideo.RewardVideoAD: loads at once, shows a plain full-screen activity.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;
    private boolean loaded;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * volumeOn and the token are ignored in this stub.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The options are kept but never sent here, whereas the GDT SDK passes them to server-side
     * reward verification.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (StandIn.noFill(posId)) {
                listener.onError(new AdError(5004, "no ad"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        showAD(context);
    }

    public void showAD(Context activity) {
        shown = true;
        StandIn.showFullScreen(activity, posId, new StandIn.Events() {
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            public void onClick() {
                listener.onADClick();
            }

            // The reward map here carries only a transId made from the slot id.
            public void onComplete() {
                listener.onVideoComplete();
                Map<String, Object> m = new HashMap<>();
                m.put("transId", "gdt-" + posId);
                listener.onReward(m);
            }

            public void onClose() {
                listener.onADClose();
            }
        });
    }
}
