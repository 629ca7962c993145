/*
 * Static SDK entry point. init stores the Application and the host's AdConfig, initializes
 * AdConfigCenter and sets the log switch, and later calls read settings through the stored config.
 * Config-based getters return null, false or ENV_PROD while the config is unset, so they are
 * usable before init. A single TagStore keeps the user id and OAID set at runtime, and several
 * helpers reach other modules through AdModuleRegistry.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * SDK 静态门面：持有 Application 与接入方的 AdConfig，由 SDK 初始化时设置
 */
public class AppSdk {
    /** 环境：测试服 */
    public static final int ENV_TEST = 0;
    /** 环境：正式服 */
    public static final int ENV_PROD = 1;

    private static Application application;
    private static AdConfig appConfig;
    private static boolean initStarted;
    private static boolean sdkReady;
    /**
     * One shared instance. setUserId and setOaid write its fields directly, and getTagStore hands
     * out this same object.
     */
    private static final TagStore tagStore = new TagStore();

    /**
     * 接入方的配置加载（通过 AdConfig 传入）
     */
    public interface Callback2 {
        void loadConfig(BlackBoxRecord record, ResultListener.Callback2 callback);
    }

    /**
     * SDK 运行时标识：数盟 ID、OAID 等
     */
    public static class TagStore {
        private String userId;
        private String oaid;

        public String getUserId() {
            return userId;
        }

        public String getOaid() {
            return oaid;
        }

        public String getAppId() {
            return AppSdk.getAppId();
        }

        /**
         * Returns the same OAID value as getOaid.
         */
        public String getAdId() {
            return oaid;
        }

        /**
         * Returns the same value as getUserId.
         */
        public String getStoredValue() {
            return userId;
        }
    }

    public static void init(Application app, AdConfig config) {
        // initStarted is set before the other steps and sdkReady after them. If a null config or
        // AdConfigCenter.init throws, isInitStarted reads true while isSdkReady stays false.
        initStarted = true;
        application = app;
        appConfig = config;
        AdConfigCenter.init(app);
        LogUtil.setDebugEnabled(config.isLogEnabled());
        sdkReady = true;
    }

    public static Application getApplication() {
        return application;
    }

    public static AdConfig getAppConfig() {
        return appConfig;
    }

    public static boolean isInitStarted() {
        return initStarted;
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static String getAppId() {
        return appConfig == null ? null : appConfig.getAppId();
    }

    public static String getAppSecret() {
        return appConfig == null ? null : appConfig.getResolvedAppSecret();
    }

    public static String getChannelName() {
        return appConfig == null ? null : appConfig.getChannel();
    }

    public static String getChannel() {
        return getChannelName();
    }

    public static boolean isLogEnabled() {
        return appConfig != null && appConfig.isLogEnabled();
    }

    public static boolean isDebugBuild() {
        return appConfig != null && appConfig.isDebug();
    }

    public static int getEnvType() {
        // Without a config the environment defaults to production, so isProdEnv is true before
        // init.
        return appConfig == null ? ENV_PROD : appConfig.getEnvType();
    }

    public static boolean isProdEnv() {
        return getEnvType() == ENV_PROD;
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }

    public static TagStore getTagStore() {
        return tagStore;
    }

    /**
     * 保存数盟查询得到的 ID
     */
    public static void setUserId(String userId) {
        tagStore.userId = userId;
    }

    /**
     * 保存 OAID
     */
    public static void setOaid(String oaid) {
        tagStore.oaid = oaid;
    }

    /**
     * 已登录：持有用户 token
     */
    public static boolean hasLoggedIn() {
        // Counts as logged in only when a config exists and its token string is neither null nor
        // empty.
        return appConfig != null && !TextUtils.isEmpty(appConfig.getTokenString());
    }

    public static void recordEvent(String eventName, JSONObject properties) {
        SdkConfig2 sdkConfig = AdModuleRegistry.get(SdkConfig2.class);
        // Quietly drops the event when no SdkConfig2 module is registered.
        if (sdkConfig != null) {
            sdkConfig.trackEvent(eventName, properties);
        }
    }

    public static InnerBuyConstants getBuyFunction() {
        return AdModuleRegistry.get(InnerBuyConstants.class);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static String getSdkInfo() {
        // Requires an SdkConfig2 module to be registered. Its version code is returned as text, so
        // 123 becomes "123".
        return String.valueOf(AdModuleRegistry.get(SdkConfig2.class).getSDKVersionCode());
    }

    public static String getPackageSign() {
        List<String> signs = AppUtils.getAppSignaturesMD5();
        // Uses the MD5 of the first app signature when there is one, otherwise null.
        return signs.isEmpty() ? null : signs.get(0);
    }

    public static JSONObject buildUserJson() {
        String extra = appConfig == null ? null : appConfig.getExtraJson();
        // Parses the config's extra JSON text. With no config, empty text or text that fails to
        // parse, the caller gets a new empty JSONObject, and a parse error is only logged.
        if (!TextUtils.isEmpty(extra)) {
            try {
                return new JSONObject(extra);
            } catch (JSONException e) {
                LogUtil.logException(null, e);
            }
        }
        return new JSONObject();
    }
}
