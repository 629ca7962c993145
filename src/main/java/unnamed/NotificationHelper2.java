/*
 * Checks whether the app may show notifications, opens the matching settings screen and calls a
 * status-bar service method. isChannelEnabled builds on areNotificationsEnabled2, which picks
 * between NotificationManagerCompat and an AppOpsManager lookup by reflection, depending on the
 * SDK level. openNotificationSettings picks its intent by the isTargetModel test and then by SDK
 * level. None of the methods keep state between calls; the only shared values are the two
 * reflection names held in static fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {

    /**
     * Name of the AppOpsManager method that areNotificationsEnabled2 looks up by reflection,
     * called with (int, int, String).
     */
    private static final String checkOpMethodName = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * Name of the static int field whose value is the operation code passed to that method.
     */
    private static final String opPostNotificationName = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * The app-wide check runs first, so a channel never reports enabled while all of the app's
     * notifications are blocked.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        // Below O there are no channels, so passing the app-wide check alone gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // A channel id that was never created counts as enabled.
            if (channel == null) {
                return true;
            }
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }


    public static boolean isTargetModel() {
        
        String model = Build.MODEL;
        // An exact, case-sensitive match against one fixed model string; calling equals on the
        // constant means a null MODEL gives false instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model);
    }

    /**
     * Invokes a method, looked up by reflection, on a system service.
     */
    public static void expandStatusBar(Context context) {
        Object manager = context.getSystemService(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // Returns quietly when the service is missing.
        if (manager == null) {
            return;
        }
        Method method = null;
        try {
            Class<?> clz = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // API 16 and below use one method name and newer levels another; both are looked up
            // with no parameters.
            if (Build.VERSION.SDK_INT <= 16) {
                method = clz.getMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = clz.getMethod(StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            // The method is invoked with no arguments. Any failure, such as a missing class or
            // method, is printed and swallowed, so the caller gets no sign that it failed.
            method.setAccessible(true);
            method.invoke(manager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target model always gets an action plus a package URI. Other devices branch on SDK
        // level: 26 and up, and 22 to 25, pass the package name and uid as extras, while 21 and
        // below use a package URI.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    context.getPackageName(),
                    null);
            intent.setData(uri);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(),
                        null);
                intent.setData(uri);
            }
        }
        // If no activity accepts the intent, the app-details settings screen is opened instead; an
        // exception from that second start is not caught and reaches the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(
                    IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(final Context context) {
        // Below KITKAT there is no way to query this, so the method reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationManagerCompat notificationManagerCompat =
                        NotificationManagerCompat.from(context);
                return notificationManagerCompat.areNotificationsEnabled();
            } else {
                // On KITKAT through M the result comes from AppOpsManager by reflection.
                AppOpsManager mAppOps =
                        (AppOpsManager) context.getSystemService(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                ApplicationInfo appInfo = context.getApplicationInfo();
                // The package name comes from the application context, while the uid comes from
                // the passed context's ApplicationInfo.
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod =
                            appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE,
                                    String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField(
                            opPostNotificationName);
                    // The field is static, so the object passed to get is ignored; the result is
                    // unboxed to the op code.
                    int value = (Integer) opPostNotificationValue.get(Integer.class);
                    // Only MODE_ALLOWED counts as enabled. Any reflection failure falls to the
                    // catch and gives false.
                    return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) ==
                            AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            return true;
        }
    }
}
