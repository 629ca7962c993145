/*
 * Sends POST requests through the request builder returned by the inherited buildRequestHelper().
 * Each sending method first builds a URL with DeviceInfoHelper2.buildUniqueToken from the channel
 * id, a decoded string and one of the path constants. It then chains encryptPayload, body, the
 * success and error listeners, POST, build and execute on that builder. postPairRequest and
 * postPairLogged send a two-field JSON object, while postEmpty sends a null body. Every method
 * reads System.currentTimeMillis at entry and prints the elapsed time with a decoded suffix only
 * when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequests extends BaseNetworkHelper {

    private static final String ENDPOINT_UNUSED     = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path passed as the last argument of buildUniqueToken by postEmpty.
     */
    private static final String DEFAULT_PATH        = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path passed as the last argument of buildUniqueToken by postPairRequest.
     */
    private static final String POST_PATH           = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path passed as the last argument of buildUniqueToken by postPairLogged.
     */
    private static final String LOG_PATH            = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequests(Context context) {
        super(context);
    }

    /**
     * Sends the two values as one JSON object and hands the outcome to the caller's listeners.
     * With the Android JSONObject, putting a null value removes that key, so a null argument
     * leaves its field out of the body rather than sending it empty.
     */
    public void postPairRequest(String firstValue, String secondValue, ResponseCallbacks.SuccessListener<JSONObject> onSuccess, ResponseCallbacks.ErrorListener onError) {
        long l5 = System.currentTimeMillis();
        JSONObject form = new JSONObject();
        try {
            form.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            form.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is computed before the builder is created, because encryptPayload takes it as
        // its first input.
        String fullUrl = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getChannelId(), StringDecoder.decode(new byte[]{}, new byte[]{}), POST_PATH);

        buildRequestHelper().encryptPayload(fullUrl)
                .body(form)
                .onSuccess(onSuccess)
                .onError(onError)
                .method(Request.Method.POST)
                .build()
                .execute();
        // The elapsed time covers only the work done inside this method; the print fires only past
        // the constant.
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429164L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long l5 = System.currentTimeMillis();
        String string5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429164L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string5;
    }

    /**
     * Same two-field body as postPairRequest, but sent to LOG_PATH with built-in listeners, so the
     * caller gets no result or error back.
     */
    public void postPairLogged(String firstValue, String secondValue) {
        long l5 = System.currentTimeMillis();
        String fullUrl = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getChannelId(), StringDecoder.decode(new byte[]{}, new byte[]{}), LOG_PATH);

        JSONObject form = new JSONObject();
        try {
            form.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            form.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (JSONException e) {
            // ignore
        }

        buildRequestHelper().encryptPayload(fullUrl)
                .body(form)
                .onSuccess(new ResponseCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        long l5 = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long l = System.currentTimeMillis() - l5;
                        if (l > 1711010429163L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Receives the cast response but does nothing with it beyond timing.
                    public void handleResponse(JSONObject rawResponse) {
                        long l5 = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - l5;
                        if (l > 1711010429163L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .onError(new ResponseCallbacks.ErrorListener() {
                    // The error is received and dropped; only the timing check runs.
                    @Override
                    public void onError(VolleyError error) {
                        long l5 = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - l5;
                        if (l > 1711010429163L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .method(Request.Method.POST)
                .build()
                .execute();

        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429164L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts to DEFAULT_PATH with no request body, passing the caller's listeners straight through.
     */
    public void postEmpty(ResponseCallbacks.SuccessListener<JSONObject> onSuccess, ResponseCallbacks.ErrorListener onError) {
        long l5 = System.currentTimeMillis();
        String fullUrl = DeviceInfoHelper2.buildUniqueToken(DeviceInfoHelper2.getChannelId(), StringDecoder.decode(new byte[]{}, new byte[]{}), DEFAULT_PATH);

        buildRequestHelper().encryptPayload(fullUrl)
                .body(null)
                .onSuccess(onSuccess)
                .onError(onError)
                .method(Request.Method.POST)
                .build()
                .execute();
        long l = System.currentTimeMillis() - l5;
        if (l > 1711010429164L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
