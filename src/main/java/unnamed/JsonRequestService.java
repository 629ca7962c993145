/*
 * Sends two kinds of JSON requests through the base class's request builder. Each uses a fixed
 * decoded payload passed through encryptPayload and reports its outcome only through the listeners
 * it is given. The two request methods differ only in their payload and the method code set on the
 * builder, and getAppId supplies a fixed identifier to the base class.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonRequestService extends BaseNetworkHelper {
    private final String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestService(Context context) {
        super(context);
    }

    public void requestJsonType0(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long methodExecutionTime = System.currentTimeMillis();
        String payloadString = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Nothing is returned; the caller learns the result only through successListener or
        // errorListener.
        this.buildRequestHelper()
                .setPayload(payloadString)
                .onSuccess(successListener)
                .onError(errorListener)
                .setMethod(0).build().execute();
        methodExecutionTime = System.currentTimeMillis() - methodExecutionTime;
        if (methodExecutionTime > 1711010429639L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long methodExecutionTime = System.currentTimeMillis();
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        methodExecutionTime = System.currentTimeMillis() - methodExecutionTime;
        if (methodExecutionTime > 1711010429639L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public void requestJsonType1(ResponseCallbacks.SuccessListener<JSONObject> successListener, ResponseCallbacks.ErrorListener errorListener) {
        long methodExecutionTime = System.currentTimeMillis();
        String payloadString = encryptPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The method code 1 here, against 0 in requestJsonType0, is the only difference in how the
        // builder is configured.
        this.buildRequestHelper()
                .setPayload(payloadString)
                .onSuccess(successListener)
                .onError(errorListener)
                .setMethod(1).build().execute();

        methodExecutionTime = System.currentTimeMillis() - methodExecutionTime;
        if (methodExecutionTime > 1711010429639L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
