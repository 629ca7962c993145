/*
 * Calls code reached only through reflection, looking up each class and method by a name that
 * StringDecoder.decode produces at call time, so this file has no compile-time link to them. Each
 * public method catches any exception, prints its stack trace and falls back to a default.
 * loadLogConfigs and fetchConfigValue fall back to null, getConfigInt to -1, and initSdk and
 * startWithActivity simply have no effect. getConfigInt and fetchConfigValue both go through
 * queryConfigString, which gets an instance from a static no-argument method and calls a
 * two-String lookup on it. initSdk follows the same instance-then-call pattern, passing the
 * Application on.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class SdkReflectionBridge {
    public static LogConfigE[] loadLogConfigs() {
        long _g_start = System.currentTimeMillis();
        LogConfigE[] result = null;
        try {
            // Class.forName loads and initializes the class with this class's loader; a missing
            // class raises ClassNotFoundException, caught below so result stays null.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones, and setAccessible lets a non-public one be called.
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // invoke with a null target only works for a static method; a return value that is not
            // a LogConfigE[] throws ClassCastException, which leaves result null.
            result = (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _g_elapsed = System.currentTimeMillis() - _g_start;
        if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return result;
    }

    public static int getConfigInt() {
        long _g_start = System.currentTimeMillis();
        try {
            // queryConfigString returns null on any reflection failure, and that case falls
            // through to the -1 return.
            String raw = queryConfigString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (raw != null) {
                // A non-numeric value such as "12a" or "" makes parseInt throw
                // NumberFormatException, caught below, so the method returns -1; a stored "-1"
                // cannot be told apart from failure.
                int v = Integer.parseInt(raw);
                long _g_elapsed = System.currentTimeMillis() - _g_start;
                if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return v;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _g_elapsed = System.currentTimeMillis() - _g_start;
        if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return -1;
    }

    public static void initSdk(Application app) {
        long _g_start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method m = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            m.setAccessible(true);
            // The instance comes from a static no-argument method, so it is whatever object that
            // method hands back, possibly a shared one.
            Object instance = m.invoke(null);
            // The lookup matches a method whose single parameter type is exactly Application, and
            // it is called on that instance with the given app.
            Method init = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            init.setAccessible(true);
            init.invoke(instance, app);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _g_elapsed = System.currentTimeMillis() - _g_start;
        if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private static String queryConfigString(String key, String dft) {
        long _g_start = System.currentTimeMillis();
        String r = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instM = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other lookups, this getter gets no setAccessible call, so it must already
            // be accessible or IllegalAccessException makes the method return null.
            Object instance = instM.invoke(null);
            Method getVal = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            getVal.setAccessible(true);
            // The lookup is called with the caller's key and default, and its result is cast to
            // String, so a non-String return ends in the catch with null.
            r = (String) getVal.invoke(instance, key, dft);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _g_elapsed = System.currentTimeMillis() - _g_start;
        if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    public static void startWithActivity(Activity host) {
        long _g_start = System.currentTimeMillis();
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The constructor must take exactly one Activity parameter and, with no setAccessible
            // call, be accessible already; exceptions it throws arrive wrapped in
            // InvocationTargetException and are caught.
            Constructor<?> ctor = clazz.getDeclaredConstructor(Activity.class);
            Object instance = ctor.newInstance(host);
            Method start = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            start.setAccessible(true);
            // The new object is not kept here, so after start returns it stays reachable only if
            // the invoked code holds on to it.
            start.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _g_elapsed = System.currentTimeMillis() - _g_start;
        if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static String fetchConfigValue() {
        long _g_start = System.currentTimeMillis();
        // The default passed on is null, so null comes back both when the lookup fails and
        // whenever the looked-up method returns that default.
        String r = queryConfigString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long _g_elapsed = System.currentTimeMillis() - _g_start;
        if (_g_elapsed > 1711010429863L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }
}
