/*
 * Records named moments on Android's elapsed-realtime clock and turns pairs of them into
 * non-negative millisecond durations. Each record method overwrites one field with
 * SystemClock.elapsedRealtime(). Each measure method subtracts an earlier field from a later one
 * and clamps negatives to zero, so callers must record both ends of a pair before measuring, the
 * earlier one first. A field that was never recorded stays 0; only the start-to-end measure and
 * pickEndStamp react to a missing or unusable end, by switching to fallbackStamp. manualValue is a
 * plain caller-supplied number kept beside the clock readings.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 作用：内部状态与计算逻辑
 * 状态字段：
 * long startStamp;
 * long endStamp;
 * long loopStart;
 * long cycleEnd;
 * long resumeStamp;
 * long pauseStamp;
 * long windowStart;
 * long windowEnd;
 * long finishStamp;
 * long mergeStamp;
 * long sampleStamp;
 * long fallbackStamp;
 * long frameStamp;
 * long tickStamp;
 * long lapStamp;
 * long idleStamp;
 * long commitStamp;
 * long manualValue;
 */
public class StageTimer {

    /**
     * All stamp fields hold elapsedRealtime milliseconds and stay 0 until recorded; startStamp and
     * endStamp bound the main span, while cycleEnd minus loopStart gives the cycle span.
     */
    private long startStamp;
    private long endStamp;
    private long loopStart;
    private long cycleEnd;

    /**
     * resumeStamp is measured against sampleStamp, and pauseStamp against windowStart; windowEnd
     * is the earlier end for finishStamp, so the two window fields are never subtracted from each
     * other.
     */
    private long resumeStamp;
    private long pauseStamp;
    private long windowStart;
    private long windowEnd;

    /**
     * fallbackStamp is the substitute end for the main span whenever endStamp cannot be used;
     * mergeStamp is the earlier end for lapStamp.
     */
    private long finishStamp;
    private long mergeStamp;
    private long sampleStamp;
    private long fallbackStamp;

    /**
     * frameStamp is the earlier end for tickStamp, and idleStamp the earlier end for commitStamp.
     */
    private long frameStamp;
    private long tickStamp;
    private long lapStamp;
    private long idleStamp;
    private long commitStamp;
    /**
     * No clock read writes manualValue and no measure reads it; only setManualValue and
     * getManualValue touch it.
     */
    private long manualValue;

