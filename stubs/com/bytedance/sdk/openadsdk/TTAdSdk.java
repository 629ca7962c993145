// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTAdSdk (init/start answer on the main looper).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstub.StandIn;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(final Callback callback) {
        StandIn.post(() -> {
            if (config == null) {
                callback.fail(4000, "not initialised");
                return;
            }
            callback.success();
        });
    }

    /**
     * Empty here, so init's config stays as it was; the SDK's updateAdConfig applies the new one.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
