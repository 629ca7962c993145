/*
 * Lazily creates one process-wide client that holds a ConfigRequester built from the application
 * context, and offers two ways to request an AdConfigResponse. fetchConfig hands the callback's
 * onSuccess straight to requestGlobalConfig. fetchConfigJson instead receives a raw response,
 * turns it into text with toString and parses it with fastjson itself. Both report a failure by
 * passing only the error's message to onFailure. Every method times itself and prints only when
 * the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class RemoteConfigClient {
    private static final String EMPTY = "";
    /**
     * volatile is what the double-checked locking in getInstance relies on, so a thread that skips
     * the lock never sees a partly built client.
     */
    private static volatile RemoteConfigClient instance;
    private final ConfigRequester requester;

    /**
     * Only the context from the first successful call is used; contexts passed in later calls are
     * ignored.
     */
    public static RemoteConfigClient getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RemoteConfigClient.class) {
                try {
                    if (instance == null) {
                        instance = new RemoteConfigClient(context);
                    }
                } catch (Throwable e) {
                    // A constructor failure, such as a null context, is rethrown; instance stays
                    // null, so a later call tries again.
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429645L) {
                        System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429645L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private RemoteConfigClient(Context context) {
        // Only the application context is handed to the requester, not the context the caller
        // passed.
        Context appContext = context.getApplicationContext();
        this.requester = new ConfigRequester(appContext);
    }

    /**
     * Request a {@link AdConfigResponse}.
     *
     * @param callback the callback.
     */
    public void fetchConfig(ResultCallback5<AdConfigResponse> callback) {
        long start = System.currentTimeMillis();
        // Success is forwarded by method reference, so the callback receives whatever response
        // object the requester delivers, unchanged.
        requester.requestGlobalConfig(callback::onSuccess, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long elapsed = System.currentTimeMillis() - callbackStart;
            if (elapsed > 1711010429645L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429645L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfigJson(ResultCallback5<AdConfigResponse> callback) {
        long start = System.currentTimeMillis();
        requester.requestConfigJson(response -> {
            long callbackStart = System.currentTimeMillis();
            // A parse exception here is not caught, so it leaves the listener instead of reaching
            // onFailure.
            callback.onSuccess(JSON.parseObject(response.toString(), AdConfigResponse.class));
            long elapsed = System.currentTimeMillis() - callbackStart;
            if (elapsed > 1711010429645L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onFailure(error.getMessage());
            long elapsed = System.currentTimeMillis() - callbackStart;
            if (elapsed > 1711010429645L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429645L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
