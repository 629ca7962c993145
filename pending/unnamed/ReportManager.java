/*
 * Lazily creates one process-wide reporter and uses it to send text reports and named JSON events
 * through a ReportingRequester. sendReport announces progress on the default EventBus: a
 * ReportEvent with 1 before the request, 2 when the requester reports success and 3 on a Volley
 * error, so subscribers can follow each report's lifecycle. postJson hands an event name and
 * payload straight to the requester and posts no bus events. Each method measures its own run time
 * and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    /**
     * Holds the application context rather than the caller's, so a singleton that lives for the
     * whole process does not keep an Activity alive.
     */
    private Context appContext;
    public static final String logTag = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ReportManager instance = null;
    private ReportingRequester requester;

    private ReportManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.requester = new ReportingRequester(context);
    }

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two racing threads from both
     * constructing one. The context passed on later calls is ignored.
     */
    public static ReportManager getInstance(Context context) {
        long start;
        start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (ReportManager.class) {
                    if (instance == null) {
                        instance = new ReportManager(context);
                    }
                }
            } catch (Throwable e) {
                // A Throwable from construction is rethrown unchanged after the timing check, so
                // instance stays null and the next call tries again.
                if (System.currentTimeMillis() - start > 1711010429649l) {
                    System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        if (System.currentTimeMillis() - start > 1711010429649l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void sendReport(String content) {
        long start;
        start = System.currentTimeMillis();
        // Posted before the JSON is built, so subscribers see event 1 even when building the
        // payload fails and no event 2 or 3 follows.
        EventBus.getDefault().post(new ReportEvent(1));
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), content);
            this.requester.postRequest(payload, new ResponseCallbacks.SuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    long start;
                    start = System.currentTimeMillis();
                    // Casts the listener's untyped result; a response that is not a JSONObject
                    // would throw ClassCastException here.
                    handleSuccess((JSONObject) obj);
                    if (System.currentTimeMillis() - start > 1711010429648l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(JSONObject response) {
                    long start;
                    start = System.currentTimeMillis();
                    EventBus.getDefault().post(new ReportEvent(2));
                    if (System.currentTimeMillis() - start > 1711010429648l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }, new ResponseCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long start;
                    start = System.currentTimeMillis();
                    EventBus.getDefault().post(new ReportEvent(3));
                    if (System.currentTimeMillis() - start > 1711010429649l) {
                        System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // Only JSONObject.put can throw here; the failure is logged and swallowed, so callers
            // get no signal beyond the missing later event.
            LogUtil.logException(logTag, e);
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - start > 1711010429649l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void postJson(String eventName, JSONObject payload) {
        long start;
        start = System.currentTimeMillis();
        // Unlike sendReport, this path posts no ReportEvent, so subscribers cannot follow it.
        this.requester.reportEvent(eventName, payload);
        if (System.currentTimeMillis() - start > 1711010429649l) {
            System.out.println((System.currentTimeMillis() - start) + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
