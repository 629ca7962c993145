/*
 * Posts a JSON body through ApiClient.postRequest with its first flag fixed to false and returns
 * the OkHttp Call; results reach the given listeners.
 */
package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequest {

    public static Call requestJson(String url, JSONObject jsonBody,
                                           ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                           ResponseCallbacks.ErrorListener errorListener) {
        return ApiClient.postRequest(false, url, jsonBody, successListener, errorListener);
    }

}
