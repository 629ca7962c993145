/*
 * Sends JSON POSTs through ApiClient. Caller data is first merged into a device-info payload,
 * which is then wrapped together with a pause flag.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestClient {

    /**
     * Eager singleton; its constructor asks AppHelper for the application when this class is first
     * initialized.
     */
    private static final RequestClient INSTANCE = new RequestClient();

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public RequestQueue requestQueue;

    public RequestClient() {
        requestQueue = RequestQueueProvider.getQueue(AppHelper.getApplication());
    }


    public Call post(String url, String postData, ResponseCallbacks.SuccessListener<JSONObject> successListener,
                               ResponseCallbacks.ErrorListener errorListener) throws Exception {
        JSONObject payload = DeviceInfoHelper.getFullDeviceInfoPayload(AppHelper.getApplication());
        try {
            // A postData that is not a JSON object throws here, before any key is merged.
            JSONObject extra = new JSONObject(postData);
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put replaces existing values, so a caller key overwrites a device-info key of
                // the same name.
                payload.put(key, extra.get(key));
            }
        } catch (Exception e) {
            // post data that is not valid JSON is left out
        }
        // The current FeatureFlags2.isPauseEnabled value is read on each call and passed in with
        // the merged payload.
        JSONObject wrapped = DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled());

        // Returns ApiClient's Call; the same two listeners the caller passed are handed on
        // unchanged.
        return ApiClient.postJson(url, wrapped, successListener, errorListener);
    }

}
