/*
 * Keeps a process-wide counter and an enabled flag, both held in atomics and persisted in an MMKV
 * store. The private constructor seeds both from storage, increment and setEnabled write changes
 * back, and sync sends one tracking event through EventTracker2 while the flag is off, persisting
 * the flag only after the tracker's success callback. Access goes through getInstance, which
 * returns the single holder-created instance.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStatus {

    private static final String COUNTER_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String FLAG_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * In-memory values; atomics let concurrent increment and sync calls update them without locks.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    public static SyncStatus getInstance() {
        long start = System.currentTimeMillis();
        SyncStatus instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private SyncStatus() {
        // Runs once, when SingletonHolder is first initialised, so the MMKV store must be usable
        // before the first getInstance call; missing entries start as 0 and false.
        final MMKV mmkv = MmkvUtils.getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public long getCounter() {
        long start = System.currentTimeMillis();
        // Logs the value before reading it, so a concurrent increment can make the logged and
        // returned numbers differ.
        LogUtil.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long value = counter.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void increment() {
        long start = System.currentTimeMillis();
        // Increments and writes the new value under COUNTER_KEY; e.g. a stored 4 becomes 5 in
        // memory and in storage.
        long newValue = counter.incrementAndGet();
        MmkvUtils.getMmkv(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(COUNTER_KEY, newValue);

        LogUtil.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sync() {
        long start = System.currentTimeMillis();
        // The check goes through getInstance, which is this same object since the only instance is
        // the holder's.
        if (!SyncStatus.getInstance().isEnabled()) {
            // Set before the event is sent, so later sync calls skip while the request is in
            // flight.
            enabled.set(true);
            final JSONObject eventData = new JSONObject();
            try {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                // On success the flag is also persisted via setEnabled; until then only memory
                // says enabled, so a restart before the callback reads the stored value again.
                EventTracker2.getInstance().trackWithCallbacks(eventData, object -> {
                    long callbackStart = System.currentTimeMillis();
                    SyncStatus.getInstance().setEnabled(true);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1711010429813L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> onSyncError(error));
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked, so callers need no catch.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429813L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onSyncError(final VolleyError ignoredE) {
        long start = System.currentTimeMillis();
        // Clears only the in-memory flag, which lets the next sync retry; the stored value is left
        // as it was.
        enabled.set(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes memory first, then MMKV under FLAG_KEY; false is stored the same way.
     */
    public void setEnabled(final boolean value) {
        long start = System.currentTimeMillis();
        enabled.set(value);
        MmkvUtils.getMmkv(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(FLAG_KEY, value);
        LogUtil.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static class SingletonHolder {

        /**
         * Created by class initialisation on first holder access, which the JVM runs once even
         * under concurrent calls.
         */
        private static final SyncStatus INSTANCE = new SyncStatus();

        private SingletonHolder() {
        }

        public static SyncStatus getInstance() {
            long start = System.currentTimeMillis();
            SyncStatus instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

}
