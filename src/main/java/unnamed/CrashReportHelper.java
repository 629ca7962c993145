/*
 * Wraps the Bugly CrashReport SDK. initCrashReport builds a UserStrategy from the given device,
 * channel and version values and starts reporting with an app id taken from manifest meta-data.
 * The other static methods read the current process name and the app's version name, forward
 * caught exceptions and trigger Java, native or ANR test crashes. readProcessName feeds
 * initCrashReport, so uploading is turned off in a process whose name differs from the package
 * name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * 初始化Bugly
     *
     * @param deviceModel 设备型号
     */
    public static void initCrashReport(Context context, String channel, String guid, String deviceModel, String versionName, String versionCode, boolean isDebug, CrashExtraInfoProvider provider) {
        try {
            String packageName = context.getPackageName();
            // Uploading is on when the name cannot be read or equals the package name; for package
            // com.example and process com.example:push it is off.
            String processName = readProcessName(android.os.Process.myPid());

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(guid);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channel);
            // The version string is built from versionName and versionCode through a format
            // pattern, so both values appear in reports.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
            strategy.setAppPackageName(packageName);
            // The handler is synchronized, so overlapping crash callbacks query the provider one
            // at a time. The provider is captured here and called only at crash time, so it must
            // be non-null then.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int type, String errorType, String errorMsg, String errorContent) {
                    return provider.collectExtraInfo(type, errorType, errorMsg, errorContent);
                }
            });

            // The app id is read from the application's meta-data. If the package lookup fails or
            // there is no meta-data bundle, the exception is caught below and Bugly stays
            // uninitialized.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, strategy);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the first line of a per-process file whose path is built from pid and trims it. It
     * returns null on any error or when the file has no line; an empty line is returned as it is.
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }

        }

        return null;
    }

    /**
     * Crashes the process on purpose through Bugly's test hook, as triggerAnrCrash and
     * triggerJavaCrash also do, so that crash reporting can be checked end to end.
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        // Returns null when no PackageInfo comes back but an empty string when the package is not
        // found, so callers must handle both values.
        try {
            PackageInfo info;
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return null;
            }
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void reportCaughtException(Throwable th) {
        // Sends a throwable that has already been handled to Bugly without ending the app.
        CrashReport.postCatchedException(th);
    }

    /**
     * Supplies the extra key-value data attached to a crash report; Bugly's crash callback calls
     * it with the crash type, error type, message and content.
     */
    public interface CrashExtraInfoProvider {
        Map<String, String> collectExtraInfo(int type, String errorType, String errorMsg, String errorContent);
    }
}
