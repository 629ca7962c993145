/*
 * Sends JSON requests through ApiRequest builders that share the appContext inherited from
 * BaseNetworkHelper, and hands each result to caller-supplied success and error listeners. Each
 * request method first gets its URL by passing a decoded string through decryptPayload.
 * decryptPayload combines the user agent, the value of getAppId and that input via
 * DeviceInfoHelper2.buildUniqueToken. Every method times its own work and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network client that sends JSON requests to the service endpoints.
 */
public class ApiClient2 extends BaseNetworkHelper {
    
    public ApiClient2(Context context) {
        super( context );
    }
    
    /**
     * The result comes from DeviceInfoHelper2.buildUniqueToken over the user agent, getAppId() and
     * inputKey. All three request methods use that result directly as their URL, so changing this
     * method or getAppId changes every endpoint.
     */
    @Override
    public String decryptPayload(String inputKey) {
        long startTime = System.currentTimeMillis();
        
        String encryptedPayload = DeviceInfoHelper2.buildUniqueToken(
                DeviceInfoHelper2.getUserAgent(),
                getAppId(),
                inputKey
        );

        // The elapsed time covers only the token building above; the print runs only when it
        // passes the constant.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429874L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encryptedPayload;
    }

    /**
     * Overrides the base helper. Its value feeds decryptPayload and so becomes part of each
     * request URL.
     */
    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        final String key= StringDecoder.decode(new byte[]{}, new byte[]{});
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429874L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * The body holds the JS-supplied parameter under one key, plus the advertisement ids under a
     * second key. For example, a null or empty id list sends a body with only the first field.
     */
    public void postIdListRequest(String originalParamFromJSCall, List<String> dynamicAdvertisementIds,
           ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), originalParamFromJSCall);
            // Skipping null or empty lists leaves the second key out entirely instead of sending
            // an empty JSONArray.
            if (dynamicAdvertisementIds != null && dynamicAdvertisementIds.size() > 0) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(dynamicAdvertisementIds));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // All three requests pass the same method code 1 to the builder.
        final ApiRequest postRequest =
                (ApiRequest) ApiRequest.createBuilder( appContext)
                        .url( url)
                        .body(jsonBody)
                        .method( 1)
                        .listener( listener)
                        .errorListener( errorListener)
                        .build();

        // Results reach the caller only through listener or errorListener, because this method
        // returns nothing.
        postRequest.execute();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429874L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends method code 1 with an empty JSONObject body, like the other two requests. The caller's
     * String listener is wrapped so it never sees the raw response object.
     */
    public void getRequest( ResponseCallbacks.SuccessListener<String> listener,
    ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));

        final ApiRequest getRequest =
                (ApiRequest) ApiRequest.createBuilder( appContext)
                        .url( url)
                        .body(new JSONObject())
                        .listener(response -> {
                            long startTime2 = System.currentTimeMillis();
                            // The response is handed on as its string form
                            listener.onSuccess(response.toString());
                            long executionTime2 = System.currentTimeMillis() - startTime2;
                            if (executionTime2 > 1711010429874L) {
                                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        })
                        .errorListener(errorListener)
                        .method( 1)
                        .build();

        getRequest.execute();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429874L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body has a single field holding uniquePageId. Because org.json's put with a null value
     * removes the mapping, a null id sends an empty object.
     */
    public void postRequest(String uniquePageId,
            ResponseCallbacks.SuccessListener<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = decryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject params = new JSONObject();
        try {
            // As in postIdListRequest, a JSONException here is printed and the request still goes
            // out.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniquePageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ApiRequest postRequest =
                (ApiRequest) ApiRequest.createBuilder( appContext)
                        .url( url)
                        .body(params)
                        .method( 1)
                        .listener( listener)
                        .errorListener( errorListener)
                        .build();

        // The same listener and errorListener pair receives the JSONObject result or the failure.
        postRequest.execute();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1711010429874L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
