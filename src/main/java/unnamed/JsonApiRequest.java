/*
 * Volley JSON request that unwraps a server envelope before handing results to listeners.
 * parseNetworkResponse turns the raw body into a JSONObject. deliverResponse then routes it
 * through handleResponse, which compares the envelope's status field with successCode and passes
 * on the inner data object, an empty object, or a YGServerError carrying the server's code and
 * message. getHeaders sends only the auth token when one is set, and otherwise the parent's
 * headers. The constructor removes one key from an auth token that parses as JSON before storing
 * it.
 */
package unnamed;




import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiRequest extends JsonBidTask {
    /**
     * Status and error codes for this request type; STATUS_OK matches the default successCode of
     * 0.
     */
    public static final int ERROR_AUTH = -2;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -4;
    public static final int ERROR_SERVER = -3;
    public static final int STATUS_OK = 0;
    private String authToken;
    /**
     * Envelope status value that counts as success; the six-argument constructor sets it to 0.
     */
    private int successCode;

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        // With a token, the map holds only the token header, so headers from super.getHeaders are
        // not merged in.
        if (!TextUtils.isEmpty(this.authToken)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), this.authToken);
            if (System.currentTimeMillis() - currentTimeMillis > 1711010429278l) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        } else {
            Map<String, String> headers = super.getHeaders();
            if (System.currentTimeMillis() - currentTimeMillis > 1711010429278l) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }

    @Override
    public String getBodyContentType() {
        long currentTimeMillis = System.currentTimeMillis();
        String decrypt = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        if (System.currentTimeMillis() - currentTimeMillis > 1711010429278l) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return decrypt;
    }

    @Override
    public void deliverResponse(JSONObject obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every parsed response passes through the envelope checks first; handleResponse calls
        // super.deliverResponse for the actual hand-off to listeners.
        handleResponse((JSONObject) obj);
        if (System.currentTimeMillis() - currentTimeMillis > 1711010429279l) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isDebugEnabled()) {
            LogUtil.infoSimple(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt returns 0 when the status key is missing or not numeric, so with the default
            // successCode of 0 a response without a status counts as success.
            int optInt = response.optInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (optInt == this.successCode) {
                String optString = response.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // When data equals the decoded sentinel or is empty, listeners get a new empty
                // JSONObject instead of null; optString returns "" for a missing key, so a missing
                // data field takes this branch too.
                if (StringDecoder.decrypt(new byte[]{}, new byte[]{}).equals(optString) || "".equals(optString)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when data is not an object, for example a JSON
                    // array, and that null is delivered as it stands.
                    JSONObject optJSONObject = response.optJSONObject(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    super.deliverResponse(optJSONObject);
                }
            } else {
                // A status other than successCode turns the server's code and message into a
                // YGServerError, so listeners can tell a rejected request from a transport
                // failure.
                String message = response.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(optInt);
                serverError.setMessage(message);
                deliverError(serverError);
            }
        } catch (Exception e) {
            // Any exception in the branches above, including one raised during delivery, becomes a
            // ParseError carrying the original stack trace.
            if (LogUtil.isDebugEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1711010429279l) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The raw body bytes go through FileUtils4.gunzipToString before JSON parsing, and
            // cache headers come from the response so Volley's caching still applies; any failure
            // becomes an error Response and never reaches handleResponse.
            Response<JSONObject> success = Response.success(new JSONObject(FileUtils4.gunzipToString(networkResponse.data)), HttpHeaderParser.parseCacheHeaders(networkResponse));
            if (System.currentTimeMillis() - currentTimeMillis > 1711010429278l) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return success;
        } catch (Exception e) {
            Response<JSONObject> error = Response.error(new ParseError(e));
            if (System.currentTimeMillis() - currentTimeMillis > 1711010429278l) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return error;
        }
    }

    @Override
    public byte[] getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] body = super.getBody();
        if (System.currentTimeMillis() - currentTimeMillis > 1711010429278l) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public JsonApiRequest(int method, String url, JSONObject jsonBody, String authToken, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        // Delegates with successCode 0, so a status of 0 means success.
        this(method, url, jsonBody, authToken, successListener, errorListener, 0);
    }

    public JsonApiRequest(int method, String url, JSONObject jsonBody, String authToken, ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonBody, successListener, errorListener);
        this.successCode = 0;
        this.authToken = authToken;
        // If the token parses as a JSON object containing the decoded key, that key is removed and
        // the re-serialized object is stored; a token that is not valid JSON is kept unchanged and
        // only its stack trace is printed.
        if (authToken != null) {
            try {
                JSONObject parsed = new JSONObject(authToken);
                if (parsed.has(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                    parsed.remove(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    this.authToken = parsed.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.successCode = successCode;
    }
}
