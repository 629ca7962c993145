/*
 * Wraps a file-backed JSON event logger behind a single process-wide instance that screens each
 * reported event and flushes output when the app leaves the foreground. getInstance builds the one
 * tracker, whose delegate logs events. bindLifecycle must run before report, because it stores the
 * filter that report consults and hooks activity callbacks that call flush once no activity is
 * started. Events the filter accepts are only noted in a debug log, and all others go to the
 * delegate. Each public method and callback times itself and prints the elapsed milliseconds only
 * when they exceed MAX_TIME.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsTracker implements JsonEventSink {
    /**
     * Receives every event the filter lets through and every flush; it is created once in the
     * constructor and cannot be replaced.
     */
    private final JsonEventSink delegate;
    /**
     * Set by bindLifecycle; report dereferences it without a null check, so it must be assigned
     * before the first report.
     */
    private JsonFilter filter;
    /**
     * Marked volatile so a thread that skips the lock in getInstance still sees a fully
     * constructed tracker.
     */
    private static volatile AnalyticsTracker instance;

    private AnalyticsTracker(Context context) {
        this.delegate = new JsonFileLogger(context);
    }

    /**
     * Uses double-checked locking. The outer null test avoids the lock once the tracker exists,
     * and the inner test stops two threads that both passed the outer one from each building a
     * tracker. Only the first caller's context is used, and later contexts are ignored. If
     * construction throws, the elapsed time is checked and the error is rethrown, leaving instance
     * null so a later call tries again.
     */
    public static AnalyticsTracker getInstance(Context context) {
        long l = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                try {
                    if (instance == null) {
                        instance = new AnalyticsTracker(context);
                    }
                } catch (Throwable e) {
                    l = System.currentTimeMillis() - l;
                    if (l > MAX_TIME) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AnalyticsTracker tracker = instance;
        l = System.currentTimeMillis() - l;
        if (l > MAX_TIME) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    public void bindLifecycle(JsonFilter filter) {
        long l = System.currentTimeMillis();
        this.filter = filter;
        Application application = AdModuleRegistry.get(SdkConfig2.class).getApplication();
        // Each call registers a fresh callback object with its own started count. Activities
        // started before registration are not counted, so their stops can push the count below
        // zero, and that still triggers a flush.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop across the application. For example,
            // two starts and then one stop leave 1 and no flush; the second stop reaches 0 and
            // flushes.
            private int startedCount;

            private void flushIfIdle() {
                long l = System.currentTimeMillis();
                // While any activity is still started, flushing is skipped; a count of zero or
                // below flushes.
                if (startedCount > 0) {
                    l = System.currentTimeMillis() - l;
                    if (l > MAX_TIME) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
                flush();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long l = System.currentTimeMillis();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long l = System.currentTimeMillis();
                startedCount = startedCount + 1;
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long l = System.currentTimeMillis();
                // The count is decremented before the check so that the last stopping activity
                // sees zero and triggers the flush.
                startedCount = startedCount - 1;
                flushIfIdle();
                l = System.currentTimeMillis() - l;
                if (l > MAX_TIME) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        l = System.currentTimeMillis() - l;
        if (l > MAX_TIME) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Threshold in milliseconds that every measured elapsed time is compared with before printing.
     */
    private static final long MAX_TIME = 1711010429133L;

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        // Passes straight through to the delegate; the lifecycle callbacks call this when the
        // started count drops to zero or below.
        delegate.flush();
        l = System.currentTimeMillis() - l;
        if (l > MAX_TIME) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void report(String schema, JSONObject data) {
        long l = System.currentTimeMillis();
        // An accepting filter suppresses the event: only a debug line naming the schema is logged,
        // and the delegate never sees the data. A filter that returns false lets the event through
        // to the delegate unchanged.
        if (!filter.accept(schema, data)) {
            delegate.report(schema, data);
        } else {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + schema + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        l = System.currentTimeMillis() - l;
        if (l > MAX_TIME) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
