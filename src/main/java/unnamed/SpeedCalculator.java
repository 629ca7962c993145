/*
 * Computes a speed, in byte-count units per millisecond of uptime, from the counts passed to it.
 * tick updates a running speed at most once per interval. end overwrites that with the average
 * since start, and reset clears the running state.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedCalculator implements AdCallbacks.TimerCallback, AdCallbacks.SpeedListener {

    /**
     * Minimum milliseconds between running-speed updates; a value of zero or below turns tick off.
     */
    private int interval = 1000;
    private long lastTime;
    private long lastValue;
    private int speed;
    private long startTime;
    private long startValue;
    private long elapsed;

    @Override
    public void onSpeedChanged(int interval) {
        this.interval = interval;
    }

    @Override
    public void end(long totalDownloaded) {
        // Does nothing unless start ran first. Example: start at 1000, end at 5000 after 2000 ms
        // gives (5000 - 1000) / 2000 = 2.
        if (startTime <= 0) return;
        long currentValue = totalDownloaded - startValue;
        lastTime = 0;
        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        // With no elapsed time, the raw count difference is used instead of dividing by zero.
        if (elapsedTime <= 0) {
            speed = (int) currentValue;
        } else {
            speed = (int) (currentValue / elapsedTime);
        }
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void tick(long downloadedBytes) {
        if (interval <= 0) {
            return;
        }
        boolean shouldUpdate = true;
        if (lastTime != 0) {
            long elapsedTime = SystemClock.uptimeMillis() - lastTime;
            // Skips the update until interval has passed, unless speed is still 0 and time has
            // moved on, so a first value shows up early. Example: interval 1000, 300 ms later,
            // speed 0 and 600 more gives 600 / 300 = 2.
            if (elapsedTime < interval && (speed != 0 || elapsedTime <= 0)) {
                shouldUpdate = false;
            } else {
                speed = (int) ((downloadedBytes - lastValue) / elapsedTime);
                speed = Math.max(0, speed); // 速度不能为负
            }
        }
        // The first tick after a reset or end only records the baseline count and time.
        if (shouldUpdate) {
            lastValue = downloadedBytes;
            lastTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void reset() {
        speed = 0;
        lastTime = 0;
    }

    @Override
    public void start(long totalDownloaded) {
        startTime = SystemClock.uptimeMillis();
        startValue = totalDownloaded;
    }
}
