/*
 * Static device queries, most of them delegating to utilcode's DeviceUtils and PhoneUtils.
 * getDeviceId prefers the Android ID and falls back to a UUID from AppHelper. The web user agent
 * is cached in a field that is read and written under the class lock, and the last location comes
 * from the first enabled provider that has a fix.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * Null until it is set or first read; getWebUserAgent fills it on demand.
     */
    private static String webUserAgent;

    public static String getAndroidId(Context context) {
        return DeviceUtils.getAndroidID();
    }

    /**
     * 设备唯一标识：Android ID，取不到时用本机生成并保存的 UUID
     */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        // A null ID and an empty ID both fall back to the UUID.
        return TextUtils.isEmpty(androidId) ? AppHelper.getOrCreateUuid() : androidId;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static long getFirstInstallTime(Context context) {
        try {
            // firstInstallTime is in epoch milliseconds; the result is 0 when the app's own
            // package cannot be found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static synchronized void setWebUserAgent(String userAgent) {
        webUserAgent = userAgent;
    }

    public static synchronized String getWebUserAgent() {
        if (webUserAgent == null) {
            try {
                // If WebView throws, the JVM http.agent property is used instead; if that is also
                // null, the field stays null and the next call tries again.
                webUserAgent = WebSettings.getDefaultUserAgent(AppHelper.getApplication());
            } catch (Exception e) {
                webUserAgent = System.getProperty("http.agent");
            }
        }
        return webUserAgent;
    }

    public static boolean isAdbEnabled(Context context) {
        return DeviceUtils.isAdbEnabled();
    }

    public static boolean isDevModeEnabled(Context context) {
        return DeviceUtils.isDevelopmentSettingsEnabled();
    }

    public static boolean isSimCardReady() {
        return PhoneUtils.isSimCardReady();
    }

    /**
     * 最近一次定位的经纬度，无权限或无定位时返回 null
     */
    public static double[] getLastLocation(Context context) {
        // Returns null unless coarse location permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // Only enabled providers are tried, in the order the manager lists them, and the first
        // non-null last fix wins.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                // The order is longitude, then latitude, for example {116.4, 39.9}.
                return new double[]{location.getLongitude(), location.getLatitude()};
            }
        }
        return null;
    }
}
