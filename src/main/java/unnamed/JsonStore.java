/*
 * Persists one JSON object as a string in private SharedPreferences: read parses it back, and
 * write replaces it whole.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件公共参数的本地存储（一个 JSON 对象）
 */
public class JsonStore {

    private static final String PREFS_NAME = "event_tracker_store";
    private static final String KEY_DATA = "data";

    /**
     * Resolved at construction, so AppHelper must already hold the application.
     */
    private final SharedPreferences prefs =
            AppHelper.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    public JSONObject read() {
        try {
            // A missing key parses as "{}"; malformed text also yields an empty object.
            return new JSONObject(prefs.getString(KEY_DATA, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void write(JSONObject data) {
        prefs.edit().putString(KEY_DATA, data.toString()).apply();
    }
}
