// Stand-in for Sensors Analytics' SensorsDataAutoTrackHelper at its pre-6.x location
// (com.sensorsdata.analytics.android.sdk), which the served 6.6.1 no longer has: the calls its
// bytecode plugin leaves behind. Click tracking records nothing; loadUrl2 loads the page.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void loadUrl2(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        }
    }

    // The plugin puts this beside the page's own postUrl, which does the post: nothing more to do here.
    public static void postUrl2(View view, String url, byte[] postData) {
    }
}
