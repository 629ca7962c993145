// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTNativeAd (a self-rendered ad; registered views get its clicks).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstub.StandIn;

public class TTNativeAd {
    protected final Context context;
    protected final AdSlot slot;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public String getTitle() {
        return "Ad " + slot.getCodeId();
    }

    public String getDescription() {
        return "Description " + slot.getCodeId();
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return "CSJ";
    }

    public TTImage getIcon() {
        return new TTImage("");
    }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(""));
        return list;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public View getAdView() {
        return null;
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

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
        }
        // onAdShow is posted at once here, whether or not the views are on screen; the SDK reports
        // it when the ad is shown.
        StandIn.post(() -> listener.onAdShow(this));
    }

    public void destroy() {
    }
}
