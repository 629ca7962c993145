/*
 * Switches status bar content between light and dark and sets its color, trying a reflected
 * Activity method first and falling back to window flags. The static block resolves, once at class
 * load, an Activity method taking int, an Activity method taking boolean, a LayoutParams field and
 * an int constant read from View. Each lookup that fails prints its stack trace and leaves its
 * member null or 0, and callers check before use. setStatusBarColor and setStatusBarDarkMode are
 * the entry points.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil2 {
    /**
     * Stays 0 if its lookup fails, which turns setSystemUiFlag into a no-op.
     */
    private static int lightStatusBarFlag;
    private static Method setDarkModeMethod;
    private static Field extraFlagsField;
    private static Method setStatusBarColorMethod;

    static {
        try {
            setStatusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            setDarkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }
        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        }
    }

    private static void setLayoutParamsFlag(Window window, int n) {
        final WindowManager.LayoutParams attributes = window.getAttributes();
        if (StatusBarUtil2.extraFlagsField != null) {
            try {
                // Writes and reapplies the attributes only when the stored value differs, so
                // unchanged values cause no setAttributes call.
                if (StatusBarUtil2.extraFlagsField.getInt(attributes) != n) {
                    StatusBarUtil2.extraFlagsField.set(attributes, n);
                    window.setAttributes(attributes);
                }
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * True only when luminance is strictly below n: with n = 50, 0x333333 has luminance 51 and is
     * not dark, while 0x303030 has 48 and is.
     */
    public static boolean isColorDark(int calculateLuminance, final int n) {
        calculateLuminance = calculateLuminance(calculateLuminance);
        boolean b;
        if (calculateLuminance < n) {
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    private static void setSystemUiFlag(final View view, final boolean b) {
        final int systemUiVisibility = view.getSystemUiVisibility();
        int n;
        // Sets or clears just the one bit, so other visibility flags survive: bit 0x4 on 0x1 gives
        // 0x5, and clearing it from 0x5 gives 0x1.
        if (b) {
            n = (systemUiVisibility | StatusBarUtil2.lightStatusBarFlag);
        } else {
            n = (~StatusBarUtil2.lightStatusBarFlag & systemUiVisibility);
        }
        if (n != systemUiVisibility) {
            view.setSystemUiVisibility(n);
        }
    }

    /**
     * Treats the int field named s as a bit mask and sets or clears it in a second int field of
     * the same object. getDeclaredField searches only the runtime class, not its superclasses.
     * Returns true only when the second field changed; any Throwable is printed and yields false.
     */
    private static boolean setFlagByReflection(final WindowManager.LayoutParams layoutParams, final String s, final boolean b) {
        try {
            final Field declaredField = layoutParams.getClass().getDeclaredField(s);
            declaredField.setAccessible(true);
            final int int1 = declaredField.getInt(layoutParams);
            final Field declaredField2 = layoutParams.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField2.setAccessible(true);
            final int int2 = declaredField2.getInt(layoutParams);
            int n;
            if (b) {
                n = (int1 | int2);
            } else {
                n = (~int1 & int2);
            }
            if (int2 != n) {
                declaredField2.setInt(layoutParams, n);
                return true;
            }
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex2) {
            ex2.printStackTrace();
        } catch (IllegalArgumentException ex3) {
            ex3.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    public static void setStatusBarDarkMode(final Activity activity, final boolean b) {
        setDarkModeCompat(activity, b, true);
    }

    private static void setDarkModeCompat(final Activity activity, final boolean b, final boolean b2) {
        // The reflected method is used whenever it was found; the window fallback runs only when
        // it is missing and b2 is true.
        if (StatusBarUtil2.setDarkModeMethod != null) {
            try {
                StatusBarUtil2.setDarkModeMethod.invoke(activity, b);
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex2) {
                ex2.printStackTrace();
            }
        } else if (b2) {
            setDarkModeByWindow(activity.getWindow(), b);
        }
    }

    public static void setDarkModeByWindow(final Window window, final boolean b) {
        // From API 23, the decor view's bit is used and the extra-flags field is reset to 0, and a
        // null decor view skips both steps. Earlier releases go through setFlagByReflection.
        if (Build.VERSION.SDK_INT >= 23) {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiFlag(decorView, b);
                setLayoutParamsFlag(window, 0);
            }
        } else {
            setFlagByReflection(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        }
    }

    /**
     * Exceptions from either step are printed and swallowed; from API 23 the bit is then always
     * set, whatever n is.
     */
    public static void setWindowFlags(final Window window, final int n) {
        try {
            setLayoutParamsFlag(window, n);
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiFlag(window.getDecorView(), true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setStatusBarColor(final Activity activity, final int n) {
        if (StatusBarUtil2.setStatusBarColorMethod != null) {
            try {
                StatusBarUtil2.setStatusBarColorMethod.invoke(activity, n);
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex2) {
                ex2.printStackTrace();
            }
        } else {
            // Here the color method is missing. With the extra-flags field present, the window
            // fallback inside setDarkModeCompat runs only for dark colors and setWindowFlags
            // follows; without that field, setStatusBarDarkMode always permits the fallback.
            final boolean colorDark = isColorDark(n, 50);
            if (StatusBarUtil2.extraFlagsField != null) {
                setDarkModeCompat(activity, colorDark, colorDark);
                setWindowFlags(activity.getWindow(), n);
            } else {
                setStatusBarDarkMode(activity, colorDark);
            }
        }
    }

    // Approximate perceived brightness (0..255) of an RGB color.
    public static int calculateLuminance(final int n) {
        // The weights 38 + 75 + 15 add up to 128, so >> 7 divides by 128: white gives 255 and
        // black gives 0. The masks drop bits above the low 24, such as alpha.
        return (((n & 0xFF0000) >> 16) * 38 + ((n & 0xFF00) >> 8) * 75 + (n & 0xFF) * 15) >> 7;
    }
}
