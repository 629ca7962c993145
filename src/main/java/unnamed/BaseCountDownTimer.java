/*
 * Main-thread countdown driven by a repeating Handler post. run records an end time on the
 * elapsed-realtime clock, and each step recomputes the time left from that end time, so delays do
 * not pile up as drift. stop saves the time left so resume can continue from it, while start and
 * reset rewind to the full duration. Every public control method and the step hold the instance
 * lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A CountDownTimer that can be stopped and resumed: onTick every interval, tick(0) when the time runs out.
 * start() counts from the full time, resume() from where cancel() stopped it, reset() stops and rewinds.
 */
public abstract class BaseCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            synchronized (BaseCountDownTimer.this) {
                // A step that was already running when cancel took the lock returns here instead
                // of ticking.
                if (!running) {
                    return;
                }
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                // Fires tick(0) once and stops reposting. For example, 5000 ms with a 1000 ms
                // interval gives onTick near 5000, 4000, 3000, 2000 and 1000, then tick(0).
                if (left <= 0) {
                    running = false;
                    millisLeft = 0;
                    tick(0);
                    return;
                }
                millisLeft = left;
                onTick(left);
                // Waits one interval, or only what is left if that is shorter, so the final step
                // lands at the end time.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisLeft = millisInFuture;
    }

    public synchronized BaseCountDownTimer start() {
        stop();
        millisLeft = millisInFuture;
        return run();
    }

    public synchronized BaseCountDownTimer resume() {
        if (running) {
            return this;
        }
        return run();
    }

    public synchronized void cancel() {
        stop();
    }

    public synchronized void reset() {
        stop();
        millisLeft = millisInFuture;
    }

    public void onTick(long millisUntilFinished) {
    }

    public abstract void tick(long millisUntilFinished);

    private BaseCountDownTimer run() {
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(step);
        return this;
    }

    private void stop() {
        if (running) {
            // Only a running timer saves its remaining time, clamped at zero. Stopping twice keeps
            // the first saved value.
            millisLeft = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        }
        running = false;
        handler.removeCallbacks(step);
    }
}
