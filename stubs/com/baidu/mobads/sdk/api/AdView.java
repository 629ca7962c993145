// Stand-in for the Baidu (Baiqingteng/mobads) ad SDK: com.baidu.mobads.sdk.api.AdView (a banner view; only declared and added to a container here).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void destroy() {
    }
}
