/*
 * Caps how many tracked requests may happen within a sliding time window. configure must run
 * first, since capping stays off until both the window and the count are positive. reportEvent
 * marks a request as pending by storing a key built from its event and params, and reportError
 * turns a pending key into a completion timestamp. submitReport drops timestamps older than the
 * window and returns 6 once completed plus pending requests reach the limit, otherwise 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 广告频次控制：在时间范围内限制请求次数。
 */
public class AdFrequencyCapper implements EventReporter {

    private int windowSeconds = 0; // 时间范围：秒
    private int maxCount = 0; // 频控次数
    /**
     * 已记录、尚未完成的请求键
     */
    private Set recentKeys = new HashSet();
    /**
     * 已完成请求的时间戳
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * Set only by configure; while false, every report call returns early and submitReport returns
     * 0.
     */
    private boolean enabled = false;

    /**
     * Joins event and parameter with a decoded separator, so the same pair always yields the same
     * key for matching a start against its completion.
     */
    private String buildKey(String event, String paramId) {
        long $s$ = System.currentTimeMillis();
        String $r$ = event + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramId;
        long $e$ = System.currentTimeMillis() - $s$;
        if ($e$ > 1711010429749L) System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return $r$;
    }

    /**
     * Timestamps are appended in elapsedRealtime order, so the oldest sits at the head and the
     * loop can stop at the first one still inside the window. Example: with a 60 s window, now
     * 100000 ms and head 30000 ms, 70000 >= 60000, so the head is dropped.
     */
    private void evictExpired() {
        long $s$ = System.currentTimeMillis();
        // 清除过期的统计信息
        Long head = timestamps.peekFirst();
        while (head != null) {
            if (SystemClock.elapsedRealtime() - head >= windowSeconds * 1000) {
                timestamps.poll();
                head = timestamps.peekFirst();
            } else {
                break;
            }
        }
        long $e$ = System.currentTimeMillis() - $s$;
        if ($e$ > 1711010429749L) System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportEvent(String event, String messageParams, String errorDetail) {
        long $s$ = System.currentTimeMillis();
        if (!enabled) {
            long $e$ = System.currentTimeMillis() - $s$;
            if ($e$ > 1711010429749L)
                System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only events whose detail equals the decoded marker are tracked; because recentKeys is a
        // set, repeating the same event and params leaves a single pending entry.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorDetail)) {
            String key = buildKey(event, messageParams);
            recentKeys.add(key);
        }
        long $e$ = System.currentTimeMillis() - $s$;
        if ($e$ > 1711010429749L) System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportError(String event, String messageParams, String severityLevel, int attempt, String business) {
        long $s$ = System.currentTimeMillis();
        if (!enabled) {
            long $e$ = System.currentTimeMillis() - $s$;
            if ($e$ > 1711010429749L)
                System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(severityLevel)) {
            String key = buildKey(event, messageParams);
            // remove returns true only for a key still pending, so a completion without a matching
            // start, or a second completion of the same key, adds no timestamp.
            if (recentKeys.remove(key)) {
                timestamps.offer(SystemClock.elapsedRealtime());
            }
        }
        long $e$ = System.currentTimeMillis() - $s$;
        if ($e$ > 1711010429749L) System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int submitReport(String event, String errorDetail, String paramId, boolean batch, boolean sync) {
        long $s$ = System.currentTimeMillis();
        if (!enabled) {
            long $e$ = System.currentTimeMillis() - $s$;
            if ($e$ > 1711010429749L)
                System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Only requests carrying the decoded marker are subject to the cap.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorDetail)) {
            long $e$ = System.currentTimeMillis() - $s$;
            if ($e$ > 1711010429749L)
                System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Batch submissions bypass the cap and skip eviction.
        if (batch) {
            long $e$ = System.currentTimeMillis() - $s$;
            if ($e$ > 1711010429749L)
                System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Eviction must precede the count so expired completions do not count toward the limit.
        evictExpired();
        // Example: maxCount 3 with two completions inside the window and one pending request gives
        // 3, which hits the limit below.
        int tryCnt = timestamps.size() + recentKeys.size();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(event);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(recentKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (tryCnt >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());

            long $e$ = System.currentTimeMillis() - $s$;
            if ($e$ > 1711010429749L)
                System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 6 reports that the cap is reached; every other exit of this method returns 0.
            return 6;
        }
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());

        long $e$ = System.currentTimeMillis() - $s$;
        if ($e$ > 1711010429749L) System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    public void configure(int seconds, int times) {
        long $s$ = System.currentTimeMillis();
        this.windowSeconds = seconds;
        this.maxCount = times;
        // A zero or negative value in either setting disables capping; configure(0, 5) turns it
        // off while still logging the settings.
        this.enabled = this.windowSeconds > 0 && this.maxCount > 0;
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The log line carries both settings and one of two decoded labels chosen by enabled.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + times + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (this.enabled ? StringDecoder.decode(new byte[]{-56, -114, -80, -44, -91, -100}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -73, -125, -40, -94, -98}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatcher.logMessage(tag, s);
        long $e$ = System.currentTimeMillis() - $s$;
        if ($e$ > 1711010429749L) System.out.println($e$ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
