/*
 * Runs as a Runnable that reports an id and a level as a tracked event. run skips negative ids.
 * sendReport puts both values in a JSON payload, logs them through LogUtil, and hands the payload
 * to the EventTracker2 singleton. Both methods time their own work and print the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long reportId;
    private final int level;

    public ReportTask(long reportId, int level) {
        this.reportId = reportId;
        this.level = level;
    }

    /**
     * A JSONException from put is printed, and the log and tracking calls after the failing put
     * are skipped.
     */
    private void sendReport() {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.reportId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.level);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.reportId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level);
            EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time includes the JSON building, logging and tracking call.
        if (elapsed > 1711010429863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // A reportId of zero is still reported; only negative ids are skipped.
        if (reportId >= 0) {
            sendReport();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
