/*
 * Turns a batch of Stat records into one JSON object and hands it to the callback. The start time
 * is taken once at construction and given to StatUtils.buildStatJson on every report, so all
 * reports from one instance share the same reference point.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final JsonCallback callback;
    private final long startTime;

    public StatReporter(JsonCallback callback) {
        this.callback = callback;
        // elapsedRealtime counts from device boot and does not move when the wall clock is
        // changed.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> stats) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty list returns early, so the callback is not called for it.
        if (stats == null || stats.isEmpty()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429137L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject statJson = StatUtils.buildStatJson(stats, startTime);
        // A null result from buildStatJson also skips the callback.
        if (statJson == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429137L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The callback runs on the calling thread, and anything it throws propagates out of
        // report.
        callback.onResult(statJson);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429137L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
