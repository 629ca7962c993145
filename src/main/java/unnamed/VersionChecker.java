/*
 * Decides whether an offered update applies by comparing its version code with the installed
 * app's. A higher code matches if the update is forced or its code is not in the ignored set; an
 * equal or lower code never matches.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionChecker extends UpdateRule {

    /**
     * Any NameNotFoundException passes through matches to its caller.
     */
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                0);
        return packageInfo.versionCode;
    }

    @Override
    public boolean matches(UpdateInfo2 updateInfo) throws Exception {
        int currentVersion = getVersionCode(AppContextHolder2.getInstance().getContext());
        if (updateInfo.getVersionCode() > currentVersion) {
            // Ignored versions are kept as strings, so the int code is converted first. With code
            // 12 and installed 10, this matches unless "12" is ignored and the update is not
            // forced.
            return ( updateInfo.isForced() || !IgnoredVersions.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode())));
        }
        return false;
    }
}
