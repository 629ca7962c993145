/*
 * Posts batched JSON event payloads to a URL that each subclass chooses. It does this through a
 * BatchedEventTracker that it owns and hands itself to as both JsonCallback and JsonEventSink.
 * report and flush pass straight through to the tracker, and onResult sends a given payload with a
 * request from createRequestBuilder. Every request made by that builder appends its JSON response
 * back into the tracker with appendRecord. The finish and error listeners added in onResult only
 * write debug log lines.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractAdRequester extends BaseNetworkHelper implements JsonCallback, JsonEventSink {

    /**
     * The tracker is built in a field initializer with this instance, so it exists before any
     * constructor body runs, and the fields of a subclass are not yet set when it receives the
     * reference.
     */
    private final BatchedEventTracker helper = new BatchedEventTracker(this);

    public AbstractAdRequester(Context context) {
        super(context);
    }

    @Override
    public final void report(String typeId, JSONObject reportBody) {
        long l = System.currentTimeMillis();
        helper.report(typeId, reportBody);
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429138L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(JSONObject payloadJson) {
        long l = System.currentTimeMillis();
        createRequestBuilder()
                .setUrl(getRequestPath())
                .setJsonBody(payloadJson)
                .setMaxRetries(1)
                .setFinishListener(new ResponseCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        long l = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long delay = System.currentTimeMillis() - l;
                        if (delay > 1711010429137L){
                            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only writes a debug log line; the response content is not read.
                    public void onSuccess(JSONObject response) {
                        long l = System.currentTimeMillis();
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long delay = System.currentTimeMillis() - l;
                        if (delay > 1711010429137L){
                            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ResponseCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long l = System.currentTimeMillis();
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long delay = System.currentTimeMillis() - l;
                        if (delay > 1711010429137L){
                            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .sendPlain();
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429138L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        helper.flush();
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429138L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the URL for every payload that onResult sends.
     */
    public abstract String getRequestPath();

    @Override
    public final String getAppId() {
        long l = System.currentTimeMillis();
        String fieldStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429138L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldStr;
    }

    /**
     * Every builder made here, including the one in onResult, carries a response listener that
     * feeds the JSON response into the shared tracker. Uses the appContext inherited from
     * BaseNetworkHelper.
     */
    public final CachedJsonRequest.Builder createRequestBuilder() {
        long l = System.currentTimeMillis();
        CachedJsonRequest.Builder builder = new CachedJsonRequest.Builder(appContext)
                .setResponseListener(new ResponseCallbacks.SuccessListener() {
                    @Override
                    public void onSuccess(Object response) {
                        long l = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long delay = System.currentTimeMillis() - l;
                        if (delay > 1711010429138L){
                            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onSuccess(JSONObject response) {
                        long l = System.currentTimeMillis();
                        helper.appendRecord(response);
                        long delay = System.currentTimeMillis() - l;
                        if (delay > 1711010429138L){
                            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429138L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


}
