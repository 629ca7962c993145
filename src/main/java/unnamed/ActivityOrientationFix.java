/*
 * Clears a fixed screen orientation on Android 8.0 (API 26) when a theme style check passes.
 * fixOrientation is the entry point. hasStyleFlag reads a styleable array and a static
 * ActivityInfo method through reflection and returns that method's verdict. resetOrientation then
 * sets SCREEN_ORIENTATION_UNSPECIFIED on the activity's own ActivityInfo. Reflection failures are
 * printed and count as false, so the activity stays unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFix {

    // 通过反射读取样式属性，并交给 ActivityInfo 的静态方法判断
    private static boolean hasStyleFlag(Activity activity) {

        // Stays false if any reflective step throws, so a failure means no reset.
        boolean result = false;
        try {
            int[] styleableAttrs = (
                    int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder
                    .decode(new byte[]{}, new byte[]{})).get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleableAttrs);
            Method attrCheckMethod = ActivityInfo.class
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            attrCheckMethod.setAccessible(true);
            result = (Boolean) attrCheckMethod.invoke(null, typedArray);
            attrCheckMethod.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void fixOrientation(Activity context) {
        // Exact equality with O limits this to API 26, and the short-circuit means the reflection
        // only runs there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                hasStyleFlag(context)) {
            resetOrientation(context);
        }
    }

    private static boolean resetOrientation(Activity activity) {
        try {

            Field activityInfoField = Activity.class
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);

            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);

            // Writes to the activity's own ActivityInfo object in place, rather than to a copy.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
