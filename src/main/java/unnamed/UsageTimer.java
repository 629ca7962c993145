/*
 * Accumulates time between state callbacks into a total persisted through SharedPrefsHelper.
 * onReady or onComplete opens a session and schedules run after 60 s on a dedicated handler
 * thread; run banks a full 60 s and reopens the session. onPrepare or onFail closes the session,
 * banks the partial time and cancels the pending run.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements StateListener, Runnable {
    private TimerHandler handler;
    private static final int INTERVAL_MS = 60000;
    private long startTime;
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long totalMillis = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    private void saveElapsed(long elapsedTime) {
        totalMillis += elapsedTime;

        SharedPrefsHelper preferences = SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication());
        preferences.putLong(STORAGE_KEY, totalMillis);
        preferences.commit();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Holder idiom: the instance, and with it the handler thread, is created on the first
     * getInstance call, and class initialisation makes that thread-safe.
     */
    public static class InstanceHolder {
        private static final UsageTimer instance = new UsageTimer();

        public static UsageTimer getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onPrepare() {
        // startTime 0 means no session is open.
        if (startTime != 0) {
            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // run has already banked each full minute, so only the remainder counts: closing 85 s
            // after opening banks 60 s in run and 25 s here. An elapsed value of 60 s or more is
            // dropped.
            if (elapsedTime < INTERVAL_MS) {
                saveElapsed(elapsedTime);
            }
        }

        handler.removeCallbacks(this);
    }

    private UsageTimer() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new TimerHandler(handlerThread.getLooper());
    }

    @Override
    public void onReady() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void onComplete() {
        onReady();
    }

    public long getTotalMillis() {
        long runningMillis = startTime != 0 ? SystemClock.uptimeMillis() - startTime : 0;

        // stored total plus the time of the session still running
        return SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication()).getLong(STORAGE_KEY, 0) + runningMillis;
    }

    @Override
    public void onFail() {
        onPrepare();
    }

    @Override
    public void run() {
        startTime = 0;
        saveElapsed(INTERVAL_MS);
        onReady();
    }
}
