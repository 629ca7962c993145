/*
 * Keeps a process-wide map from task id to StageTimer and forwards named lifecycle events to the
 * matching timer. createTask must run first for an id. It builds a fresh timer, seeds it with a
 * number parsed from the id, and stores it, replacing any earlier timer under that id. Every other
 * event method looks the id up and calls one StageTimer record method, and does nothing for an id
 * never created. finish and show both call recordFinishStamp.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 任务注册表
 *
 */
public class TaskRegistry {

    /**
     * Static, so all callers share one registry. Only createTask adds or replaces entries, and
     * nothing in this class removes them.
     */
    private static Map<String, StageTimer> tasks = new HashMap<>();

    /**
     * start maps to recordLapStamp. Like every event method here, it skips an unknown id silently,
     * so a misspelled id raises no error.
     */
    public static void start(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordLapStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * stop maps to recordTickStamp. The event name and the timer method name differ, so this
     * pairing is the only link between them.
     */
    public static void stop(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordTickStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * pause maps to recordLoopStart. This method does not check that the task is running.
     */
    public static void pause(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordLoopStart();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * resume maps to recordMergeStamp. It does not check that a pause came first.
     */
    public static void resume(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordMergeStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored timer itself, so callers can read or change it directly. An id never
     * passed to createTask yields null.
     */
    public static StageTimer getTask(String taskKey) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer lil_last_time1 = tasks.get(taskKey);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
    }

    /**
     * cancel maps to recordFrameStamp. The entry stays in the map afterwards, so later events for
     * this id still reach the timer.
     */
    public static void cancel(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordFrameStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * reset maps to recordIdleStamp and keeps the same timer. Only createTask swaps in a new one.
     */
    public static void reset(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordIdleStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * finish maps to recordFinishStamp, the same call show makes.
     */
    public static void finish(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordFinishStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 取首个带前缀的分段解析为数值，没有此分段或解析失败时为0
     */
    public static void createTask(String tid) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer1 = new StageTimer();
        // Delimiters are not returned as tokens, so only the segments between them are checked.
        StringTokenizer tokenizer = new StringTokenizer(tid,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long value;
        // Only the first token carrying the prefix counts. If its parse fails, control drops out
        // of the if to the zero assignment instead of trying later tokens.
        while (true) {
            if (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                if (token == null || !token.startsWith(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    continue;
                }
                try {
                    // replace strips every occurrence of the prefix, not just the leading one,
                    // before parsing. Spaces, other characters or a value outside the long range
                    // make parseLong throw, which leaves 0.
                    value = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""));
                    break;
                } catch (Exception e) {}
            }
            // Reached when the tokens run out without a prefixed one, or after a failed parse.
            value = 0L;
            break;
        }
        stageTimer1.setManualValue(value);
        // put replaces any timer already stored under the same id, discarding the earlier one.
        tasks.put(tid, stageTimer1);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * restart maps to recordStartStamp on the existing timer. It creates no new timer.
     */
    public static void restart(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordStartStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * skip maps to recordCommitStamp.
     */
    public static void skip(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordCommitStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * flush maps to recordWindowEnd, and refresh below maps to recordWindowStart.
     */
    public static void flush(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordWindowEnd();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void refresh(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordWindowStart();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * release maps to recordPauseStamp, even though pause itself maps to recordLoopStart.
     */
    public static void release(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordPauseStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Makes the same timer call as finish, so the timer cannot tell show and finish apart.
     */
    public static void show(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordFinishStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * hide maps to recordSampleStamp.
     */
    public static void hide(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);
        if (stageTimer != null) {
            stageTimer.recordSampleStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * dismiss maps to recordResumeStamp, not to the method that resume calls.
     */
    public static void dismiss(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordResumeStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * detach maps to recordCycleEnd.
     */
    public static void detach(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordCycleEnd();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * destroy maps to recordFallbackStamp. Like cancel, it leaves the entry in the map.
     */
    public static void destroy(String s) {
        long lil_old_time = System.currentTimeMillis();
    StageTimer stageTimer = tasks.get(s);

        if (stageTimer != null) {
            stageTimer.recordFallbackStamp();
        }
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429280L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
