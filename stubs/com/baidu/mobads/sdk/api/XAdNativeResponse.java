// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.XAdNativeResponse, its NativeResponse made from the request's slot id.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adstub.StandIn;

public class XAdNativeResponse extends Bidding implements NativeResponse {

    public XAdNativeResponse(String adPlaceId) {
        super(adPlaceId);
    }

    public String getTitle() {
        return "Ad " + adPlaceId;
    }

    public String getDesc() {
        return "Description " + adPlaceId;
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getAdLogoUrl() {
        return "";
    }

    public String getBrandName() {
        return "Baidu";
    }

    public int getAdActionType() {
        return 1;
    }

    public int getStyleType() {
        return 0;
    }

    public String getVideoUrl() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public int getDuration() {
        return 0;
    }

    public void preloadVideoMaterial() {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> l.onAdClick());
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(x -> l.onAdClick());
        }
        // Exposure is reported on the next post regardless of whether the container is ever shown.
        // The SDK reports it only once the ad view is visible.
        StandIn.post(l::onADExposed);
    }

    public void recordImpression(View view) {
        StandIn.record("baidu impression " + adPlaceId);
    }
}
