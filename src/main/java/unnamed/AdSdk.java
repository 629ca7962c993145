/*
 * Declares one callback for reporting a named event with JSON data and an Android context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface AdSdk {

    void onEvent(Context context, String eventId, JSONObject jsonObject);
}
