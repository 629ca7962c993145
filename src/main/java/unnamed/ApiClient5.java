/*
 * Singleton client that sends signed requests, each pairing a signed URL with a JSON body of
 * device details. Most public methods follow the same path: sign a URL with
 * DeviceInfoHelper.buildSignedRequest using getTemplateName() and the
 * FeatureFlags2.isPauseEnabled() state, then collect a payload and pass it through wrapPayload.
 * They then mark the JsonPostRequest as encoded, add it to the inherited requestQueue and return a
 * RequestCanceller for it. sendStatusUpdate instead signs with buildRawSign and posts through
 * ApiClient.postJson, returning nothing. The one instance is created lazily, with the application
 * from AppHelper as its context.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient5 extends BaseAdProvider {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance rather than a partly built one.
     */
    private static volatile ApiClient5 instance;

    /**
     * Private so getInstance is the only way to create one; the base provider is given the
     * application object from AppHelper.
     */
    private ApiClient5() {
        super(AppHelper.getApplication());
    }

    /**
     * Low-level request sender that delegates to ApiClient.postJson.
     */
    private Call sendRequest(String url, JSONObject body,
                             ResponseCallbacks.SuccessListener<JSONObject> listener,
                             ResponseCallbacks.ErrorListener errorListener) {
        // Requests sent here skip requestQueue and get no RequestCanceller, so the caller cannot
        // cancel them through this class.
        return ApiClient.postJson(url, body, listener, errorListener);
    }

    @Override
    public String getTemplateKey() {
        // Returns a fixed decoded string, decoded again on each call rather than cached.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner test, under the lock, stops two threads that both saw null from each building
     * one.
     */
    public static ApiClient5 getInstance() {
        if (instance == null) {
            synchronized (ApiClient5.class) {
                if (instance == null) {
                    instance = new ApiClient5();
                }
            }
        }
        return instance;
    }

    /**
     * Posts a data payload along with full device info to the API.
     */
    public RequestCanceller postData(String rawData,
                                     ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                     ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // The pause flag is read separately for signing here and for wrapping the body below.
        String requestUrl = DeviceInfoHelper.buildSignedRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getTemplateName(), FeatureFlags2.isPauseEnabled());

        JSONObject payload = DeviceInfoHelper.getFullDeviceInfoPayload(context);
        // rawData goes into the full device payload under a decoded key; with org.json, putting a
        // null value removes that key instead of storing null.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawData);

        JsonPostRequest postRequest = new JsonPostRequest(
                requestUrl,
                DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled()),
                successListener,
                errorListener);
        // The encoded flag is set before the request is queued so it is already in place when the
        // queue handles it.
        postRequest.setEncoded(true);
        requestQueue.add(postRequest);
        // The wrapper lets the caller cancel this queued request later.
        return RequestCanceller.wrap(postRequest);
    }

    /**
     * Posts extended device info payload (includes UUID, feature flags, local storage snapshots).
     */
    public RequestCanceller postDeviceInfo(ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                           ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper.buildSignedRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getTemplateName(), FeatureFlags2.isPauseEnabled());

        JSONObject payload = DeviceInfoHelper.getFullDeviceInfoPayload(context);
        // All extra fields are added inside one try block: if any step throws, the remaining
        // fields are skipped, the error is only printed, and the request is still sent with
        // whatever was added before the failure.
        try {
            String deviceId = DeviceInfo3.getDeviceId(context);
            // A null or empty device id is left out rather than sent.
            if (!TextUtils.isEmpty(deviceId)) {
                // Transform the device identifier and Base64-encode it before transmission
                byte[] encoded = ByteTransformer.transform(deviceId.getBytes(), 3);
                // getBytes uses the platform default charset, and Base64.NO_WRAP keeps the encoded
                // value on one line with no trailing newline; the resulting bytes are turned back
                // into a string with a decoded charset name.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String(Base64.encode(encoded, Base64.NO_WRAP),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Include stored UUID
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String storedUuid = componentManager.getInstance().getAppInfoProvider().getUuid();
            // A null uuid from the provider removes this key instead of storing null.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storedUuid);

            // Include feature flag state
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppPrefs.getInstance().isFeatureFlagOn());

            // Include local storage snapshots
            componentManager.getInstance().getUserService().loadCache();
            // These three stored strings are read after the user service's loadCache call, and
            // that order is kept here.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppPrefs.getInstance().getMmkvStringAlt2());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppPrefs.getInstance().getMmkvStringAlt());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppPrefs.getInstance().getMmkvString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonPostRequest postRequest = new JsonPostRequest(
                requestUrl,
                DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled()),
                successListener,
                errorListener);
        postRequest.setEncoded(true);
        requestQueue.add(postRequest);
        return RequestCanceller.wrap(postRequest);
    }

    /**
     * Posts a session event type along with the session UUID and standard device info.
     *
     * @param actionCode event type code to report
     */
    public RequestCanceller sendEventType(int actionCode,
                                          ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                          ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // Fetched before the URL is signed and then added to the payload together with the action
        // code.
        String sessionUuid = AppHelper.getOrCreateUuid();
        String requestUrl = DeviceInfoHelper.buildSignedRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getTemplateName(), FeatureFlags2.isPauseEnabled());

        // Uses the lighter payload with false as its flag, unlike postData and postDeviceInfo,
        // which send the full device payload.
        JSONObject payload = DeviceInfoHelper.getDeviceInfoPayload(context, false);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionUuid);
        // actionCode is stored as a JSON number, not as a string.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCode);

        JsonPostRequest postRequest = new JsonPostRequest(
                requestUrl,
                DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled()),
                successListener,
                errorListener);
        postRequest.setEncoded(true);
        requestQueue.add(postRequest);
        return RequestCanceller.wrap(postRequest);
    }

    /**
     * Sends a simple boolean status update along with a version tag.
     */
    public void sendStatusUpdate(boolean status, int versionTag,
                                 ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                 ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // Signed with buildRawSign and an explicit source from getSource rather than with
        // buildSignedRequest like the other senders.
        String requestUrl = DeviceInfoHelper.buildRawSign(
                DeviceInfoHelper.getSource(FeatureFlags2.isPauseEnabled()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getTemplateName(),
                FeatureFlags2.isPauseEnabled());

        JSONObject payload = DeviceInfoHelper.getFullDeviceInfoPayload(context);
        // The boolean is sent as a number, so true becomes 1 and false becomes 0.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status ? 1 : 0);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionTag);

        // The Call returned by sendRequest is discarded, so this update cannot be cancelled by the
        // caller.
        sendRequest(requestUrl,
                DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled()),
                successListener,
                errorListener);
    }

    /**
     * Fetches the current configuration from the server with no request body.
     */
    public RequestCanceller getConfig(ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                      ResponseCallbacks.ErrorListener errorListener) throws Exception {
        // The device token sits between two decoded fragments to form the path before signing, so
        // this request identifies the device in its URL.
        String requestUrl = DeviceInfoHelper.buildSignedRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoHelper.getDeviceToken(AppHelper.getApplication())
                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getTemplateName(), FeatureFlags2.isPauseEnabled());
        // Sent with a null body, so everything the server receives is in the signed URL.
        JsonPostRequest getRequest = new JsonPostRequest(
                requestUrl, null, successListener, errorListener);
        getRequest.setEncoded(true);
        requestQueue.add(getRequest);
        return RequestCanceller.wrap(getRequest);
    }

    /**
     * Fetches device info from the server without including session identifiers.
     */
    public RequestCanceller fetchInfo(ResponseCallbacks.SuccessListener<JSONObject> successListener,
                                      ResponseCallbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper.buildSignedRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{}), getTemplateName(), FeatureFlags2.isPauseEnabled());
        // Same lighter payload as sendEventType, but with no uuid or action code added.
        JSONObject payload = DeviceInfoHelper.getDeviceInfoPayload(context, false);

        JsonPostRequest postRequest = new JsonPostRequest(
                requestUrl,
                DeviceInfoHelper.wrapPayload(payload, FeatureFlags2.isPauseEnabled()),
                successListener,
                errorListener);
        postRequest.setEncoded(true);
        requestQueue.add(postRequest);
        return RequestCanceller.wrap(postRequest);
    }
}
