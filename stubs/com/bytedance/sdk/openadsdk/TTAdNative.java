// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTAdNative: each load answers on the main looper with ads made from the AdSlot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adstub.StandIn;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String msg);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    private static boolean noFill(AdSlot slot, ErrorSink sink) {
        if (StandIn.noFill(slot.getCodeId())) {
            sink.onError(20001, "no ad");
            return true;
        }
        return false;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    /**
     * The timeout is ignored here. Load success and render success arrive back to back, with no
     * render step between them.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StandIn.post(() -> {
            if (StandIn.noFill(slot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError(20001, "no ad"));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, slot));
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        StandIn.post(() -> {
            if (noFill(slot, listener::onError)) return;
            List<TTDrawFeedAd> list = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) list.add(new TTDrawFeedAd(context, slot));
            listener.onDrawFeedAdLoad(list);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandIn.post(() -> {
            if (noFill(slot, listener::onError)) return;
            List<TTFeedAd> list = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) list.add(new TTFeedAd(context, slot));
            listener.onFeedAdLoad(list);
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        StandIn.post(() -> {
            if (noFill(slot, listener::onError)) return;
            List<TTNativeAd> list = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) list.add(new TTNativeAd(context, slot));
            listener.onNativeAdLoad(list);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (noFill(slot, listener::onError)) return;
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        StandIn.post(() -> {
            if (noFill(slot, listener::onError)) return;
            List<TTNativeExpressAd> list = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) list.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(list);
        });
    }

    /**
     * The interaction, draw, banner and native express loaders all share one path here. Each gives
     * the same kind of TTNativeExpressAd per requested count.
     */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }
}
