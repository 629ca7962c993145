/*
 * Sends one request as a JSON POST through the request queue inherited from BaseAdProvider, bound
 * to the application context. sendRequest builds a signed URL from the template name and the pause
 * flag, adds the request's name, type and value to a device-info payload, wraps it and enqueues
 * it. It returns a canceller tied to that queued request.
 */
package unnamed;

import org.json.JSONObject;

public class SignedRequestClient extends BaseAdProvider {

    private static volatile SignedRequestClient instance;

    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static SignedRequestClient getInstance() {
        if (instance == null) {
            synchronized (SignedRequestClient.class) {
                if (instance == null) {
                    instance = new SignedRequestClient();
                }
            }
        }
        return instance;
    }

    public SignedRequestClient() {
        super(AppHelper.getApplication());
    }

    public RequestCanceller sendRequest(
            AdRequest request,
            ResponseCallbacks.SuccessListener<JSONObject> successListener,
            ResponseCallbacks.ErrorListener errorListener)
            throws Exception {
        // The pause flag is read here and again at wrapPayload, so both reads must agree for URL
        // and body to match.
        String url = DeviceInfoHelper.buildSignedRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getTemplateName(),
                FeatureFlags2.isPauseEnabled()
        );
        JSONObject payload = DeviceInfoHelper.getFullDeviceInfoPayload(context);
        // A JSONException from put leaves the method through its throws clause, and nothing is
        // queued.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.name);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.type);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.value);

        JSONObject wrapper =
                DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled());
        JsonPostRequest jsonRequest =
                new JsonPostRequest(url, wrapper, successListener, errorListener);
        jsonRequest.setEncoded(true);

        requestQueue.add(jsonRequest);

        // The returned handle cancels the same request object that was queued.
        return RequestCanceller.wrap(jsonRequest);
    }

    @Override
    public String getTemplateKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
