/*
 * Reads the app's versionName from PackageManager once, caches it in a static field, and splits it
 * on a decoded separator to get the major, minor and patch numbers. Each number is cached after
 * its first successful parse. A value of -1 marks a number not yet parsed, so a missing part is
 * tried again on each call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {

    private static String versionName;
    private static String majorMinor;
    private static int major = -1;
    private static int minor = -1;
    private static int patch = -1;

    public static String getMajorMinor(Context context) {
        // The combined string is cached when it is first built, even if major or minor was still
        // -1 at that point.
        if (majorMinor == null || majorMinor.equals("")) {
            majorMinor = getMajor(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinor(context);
        }
        return majorMinor;
    }

    public static int getPatch(Context context) {
        if (patch == -1) {
            String versionName = getVersionName(context);
            String[] split = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A version with fewer than three parts leaves patch at -1, and a non-numeric part
            // makes parseInt throw NumberFormatException.
            if (split.length >= 3) {
                patch = Integer.parseInt(split[2]);
            }
        }
        return patch;
    }

    public static String getVersionName(Context context) {
        if (AppVersionInfo.versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                AppVersionInfo.versionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed lookup leaves versionName null, so the lookup is tried again on the next call,
        // and callers get an empty string instead of null.
        if (AppVersionInfo.versionName == null) {
            return "";
        }
        return AppVersionInfo.versionName;
    }

    private static int getMinor(Context context) {
        if (minor == -1) {
            String versionName = getVersionName(context);
            String[] split = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2) {
                minor = Integer.parseInt(split[1]);
            }
        }
        return minor;
    }


    private static int getMajor(Context context) {
        if (major == -1) {
            String versionName = getVersionName(context);
            String[] split = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length == 0) {
                return major;
            }
            major = Integer.parseInt(split[0]);
        }
        return major;
    }


}
