/*
 * Holds a single public long, timeMillis, and no other state.
 */
package unnamed;

/**
 * 带时间的开关值（AdSettings.adSource 的类型）
 */
public class TimedFlag {
    public long timeMillis;
}
