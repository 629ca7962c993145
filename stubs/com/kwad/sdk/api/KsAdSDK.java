// Stand-in for the Kuaishou (KS) ad SDK: com.kwad.sdk.api.KsAdSDK.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager(context);
        return true;
    }

    /**
     * Empty here; the SDK switches personal recommendation on or off.
     */
    public static void setPersonalRecommend(boolean enable) {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
