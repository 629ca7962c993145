// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTNativeExpressAd: a plain SDK-rendered view, or a plain activity for interstitials.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import adstub.StandIn;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    private StandIn.Events events() {
        return new StandIn.Events() {
            public void onShow() {
                if (listener != null) listener.onAdShow(view, 1);
            }

            public void onClick() {
                if (listener != null) listener.onAdClicked(view, 1);
            }

            public void onComplete() {
            }

            public void onClose() {
                if (dislike != null) dislike.onSelected(0, "close", false);
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            }
        };
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("price", StandIn.price(slot.getCodeId()));
        return m;
    }

    /**
     * Ignored in this stub, unlike the SDK.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * Never reports onRenderFail here; render always succeeds with the slot's accepted size, where
     * the SDK can fail.
     */
    public void render() {
        StandIn.post(() -> {
            View v = getExpressAdView();
            if (listener != null) {
                listener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                if (v.isAttachedToWindow()) listener.onAdShow(v, 1);
            }
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context, slot.getCodeId(), events());
            // shown once it is on screen
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(v, 1);
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        StandIn.showFullScreen(activity, slot.getCodeId(), events());
    }

    public void destroy() {
    }
}
