/*
 * Static helpers keep timestamps, an int counter, a boolean flag and an interval in an Android
 * preferences store reached through SharedPrefsHelper2, with the store name and every key produced
 * by StringDecoder.decode. Each method builds its own helper, so the only shared state is the
 * persisted store plus the static initialized field. Composite methods call the simple ones:
 * checkDailyReset reads the launch time and may call resetCounters, which writes the flag and then
 * calls recordSessionTime, and decrementCounter chains loadCounter into saveCounter. Every method
 * measures its own wall-clock duration and prints it when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

@SuppressWarnings({"unused"})
public class SessionTracker3 {
    // Within this class it is set to true only by initializeFirstRun and never cleared, so it
    // stays true for the rest of the process once a first run is detected.
    public static boolean initialized;

    /**
     * 重置会话计数器
     * - 设置标志并记录会话时间
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @param shouldSetFlag 要设置的标志值
     */
    public static void resetCounters(Context appContext, boolean shouldSetFlag) {
        // Timing starts before any work, so the measured span includes helper construction, key
        // decoding and any nested calls such as recordSessionTime.
        long startTime = System.currentTimeMillis();
        // A fresh helper is built on every call; nothing is cached between methods, and the write
        // below goes through this instance only.
        SharedPrefsHelper2 storage = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // 设置标志并记录会话时间
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                shouldSetFlag);
        // The timestamp is written after the flag and through a separate helper, and
        // recordSessionTime runs its own timing check inside this method's measured span.
        recordSessionTime(appContext);

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            // The warning goes to standard output as the elapsed milliseconds followed by a
            // decoded suffix, not through LogUtil.
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录应用启动时间
     * - 仅记录启动时间
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     */
    public static void recordLaunchTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        // The stored value is the clock read when the putLong arguments are evaluated, which is
        // after the helper is constructed, not the earlier startTime.
        new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis());

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载保存的时间
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 保存的时间戳
     */
    public static long loadSavedTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        // The stored long is returned as read, with no clamping; loadNonNegativeTime is the
        // variant that maps negative values to 0.
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // 获取保存的时间值
        long savedTime = sessionPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return savedTime;
    }

    /**
     * 记录会话时间
     * - 记录记录会话的时间
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     */
    public static void recordSessionTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        // Writes the current time with the same pattern as recordLaunchTime; resetCounters relies
        // on this method to refresh its timestamp.
        new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis());

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载启动时间
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 应用启动时间
     */
    public static long loadLaunchTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        // The value is returned raw, and checkDailyReset treats any result of 0 or below as a
        // missing launch time.
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // 获取保存的启动时间
        long savedTime = sessionPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return savedTime;
    }

    /**
     * 存储当前时间戳
     * - 记录当前时间戳
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     */
    public static void stampCurrentTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        // Each call overwrites the previous stamp under its key with the current wall-clock time.
        new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis());

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载计数器
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 保存的计数值
     */
    public static int loadCounter(Context appContext) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // The raw int is returned; decrementCounter and isCounterZero both build on this read
        // instead of opening the store themselves.
        int count = sessionPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    /**
     * 检查每日重置
     * - 启动时间无效或日期不同时重置标志和会话时间
     *
     * @param appContext 应用程序上下文
     */
    public static void checkDailyReset(Context appContext) {
        long startTime = System.currentTimeMillis();
        // 加载启动时间
        long launchTime = loadLaunchTime(appContext);

        // A launch time of 0 or less skips the date comparison entirely and resets straight away
        // with the flag set to false.
        if (launchTime <= 0) {
            // 启动时间无效时重置
            resetCounters(appContext, false);
        } else {
            // 检查日期（忽略时间部分）
            try {
                // The single-argument constructor uses the default locale and default time zone,
                // so the day boundary follows the device's current zone; if the decoded pattern is
                // rejected or formatting throws, the exception is swallowed and no reset happens.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The long is boxed to a Long, which DateFormat.format(Object) accepts as
                // milliseconds since the epoch.
                String launchDate = sdf.format(launchTime);
                String currentDate = sdf.format(System.currentTimeMillis());

                // Only the formatted strings are compared: if the pattern shows just the calendar
                // day, a launch at 23:50 and a check at 00:10 give different strings and trigger a
                // reset, while two times on the same day do not.
                if (!launchDate.equals(currentDate)) {
                    resetCounters(appContext, false);
                }
            } catch (Exception ignored) {}
        }

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 减少计数器
     * - 使用加载和保存计数器方法
     *
     * @param appContext 应用程序上下文
     */
    public static void decrementCounter(Context appContext) {
        long startTime = System.currentTimeMillis();
        int count = loadCounter(appContext);
        // The read and the write are two separate store operations; count - 1 uses int arithmetic,
        // so a stored 0 becomes -1 and Integer.MIN_VALUE would wrap to Integer.MAX_VALUE.
        saveCounter(appContext, count - 1);

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载保存的时间，确保不为负值
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 保存的时间戳，若为负值则返回0
     */
    public static long loadNonNegativeTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // Negative stored values are clamped to 0, so callers see either 0 or a positive
        // timestamp.
        long launchTime = Math.max(
                sessionPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})),
                0L
        );

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return launchTime;
    }

    /**
     * 获取自上次启动以来的小时数
     * - 确保启动时间不为负值
     * - 计算自上次启动以来的小时数
     *
     * @param appContext 应用程序上下文
     * @return 自上次启动以来的小时数，若启动时间无效则返回0
     */
    public static int elapsedHours(Context appContext) {
        long startTime = System.currentTimeMillis();
        // Because loadNonNegativeTime clamps negatives, the check below covers both a missing or
        // zero value and a negative one.
        long launchTime = loadNonNegativeTime(appContext);

        // The early return runs its own timing check before giving 0; otherwise hours are found by
        // truncating integer division, for example 7,200,000 ms gives 7,200 s and then 2 hours,
        // and 5,399,999 ms gives 5,399 s and then 1 hour.
        if (launchTime <= 0) {
            long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1711010429854L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 计算自上次启动以来的小时数
        int elapsedHours = (int) ((System.currentTimeMillis() - launchTime) / 1000 / 3600);

        // A launch time later than the current clock makes the difference negative, and truncation
        // toward zero turns -1,800,000 ms into 0 hours but -7,200,000 ms into -2.
        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return  elapsedHours;
    }

    /**
     * 检查标志
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 标志值，若不存在则返回false
     */
    public static boolean isFlagSet(Context appContext) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 storage = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // getBooleanOr supplies false as the default value for the read.
        boolean isFlagSet = storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isFlagSet;
    }

    // Stores ano as the counter through its own helper; decrementCounter writes the decremented
    // value back through this method.
    public static void saveCounter(Context appContext, int ano) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        // The int is written as given, with no range check, so negative values from
        // decrementCounter are stored unchanged.
        sessionPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ano);

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化首次运行
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     */
    public static void initializeFirstRun(Context appContext) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // A stored value of 0 or less counts as a first run; any positive timestamp takes the else
        // branch and leaves the store unchanged.
        if (sessionPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) <= 0) {
            // The flag is raised before the log call and before the timestamp is written, so it is
            // already true even if a later step throws.
            initialized = true;
            LogUtil.infoWithTitle(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Writing the current time makes the check above fail on later calls, so the first-run
            // branch runs once per stored value.
            sessionPrefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            LogUtil.infoWithTitle(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载间隔秒数
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 间隔秒数，若不大于0则返回默认值（24小时）
     */
    public static int loadIntervalSeconds(Context appContext) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        int seconds = sessionPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any non-positive stored value falls back to 86,400 seconds, which is 24 × 60 × 60;
        // positive values pass through unchanged.
        if (seconds <= 0) {
            seconds = 86400;
        }

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return seconds;
    }

    /**
     * 保存计数器值
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @param days 要保存的计数值
     */
    public static void saveCounterValue(Context appContext, int days) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        // The days argument is written as a plain int with no validation, and no method in this
        // class reads it back under a name that matches days.
        sessionPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), days);

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查计数器是否为零
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 计数器是否小于等于零
     */
    public static boolean isCounterZero(Context appContext) {
        long startTime = System.currentTimeMillis();
        // The test is 0 or below rather than equality, so negative counts left by repeated
        // decrementCounter calls also report true.
        boolean isCounterZero = loadCounter(appContext) <= 0;

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isCounterZero;
    }

    /**
     * 加载最后保存的时间
     * - 打印执行时间（如果过长）
     *
     * @param appContext 应用程序上下文
     * @return 最后保存的时间
     */
    public static long loadLastSavedTime(Context appContext) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper2 sessionPrefs = new SharedPrefsHelper2(appContext,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // The long is returned as stored, with no clamping or default handling of its own.
        long savedTime = sessionPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsedMs = System.currentTimeMillis() - startTime;
        // 如果执行时间过长，输出警告
        if (elapsedMs > 1711010429854L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return savedTime;
    }
}
