// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.ExpressResponse (an SDK-rendered ad: a plain view).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstub.StandIn;

public class ExpressResponse extends Bidding {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            // Render always succeeds at once, with the fixed width -1 and height -2, not the
            // measured size of a rendered ad.
            if (listener != null) listener.onAdRenderSuccess(getExpressAdView(), -1, -2);
        });
    }

    /**
     * Always true here. The SDK's answer depends on whether the loaded ad has expired.
     */
    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context, adPlaceId, new StandIn.Events() {
                public void onShow() {
                }

                public void onClick() {
                    if (listener != null) listener.onAdClick();
                }

                public void onComplete() {
                }

                public void onClose() {
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdExposed();
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }
}
