/*
 * Drives app startup in two phases: preInitialize sets up MMKV, Umeng pre-init, push and activity
 * lifecycle callbacks, and startApp wires the component services, analytics and ad setup. The
 * heavier SDK work lives in initSdks, which runs either straight from startApp when
 * AppPrefs.isFlagOffByDefault() is true or later from enableTracking. The static initialized flag
 * makes enableTracking skip initSdks when startApp has already run it. The splashConfig stored by
 * startApp is read again by initComponents and trackLaunch, so startApp must be called before
 * enableTracking.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化管理类
 * 统一管理应用启动时的各项初始化操作
 */
public class AppInitializer {
    /**
     * Read once in the constructor. Because INSTANCE is built during class initialization,
     * AppHelper must already hold the Application when this class is first touched.
     */
    private final Application appContext;
    /**
     * Written only by startApp. Both initComponents and trackLaunch set mainActivityClass on it,
     * so a call path that reaches them first would dereference null.
     */
    private SplashConfig splashConfig;
    /**
     * Static, so it is shared for the whole process. It is set by startApp's immediate-init path
     * or by enableTracking, and it is never reset.
     */
    private static boolean initialized = false;

    /**
     * Taken from SingletonHolder, so this field and the holder's field refer to the same object.
     */
    private static final AppInitializer INSTANCE = SingletonHolder.get();

    private AppInitializer() {
        appContext = AppHelper.getApplication();
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * 1.预初始化
     */
    public void preInitialize() {
        MmkvUtils.initMmkv();
        preInitUmeng();
        initAppJPush();//推送初始化
        ActivityLifecycleMonitor.getInstance().registerLifecycleCallbacks(appContext);

    }

    private void preInitUmeng() {
        // Umeng logging follows the same FeatureFlags2.isPauseEnabled() flag that also controls
        // the push result, the ad user id and the crash version value.
        UMConfigure.setLogEnabled(FeatureFlags2.isPauseEnabled());
        String metaDataInApp = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" instead of failing.
        String channelId = String.valueOf(DeviceInfo3.getChannel(appContext));
        UMConfigure.preInit(appContext, metaDataInApp, channelId);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void initAppJPush() {
        PushConfig samplePushConfig = PushConfig.builder()
                .setDebug(false)
                .setStorageMode(0)
                .setFeatures(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        // The listener ignores retCode and reason; its return value is just the current
        // isPauseEnabled flag.
        Logger.init(new InitListener(samplePushConfig) {
            @Override
            public boolean onInitResult(int retCode, @Nullable String reason) {
                return FeatureFlags2.isPauseEnabled();
            }
        });
    }


    /**
     * 2.初始化工作
     */
    public void startApp(SplashConfig splashConfig) {
        // Stored first because initComponents, called below, writes into it.
        this.splashConfig = splashConfig;
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance().getAppService().openApp();
        initAppCommonService();
        initSensorAnalytics();

        // Inside the executed task, loadCache is handed to postMain, while reopenAll runs within
        // the task itself.
        ThreadUtils4.execute(() -> {
            ThreadUtils4.postMain(() -> componentManager.getInstance().getUserService().loadCache());
            SharedPrefsHelper.reopenAll();
        });

        initComponents();
        try {
            JSONObject eventProperty = new JSONObject();
            // Both ad SDK version values become Sensors super properties, so they ride along on
            // later events. If a put throws JSONException, neither is registered and startup
            // continues.
            eventProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), componentManager.getInstance().getAdService().getSDKVersionCode());
            eventProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), componentManager.getInstance().getAdService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(eventProperty);
        } catch (JSONException e) {
        }
        // When true, SDKs start now and initialized is set, so a later enableTracking returns at
        // once. Otherwise initSdks waits for enableTracking.
        if (AppPrefs.getInstance().isFlagOffByDefault()) {
            initialized = true;
            initSdks();
        }

        refreshHome();
    }

    private void refreshHome() {

        ComponentManager.Companion.getInstance().getHomeService().refresh();
    }

    private void initComponents() {
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        // The ad service gets a user id only when the flag is on and the stored value is
        // non-empty.
        if (FeatureFlags2.isPauseEnabled()) {
            String userId = DeviceInfoHelper.getStoredValue();
            if (!TextUtils.isEmpty(userId)) {
                componentManager.getInstance().getAdService().setUserId(userId);
            }
        }
        //初始化组件
        componentManager.getInstance().getAdService().configure(appContext, true);
        new ViewStateFlags().activateAll();
        splashConfig.mainActivityClass = MainActivity.class;
        componentManager.getInstance().getAdService().preInit(appContext, splashConfig);
        componentManager.getInstance().getLifecycleService().register(appContext);
    }

