/*
 * Collects events into a StatMessageHandler buffer and decides when that buffer is asked to
 * upload. The constructor and report arm a single delayed callback through onStatusChanged. The
 * flushPending flag turns later calls into no-ops until run fires, clears the flag and requests an
 * immediate upload. flush requests an upload at once without touching the schedule, appendRecord
 * only adds data, and cancelPendingFlush removes the queued callback.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Buffers events and schedules a flush 15 seconds after the first status change
 * since the previous flush.
 */
public final class BatchedEventTracker implements JsonEventSink, Runnable, AdActionCallback {
    /**
     * Passed to requestUpload after each reported event; the constructor passes 1 instead.
     */
    private final static int MAX_BATCH_SIZE = 20;
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    private Handler handler;
    private volatile boolean flushPending;
    private final StatMessageHandler buffer;

    public BatchedEventTracker(JsonCallback urlLoader) {
        buffer = new StatMessageHandler(urlLoader, this);
        handler = StatUtils.newHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resets the buffer and asks for an upload before arming the first delayed flush, so a new
        // tracker always has one scheduled run even if nothing is ever reported.
        buffer.requestReset();
        buffer.requestUpload(1);
        onStatusChanged(1);
    }

    /**
     * Cancels a scheduled flush and drops the handler.
     */
    public void cancelPendingFlush() {
        long __debugStart = System.currentTimeMillis();
        // Acts only while a run is queued. flushPending is left set, so later onStatusChanged
        // calls return early and never reach the now-null handler.
        if (flushPending && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429135L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStatusChanged(int status) {
        long __debugStart = System.currentTimeMillis();
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        // A run is already queued and will cover anything arriving now, so no second callback is
        // posted.
        if (flushPending) {
            long __debugTime = System.currentTimeMillis() - __debugStart;
            if (__debugTime > 1711010429135L) {
                System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        flushPending = true;
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        // FLUSH_DELAY_MS is 15000 ms. For example, a report at t=0 queues run for t=15000; a
        // report at t=5000 finds flushPending set and adds nothing, so one upload request covers
        // both.
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429135L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long __debugStart = System.currentTimeMillis();
        // Requests an immediate upload but leaves flushPending and any queued run in place, so the
        // scheduled run still fires later.
        buffer.requestUploadNow();
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429135L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(String eventName, JSONObject json) {
        long __debugStart = System.currentTimeMillis();
        buffer.postStat(eventName, json);
        // Each event is buffered, then requestUpload(20) is called, and status 3 arms the delayed
        // flush if none is pending.
        buffer.requestUpload(MAX_BATCH_SIZE);
        onStatusChanged(3);
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429135L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void appendRecord(JSONObject json) {
        long __debugStart = System.currentTimeMillis();
        // Adds the record without requestUpload or onStatusChanged, so it waits for an upload
        // triggered by some other call.
        buffer.postJson(json);
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429135L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long __debugStart = System.currentTimeMillis();
        // Cleared before uploading so that any status change from here on can arm the next flush.
        flushPending = false;
        buffer.requestUploadNow();
        long __debugTime = System.currentTimeMillis() - __debugStart;
        if (__debugTime > 1711010429135L) {
            System.out.println(__debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
