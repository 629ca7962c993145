// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsLoadManager: loads answer on the main looper with ads made from the scene.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.StandIn;

public class KsLoadManager {
    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    KsLoadManager(Context context) {
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    private static boolean noFill(KsScene scene, ErrorSink sink) {
        if (StandIn.noFill(String.valueOf(scene.posId))) {
            sink.onError(40003, "no ad");
            return true;
        }
        return false;
    }

    /**
     * The token is built from the position id here, not by the SDK.
     */
    public String getBidRequestToken(KsScene scene) {
        StandIn.record("ks token " + scene.posId);
        return "ks-token-" + scene.posId;
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandIn.post(() -> {
            if (noFill(scene, listener::onError)) return;
            List<KsFeedAd> list = new ArrayList<>();
            // Exactly adNum ads come back here, none if adNum is 0; the SDK may return fewer.
            for (int i = 0; i < scene.adNum; i++) list.add(new KsFeedAd(scene));
            listener.onFeedAdLoad(list);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandIn.post(() -> {
            if (noFill(scene, listener::onError)) return;
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandIn.post(() -> {
            if (noFill(scene, listener::onError)) return;
            List<KsNativeAd> list = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) list.add(new KsNativeAd(scene));
            listener.onNativeAdLoad(list);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (noFill(scene, listener::onError)) return;
            List<KsFullScreenVideoAd> list = new ArrayList<>();
            list.add(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(list);
            listener.onFullScreenVideoAdLoad(list);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandIn.post(() -> {
            if (noFill(scene, listener::onError)) return;
            List<KsRewardVideoAd> list = new ArrayList<>();
            list.add(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(list);
            listener.onRewardVideoAdLoad(list);
        });
    }
}