    private void initSdks() {
        trackLaunch();
        initUmengSdk();
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        // Auto-login runs only when a token exists and AppPrefs.getCachedBoolean() is false.
        if (!TextUtils.isEmpty(componentManager.getInstance().getUserService().getToken()) && !AppPrefs.getInstance().getCachedBoolean()) {
            componentManager.getInstance().getAppService().autoLogin();
        }
        // startApp also calls openApp, so on the immediate-init path it runs twice.
        componentManager.getInstance().getAppService().openApp();
        componentManager.getInstance().getConfigService().requestConfig();
        String uniqueId = DeviceInfoHelper.getDeviceToken(AppHelper.getApplication());
        // The distinct id is distinctIdPrefix, a fixed decoded piece, then the device token;
        // enableTracking repeats the same identify.
        SensorsDataAPI.sharedInstance().identify(DeviceInfo4.distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqueId);
        try {
            JSONObject eventProperty = new JSONObject();
            // The guard matters because charAt(length - 1) throws on an empty id. For "aB3F",
            // lastChart is 'f', and charWeight and computeChecksumIndex derive the other two
            // values.
            if (!TextUtils.isEmpty(uniqueId)) {
                char lastChart = Character.toLowerCase(uniqueId.charAt(uniqueId.length() - 1));
                int charPosition = CodeUtils.charWeight(lastChart);
                int deviceId = CodeUtils.computeChecksumIndex(uniqueId);
                eventProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChart);
                eventProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charPosition);
                eventProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            }
            // The manufacturer is always added. Any exception while building or uploading skips
            // the whole profile upload.
            eventProperty.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            AnalyticsHelper.uploadProfile(eventProperty, true);
        } catch (Exception e) {
        }

        componentManager.getInstance().getSdkService().init(appContext);

        new OverScroller(AppHelper.getApplication());
    }


    private void initSensorAnalytics() {
        AnalyticsHelper.initAnalytics(appContext);
    }


    /**
     * 初始化通用服务
     */
    private void initAppCommonService() {
        DisplayMetricsHelper.init(appContext);
    }


    private void initUmengSdk() {
        String channelId = String.valueOf(DeviceInfo3.getChannel(AppHelper.getApplication()));
        String versionCode = Integer.toString(AppInfoHelper.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = AppInfoHelper.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // With the flag on, the crash version is AppPrefs' configured int; otherwise it is
        // DeviceInfo4.sdkLevel.
        String crashVersionName = Integer.toString(FeatureFlags2.isPauseEnabled() ? AppPrefs.getInstance().getConfiguredInt() : DeviceInfo4.sdkLevel);
        //初始化友盟sdk
        String UMENG_ID = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), UMENG_ID, channelId,
                UMConfigure.DEVICE_TYPE_PHONE, DeviceInfo4.wifiInfo);

        UMCrash.setAppVersion(versionName, crashVersionName, versionCode);
        // 注册 Callback Listener
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + crashVersionName;
            }
        });
        LogWriter3.getInstance().uploadLog(channelId, versionName, crashVersionName);
    }


    private void trackLaunch() {
        String userIdOrWxId = ComponentManager.Companion.getInstance().getUserService().getUserId();
        // An empty user id falls back to the channel, so the launch event always carries some
        // identifier.
        if (TextUtils.isEmpty(userIdOrWxId)) {
            userIdOrWxId = DeviceInfo3.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userIdOrWxId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ComponentManager.Companion componentManager = ComponentManager.Companion;
        // Ad service is reconfigured with false and fully initialized with the same splashConfig
        // used for preInit.
        componentManager.getInstance().getAdService().configure(appContext, false);
        splashConfig.mainActivityClass = MainActivity.class;
        componentManager.getInstance().getAdService().init(appContext, splashConfig);
        componentManager.getInstance().getReportService().init(AppHelper.getApplication());
        onAppStart();
    }

    public void enableTracking() {
        // Makes repeated calls no-ops and skips the work when startApp already ran initSdks.
        if (initialized) {
            return;
        }
        initialized = true;
        // Persists the choice in AppPrefs before the SDKs start.
        AppPrefs.getInstance().markFlagTrue();
        initSdks();
        // SDK开启启动
        SensorsDataAPI.enableSDK();
        SensorsDataAPI.sharedInstance().identify(DeviceInfo4.distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getDeviceToken(AppHelper.getApplication()));
    }

    /**
     * Holds the single instance in a static final field created on first class initialization.
     */
    public static class SingletonHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();

        private SingletonHolder() {
        }

        public static AppInitializer get() {
            return INSTANCE;
        }
    }

    /**
     * 应用程序启动时触发的事件
     */
    public void onAppStart() {
        ComponentManager.Companion.getInstance().getLifecycleService().onAppStart();
    }

}
