/*
 * Obtains a device-risk token from the TDRisk library and hands it to callers through
 * ResultCallback. initBlackBox starts the library on a background task, and that task produces the
 * token twice: asynchronously through TDRiskCallback (source 0) and synchronously through
 * getBlackBox (source 1). Each result is stored in callbackResult or directResult and passed to
 * dispatchResult, which delivers the first non-empty value to queued callbacks on the main thread.
 * requestBox answers a caller at once from a stored result or a fresh cached value, or queues it
 * and schedules a delayed fallback. The resolved flag makes each request's queue flush once, and
 * reported keeps the duration event to a single report per process.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {

    /**
     * Receives the token, which may be empty; it is called on the caller's thread when requestBox
     * answers at once, or on the main thread when queued callbacks are flushed.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last token delivered to callers, written each time callbacks are answered; it stays null
     * until the first delivery.
     */
    private static String currentBox;
    /**
     * Result of the asynchronous callback, paired with source 0; resolveBox prefers it over
     * directResult.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Result of the synchronous fetch, paired with source 1.
     */
    public static Pair<String, Integer> directResult;
    /**
     * Copy-on-write, so the flush loops on the main thread can iterate while requestBox adds
     * callbacks from another thread.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered; requestBox sets it back to false on every
     * call.
     */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    /**
     * Set by the first dispatchResult run and never cleared.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Reset by initBlackBox; every reported duration is measured from this point.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * Returns callbackResult's string, else directResult's, else an empty string, and reports
     * success with the source code for a hit. A non-null callbackResult wins even when its string
     * is empty, so directResult is then not consulted.
     */
    private static String resolveBox() {
        long timestamp = System.currentTimeMillis();

        if(callbackResult != null) {
            EventLogger.reportAllFields(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String value = callbackResult.first;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1711010429934l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        if(directResult != null) {
            EventLogger.reportAllFields(true, directResult.second, SystemClock.elapsedRealtime() - startTime);
            String value = directResult.first;
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1711010429934l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429934l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Logs the time and passes it to ConfigCache.setCacheTime; requestBox compares
     * ConfigCache.getCacheTime with the current time to decide whether the cached token can be
     * used.
     */
    public static void updateCacheTime(long time) {
        long timestamp = System.currentTimeMillis();
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + time);
        ConfigCache.setCacheTime(time);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429933l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only reads the last delivered token and never starts a request, so it returns null before
     * any delivery.
     */
    public static String getBlackBox() {
        long timestamp = System.currentTimeMillis();

        String value = currentBox;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429934l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public entry to dispatchResult; since is the elapsedRealtime base for the reported duration.
     */
    public static void publishResult(String value, int loadType, long since) {
        long timestamp = System.currentTimeMillis();
        dispatchResult(value, loadType, since);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429934l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initBlackBox(Context context) {
        long timestamp = System.currentTimeMillis();
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Reset before the background task starts, so both fetches are timed from this call.
        startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        // Library init and both fetches run off the calling thread, so this method returns before
        // any token exists.
        ThreadUtils2.executeTask(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // A failed init is only logged; the task still goes on to request the token.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // 在Debug模式下显示提示
                if (AppSdk.isDebugBuild()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // The asynchronous result is stored as source 0, dispatched, cached when non-empty and
            // posted through ApiClient2.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String str) {
                    long timestamp = System.currentTimeMillis();
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    callbackResult = new Pair<>(str, 0);
                    publishResult(str, 0, startTime);
                    // Empty tokens are not saved, so a failed fetch leaves the last good cached
                    // value in place.
                    if (!TextUtils.isEmpty(str)) {
                        ConfigCache.saveCache(str);
                    }
                    new ApiClient2(context).postRequest(str, null, null);
                    long eventElapsed = System.currentTimeMillis() - timestamp;
                    if (eventElapsed > 1711010429933l) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {
                // This synchronous call can finish before the asynchronous callback; whichever
                // dispatch reaches the main thread first with a non-empty value while callbacks
                // are queued is the one delivered.
                String value = TDRisk.getBlackBox();
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                directResult = new Pair<>(value, 1);
                dispatchResult(value, 1, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1711010429934l) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429933l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivery runs on the main thread and needs three conditions: a non-empty value, at least one
     * queued callback, and an unresolved request. For example, if requestBox already answered from
     * the cache, the queue is empty, so only the one-time duration report can happen here.
     */
    private static void dispatchResult(String value, int loadType, long since) {
        long timestamp = System.currentTimeMillis();

        ThreadUtils2.postToMain(() -> {
            long start = System.currentTimeMillis();
            if (!TextUtils.isEmpty(value) && pendingCallbacks.size() > 0 && !resolved.get()) {
                resolved.set(true);
                currentBox = value;
                for (ResultCallback callback : pendingCallbacks) {
                    callback.onResult(value);
                }
                pendingCallbacks.clear();
                // The first argument is always true here because the value was checked non-empty
                // above.
                EventLogger.reportAllFields(!TextUtils.isEmpty(value), -1, SystemClock.elapsedRealtime() - since);
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loadType);
            }
            // Only the first dispatch in the process reaches reportLongEvent, using its loadType
            // and the time since since; later dispatches return here.
            if (reported.get()) {
                long innerElapsed = System.currentTimeMillis() - start;
                if (innerElapsed > 1711010429934l) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            reported.set(true);
            EventLogger.reportLongEvent(false, SystemClock.elapsedRealtime() - since, loadType);
            long innerElapsed = System.currentTimeMillis() - start;
            if (innerElapsed > 1711010429934l) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429933l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Source codes used as the second element of the result pairs; -1 is passed to reports for
     * deliveries not tied to one source.
     */
    public static final int SOURCE_FIRST = 0;
    public static final int SOURCE_SECOND = 1;
    public static final int NO_SOURCE = -1;

    public static boolean isResolved() {
        long timestamp = System.currentTimeMillis();

        boolean value = resolved.get();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429934l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A null callback only marks the request resolved and returns. A second call while one is
     * pending resets resolved and adds to the same queue, so both callbacks are flushed together.
     */
    public static void requestBox(ResultCallback callback) {
        long timestamp = System.currentTimeMillis();
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + callback);
        resolved.set(false);
        if (callback == null) {
            resolved.set(true);
            long elapsed = System.currentTimeMillis() - timestamp;
            if (elapsed > 1711010429934l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A stored result takes precedence; the cache is consulted only when it yields an empty
        // string.
        String value = resolveBox();
        if (TextUtils.isEmpty(value)) {
            long cacheTime = ConfigCache.getCacheTime();
            // cached value is only used if it is less than 7 days old
            if (System.currentTimeMillis() - cacheTime < 604800000L) {
                value = ConfigCache.getCachedValue();
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            } else {
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // cacheCount both decides whether to wait and is the delay passed to
        // postBackgroundDelayed.
        long cacheCount = ConfigCache.getCacheCount();
        LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount);
        // With a cacheCount of zero the caller is answered at once, even with an empty token.
        if (!TextUtils.isEmpty(value) || cacheCount == 0) {
            resolved.set(true);
            currentBox = value;
            callback.onResult(value);
            EventLogger.reportAllFields(!TextUtils.isEmpty(value), -1, SystemClock.elapsedRealtime() - startTime);
            LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        } else {
            // Otherwise the callback waits for dispatchResult, and the delayed task acts as a
            // fallback.
            pendingCallbacks.add(callback);
            ThreadUtils2.postBackgroundDelayed(() -> {
                long start = System.currentTimeMillis();
                // Nothing is left to do if dispatchResult already delivered, or if the queue is
                // empty.
                if (resolved.get() || pendingCallbacks.size() < 1) {
                    long delayedElapsed = System.currentTimeMillis() - start;
                    if (delayedElapsed > 1711010429934l) {
                        System.out.println(delayedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The fallback delivers whatever resolveBox returns, possibly an empty string, so
                // queued callbacks still get an answer after the delay.
                ThreadUtils2.postToMain(() -> {
                    long mainStart = System.currentTimeMillis();
                    resolved.set(true);
                    String v = resolveBox();
                    currentBox = v;
                    for (ResultCallback item : pendingCallbacks) {
                        item.onResult(v);
                    }
                    LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + pendingCallbacks.size());
                    pendingCallbacks.clear();
                    EventLogger.reportAllFields(!TextUtils.isEmpty(v), -1, SystemClock.elapsedRealtime() - startTime);
                    long mainElapsed = System.currentTimeMillis() - mainStart;
                    if (mainElapsed > 1711010429934l) {
                        System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long delayedElapsed = System.currentTimeMillis() - start;
                if (delayedElapsed > 1711010429934l) {
                    System.out.println(delayedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, cacheCount);
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429934l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
