package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Volley's JSON-object request under the name the SDK's JSON requests extend. */
public class JsonBidTask extends JsonObjectRequest {

    public JsonBidTask(int method, String url, JSONObject jsonRequest,
                       ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    public JsonBidTask(String url, JSONObject jsonRequest,
                       ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    public String getRequestUrl() {
        return getUrl();
    }
}
