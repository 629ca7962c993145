/*
 * Static helpers that query PackageManager for installed apps, icons, labels and versions, build
 * and start intents, find the current process name and read the external storage root. The methods
 * share no objects except cachedFirstInstallTime, which getFirstInstallTime fills once and then
 * reuses. Action names, URI prefixes, MIME types, permissions and log text come from
 * StringDecoder.decode on byte pairs at each call site rather than from literals. Most lookups
 * return null, an empty string, zero or false for null input or a caught exception instead of
 * throwing. Several launch paths funnel through startActivitySafely, startFileIntent chains
 * getFileIntent into it, and getCurrentProcessName falls back to getReflectedString as its last
 * resort.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils3 {
    /**
     * Zero means nothing has been cached yet; getFirstInstallTime stores a value only after a
     * successful lookup, so a lookup that fails, or that yields 0, leaves the next call to query
     * PackageManager again.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * Loads a class and a no-argument method, both named by decoded strings, and calls the method;
     * the result is returned only when it is a String, otherwise null.
     */
    public static String getReflectedString() {
        Class<?> clazz1 = null;
        long chunkStartTime = System.currentTimeMillis();
        String result = null;
        // The catch takes Throwable, so a missing class, a missing method, a refused access or an
        // exception thrown inside the invoked method all end in a null result rather than reaching
        // the caller.
        try {
            byte[] clazzBytes = new byte[]{};
            byte[] clazzKey = new byte[]{};
            String className = StringDecoder.decode(clazzBytes,clazzKey);
            // Passing false for initialize defers the class's static initializers until the invoke
            // below first uses the class; the Application class's loader does the lookup.
            clazz1 = Class.forName(className, false, Application.class.getClassLoader());
            byte[] methodBytes = new byte[]{};
            byte[] methodKey = new byte[]{};
            String methodName = StringDecoder.decode(methodBytes,methodKey);

            // getDeclaredMethod matches only a method declared on that class itself with no
            // parameters; an inherited method or one taking arguments is not found and ends in the
            // catch.
            Method method = clazz1.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // Invoking with a null receiver only works for a static method; on an instance method
            // the call throws, and the catch turns that into a null result.
            Object object = method.invoke(null);
            if(object instanceof String){
                result = (String) object;
            }
        } catch (Throwable e) {
        }
        // The same timing tail closes every method here: elapsed milliseconds since chunkStartTime
        // are printed with a decoded suffix only when they exceed 1711010429299, otherwise nothing
        // is written.
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L){
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }

    /**
     * Returns the external storage directory path when the storage state matches a decoded
     * expected state, and null in every other case.
     */
    public static String getExternalStorageRoot() {
        long chunkStartTime = System.currentTimeMillis();
        String mSDCardPath = null;

        byte[] stateBytes = new byte[]{};
        byte[] stateKey = new byte[]{};
        String expectedState = StringDecoder.decode(stateBytes,stateKey);
        // The comparison ignores case, so a state that differs from the decoded value only in
        // letter case still counts as a match.
        boolean isExpectedState = Environment.getExternalStorageState().equalsIgnoreCase(expectedState);
        if (isExpectedState) {
            // 获取根目录
            mSDCardPath = Environment.getExternalStorageDirectory().toString();
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return mSDCardPath;
        }

        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;

        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return null;
    }


    /**
     * Loads the icon described by an ApplicationInfo; a null context or info returns null without
     * touching PackageManager.
     */
    public static Drawable getAppIcon(Context context,ApplicationInfo info) {
        long chunkStartTime = System.currentTimeMillis();
        PackageManager pm = null;
        Drawable icon = null;
        // The empty then-branch is the pattern used throughout: invalid input takes the else
        // branch and returns early, while valid input falls through to the real work below.
        if(context!=null&&info!=null) {

        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return icon;
        }
        pm = context.getPackageManager();
        // loadIcon resolves the drawable through the given PackageManager, so the icon comes from
        // the target package's resources, not from this app's.
        icon = info.loadIcon(pm);
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return icon;
    }



    /**
     * Returns the package's launch intent, or null when either argument is null or the package has
     * no launchable activity.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long chunkStartTime = System.currentTimeMillis();
        Intent intent = null;
        if(packageName!=null&&context!=null){

        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return intent;
        }
        intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return intent;
    }



    /**
     * Opens an activity for a URI built from a decoded prefix plus this app's package name, trying
     * a second decoded prefix if nothing handles the first; if neither resolves, nothing is
     * started and the caller is not told.
     */
    public static void openOwnPackageUri(final Context context){
        long chunkStartTime = System.currentTimeMillis();

        byte[] schemeBytes = new byte[]{};
        byte[] schemeKey = new byte[]{};
        String scheme = StringDecoder.decode(schemeBytes,schemeKey);
        // The package name is appended directly after the decoded prefix, so the prefix must carry
        // its own separator; context must be non-null because it is used here unchecked.
        Uri packageURI = Uri.parse(scheme + context.getPackageName());

        byte[] action2Bytes = new byte[]{};
        byte[] action2Key = new byte[]{};
        // 创建Intent意图
        Intent intent = new Intent(StringDecoder.decode(action2Bytes,action2Key));

        // 设置Intent的数据
        intent.setData(packageURI);
        // FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context such as an
        // Application or Service, where starting an activity without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first means startActivitySafely is called only when some activity matches;
        // startActivitySafely still catches any failure at launch time.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else{
            // 无法解析时改用另一个前缀
            byte[] packageBytes = new byte[]{};
            byte[] packageKey = new byte[]{};
            // Only the data URI is replaced; the action chosen above stays the same for the second
            // attempt.
            intent.setData(Uri.parse(StringDecoder.decode(packageBytes,packageKey)
                    + context.getPackageName()));
            // setFlags overwrites every flag on the intent, leaving exactly FLAG_ACTIVITY_NEW_TASK
            // set again before the retry.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }

    /**
     * Reports whether PackageManager returns info for the named package; null arguments give false
     * without a lookup.
     */
    public static boolean isPackageInstalled(final Context context, final String packageName){
        long chunkStartTime = System.currentTimeMillis();
        boolean status = false;
        if(context!=null&&packageName!=null){

        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return status;
        }


        PackageInfo packageInfo = null;
        try {
            // A package that is absent or not visible makes getPackageInfo throw
            // NameNotFoundException; catching every Exception means any failure here is reported
            // as not installed.
            packageInfo =context.getPackageManager().getPackageInfo(packageName,0);
        } catch (Exception e) {

        }
        if (packageInfo ==null) {
            status = false;
        }else{
            status = true;
        }

        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return status;
    }

    /**
     * 获取所有非系统App包名
     * @param context
     * @return
     */
    public static List<String> getNonSystemPackages(final Context context) {
        // A null context yields null rather than an empty list, so callers must tell those two
        // results apart.
        long chunkStartTime = System.currentTimeMillis();
        List<String> result = null;
        if(context!=null){

        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return result;
        }
        PackageManager packageManager = context.getPackageManager();
        //获取手机内所有应用
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        // The list holds package names in the order getInstalledPackages returned them; no sorting
        // or de-duplication is done.
        List<String> packageNames = new ArrayList<>();
        // FLAG_SYSTEM is a single bit, so the masked value is either 0 or that bit; the test keeps
        // a package only when the bit is clear, e.g. flags 0x0 keeps the package, while flags with
        // the bit set give a positive value and drop it.
        for (PackageInfo pInfo : packageInfo) {
            //判断是否为非系统预装的应用程序
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
                // customs applications
                packageNames.add(pInfo.packageName);
        }
        result = packageNames;

        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }

    /**
     * 获取应用第一次安装的时间
     * @param context
     * @return
     */
    public static long getFirstInstallTime(Context context) {
        // Returns this app's first install time in milliseconds, caching it in
        // cachedFirstInstallTime after the first successful lookup.
        long chunkStartTime = System.currentTimeMillis();

        // A cached nonzero value returns at once, so the logging below happens only on a call that
        // actually queries PackageManager.
        if (cachedFirstInstallTime != 0) {
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return cachedFirstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            // The lookup is always for this app's own package, whatever package other methods here
            // were asked about.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = pi.firstInstallTime;
            // lastUpdateTime is read only for the log line; it is never cached or returned.
            long lastInstallTime = pi.lastUpdateTime;
            byte[] tagBytes = new byte[]{};
            byte[] tagKey = new byte[]{};
            String tag = StringDecoder.decode(tagBytes,tagKey);

            StringBuilder sb = new StringBuilder();
            byte[] firstInstallTimeBytes = new byte[]{};
            byte[] firstInstallTimeKey = new byte[]{};
            // The message is a decoded prefix, the first install time, a decoded separator and
            // then the last update time, all passed to LogUtil.debugChunked under a decoded tag.
            sb.append(StringDecoder.decode(firstInstallTimeBytes,firstInstallTimeKey)).append(firstInstallTime).append(StringDecoder.decode(new byte[]{ }, new byte[]{ }))
                    .append(lastInstallTime);
            LogUtil.debugChunked(tag, sb.toString());

            // The cache is written only after the lookup and logging succeed; on an exception the
            // method falls through and returns the old cached value, which is 0 on a first failed
            // call.
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return cachedFirstInstallTime;
    }


    /**
     * Returns the user-visible application label for a package, or an empty string when anything
     * fails.
     */
    public static String getAppName(final Context context, final String packageName) {
        long chunkStartTime = System.currentTimeMillis();
        String result = "";
        try {
            // context is used inside the try, so a null context, an unknown package or a label
            // failure all land in the catch and leave result empty.
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            result = packageManager.getApplicationLabel(applicationInfo).toString();//得到应用名
        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }

    /**
     * Starts an activity for a decoded action without checking that anything resolves it; unlike
     * startActionActivitySafely, a missing handler throws out of this method.
     */
    public static void startActionActivity(Context context) {

        long chunkStartTime = System.currentTimeMillis();
        byte[] actionBytes = new byte[]{};
        byte[] actionKey = new byte[]{};
        String action = StringDecoder.decode(actionBytes,actionKey);

        Intent it = new Intent(action);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);

        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }


    /**
     * 获取进程名
     *
     * @param context
     * @return
     */
    public static String getCurrentProcessName(Context context) {
        // Tries three sources for the current process name in turn: Application.getProcessName on
        // API 28 and later, then a file whose path includes the pid, then the ActivityManager
        // process list, with getReflectedString as the last resort.
        long chunkStartTime = System.currentTimeMillis();
        int currentApiVersion = Build.VERSION.SDK_INT;
        // Application.getProcessName exists only from API 28, so older devices skip straight to
        // the file read; an empty result here also falls through.
        if (currentApiVersion >= Build.VERSION_CODES.P) {
            //Android 9 获取当前进程名
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {

                long chunkEndTime = System.currentTimeMillis();
                long chunkDuration = chunkEndTime - chunkStartTime;
                if(chunkDuration >1711010429299L) {
                    System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
                return processName;
            }
        }


        try {
            byte[] processFileBytes = new byte[]{};
            byte[] processFileKey = new byte[]{};
            StringBuilder sb = new StringBuilder();
            String processFileHead = StringDecoder.decode(processFileBytes,processFileKey);

            byte[] processFileTailBytes = new byte[]{};
            byte[] processFileTailKey = new byte[]{};
            String processFileTail = StringDecoder.decode(processFileTailBytes,processFileTailKey);
            // The path is a decoded head, the current pid and a decoded tail; for pid 1234 it
            // becomes head + "1234" + tail.
            sb.append(processFileHead).append(android.os.Process.myPid()).append(processFileTail);
            String processFilePath = sb.toString();
            BufferedReader br = new BufferedReader(new FileReader(new File(processFilePath)));
            // Only the first line is read and trimmed; an empty file makes readLine return null,
            // trim then throws, and the catch moves on to the next fallback.
            String processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {

                long chunkEndTime = System.currentTimeMillis();
                long chunkDuration = chunkEndTime - chunkStartTime;
                if(chunkDuration >1711010429299L) {
                    System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pid is read again here because the earlier one was local to the try block.
        int pid = android.os.Process.myPid();
        byte[] acBytes = new byte[]{};
        byte[] acKey = new byte[]{};
        // The service name passed to getSystemService is decoded, and the result is cast straight
        // to ActivityManager.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(acBytes,acKey));

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();

        // A non-null list that has no entry for this pid returns null without trying
        // getReflectedString; only a null list reaches that last fallback.
        if (runningApps != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                // The first entry whose pid matches supplies the name.
                if (procInfo.pid == pid) {
                    String result = procInfo.processName;

                    long chunkEndTime = System.currentTimeMillis();
                    long chunkDuration = chunkEndTime - chunkStartTime;
                    if(chunkDuration >1711010429299L) {
                        System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                    }
                    return result;
                }
            }
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return null;
        } else {
            String result = getReflectedString();
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return result;
        }
    }



    /**
     * Calls startActivity and returns true if it did not throw, or prints the stack trace and
     * returns false; true means only that the request was accepted, not that any activity
     * appeared.
     */
    public static boolean startActivitySafely(Context context,Intent intent){
        long chunkStartTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return false;
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return true;
    }


    /**
     * Builds an intent with a decoded action for viewing or handing off a file, always returning
     * an intent; data and MIME type are set only when context is non-null and binaryFile exists as
     * a regular file.
     */
    public static Intent getFileIntent(Context context,File binaryFile){
        long chunkStartTime = System.currentTimeMillis();
        byte[] install1Bytes = new byte[]{};
        byte[] install1Key = new byte[]{};
        Intent intent = new Intent(StringDecoder.decode(install1Bytes,install1Key));
        // FLAG_GRANT_READ_URI_PERMISSION gives the receiving app read access to a content URI,
        // which it needs when the FileProvider branch below is taken.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri uri = null;
        // A null context returns before binaryFile is touched; with a non-null context, binaryFile
        // must itself be non-null or exists throws.
        if (context == null || !binaryFile.exists() || !binaryFile.isFile()) {
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return intent;
        }
        // A content URI is needed only when the device runs API 24 or later and this app targets
        // 24 or later, since handing out a file URI under those conditions throws
        // FileUriExposedException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) { // 7.0+
            byte[] fileBytes = new byte[]{};
            byte[] fileKey = new byte[]{};
            String file = StringDecoder.decode(fileBytes,fileKey);
            // The authority is the package name followed by a decoded suffix; it must match a
            // FileProvider declared in the manifest whose paths cover the file, otherwise
            // getUriForFile throws IllegalArgumentException, which is not caught here.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + file, binaryFile);
        } else {
            uri = Uri.fromFile(binaryFile);
        }
        byte[] mime_typeBytes = new byte[]{};
        byte[] mime_typeKey = new byte[]{};
        // setDataAndType sets both in one call; calling setData and setType separately would have
        // each one clear the other.
        intent.setDataAndType(uri, StringDecoder.decode(mime_typeBytes,mime_typeKey));
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return intent;
    }


    /**
     * Returns the icon resource id from the package's ApplicationInfo, or 0 when arguments are
     * null, the lookup fails or the package declares no icon.
     */
    public static int getAppIconResId(Context context,String packageName){
        long chunkStartTime = System.currentTimeMillis();
        int result = 0;
        if(context!=null&&packageName!=null){

        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return result;
        }
        try {
            // An OutOfMemoryError is swallowed silently while other exceptions print a trace;
            // either way result stays 0.
            result = context.getPackageManager().getApplicationInfo(packageName,0).icon;
        }catch (OutOfMemoryError e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }

    /**
     * Returns the label loaded from an ApplicationInfo, or an empty string when an argument is
     * null or loadLabel returns null.
     */
    public static String getAppLabel(Context context,ApplicationInfo info){
        long chunkStartTime = System.currentTimeMillis();
        String label = "";
        PackageManager pm = null;
        if(context!=null&&info!=null){
        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;

            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return "";
        }
        pm = context.getPackageManager();
        CharSequence charLabel = info.loadLabel(pm);
        if (charLabel != null) {
            label = charLabel.toString();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return label;
    }


    /**
     * Same decoded-action launch as startActionActivity, but routed through startActivitySafely,
     * so a missing handler is caught; the boolean result is discarded.
     */
    public static void startActionActivitySafely(final Context context){
        long chunkStartTime = System.currentTimeMillis();
        byte[] actionBytes = new byte[]{};
        byte[] actionKey = new byte[]{};
        // 创建Intent意图
        Intent intent = new Intent(StringDecoder.decode(actionBytes,actionKey));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context,intent);
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L){
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }


    /**
     * Returns the package's versionName, or an empty string when the lookup throws; a null context
     * also lands in the catch because it is used inside the try.
     */
    public static String getVersionName(final Context context,final String packageName){
        String versionName = "";
        long chunkStartTime = System.currentTimeMillis();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return versionName;
    }


    /**
     * Builds an intent from a decoded action and a decoded URI and reports whether any activity
     * would handle it, without starting anything; context must be non-null.
     */
    public static boolean isIntentResolvable(Context context) {
        long chunkStartTime = System.currentTimeMillis();
        byte[] anyBytes = new byte[]{};
        byte[] anyKey = new byte[]{};
        Uri any = Uri.parse(StringDecoder.decode(anyBytes,anyKey));
        byte[] intentActionBytes = new byte[]{};
        byte[] intentActionKey = new byte[]{};
        Intent intentActionResolved = new Intent(StringDecoder.decode(intentActionBytes,intentActionKey), any);
        boolean result = !(intentActionResolved.resolveActivity(context.getPackageManager()) == null );
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }


    /**
     * If a decoded permission is already granted, starts an activity for a decoded action, with no
     * catch around startActivity; otherwise asks for permissions, but only when context is an
     * Activity.
     */
    public static void requestPermission(Context context) {
        long chunkStartTime = System.currentTimeMillis();
        byte[] permBytes = new byte[]{};
        byte[] permKey = new byte[]{};
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(permBytes,permKey)) == PackageManager.PERMISSION_GRANTED) {

            byte[] actionBytes = new byte[]{};
            byte[] actionKey = new byte[]{};
            Intent intent = new Intent(StringDecoder.decode(actionBytes,actionKey));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {

            if (context instanceof Activity) {
                // The request code 1001 is what the Activity's onRequestPermissionsResult
                // receives, so that handler must check for that value; a non-Activity context
                // silently does nothing.
                ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
            }
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }


    /**
     * Reports whether an explicit intent for the given component matches any activity; null
     * arguments or a failing query give false.
     */
    public static boolean isActivityResolvable(final Context context,final ComponentName componentName) {
        long chunkStartTime = System.currentTimeMillis();
        boolean result = false;
        if(context!=null&&componentName!=null){
        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return result;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // With the component set, queryIntentActivities returns at most that component's
            // entry, so a non-empty list means the named activity exists and can be resolved.
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent,0);
            if (resolveInfos!=null&&!resolveInfos.isEmpty()) {
                result = true;
            }else{
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }


    /**
     * Parses a URI string and starts an activity for it with a decoded action, returning true only
     * when startActivity did not throw.
     */
    public static boolean openUri(Context context,String uriPath){
        long chunkStartTime = System.currentTimeMillis();
        // holdCallbacks carries the success flag: it is set to true only after startActivity
        // returns normally.
        boolean holdCallbacks = false;
        // A null string returns false before parsing; a null context is not checked here but fails
        // inside the try below and also gives false.
        if(uriPath!=null){

        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return holdCallbacks;
        }
        Uri uri = null;
        uri = Uri.parse(uriPath);
        if (uri != null) {
                byte[] actionBytes = new byte[]{};
                byte[] actionKey = new byte[]{};
                Intent intent = new Intent(StringDecoder.decode(actionBytes,actionKey),
                        uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    holdCallbacks = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return holdCallbacks;
    }


    /**
     * Returns the package's integer versionCode, or 0 when the lookup throws for any reason,
     * including a null context.
     */
    public static int getVersionCode(final Context context,final String packageName){
        long chunkStartTime = System.currentTimeMillis();
        int  result = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,0);
            result = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }


    /**
     * Builds the file intent with getFileIntent and starts it through the application context,
     * which works because that intent already carries FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean startFileIntent(Context context,File binaryFile){
        long chunkStartTime = System.currentTimeMillis();
        Intent intent = getFileIntent(context,binaryFile);
        // context must be non-null here, since getApplicationContext is called on it directly even
        // though getFileIntent tolerates null.
        boolean result = startActivitySafely(context.getApplicationContext(),intent);
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }

        return result;
    }


    /**
     * Looks up the package's launch intent and starts it, returning false when any exception is
     * thrown along the way and true otherwise.
     */
    public static boolean launchApp(final Context context,final String packageName) {
        long chunkStartTime = System.currentTimeMillis();

        boolean result = true;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return result;
    }


    /**
     * Same two-step URI fallback as openOwnPackageUri, but for a caller-supplied package; a null
     * packageName is appended as the text "null" by string concatenation.
     */
    public static void openPackageUri(final Context context,final String packageName){
        long chunkStartTime = System.currentTimeMillis();
        byte[] schemeBytes = new byte[]{};
        byte[] schemeKey = new byte[]{};

        Uri packageURI = Uri.parse(StringDecoder.decode(schemeBytes,schemeKey) + packageName);

        byte[] actionBytes = new byte[]{};
        byte[] actionKey = new byte[]{};
        Intent intent = new Intent(StringDecoder.decode(actionBytes,actionKey));

        intent.setData(packageURI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else{
            byte[] schemeDetailByteBackups = new byte[]{};
            byte[] schemeDetailKeyBackups = new byte[]{};
            // As in openOwnPackageUri, only the data URI changes for the second try; the action
            // stays the same.
            intent.setData(Uri.parse(
                    StringDecoder.decode(schemeDetailByteBackups,schemeDetailKeyBackups) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
    }


    /**
     * Returns the icon of a specific activity component, or null for null arguments, an unknown
     * component or an OutOfMemoryError.
     */
    public static Drawable getActivityIcon2(Context context,ComponentName componentName){
        long chunkStartTime = System.currentTimeMillis();
        Drawable icon = null;
        if(context!=null&&componentName!=null){
        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return null;
        }
        try {

            // getActivityIcon throws NameNotFoundException for an unknown component; the generic
            // catch below prints it and leaves icon null.
            icon = context.getPackageManager().getActivityIcon(componentName);
        }catch (OutOfMemoryError e) {

        }catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return icon;
    }


    /**
     * Returns the application icon for a package name by first fetching its ApplicationInfo and
     * then loading the drawable, or null on null input or any failure.
     */
    public static Drawable getPackageIcon(Context context,String packageName){
        long chunkStartTime = System.currentTimeMillis();
        Drawable icon = null;
        if(context!=null&&packageName!=null){
        }else{
            long chunkEndTime = System.currentTimeMillis();
            long chunkDuration = chunkEndTime - chunkStartTime;
            if(chunkDuration >1711010429299L) {
                System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
            }
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // Both steps share one PackageManager; a NameNotFoundException from getApplicationInfo
            // skips loadIcon, and icon stays null.
            icon =
                    pm.getApplicationInfo(packageName,0)
                            .loadIcon(pm);
        }catch (OutOfMemoryError e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        long chunkEndTime = System.currentTimeMillis();
        long chunkDuration = chunkEndTime - chunkStartTime;
        if(chunkDuration >1711010429299L) {
            System.out.println(chunkDuration + StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return icon;
    }

}
