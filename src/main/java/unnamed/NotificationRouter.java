/*
 * Copies routing data into Intent extras; a null intent, data or key makes the call do nothing.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 把跳转数据放进 Intent 的 extras
 */
public class NotificationRouter {

    public static void putJsonExtra(Intent intent, JSONObject data) {
        if (intent == null || data == null) {
            return;
        }
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString stores every value as text, e.g. {"id":5} becomes extra "id" = "5".
            intent.putExtra(key, data.optString(key));
        }
    }

    public static void putStringExtras(Intent intent, String key, String value) {
        if (intent == null || key == null) {
            return;
        }
        intent.putExtra(key, value);
    }
}
