/*
 * Static helpers that query installed packages and this app's running tasks and processes, and
 * that launch activities or post notifications, all through a caller-supplied Context and the
 * PackageManager, ActivityManager or NotificationManager it yields. Many methods catch exceptions
 * and return a default such as false, 0, an empty string or null instead of throwing. The class
 * holds no state. getProcessName tries several sources in turn and calls
 * getProcessNameReflectively as its last step. Service names, file paths and reflective targets
 * all come from StringDecoder2.decode.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppInfoHelper {
    /**
     * Returns true only when both the launch-intent lookup and startActivity return without
     * throwing; any exception is printed and gives false.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean launched = false;
        try {
            PackageManager pm = context.getPackageManager();
            context.startActivity(pm.getLaunchIntentForPackage(packageName));
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launched;
    }

    /**
     * Posts a high-priority, auto-cancelling notification and then removes it from a background
     * thread; every exception in the posting path is swallowed, so the caller gets no signal of
     * failure.
     */
    public static void showNotification(@DrawableRes int smallIcon, Context context, String contentTitle, String contentText) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context).setSmallIcon(smallIcon).setContentTitle(contentTitle).setContentText(contentText).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).build();
            String packageName = context.getString(R.string.app_name);
            // The tag (the app_name string) and id 65670 together identify this notification, and
            // the delayed cancel must use the same pair, so change both places together.
            int id = 65670;
            notificationManager.notify(packageName, id, notification);
            // Passes the same manager, tag, id and notification to PushAutoTrackHelper.onNotify
            // after posting.
            PushAutoTrackHelper.onNotify(notificationManager, packageName, id, notification);
            // 两秒后自动取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        // Sits in finally so the notification is cancelled even if the sleep is
                        // interrupted; the tag is recomputed from R.string.app_name to match the
                        // one used when posting.
                        notificationManager.cancel(context.getString(R.string.app_name), 65670);
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 when the package is missing or the lookup fails, so a 0 result cannot be told
     * apart from a real version code of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        int code = 0;
        try {
            PackageManager pm = context.getPackageManager();
            code = pm.getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Scans up to 50 running tasks in the order ActivityManager returns them and moves only the
     * first one whose top activity is in this package to the front. If none matches, nothing
     * happens.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(taskInfo.id, 0);
                return;
            }
        }
    }

    /**
     * Returns null rather than throwing when the package is unknown or its label cannot be loaded.
     */
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean isStarted = false;
        try {
            // A non-Activity context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added;
            // this changes the caller's Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            isStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isStarted;
    }

    /**
     * Picks the first of up to 10 tasks whose top or base activity is in this package and returns
     * that task's top activity class name. If none matches, defIndex stays 0 and the first task is
     * used, which may belong to another app. Example: tasks [other, ours] give index 1, so ours is
     * returned.
     */
    public static String getTopActivityName(Context context) {
        String pkgName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(10);
        if (taskInfos == null || taskInfos.isEmpty()) return null;
        int len = taskInfos.size();
        int defIndex = 0;
        for (int i = 0; i < len; i++) {
            ActivityManager.RunningTaskInfo taskInfo = taskInfos.get(i);
            if (taskInfo.topActivity.getPackageName().equals(pkgName) || taskInfo.baseActivity.getPackageName().equals(pkgName)) {
                defIndex = i;
                break;
            }
        }
        return taskInfos.get(defIndex).topActivity.getClassName();
    }

    /**
     * True only if a running process both has IMPORTANCE_FOREGROUND and carries the process name
     * from this app's ApplicationInfo; a null process list gives false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            String currentProcess = context.getApplicationInfo().processName;
            for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName.equals(currentProcess)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for a null context, an empty package name or any failure while loading the
     * icon.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) return null;
        Drawable icon = null;
        PackageManager pm = context.getPackageManager();
        try {
            icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
        }
        return icon;
    }

    /**
     * Returns the first usable name from these sources, in order: Application.getProcessName on
     * API 28 and later, a file whose path is a decoded prefix plus the pid plus a decoded suffix,
     * then the running-process entry with this pid. Reflection is used only when the process list
     * is null.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String result = Application.getProcessName();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }

        //获取pid
        int pid = android.os.Process.myPid();
        //方案1：读取文件
        try {
            String path = StringDecoder2.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(path + pid + StringDecoder2.decode(new byte[]{}, new byte[]{}))));
            // Only the first line is read and trimmed. An empty file makes readLine return null,
            // and the resulting exception drops control through to the process-list source.
            String processName = reader.readLine().trim();
            reader.close();

            if (!TextUtils.isEmpty(processName)) return processName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        //方案2通过pid
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();
        if (runningAppProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } else {
            //方案3反射
            return getProcessNameReflectively();
        }
        // Reached when the process list exists but has no entry with this pid; reflection is not
        // tried in this case.
        return null;
    }

    /**
     * 通过反射获取进程名
     */
    public static String getProcessNameReflectively() {
        String processName = null;
        try {
            // Loads a class by decoded name without initialising it, then calls a decoded
            // no-argument method with a null receiver, which requires that method to be static.
            // Any Throwable, or a result that is not a String, leaves the name null.
            Class<?> targetClass = Class.forName(StringDecoder2.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {

        }
        return processName;
    }

    //  是否安装包名为packageName的应用
    public static boolean isPackageInstalled(Context context, String pkgName) {
        // A null context or empty name gives false; otherwise the package counts as installed only
        // when getPackageInfo returns without throwing.
        if (context == null || TextUtils.isEmpty(pkgName)) return false;
        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        return info != null;
    }

    /**
     * Returns an empty string on failure, but can still return null when the package declares no
     * versionName.
     */
    public static String getVersionName(Context context, String packageName) {
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            name = pm.getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    //  判断是否是可安装应用
    public static Boolean isApkFileValid(Context context, String filename) {
        String packageName = "";
        try {
            PackageManager pm = context.getPackageManager();
            // The file counts as installable only when parsing yields a PackageInfo with a
            // non-empty package name. A null result or any exception leaves packageName empty,
            // which gives false.
            PackageInfo info = pm.getPackageArchiveInfo(filename, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                packageName = appInfo.packageName;
            }
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    //        App 是否在顶部
    public static boolean isAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        // Looks at the single most recent task only, so the result is true just when that task's
        // top activity is in this app's package.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
