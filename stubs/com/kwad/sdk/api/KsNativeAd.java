// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsNativeAd (a self-rendered ad).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adstub.StandIn;

public class KsNativeAd extends KsAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAdDescription() {
        return "Description " + slot();
    }

    public String getAppName() {
        return "Ad " + slot();
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAdSource() {
        return "KS";
    }

    public int getInteractionType() {
        return 2;
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews, AdInteractionListener listener) {
        for (View v : clickViews.keySet()) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        // onAdShow is posted at once here, before the views are on screen; the SDK reports it on
        // display.
        StandIn.post(() -> listener.onAdShow(this));
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        StandIn.post(() -> listener.onAdShow(this));
    }
}
