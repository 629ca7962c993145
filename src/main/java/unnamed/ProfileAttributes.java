/*
 * Supplies the update time as the current wall-clock time in milliseconds.
 */
package unnamed;

/**
 * 用户属性上报时附带的更新时间
 */
public class ProfileAttributes {

    public static long currentValue() {
        return System.currentTimeMillis();
    }
}
