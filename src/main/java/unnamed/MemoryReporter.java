/*
 * Builds a text report of this process's memory use. The constructor gets a system service as an
 * ActivityManager and, through reflection, a method that takes an int[] of process ids. It stores
 * the current pid as that argument. readMemoryInfo calls the method and returns the first
 * Debug.MemoryInfo, and getMemoryReport formats it with Java runtime and native heap figures. The
 * static keyboard helper does not use any instance state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryReporter {
    private ActivityManager activityManager = null;
    private Method memoryInfoMethod = null;
    private int[] processIds = null;

    public MemoryReporter(Context context) {
        // Every exception is swallowed, so a failed step leaves the later fields null. If
        // Class.forName throws, memoryInfoMethod stays null, and readMemoryInfo and
        // getMemoryReport then return null.
        try {
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Holds one pid, so the returned array's element 0 is this process.
            this.processIds = new int[]{android.os.Process.myPid()};
            this.memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    // Hides the soft keyboard through reflection and clears a field of the input method manager, up to four attempts.
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        int i = 0;
        // i runs 1, 2, 3, 4 and the loop ends at 5. An exception, or a null manager, just moves on
        // to the next pass.
        while (++i != 5) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputMethodManager != null) {
                    Method method = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (method != null) {
                        // Passes the decor view's window token to the method looked up by name
                        // that takes an IBinder.
                        method.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field declaredField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        // Sets the field to null on this manager instance. This return is the only
                        // early exit, so the loop stops only after the field has been set.
                        declaredField.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo readMemoryInfo() {
        Method method = this.memoryInfoMethod;
        if (method != null) {
            try {
                // Index 0 matches the single pid passed in. Any reflection or cast failure gives
                // null.
                return ((Debug.MemoryInfo[]) method.invoke(this.activityManager, this.processIds))[0];
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when readMemoryInfo gives null; otherwise it concatenates labelled values in a
     * fixed order.
     */
    public String getMemoryReport() {
        Debug.MemoryInfo memoryInfo = readMemoryInfo();
        String str = null;
        if (memoryInfo != null) {
            // These Debug.MemoryInfo figures are reported in kilobytes.
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            // Total runtime memory in bytes divided by 1024 twice gives MB as a float, for example
            // 33554432 becomes 32.0.
            String str3 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMemory / 1024.0f) / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Used memory is total minus free, in MB.
            String str4 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((totalMemory - freeMemory) / 1024.0f) / 1024.0f + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Free memory is divided only once, which gives KB, for example 2097152 becomes
            // 2048.0.
            String str5 = str4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (freeMemory / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting right by 10 turns bytes into whole KB and truncates, for example 5000
            // becomes 4.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            str = (str5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
