/*
 * Opens the system screen for this app's notification settings and reports whether notifications
 * are enabled. The route is chosen first by an exact device-model match and then by SDK level.
 * Each public method times itself with wall-clock milliseconds and prints the elapsed time only
 * above a fixed threshold. The two private decoded strings supply the method name and static field
 * name used by the reflective app-ops check on SDK 19–23.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationSettingsHelper {
    /**
     * Despite its name, settingsAction is used as the method name passed to getMethod in the
     * reflective app-ops query, not as an Intent action.
     */
    private static final String settingsAction = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String appOpsOpField = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static void openAppNotificationSettings(Context context) {
        long time = System.currentTimeMillis();
        Intent intent = new Intent();
        // The value 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It lets startActivity work when
        // context is not an Activity, such as an application context.
        intent.addFlags(268435456);
        // A model match overrides every SDK branch.
        if (isDeviceModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), (String) null));
        } else {
            int sdk = Build.VERSION.SDK_INT;
            // The SDK checks form three ranges: 26 and up, 22 through 25 (since the test is > 21),
            // and 21 or lower. For example, SDK 21 falls to the data-URI branch.
            if (sdk >= 26) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else if (sdk > 21) {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName(), (String) null));
            }
        }
        // If no activity resolves the intent, startActivity throws and nothing here catches it, so
        // the elapsed-time print below is skipped.
        context.startActivity(intent);
        // Elapsed-time diagnostic
        time = System.currentTimeMillis() - time;
        if (time > 1711010429856L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * The result depends on the SDK level. Below 19 the answer is always true; from 19 to 23 it
     * comes from the app-ops mode read reflectively; from 24 up it comes from
     * NotificationManagerCompat.
     */
    @SuppressLint({"NewApi"})
    public static boolean isNotificationsEnabled(Context context) {
        long time = System.currentTimeMillis();
        boolean allowed = true;
        int sdk = Build.VERSION.SDK_INT;
        boolean result;
        if (sdk < 19) {
            time = System.currentTimeMillis() - time;
            if (time > 1711010429856L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            result = true;
        } else if (sdk < 24) {
            AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;

            int mode;
            try {
                // Queries the app-op mode reflectively through AppOpsManager
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                // The app-ops op code is read from a static field, so the Integer.class argument
                // to Field.get is ignored. The method looked up takes (int, int, String), matching
                // the op code, uid and package name. Any reflective failure sets mode to -1.
                mode = (Integer)appOpsClass.getMethod(settingsAction, new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, ((Integer)appOpsClass.getDeclaredField(appOpsOpField).get(Integer.class)).intValue(), uid, packageName);
            } catch (Exception e) {
                e.printStackTrace();
                mode = -1;
            }

            // Only mode 0 (AppOpsManager.MODE_ALLOWED) counts as enabled. For example, mode 1 or
            // the fallback -1 returns false.
            if (mode == 0) {
                result = allowed;
            } else {
                result = false;
            }

            time = System.currentTimeMillis() - time;
            if (time > 1711010429856L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
            time = System.currentTimeMillis() - time;
            if (time > 1711010429856L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        return result;
    }

    public static boolean isDeviceModelMatch() {
        long time = System.currentTimeMillis();
        // Compares the decoded string with Build.MODEL exactly and case-sensitively.
        boolean matches = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MODEL);
        time = System.currentTimeMillis() - time;
        if (time > 1711010429857L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return matches;
    }

}
