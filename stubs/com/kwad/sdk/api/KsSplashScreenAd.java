// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsSplashScreenAd: its view is a plain one the caller places.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public boolean isAdEnable() {
        return true;
    }

    /**
     * onAdShowEnd and onAdShowError are never called here; the SDK calls onAdShowEnd when the
     * splash finishes.
     */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View v = adstub.StandIn.adView(context, slot(), new adstub.StandIn.Events() {
            public void onShow() {
            }

            public void onClick() {
                listener.onAdClicked();
            }

            public void onComplete() {
            }

            public void onClose() {
                listener.onSkippedAd();
            }
        });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
                listener.onAdShowStart();
            }

            public void onViewDetachedFromWindow(View view) {
            }
        });
        return v;
    }
}
