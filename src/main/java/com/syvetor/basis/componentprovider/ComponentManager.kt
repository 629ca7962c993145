/*
 * A singleton registry that links the app, the ad SDK and the web module: each service interface
 * is implemented as a private object created once with the manager, and every getter returns that
 * same object. Most implementations only forward to SDK entry points such as AppSdk,
 * AdConfigManager and AppLifecycleManager; those reached through AdModuleRegistry.get use safe
 * calls, so a null lookup turns the call into a no-op or a null or 0 result. AppInfoProvider is
 * built lazily on first use. The ad, counter, debug and component interfaces are declared here;
 * the other service interfaces come from ComponentServices.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import com.android.encode.encode24.AESUtils
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.basis.router.RouteTables
import com.syvetor.main.MainActivity
import com.yao.guang.debugtools.model.DebugModel
import com.yao.guang.base.beans.UserInfo
import unnamed.AbstractAdController
import unnamed.AdCallback
import unnamed.AdConfig
import unnamed.AdConfigManager
import unnamed.AdCounter
import unnamed.AdLoaderCache2
import unnamed.AdModuleRegistry
import unnamed.AdPreloader
import unnamed.AdRegistrationHelper
import unnamed.AdSlot2
import unnamed.AdSlotController
import unnamed.AnalyticsHelper
import unnamed.AppHelper
import unnamed.AppInfoProvider
import unnamed.AppLifecycleManager
import unnamed.AppSdk
import unnamed.ClassNameRegistry
import unnamed.ConfigManager
import unnamed.DeviceInfo
import unnamed.EventTracker2
import unnamed.SdkBootstrap
import unnamed.SdkConfig2
import unnamed.SessionTracker3
import unnamed.SplashConfig
import unnamed.UserSessionApi

/**
 * Ad operations reached through getAdComponent; the implementation below wraps AdSlotController
 * and AdLoaderCache2.
 */
interface IAdComponent {
    /**
     * Creates a fresh controller for the slot with nothing attached yet; loadAd builds on it.
     */
    fun createAdController(slot: AdSlot2): AdSlotController

    /** 建立插槽的控制器并挂上回调；加载由调用方开始 */
    fun loadAd(slot: AdSlot2, callback: AdCallback): AbstractAdController

    /** 广告位在缓存池中是否有可展示的广告 */
    fun isAdReady(positionId: String?): Boolean
}

/**
 * Ad counts per position; the implementation returns AdCounter's count unchanged.
 */
interface ICounterProvider {
    fun getCount(position: String?): Int
}

/**
 * Debug page hook; this manager's implementation always returns null.
 */
interface IDebugComponent {
    fun getDebugModel(): DebugModel?
}

/**
 * Routing entry point: init starts ARouter through RouteTables, and getActivityClass names the
 * main screen.
 */
interface IComponentProvider {
    fun init()
    fun getActivityClass(): Class<out Activity>
}

/**
 * 组件服务的注册中心：连接应用模块、广告 SDK 与 Web 模块，各服务由此取得。
 */
class ComponentManager private constructor() {

    companion object {
        /**
         * Created eagerly when the companion is initialized, so getInstance needs no locking and
         * always returns this one object.
         */
        private val INSTANCE = ComponentManager()

        fun getInstance(): ComponentManager = INSTANCE
    }

    /**
     * Built on first access only, from the application AppHelper holds at that moment; later calls
     * reuse the same provider.
     */
    private val appInfo by lazy { AppInfoProvider(AppHelper.getApplication()) }

    private val appService = object : IAppService {
        override fun openApp() = SessionTracker3.recordLaunchTime(AppHelper.getApplication())

        override fun autoLogin() {
            // Both arguments are null; if no UserSessionApi is registered the call is skipped
            // without error.
            AdModuleRegistry.get(UserSessionApi::class.java)?.fetchUserInfo(null, null)
        }
    }

