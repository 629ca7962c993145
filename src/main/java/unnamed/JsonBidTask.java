package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Volley's JSON-object request under the name the SDK's JSON requests extend. */
public class JsonBidTask extends JsonObjectRequest {

    /**
     * getUrl() is what Volley requests and can differ, so the URL as passed is kept here.
     */
    private final String originUrl;

    public JsonBidTask(int method, String url, JSONObject jsonRequest,
                       ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.originUrl = url;
    }

    /**
     * Without a method, Volley uses POST when jsonRequest is non-null and GET otherwise.
     */
    public JsonBidTask(String url, JSONObject jsonRequest,
                       ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.originUrl = url;
    }

    /** The URL given to the constructor (getUrl() may add a prefix to it). */
    public String getOriginUrl() {
        return originUrl;
    }

    /**
     * This is the same as getUrl(), the URL actually requested.
     */
    public String getRequestUrl() {
        return getUrl();
    }
}
