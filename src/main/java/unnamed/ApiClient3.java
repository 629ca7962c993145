/*
 * Lazily creates one shared client that forwards JSON bodies and named events to a JsonReporter
 * built from the application object. Each send method passes the reporter a success listener and
 * an error listener. A caller's listener is used as given, and a null one is replaced by a
 * listener that does nothing with the result, so the reporter never receives null callbacks.
 * postJson, putJson and postEvent go to the reporter's postWithFlag, postJson and postWithExtra
 * respectively.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiClient3 {
    /**
     * Evaluated once, when getInstance first constructs the client, so it captures whatever
     * AppSdk.getApplication() returns at that moment.
     */
    private JsonReporter requestSender = new JsonReporter(AppSdk.getApplication());

    /**
     * volatile so that a thread reading a non-null value in the unlocked check also sees a fully
     * constructed client.
     */
    private static volatile ApiClient3 instance;

    /**
     * Private so the only instance comes from getInstance.
     */
    private ApiClient3() {

    }

    public static ApiClient3 getInstance() {
        long startTime = System.currentTimeMillis();

        // Double-checked locking: the outer test skips the lock once the client exists, and the
        // inner test, under the class lock, stops two threads that both saw null from each
        // building a client.
        if (instance == null) {
            synchronized (ApiClient3.class) {
                if (instance == null) {
                    instance = new ApiClient3();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Sends the body through the reporter's postWithFlag; either listener may be null, in which
     * case that outcome is simply dropped.
     */
    public void postJson(JSONObject requestBody, ResponseCallbacks.SuccessListener<JSONObject> callbacks, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        ResponseCallbacks.SuccessListener<JSONObject> _callbacks;
        if (callbacks == null) {
            _callbacks = response -> {
            long callbackStart = System.currentTimeMillis();
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711010429935L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        } else {
            _callbacks = callbacks;
        }

        ResponseCallbacks.ErrorListener _errorListener;
        if (errorListener == null) {
            _errorListener = error -> {
            long callbackStart = System.currentTimeMillis();
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711010429935L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        } else {
            _errorListener = errorListener;
        }

        requestSender.postWithFlag(requestBody, _callbacks, _errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null handling as postJson, but the body goes through the reporter's postJson method
     * rather than postWithFlag.
     */
    public void putJson(JSONObject requestBody, ResponseCallbacks.SuccessListener<JSONObject> callbacks, ResponseCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        ResponseCallbacks.SuccessListener<JSONObject> _callbacks;
        if (callbacks == null) {
            _callbacks = response -> {
            long callbackStart = System.currentTimeMillis();
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1711010429935L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        } else {
            _callbacks = callbacks;
        }

        ResponseCallbacks.ErrorListener _errorListener;
        if (errorListener == null) {
            _errorListener = new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711010429935L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        } else {
            _errorListener = errorListener;
        }

        requestSender.postJson(requestBody, _callbacks, _errorListener);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an event name and its data through postWithExtra with listeners fixed here, so the
     * caller gets neither the response nor the error back.
     */
    public void postEvent(String evt, JSONObject eventData) {
        long startTime = System.currentTimeMillis();

        requestSender.postWithExtra(evt, eventData, new ResponseCallbacks.SuccessListener() {
            @Override
            public void onSuccess(Object response_) {
                long callbackStart = System.currentTimeMillis();
                // The listener is raw-typed, so the response arrives as Object and is cast;
                // anything other than a JSONObject would throw ClassCastException here.
                handleResponse((JSONObject) response_);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711010429934L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711010429934L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1711010429934L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