    private val userService = object : IUserService {
        override fun loadCache() {
            // The returned user info is discarded; the method consists of this call alone.
            AdModuleRegistry.get(UserSessionApi::class.java)?.getUserInfo()
        }

        // Null when AppSdk has no app config yet.
        override fun getToken(): String? = AppSdk.getAppConfig()?.getTokenString()

        // A null at any step, such as no registry entry or no user info, gives null.
        override fun getUserId(): String? = AdModuleRegistry.get(UserSessionApi::class.java)?.getUserInfo()?.getUserId()

        override fun getUserInfo(): UserInfo? = AdModuleRegistry.get(UserSessionApi::class.java)?.getUserInfo()
    }

    private val adService = object : IAdService {
        // 0 when no SdkConfig2 is registered.
        override fun getSDKVersionCode(): Int = AdModuleRegistry.get(SdkConfig2::class.java)?.getSDKVersionCode() ?: 0

        override fun getSDKVersionName(): String? = AdModuleRegistry.get(SdkConfig2::class.java)?.getSdkVersionName()

        override fun setUserId(userId: String?) = AppSdk.setUserId(userId)

        // Blocked means AdConfigManager reports the position as denied.
        override fun isAdBlocked(positionId: String?): Boolean = AdConfigManager.getInstance().isDenied(positionId)

        /** 以应用的设置构建 AdConfig 并初始化 AppSdk；渠道取安装渠道，没有时取设置；limited 为隐私同意前的受限模式（不打日志） */
        override fun configure(application: Application, limited: Boolean) {
            // Channel is the install channel when AppInfoProvider has one, else sdk_channel from
            // resources; e.g. a null install channel falls back to the resource value.
            val config = AdConfig.builder()
                .setDebug(AppSettings.isDebug(application))
                .setChannel(appInfo.getInstallChannel() ?: AppSettings.getChannel(application))
                .build()
            config.setServerUrl(AppSettings.getServerUrl(application))
            config.setEnvType(AppSettings.getEnvType(application))
            // Logging needs limited false and debug on together: a debug build in limited mode
            // still logs nothing.
            config.setLogEnabled(!limited && config.isDebug())
            // Init comes last, after every setting is already on the config.
            AppSdk.init(application, config)
        }

        override fun preInit(application: Application, splashConfig: SplashConfig) {
            // Ad and class-name registrations run first, then the module registry is initialized
            // with the application.
            AdRegistrationHelper.registerAll()
            ClassNameRegistry.registerAllMappings()
            AdModuleRegistry.init(application)
        }

        override fun init(application: Application, splashConfig: SplashConfig) {
            // start is called on the singleton before restoreOrFetch.
            AdConfigManager.getInstance().start()
            AdConfigManager.getInstance().restoreOrFetch()
        }
    }

    private val lifecycleService = object : ILifecycleService {
        override fun register(application: Application) = AppLifecycleManager.getInstance().register(application)

        // App start hands off to AdPreloader's preloadAds.
        override fun onAppStart() = AdPreloader.getInstance().preloadAds()
    }

    private val homeService = object : IHomeService {
        // Home refresh delegates to AdConfigManager.scheduleInit.
        override fun refresh() = AdConfigManager.getInstance().scheduleInit()
    }

    private val configService = object : IConfigService {
        override fun requestConfig() = ConfigManager.getInstance().refreshIfNeeded()
    }

    private val sdkService = object : ISdkService {
        // Passes AppSdk's current app config, which can be null if none is set yet.
        override fun init(application: Application) = SdkBootstrap.getInstance().init(application, AppSdk.getAppConfig())
    }

    private val reportService = object : IReportService {
        override fun init(application: Application) = AnalyticsHelper.reportDeviceInfo(application)
    }

    private val mainComponentProvider = object : IMainComponentProvider {
        override fun getMainActivityClassName(): String = MainActivity::class.java.name
    }

