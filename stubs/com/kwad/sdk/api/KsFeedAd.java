// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsFeedAd (an SDK-rendered feed ad: a plain view).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstub.StandIn;

public class KsFeedAd extends KsAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd(KsScene scene) {
        super(scene);
    }

    /**
     * Ignored in this stub; the SDK mutes or unmutes the video.
     */
    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = StandIn.adView(context, slot(), new StandIn.Events() {
                public void onShow() {
                }

                public void onClick() {
                    if (listener != null) listener.onAdClicked();
                }

                public void onComplete() {
                }

                public void onClose() {
                    if (listener != null) listener.onDislikeClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
