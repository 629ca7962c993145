/*
 * Keeps an offset between the server and device clocks so getTimestamp follows server time. It
 * also holds a same-day check and reports the OS release string.
 */
package unnamed;

import android.os.Build;

import java.util.Calendar;

/**
 * 以服务器时间校正的时间戳
 */
public class DeviceInfo2 {
    private static long serverOffset;

    public static void setServerTimestamp(long serverTime) {
        // Non-positive times are ignored and the last offset is kept; until one is set, the offset
        // is 0 and device time is used.
        if (serverTime > 0) {
            // For example, a server 1000 ms ahead gives an offset of 1000, so getTimestamp adds
            // 1000 to the device clock.
            serverOffset = serverTime - System.currentTimeMillis();
        }
    }

    public static long getTimestamp() {
        return System.currentTimeMillis() + serverOffset;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 系统版本
     */
    public static String getInfo() {
        return Build.VERSION.RELEASE;
    }
}