    private val featureService = object : IFeatureComponentproviderService {
        // Skip unless the config exists and is enabled: a null config and isEnabled false both
        // give true.
        override fun shouldSkipSplash(): Boolean = AppSdk.getAppConfig()?.isEnabled() != true

        override fun onAppForeground() = AppLifecycleManager.getInstance().onAppForeground()

        override fun onAppBackground() = AppLifecycleManager.getInstance().onAppBackground()
    }

    private val settingsProvider = object : ISettingsProvider {
        // Always null, meaning no override; getSwitchOverride below does the same.
        override fun getEnabledOverride(): Boolean? = null
    }

    private val configProvider = object : IConfigProvider {
        override fun getSwitchOverride(): Boolean? = null
    }

    private val appProvider = object : IAppProvider {
        override fun getAppIdentifier(): String? = AppSdk.getAppId()

        override fun getDeviceIdentifier(): String? = DeviceInfo.getDeviceId(AppHelper.getApplication())
    }

    private val deviceProvider = object : IDeviceProvider {
        // Carries the OAID only, with cdid always null; a null OAID gives a null bean rather than
        // an empty one.
        override fun getMdidInfo(): MdidInfoBean? = AppSdk.getTagStore().getOaid()?.let { MdidInfoBean(it, null) }

        // A null id is passed to AESUtils.encrypt as an empty string instead of null.
        override fun encryptDeviceId(deviceId: String?): String = AESUtils.encrypt(deviceId ?: "")
    }

    private val adComponent = object : IAdComponent {
        override fun createAdController(slot: AdSlot2): AdSlotController = AdSlotController(slot)

        // Returns the controller itself, not the result of dispatchEvent; the callback is attached
        // before the caller starts loading.
        override fun loadAd(slot: AdSlot2, callback: AdCallback): AbstractAdController =
            createAdController(slot).also { it.dispatchEvent(callback) }

        // Ready means AdLoaderCache2's cache holds a loader for the position.
        override fun isAdReady(positionId: String?): Boolean = AdLoaderCache2.getCache().hasLoader(positionId)
    }

    private val counterProvider = object : ICounterProvider {
        override fun getCount(position: String?): Int = AdCounter.getInstance().getCount(position)
    }

    /** 应用不另带调试页 */
    private val debugComponent = object : IDebugComponent {
        override fun getDebugModel(): DebugModel? = null
    }

    private val componentProvider = object : IComponentProvider {
        // Starts ARouter and registers its route tables through RouteTables.
        override fun init() = RouteTables.init(AppHelper.getApplication())

        override fun getActivityClass(): Class<out Activity> = MainActivity::class.java
    }

    /**
     * Each getter returns the object created with the manager, never a new one.
     */
    fun getAdComponent(): IAdComponent = adComponent

    fun getCounterProvider(): ICounterProvider = counterProvider

    fun getDebugComponent(): IDebugComponent = debugComponent

    fun getComponentProvider(): IComponentProvider = componentProvider

    fun getAppService(): IAppService = appService

    fun getUserService(): IUserService = userService

    fun getAdService(): IAdService = adService

    fun getLifecycleService(): ILifecycleService = lifecycleService

    fun getHomeService(): IHomeService = homeService

    fun getConfigService(): IConfigService = configService

    fun getSdkService(): ISdkService = sdkService

    fun getReportService(): IReportService = reportService

    fun getMainComponentProvider(): IMainComponentProvider = mainComponentProvider

    fun getFeatureComponentproviderService(): IFeatureComponentproviderService = featureService

    fun getSettingsProvider(): ISettingsProvider = settingsProvider

    fun getConfig(): IConfigProvider = configProvider

    fun getAppProvider(): IAppProvider = appProvider

    /**
     * The first call here builds the lazy AppInfoProvider.
     */
    fun getAppInfoProvider(): AppInfoProvider = appInfo

    fun getDeviceProvider(): IDeviceProvider = deviceProvider

    /**
     * Not held by the manager: EventTracker2's own instance is returned on each call.
     */
    fun getTracker(): EventTracker2 = EventTracker2.getInstance()
}