    /**
     * 用途：记录 endStamp
     */
    public void recordEndStamp() {
        // The enterTime/exitTime wall-clock pair, repeated in every method, only feeds the
        // diagnostic print and never changes a stored or returned value.
        long enterTime = System.currentTimeMillis();
        // elapsedRealtime counts from boot, includes deep sleep and does not jump when the user
        // changes the wall clock, so differences between stamps stay meaningful; a repeat call
        // overwrites, so only the latest end counts.
        this.endStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 startStamp
     */
    public void recordStartStamp() {
        long enterTime = System.currentTimeMillis();
        // startStamp is subtracted from both endStamp and fallbackStamp in measureStartToEnd, so
        // recording it again shifts both candidate durations.
        this.startStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：start -> end 耗时
     */
    public long measureStartToEnd() {
        long enterTime = System.currentTimeMillis();
        long delta = endStamp - startStamp;
        // Non-positive covers an endStamp never recorded (0) and one recorded at or before the
        // start; for example start 1000, end 0 gives -1000, so with fallback 1500 the result
        // becomes 500.
        if (delta <= 0L) {
            delta = fallbackStamp - startStamp;
        }
        // If the fallback is also missing or earlier, the clamp yields 0: start 1000, fallback 0
        // gives -1000, returned as 0; an end equal to the start also takes the fallback path.
        long result = Math.max(0L, delta);
        long exitTime = System.currentTimeMillis();
        long innerDelta = exitTime - enterTime;
        if (innerDelta > 1711010429280L) {
            System.out.println(innerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：记录 fallbackStamp
     */
    public void recordFallbackStamp() {
        long enterTime = System.currentTimeMillis();
        // Read in two places: by measureStartToEnd when end minus start is not positive, and by
        // pickEndStamp when endStamp is exactly zero.
        this.fallbackStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 sampleStamp
     */
    public void recordSampleStamp() {
        long enterTime = System.currentTimeMillis();
        // sampleStamp is the earlier end of measureResumeSinceSample, so it should be recorded
        // before resumeStamp.
        this.sampleStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 loopStart
     */
    public void recordLoopStart() {
        long enterTime = System.currentTimeMillis();
        // loopStart is the earlier end that measureCycleSinceLoop subtracts from cycleEnd.
        this.loopStart = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 tickStamp
     */
    public void recordTickStamp() {
        long enterTime = System.currentTimeMillis();
        // tickStamp is the later end, measured against frameStamp.
        this.tickStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：读取 startStamp
     */
    public long getStartStamp() {
        long enterTime = System.currentTimeMillis();
        // Returns the raw elapsedRealtime reading, or 0 if never recorded; it is comparable only
        // with other elapsedRealtime values, not with currentTimeMillis.
        long value = startStamp;
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 用途：记录 resumeStamp
     */
    public void recordResumeStamp() {
        long enterTime = System.currentTimeMillis();
        // resumeStamp is the later end compared with sampleStamp.
        this.resumeStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 commitStamp
     */
    public void recordCommitStamp() {
        long enterTime = System.currentTimeMillis();
        // commitStamp is the later end compared with idleStamp.
        this.commitStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：lap -> merge 耗时
     */
    public long measureLapSinceMerge() {
        long enterTime = System.currentTimeMillis();
        // Example: lap 7200 and merge 5000 give 2200; lap still 0 with merge 5000 gives -5000,
        // clamped to 0, so a zero result can mean either no lap yet or no time elapsed.
        long result = Math.max(0L, lapStamp - mergeStamp);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：记录 lapStamp
     */
    public void recordLapStamp() {
        long enterTime = System.currentTimeMillis();
        // lapStamp is the later end of measureLapSinceMerge.
        this.lapStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：resume -> sample 耗时
     */
    public long measureResumeSinceSample() {
        long enterTime = System.currentTimeMillis();
        // Example: sample 3000 and resume 3450 give 450; if resume was recorded before sample the
        // difference is negative and 0 is returned.
        long result = Math.max(0L, resumeStamp - sampleStamp);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：记录 windowStart
     */
    public void recordWindowStart() {
        long enterTime = System.currentTimeMillis();
        // windowStart is only read by measurePauseSinceWindowStart.
        this.windowStart = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：选择 endStamp 来源
     */
    public long pickEndStamp() {
        long enterTime = System.currentTimeMillis();
        long result;
        // Chooses by zero rather than by ordering, unlike measureStartToEnd: with endStamp 800 and
        // startStamp 1000 this returns 800, while the measure switches to the fallback; with both
        // stamps 0 it returns 0.
        if (endStamp != 0L) {
            result = endStamp;
            long exitTime = System.currentTimeMillis();
            long delta = exitTime - enterTime;
            if (delta > 1711010429280L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = fallbackStamp;
            long exitTime = System.currentTimeMillis();
            long delta = exitTime - enterTime;
            if (delta > 1711010429280L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 用途：finish -> window 耗时
     */
    public long measureFinishSinceWindow() {
        long enterTime = System.currentTimeMillis();
        // Measured from windowEnd, not windowStart: finish 9000 and windowEnd 8500 give 500.
        long result = Math.max(0L, finishStamp - windowEnd);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：cycle -> loop 耗时
     */
    public long measureCycleSinceLoop() {
        long enterTime = System.currentTimeMillis();
        // Example: loopStart 2000 and cycleEnd 2600 give 600; cycleEnd still 0 gives 0.
        long result = Math.max(0L, cycleEnd - loopStart);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：记录 mergeStamp
     */
    public void recordMergeStamp() {
        long enterTime = System.currentTimeMillis();
        // mergeStamp is the earlier end, subtracted from lapStamp.
        this.mergeStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：tick -> frame 耗时
     */
    public long measureTickSinceFrame() {
        long enterTime = System.currentTimeMillis();
        // Example: frame 5000 and tick 5016 give 16; a tick older than the latest frame gives 0.
        long result = Math.max(0L, tickStamp - frameStamp);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：记录 frameStamp
     */
    public void recordFrameStamp() {
        long enterTime = System.currentTimeMillis();
        // frameStamp is the earlier end for measureTickSinceFrame.
        this.frameStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 finishStamp
     */
    public void recordFinishStamp() {
        long enterTime = System.currentTimeMillis();
        // finishStamp is the later end, measured against windowEnd.
        this.finishStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：设置 manualValue
     */
    public void setManualValue(long value) {
        long enterTime = System.currentTimeMillis();
        // Stored as given, without clamping, so zero and negative values are kept.
        this.manualValue = value;
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 idleStamp
     */
    public void recordIdleStamp() {
        long enterTime = System.currentTimeMillis();
        // idleStamp is the earlier end for measureCommitSinceIdle.
        this.idleStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：读取 manualValue
     */
    public long getManualValue() {
        long enterTime = System.currentTimeMillis();
        // Returns the last value passed to setManualValue, or 0 before any call.
        long value = manualValue;
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 用途：记录 cycleEnd
     */
    public void recordCycleEnd() {
        long enterTime = System.currentTimeMillis();
        // cycleEnd is the later end, measured against loopStart.
        this.cycleEnd = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 pauseStamp
     */
    public void recordPauseStamp() {
        long enterTime = System.currentTimeMillis();
        // pauseStamp is the later end, measured against windowStart.
        this.pauseStamp = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：记录 windowEnd
     */
    public void recordWindowEnd() {
        long enterTime = System.currentTimeMillis();
        // windowEnd is the earlier end for measureFinishSinceWindow.
        this.windowEnd = SystemClock.elapsedRealtime();
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用途：pause -> windowStart 耗时
     */
    public long measurePauseSinceWindowStart() {
        long enterTime = System.currentTimeMillis();
        // Example: windowStart 4000 and pause 4200 give 200; a pause recorded before the window
        // start gives 0.
        long result = Math.max(0L, pauseStamp - windowStart);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用途：commit -> idle 耗时
     */
    public long measureCommitSinceIdle() {
        long enterTime = System.currentTimeMillis();
        // Example: idle 10000 and commit 10300 give 300; a commit that was never recorded leaves 0
        // minus idle, clamped to 0.
        long result = Math.max(0L, commitStamp - idleStamp);
        long exitTime = System.currentTimeMillis();
        long delta = exitTime - enterTime;
        if (delta > 1711010429280L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
