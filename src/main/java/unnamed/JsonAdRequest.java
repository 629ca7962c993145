/*
 * Sends a JSON ad request through Volley and decides between success and error from a status
 * object inside the reply. parseNetworkResponse first decompresses the raw bytes and parses them
 * as JSON. deliverResponse then passes the object on only when the sub status is STATUS_OK and the
 * result field is 0; otherwise it delivers a CommonServerError from buildServerError. Each request
 * waits up to ten seconds with no retry. getUrl prefixes the original URL with one of two strings
 * chosen by the alternate flag, which createAlternate sets.
 */
package unnamed;






import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonAdRequest extends JsonBidTask {

    /**
     * The only sub status value that deliverResponse treats as success.
     */
    public static final int STATUS_OK = 1;

    /**
     * url and requestBody are kept for logging and for building server errors.
     */
    private String url;
    private String requestBody;
    private boolean useAlternate = false;

    public JsonAdRequest(String url, JSONObject jsonRequest, ResponseCallbacks.SuccessListener<JSONObject> listener,
            ResponseCallbacks.ErrorListener errorListener) {

        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        // super has already received jsonRequest before this check, so it only affects requestBody
        // here, which becomes the text of an empty object.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        AppLog2.logInfo(jsonRequest.toString());
        // Called after super, so this fixed policy replaces whatever policy the parent constructor
        // set.
        setRetryPolicy();
    }

    public JsonAdRequest(int method, String absoluteUrl, JSONObject requestJson, ResponseCallbacks.SuccessListener<JSONObject> listener,
            ResponseCallbacks.ErrorListener errorListener) {

        super(method, absoluteUrl, requestJson, listener, errorListener);
        this.url = absoluteUrl;
        // Unlike the other constructor, there is no null check here, so requestJson must be
        // non-null.
        this.requestBody = requestJson.toString();
        setRetryPolicy();
    }

    public static JsonAdRequest createAlternate(String url, JSONObject jsonRequest, ResponseCallbacks.SuccessListener<JSONObject> listener,
            ResponseCallbacks.ErrorListener errorListener) {
        JsonAdRequest jsonAdRequest = new JsonAdRequest(url, jsonRequest, listener, errorListener);
        // The flag is set before the request is returned, so the first getUrl call already uses
        // the alternate prefix.
        jsonAdRequest.setAlternate(true);
        return jsonAdRequest;
    }

    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject
            fullResponse, JSONObject statusObj, int statusCode) {
        // Reads the sub status and message with opt methods, so missing fields give 0 and an empty
        // string instead of throwing.
        int subStatus = statusObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = statusObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sub status 4 is the only case that also shows the message to the user as a toast.
        if (subStatus == 4) {
            ToastUtils2.showToast(AppHelper.getApplication(), msg);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusObj
                .toString());
        // deliverResponse passes the sub status as statusCode, so for errors built there, status
        // and error code hold the same number.
        error.setStatus(statusCode);
        error.setErrorCode(subStatus);
        error.setMessage(msg);

        if (FeatureFlags2.isPauseEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + subStatus
                    + "   " + msg + "   " + requestUrl);
        }

        LogHelper logger = LogHelper.getInstance();
        // The full response is logged for every server error, whether or not the debug flag is on.
        logger.logResponse(requestUrl, requestBody, fullResponse);
        return error;
    }

    private void setRetryPolicy() {
        // The DefaultRetryPolicy arguments are initial timeout, retry count and backoff
        // multiplier: 10000 ms, no retry and no backoff.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getUrl() {
        // Both branches prepend a prefix to getOriginUrl; only the prefix depends on useAlternate.
        if (useAlternate)
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
        else
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getOriginUrl();
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            AppLog2.logInfo(response.toString());
            if (FeatureFlags2.isPauseEnabled()) {
                String d = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.url, this.requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String print = "\n" + d;
            }
            // getJSONObject throws when the status object is missing, which lands in the catch
            // below and is delivered as a ParseError.
            JSONObject status = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subStatus = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int result = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // For example, sub status 1 with the result absent or 0 succeeds. Sub status 1 with
            // result 2, or sub status 0, takes the error path through buildServerError.
            if (subStatus == STATUS_OK && 0 == result) {
                super.deliverResponse(response);
            } else {
                super.deliverError(buildServerError(url, requestBody, response, status, subStatus));
            }

            if (FeatureFlags2.isPauseEnabled()) {
                // Under the debug flag, a time field above 500 is logged together with the request
                // URL.
                int time = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (time > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + time + "   " + getRequestUrl());
                }
            }

            LogHelper logger = LogHelper.getInstance();
            // Runs after either delivery path, so it also sees responses that were turned into
            // errors.
            logger.logSlowRequest(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is notified first; the formatted entry is built and sent to LogHelper only
        // when the debug flag is on.
        super.deliverError(error);
        if (FeatureFlags2.isPauseEnabled()) {
            String d = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    url,
                    requestBody,
                    error.toString()
            );
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String printError = "\n" + d;
            LogHelper.getInstance().logError(url, d);

        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any decompression or JSON failure is caught below and returned as a ParseError, so
            // deliverResponse only ever receives a parsed object.
            String jsonString = FileUtils2.decompressToString(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Only getUrl reads this flag, so it must be set before the request is sent to take effect.
     */
    public void setAlternate(boolean alternate) {
        this.useAlternate = alternate;
    }

}
