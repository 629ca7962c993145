/*
 * Estimates a frame rate from millisecond timestamps by counting frames per one-second slice and
 * averaging the slices over a window of windowSeconds seconds.
 */
package unnamed;

public class FrameRateCounter {
    private static final int MS_PER_SECOND = 1000;
    public float rate;
    public long lastTimestamp;
    public long secondStart;
    public long windowStart;
    public int framesInWindow;
    public float accumulatedFrames;
    private int windowSeconds;

    public FrameRateCounter(int windowSeconds) {
        this.windowSeconds = windowSeconds;
        reset();
    }

    /**
     * rate is not cleared here, so getRate keeps the last finished window's value.
     */
    public void reset() {
        lastTimestamp = 0;
        secondStart = 0;
        windowStart = 0;
        accumulatedFrames = 0;
        framesInWindow = 0;
    }

    public float getRate() {
        return rate;
    }

    /**
     * Call once per frame; windowStart 0 means not started, so the first call starts both the
     * slice and the window, and true is returned only when a window closes.
     */
    public boolean recordFrame(long timeStampMs) {
        lastTimestamp = timeStampMs;
        if (windowStart == 0) {
            secondStart = timeStampMs;
            windowStart = timeStampMs;
        }

        boolean windowComplete = false;
        if (timeStampMs >= secondStart + MS_PER_SECOND) {
            secondStart = timeStampMs;
            accumulatedFrames += framesInWindow;
            framesInWindow = 0;
        }
        // With windowSeconds 2 and 60 frames per second from t=1000: at t=2000 and t=3000 each
        // slice adds 60, then the window closes and rate = 120 / 2 = 60.
        if (timeStampMs >= windowStart + windowSeconds * MS_PER_SECOND) {
            windowStart = timeStampMs;
            rate = accumulatedFrames / windowSeconds;
            accumulatedFrames = 0;
            windowComplete = true;
        }
        framesInWindow++;
        return windowComplete;
    }
}
