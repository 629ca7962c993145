/*
 * Adapts the app's own SDK state to the SdkConfig2 interface, so that callers read settings
 * through one object instead of reaching into AppSdk, PositionConfigCache, PolicyManager and the
 * upload helpers directly. Most methods read one value from AppSdk, AppSdk.getAppConfig() or
 * AppSdk.getTagStore() and return it unchanged, while trackEvent and reportError forward data to
 * ReportUploader. Nearly every method wraps its work in the same timer: it notes
 * currentTimeMillis, does the work, and prints the elapsed milliseconds only if they pass a fixed
 * threshold. The class keeps no fields of its own, so each call reads current state and the
 * methods can be called in any order. Several methods dereference getAppConfig() without a null
 * check, so they need the config to be in place first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkDelegate extends BaseAppComponent implements SdkConfig2 {

    /**
     * Builds a printable form of a list for debug logs: an opening string, then each item followed
     * by a separator, then a closing string, all three from StringDecoder. For [a, b] the result
     * is open + a + sep + b + sep + close, so a separator also follows the last item. A null or
     * empty list yields only open + close.
     */
    private String joinItems(List<?> list) {
        long l1 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                // StringBuilder.append(Object) goes through String.valueOf, so a null element is
                // written as "null" and does not throw.
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string = sb.toString();
        long l2 = System.currentTimeMillis() - l1;
        // The elapsed milliseconds are printed with a decoded suffix only when they exceed this
        // fixed threshold. Each timed method below repeats this pattern, and it has no effect on
        // any return value.
        if (l2 > 1711010429901L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public List<String> getItemList() {
        long l1 = System.currentTimeMillis();
        // The cached AdConfigResponse is read on every call, so a later cache update shows up at
        // once. A null response means no config is cached, and the method then returns null rather
        // than an empty list.
        AdConfigResponse adConfigResponse = PositionConfigCache.loadSourceShowCounts();
        List<String> list;
        if (adConfigResponse == null) {
            list = null;
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The caller gets the response's own list reference, so changes made by the caller are
            // also seen by anyone else holding that response.
            list = adConfigResponse.filterEventList;
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1711010429901L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public boolean shouldQueueEvents() {
        long startNs = System.currentTimeMillis();
        // Returns true exactly when AppSdk has no app config yet. isCustomDisabled reuses this
        // result.
        boolean isManagedMissing = AppSdk.getAppConfig() == null;
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isManagedMissing;
    }

    @Override
    public boolean isReady() {
        long startNs = System.currentTimeMillis();
        // Returns AppSdk.isProdEnv() as is, with no check of its own.
        boolean isRelease = AppSdk.isProdEnv();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRelease;
    }

    @Override
    public int getStatusCode() {
        long startNs = System.currentTimeMillis();
        // Needs a non-null app config; if getAppConfig() returns null, this line throws
        // NullPointerException. getActivityClass, isAllowed, getTokenString, getAppName, getAppKey
        // and isDisabled share this precondition.
        int statusCode = AppSdk.getAppConfig().getStatusCode();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusCode;
    }

    @Override
    public Class<? extends AdSdk> getActivityClass() {
        long startNs = System.currentTimeMillis();
        Class<? extends AdSdk> targetClass = AppSdk.getAppConfig().getRewardActivity();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }

    @Override
    public boolean isFeatureEnabled() {
        long startNs = System.currentTimeMillis();
        // Gives the same value as isDebug(), since both read AppSdk.isDebugBuild().
        boolean isFunctionEnabled = AppSdk.isDebugBuild();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFunctionEnabled;
    }

    @Override
    public boolean isAllowed() {
        long startNs = System.currentTimeMillis();
        boolean isJustSend = AppSdk.getAppConfig().isAllowed();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isJustSend;
    }

    @Override
    public JSONObject getJsonConfig() {
        long startNs = System.currentTimeMillis();
        // Returns whatever JSONObject AppSdk builds, without adding or removing any keys.
        JSONObject config = AppSdk.buildUserJson();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    @Override
    public String getAppSecret() {
        long startNs = System.currentTimeMillis();
        String secretKey = AppSdk.getAppSecret();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    @Override
    public String getTokenString() {
        long startNs = System.currentTimeMillis();
        String token = AppSdk.getAppConfig().getTokenString();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public String getDeviceId() {
        long startNs = System.currentTimeMillis();
        // The device id is looked up for the Application held by AppSdk, not for a context passed
        // in by the caller.
        String deviceId = AppSdk.getDeviceId(AppSdk.getApplication());
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public int getSDKVersionCode() {
        long startNs = System.currentTimeMillis();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed constant that does not depend on any runtime state.
        return 30042;
    }

    @Override
    public String getSessionId() {
        long startNs = System.currentTimeMillis();
        String sessionId = null;
        // Unlike getStatusCode, this checks for a missing config first and returns null in that
        // case instead of throwing.
        if (AppSdk.getAppConfig() != null) {
            sessionId = AppSdk.getAppConfig().getSessionId();
        }
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    @Override
    public void setApplication(Application application) {
        long startNs = System.currentTimeMillis();
        // All application handling is left to BaseAppComponent; this override only adds the
        // timing.
        super.setApplication(application);
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSubChannel() {
        long startNs = System.currentTimeMillis();
        String channel = AppSdk.getChannel();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getDeviceName() {
        long startNs = System.currentTimeMillis();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns an empty string, never null and never a real device name.
        return "";
    }

    @Override
    public String getAppName() {
        long startNs = System.currentTimeMillis();
        String displayName = AppSdk.getAppConfig().getDisplayName();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayName;
    }

    @Override
    public void initAnalytics(Context context, String secret) {
        long startNs = System.currentTimeMillis();
        // The cast assumes the application context is an Application; any other type throws
        // ClassCastException. Only the context is passed on to AnalyticsHelper.
        AnalyticsHelper.initAnalytics((Application) context.getApplicationContext());
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackEvent(String event, JSONObject attributes) {
        long startNs = System.currentTimeMillis();
        // The event name and attributes go to ReportUploader unchanged, and this method adds no
        // checks on them.
        ReportUploader.sendJsonObject(event, attributes);
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startNs = System.currentTimeMillis();
        boolean isDebug = AppSdk.isDebugBuild();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDebug;
    }

    @Override
    public int getAppVersionCode() {
        long startNs = System.currentTimeMillis();
        Context context = AppSdk.getApplication();

        // In debug builds, a value from SdkReflectionBridge can override the package version code.
        // For example, "120" returns 120, while "0", a negative number or null falls through to
        // the installed version code.
        if (isDebug()) {
            String customVersion = SdkReflectionBridge.fetchConfigValue();
            // The string is parsed twice, here and on the next line. Text that is not a number
            // throws NumberFormatException at this point instead of falling back.
            if (customVersion != null && Integer.parseInt(customVersion) > 0) {
                int versionCode = Integer.parseInt(customVersion);
                long elapsedNs = System.currentTimeMillis() - startNs;

                if (elapsedNs > 1711010429901L) {
                    System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
        }

        // Reads the version code of this app's own package through AppUtils3, using the
        // Application context held by AppSdk.
        int versionCode = AppUtils3.getVersionCode(context, context.getPackageName());
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public boolean isNetworkAvailable() {
        long startNs = System.currentTimeMillis();
        // Returns AppSdk.isInitStarted() and does no connectivity check of its own.
        boolean isInitStarted = AppSdk.isInitStarted();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInitStarted;
    }

    @Override
    public String getSdkVersionName() {
        long startNs = System.currentTimeMillis();
        // The returned name is a decoded constant and does not change at runtime.
        String packageTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageTag;
    }

    @Override
    public String getRegion() {
        long startNs = System.currentTimeMillis();
        // Returns AppSdk.getPackageSign() as is.
        String packSign = AppSdk.getPackageSign();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packSign;
    }

    @Override
    public String getCustomDeviceId() {
        long startNs = System.currentTimeMillis();
        // These tag-store getters (stored value, app id, ad id) need AppSdk.getTagStore() to be
        // non-null.
        String value = AppSdk.getTagStore().getStoredValue();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public int getEnvironment() {
        long startNs = System.currentTimeMillis();
        int envType = AppSdk.getEnvType();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return envType;
    }

    @Override
    public String getAppId() {
        long startNs = System.currentTimeMillis();
        String appId = AppSdk.getTagStore().getAppId();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public boolean isSubscribed() {
        long startNs = System.currentTimeMillis();
        // Returns whether PolicyManager records privacy consent; isFixedDeviceId returns the
        // opposite of this value.
        boolean isPrivacyAgreed = PolicyManager.getInstance()
                .isPrivacyAgreed();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPrivacyAgreed;
    }

    @Override
    public String getOaid() {
        long startNs = System.currentTimeMillis();
        String adId = AppSdk.getTagStore().getAdId();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public void reportError(JSONObject jsonObject) {
        // Turns a JSON error into a ReportBean: a fixed decoded tag, plus code and message read
        // from two decoded keys.
        long startNs = System.currentTimeMillis();
        ReportBean reportBean = new ReportBean();
        reportBean.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string for a missing key, so a partial object still yields a
        // bean. A null jsonObject, however, throws NullPointerException here.
        String status = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String reason = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportBean.code = status;
        reportBean.message = reason;

        ReportUploader.reportBean(reportBean);
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannel() {
        long startNs = System.currentTimeMillis();
        // Returns a different AppSdk value from getSubChannel, which reads AppSdk.getChannel().
        String channelName = AppSdk.getChannelName();
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override
    public boolean isModeEnabled() {
        long startNs = System.currentTimeMillis();
        AdConfigResponse config = PositionConfigCache.loadSourceShowCounts();
        boolean isSwitchOpen = false;
        // The logging branch and the result test below both depend on config and uploadMarkStatus,
        // but only the second sets the return value.
        if (config == null) {
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Picks one of two decoded labels for the log line; a status of 1 selects the first
            // label and any other value selects the second.
            String status = config.uploadMarkStatus == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        // The result is true only when a config is cached and uploadMarkStatus is exactly 1. A
        // null config, 0, 2 or any other value gives false.
        if (config != null && config.uploadMarkStatus == 1) {
            isSwitchOpen = true;
        }
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSwitchOpen;
    }

    @Override
    public String getExtraJson() {
        long startNs = System.currentTimeMillis();
        String extraJson = null;
        if (AppSdk.getAppConfig() != null) {
            extraJson = AppSdk.getAppConfig().getExtraJson();
        }
        long elapsedNs = System.currentTimeMillis() - startNs;

        if (elapsedNs > 1711010429901L) {
            System.out.println(elapsedNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }


    @Override
    public String getAppKey() {
        // Unlike the methods above, this one is not timed.
        return AppSdk.getAppConfig().getAppKey();
    }

    @Override
    public boolean isDisabled() {
        // Any non-zero flag counts as disabled, so both 1 and -1 return true.
        return AppSdk.getAppConfig().getDisabledFlag() != 0;
    }

    @Override
    public boolean isCustomDisabled() {
        // True exactly when AppSdk has no app config, through shouldQueueEvents.
        return shouldQueueEvents();
    }

    @Override
    public boolean isFixedDeviceId() {
        // True when privacy consent has not been recorded.
        return !isSubscribed();
    }
}
