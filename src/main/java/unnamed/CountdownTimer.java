/*
 * Repeats a BaseCountDownTimer countdown a set number of times, with tick restarting it until the
 * count runs out. The paused flag is set by start and cleared by reset, resume, cancel and
 * markPaused. While the flag is set, a further start is a no-op. The repeat count defaults to
 * MAX_COUNT, which tick treats as endless. onTick and notifyRemaining have empty bodies here, and
 * subclasses can override them.
 */
package unnamed;

public class CountdownTimer extends BaseCountDownTimer {

    public static final int MAX_COUNT = Integer.MAX_VALUE;

    /**
     * Repeats left. It stays at MAX_COUNT in endless mode; otherwise tick decrements it.
     */
    private int remaining;

    /**
     * True from a successful start until reset, resume, cancel or markPaused clears it.
     */
    private boolean paused = false;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, MAX_COUNT);
    }

    public CountdownTimer(long millisInFuture, long countDownInterval, int repeatCount) {
        super(millisInFuture, countDownInterval);
        this.remaining = repeatCount;
    }

    /**
     * reset must come before start: reset clears the flag, and without that start would return
     * without restarting.
     */
    private void logAndReset() {
        long l = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {
        long l = System.currentTimeMillis();
        super.reset();
        paused = false;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized BaseCountDownTimer resume() {
        long l = System.currentTimeMillis();
        // Cleared before super.resume, so a later start is not blocked.
        paused = false;
        BaseCountDownTimer resume = super.resume();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resume;
    }

    @Override
    public final synchronized BaseCountDownTimer start() {
        long l = System.currentTimeMillis();
        // A start while the flag is set returns this and never reaches super.start.
        if (paused) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1711010429638L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // Set before super.start; all of these methods synchronize on this, so a concurrent start
        // waits and then sees the flag.
        paused = true;
        BaseCountDownTimer start = super.start();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    /**
     * tick passes the repeats left here: MAX_COUNT in endless mode, or 0 after the last run.
     */
    public void notifyRemaining(int remaining) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long l = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumeTimer() {
        long l = System.currentTimeMillis();
        resume();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls no base method; it only clears the flag so a later start or restart can run again.
     */
    public void markPaused() {
        long l = System.currentTimeMillis();
        paused = false;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void cancel() {
        long l = System.currentTimeMillis();
        super.cancel();
        paused = false;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through start, so it does nothing while the flag is set. After the final repeat, tick
     * has cleared the flag through markPaused.
     */
    public void restart() {
        long l = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Restarts the timer until the repeat count runs out; MAX_COUNT repeats without end
    @Override
    public final void tick(long millisUntilFinished) {
        long l = System.currentTimeMillis();

        // Endless mode is tested before any decrement, so remaining never moves off MAX_COUNT.
        if (remaining == MAX_COUNT) {
            logAndReset();
            notifyRemaining(MAX_COUNT);
        } else if (--remaining > 0) {
            logAndReset();
            notifyRemaining(remaining);
        } else {
            notifyRemaining(0);
            markPaused();
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
