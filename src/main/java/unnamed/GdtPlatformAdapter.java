/*
 * Plugs the GDTAdSdk library into the ContentLoader framework. It answers framework queries with
 * fixed values: priority 30002, loadable ad type 6, page DSP types 6 and 12. It passes the user's
 * privacy consent to GlobalSetting. fetch works out an app ID from the AdConfig, using the
 * resolved ad unit ID first and then the first entry of a keyed source list. It then configures
 * GlobalSetting, initializes GDTAdSdk and calls markReady; if no ID is found, it logs an error and
 * stops before any of these. On Android 6.0 (API 23) and later, attachActivity also asks for up to
 * three runtime permissions the app does not yet hold. The appId field is written by fetch and
 * read by getAppId, so getAppId returns null until fetch has run.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通平台接入
 */
public class GdtPlatformAdapter extends ContentLoader {
    /**
     * Null until fetch runs, and reassigned on every fetch. A fetch that finds no ID still
     * overwrites any earlier value.
     */
    private String appId;

    @Override
    public int getPriority() {
        // The result is the constant 30002 and does not depend on state.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getPath() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void attachActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // The superclass handles the activity first, and the permission request runs only after
        // that.
        super.attachActivity(activity);
        // Activity.checkSelfPermission and requestPermissions exist only from API 23. The
        // @TargetApi annotation on the helper does not guard at runtime, so this check is what
        // keeps older devices from calling them.
        if (Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPage(int dspType) {
        long start = System.currentTimeMillis();
        // For example, dspType 6 or 12 gives true, and 7 gives false.
        boolean result = dspType == 6 || dspType == 12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity ctx) {
        long start = System.currentTimeMillis();
        // Collects only the permissions not yet granted. If two of the three are held, the list
        // ends with one entry.
        List<String> permissionList = new ArrayList<>();
        if (ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ctx.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Skips the request entirely when nothing is missing, so no system prompt appears.
        if (permissionList.size() > 0) {
            String[] strings = new String[permissionList.size()];
            permissionList.toArray(strings);
            // Android sends the outcome to the activity's onRequestPermissionsResult with request
            // code 1024. This class does not wait for or read the result.
            ctx.requestPermissions(strings, 1024);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getErrorMessage() {
        long start = System.currentTimeMillis();
        // Returns a constant string and does not depend on any load attempt.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canLoad(int adType) {
        long start = System.currentTimeMillis();
        // Only type 6 returns true. DSP type 12 gets true from hasPage but false here.
        boolean result = adType == 6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void logContent(boolean agree) {
        long start = System.currentTimeMillis();
        // Sets the SDK's privacy consent before logging. The log line then records the path and
        // the flag.
        GlobalSetting.setAgreePrivacyStrategy(agree);
        LogUtil.warn(null, this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agree);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetch(Context ctx, AdConfig adConfig) {
        long start = System.currentTimeMillis();
        // Key used only for the fallback lookup in the AdConfig source list.
        String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The resolved ad unit ID takes precedence over the source list.
        appId = adConfig.getResolvedAdUnitId();
        if (TextUtils.isEmpty(appId)) {
            List<String> adList = adConfig.getSourceList(appIdKey);
            // A null or empty list leaves appId empty, and the next check then ends the fetch.
            if (adList != null && adList.size() > 0) {
                appId = adList.get(0);
            }
        }
        // Without an app ID the method logs and returns, so GDTAdSdk is not initialized and
        // markReady is not called.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429365L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is switched off before GDTAdSdk.init. The multi-process flag
        // is set after it.
        GlobalSetting.setEnableCollectAppInstallStatus(false);// 关闭应用安装状态采集
        GDTAdSdk.init(ctx, appId);
        MultiProcessFlag.setMultiProcess(true);
        // Reached only after a non-empty app ID has been passed to GDTAdSdk.init.
        markReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppId() {
        long start = System.currentTimeMillis();
        // Logs the current value on every call, including null before any fetch.
        LogUtil.infoSimple(null, this.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String result = appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
