// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.BaiduNativeManager: loads answer on the main looper with ads made from the slot id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.StandIn;

public class BaiduNativeManager {
    private final Context context;
    private final String adPlaceId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cache) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /**
     * This stub ignores the app sid. It also ignores the RequestParameters passed to both loaders,
     * so their size and extras never shape the ad.
     */
    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noFill(adPlaceId)) {
                listener.onNoAd(3040, "no ad");
                return;
            }
            List<NativeResponse> list = new ArrayList<>();
            // Each successful load yields exactly one ad built from the slot id, not ads from a
            // server.
            list.add(new XAdNativeResponse(adPlaceId));
            listener.onNativeLoad(list);
        });
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        StandIn.post(() -> {
            if (StandIn.noFill(adPlaceId)) {
                listener.onNoAd(3040, "no ad");
                return;
            }
            List<ExpressResponse> list = new ArrayList<>();
            list.add(new ExpressResponse(context, adPlaceId));
            listener.onNativeLoad(list);
        });
    }
}
