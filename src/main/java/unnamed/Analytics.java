/*
 * Sends a tab-selection event to the Sensors Data analytics SDK: trackTab maps a tab position to a
 * tab name, puts it in a one-entry JSON property object and hands it to trackEvent, which records
 * it under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {

    private static void trackEvent(final JSONObject eventProperties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), eventProperties);
        // When FeatureFlags2 reports pause enabled, a pretty-printed copy of the properties is
        // also built as a string.
        if (FeatureFlags2.isPauseEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(eventProperties.toString());
        }
    }

    public static void trackTab(int position) {
        // Positions other than 0, 1 and 2 leave tab empty, so the check below returns without
        // tracking anything.
        String tab = "";
        switch (position) {
            case 0:
                tab = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                tab = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                tab = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(tab)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tab);
            trackEvent(properties);
        } catch (JSONException e) {
            // ignore
        }
    }
}
