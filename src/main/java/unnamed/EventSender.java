/*
 * Packs five ad-event fields into one JSON object and sends it through EventTracker2's singleton,
 * along with the caller's success and error listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接发送到 SDK 后台、带结果回调的广告事件
 */
public class EventSender {

    private final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    public void sendWithCallbacks(int adType, String contentId, String moduleName, String extra1, String extra2,
                                  ResponseCallbacks.SuccessListener<JSONObject> success,
                                  ResponseCallbacks.ErrorListener error) {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so null strings are left out of the
        // body.
        try {
            json.put("ad_type", adType);
            json.put("content_id", contentId);
            json.put("module_name", moduleName);
            json.put("extra1", extra1);
            json.put("extra2", extra2);
        } catch (JSONException e) {
            // A failed put is only logged; the event is still sent with the keys added so far.
            e.printStackTrace();
        }
        EventTracker2.getInstance().trackWithCallbacks(json, success::onSuccess, error::onError);
    }
}
