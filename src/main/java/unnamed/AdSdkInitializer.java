/*
 * Initializes the Baidu mobile ad SDK and the MdidSdkHelper device-identifier SDK as a
 * ContentLoader. fetch checks the appsid taken from AdConfig and, on Android 9 and later, gives
 * WebView a separate data directory in secondary processes. It initializes Baidu ads and calls
 * markReady only in processes whose name starts with the package name, and in every call that gets
 * past the appsid check it starts MdidSdkHelper, whose callback logs the OAID. attachActivity runs
 * the permission step when the inherited enabled flag is set on Android 6 and later, then clears
 * the flag. getPath, hasPage and canLoad answer the loader's queries with fixed values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends ContentLoader {

    /**
     * Preference key for the stored flag that records whether the app-list permission switch has
     * already been turned on.
     */
    private final static String appListKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Fixed value returned by getPath.
     */
    private final static String channelId = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     *  检查手机权限，并据此设置百度SDK的权限开关
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each check turns the matching Baidu permission switch on only when the runtime
        // permission is not granted; a granted permission leaves its switch unchanged.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // The location switch is turned on if either of the two location permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(StringDecoder.decode(new byte[] {}, new byte[] {})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // The first call reads false, stores true and enables the app-list switch; later calls
        // read true and skip it, so this happens once for as long as the stored preference
        // survives.
        SharedPrefsHelper2 sp = new SharedPrefsHelper2(activity, StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean isOpenAppList = sp.getBooleanOr(appListKey, false);
        if (!isOpenAppList) {
            // 仅首次打开时设置应用列表权限
            sp.putBoolean(appListKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Scans the running app processes for the entry whose pid equals this process's pid and
     * returns its name; returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null)
        {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1711010429616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == android.os.Process.myPid())
            {
                String processName = appProcess.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429616L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }




    /**
     * Receives the MdidSdkHelper result and logs the OAID at warn level when a supplier is given;
     * with a null supplier nothing is logged.
     */
    private static void onOaidCallback(boolean isSupport, IdSupplier idSupplier) {
        long startTime = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            LogUtil.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + oaid);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds the Baidu config with the application context, taking the app name from
     * getResolvedCacheDir and the appsid from getResolvedLandingUrl, then initializes the SDK.
     */
    private void initBaiduAds(Context context, AdConfig configData2) {
        long startTime = System.currentTimeMillis();
        BDAdConfig adConfig = new BDAdConfig.Builder()
                .setAppName(configData2.getResolvedCacheDir())     // 填写应用名称
                .setAppsid(configData2.getResolvedLandingUrl())            // 填写百度分配的appsid
                .build(context.getApplicationContext());
        adConfig.init();    // 初始化广告sdk

        // 设置获取设备device id权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetch(Context context, AdConfig configData2) {
        long startTime = System.currentTimeMillis();
        // A null or empty appsid logs an error and returns before WebView setup, Baidu init,
        // markReady and the identifier SDK, so the loader never becomes ready.
        if (TextUtils.isEmpty(configData2.getResolvedLandingUrl())) { // 检查appsid是否为空
            LogUtil.error(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String currentPN = AppUtils3.getCurrentProcessName(context);
        // android9以上使用webview 多进程需要使用
        String processName = currentPN;
        // Android 9 and later need a distinct WebView data directory per process; every process
        // whose name differs from the package name gets its own name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // 仅在本应用的进程中初始化百度广告
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, configData2);
            markReady();
        }
        try {
            // Throwable is caught so a missing or failing identifier SDK only prints a stack trace
            // and does not break fetch; the returned init code is logged.
            int initialized = MdidSdkHelper.InitSdk(AppSdk.getApplication(), true,
                    (isSupport, idSupplier) -> onOaidCallback(isSupport, idSupplier)  );
            LogUtil.infoSimple(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + initialized);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.attachActivity(activity);
        // enabled is cleared even when the API level is below 23, so the permission step runs at
        // most once per time the flag is set, and never on older devices.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String res = channelId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }

    @Override
    public boolean hasPage(int page) {
        long startTime = System.currentTimeMillis();
        // Only page values 5 and 6 are reported as supported.
        boolean res = page == 6 || page == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return res;
    }

    @Override
    public boolean canLoad(int id) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Every id is accepted.
        return true;
    }
}
