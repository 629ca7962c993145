/*
 * Sends analytics events and ad requests through the network helper base, using its appContext and
 * request builder. Each method times its own body in milliseconds and prints the elapsed time only
 * when it exceeds a fixed constant. Event data flows from postReport through the executor into
 * reportTimed, then report, then the AnalyticsTracker singleton.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventStore extends BaseNetworkHelper {

    public EventStore(Context context) {
        super(context);
    }

    /* 上报事件 */
    public void postReport(final String event, final JSONObject data) {
        long t0 = System.currentTimeMillis();
        // The timing around this call covers only the executeTimed call. The report itself runs
        // inside the submitted lambda.
        TaskExecutor.executeTimed(() -> reportTimed(event, data));
        long t1 = System.currentTimeMillis();
        long dur = t1 - t0;
        if (dur > 1711010429132L) {
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void reportTimed(final String event, final JSONObject data) {
        long t0 = System.currentTimeMillis();
        report(event, data);
        long t1 = System.currentTimeMillis();
        long dur = t1 - t0;
        if (dur > 1711010429132L) {
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void report(final String event, final JSONObject data) {
        long t0 = System.currentTimeMillis();
        // The tracker is obtained per call from the shared appContext rather than held in a field.
        AnalyticsTracker.getInstance(appContext).report(event, data);
        long t1 = System.currentTimeMillis();
        long dur = t1 - t0;
        if (dur > 1711010429132L) {
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getAppId() {
        long t0 = System.currentTimeMillis();
        String event = StringDecoder.decode(new byte[] {}, new byte[] {});
        long t1 = System.currentTimeMillis();
        long dur = t1 - t0;
        if (dur > 1711010429132L) {
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return event;
    }

    public void submitAdRequest(final String url) {
        long t0 = System.currentTimeMillis();
        // Builds a request with method 0 and no body. The success callback only writes a log line
        // and ignores the response. Nothing is registered for failure here.
        buildRequestHelper().url(url).method(0).data(null).success(response -> {
            long t0x = System.currentTimeMillis();
            LogUtil.infoSimple(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long t1x = System.currentTimeMillis();
            long durx = t1x - t0x;
            if (durx > 1711010429132L) {
                System.out.println(durx + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }).build().request();
        long t1 = System.currentTimeMillis();
        long dur = t1 - t0;
        if (dur > 1711010429132L) {
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
