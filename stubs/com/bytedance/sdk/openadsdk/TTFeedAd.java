// Stand-in for the CSJ/Pangle ad SDK: com.bytedance.sdk.openadsdk.TTFeedAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    /**
     * Always 0 in this stub; the SDK returns the video's length.
     */
    public double getVideoDuration() {
        return 0;
    }

    @Override
    public View getAdView() {
        return new FrameLayout(context);
    }
}
