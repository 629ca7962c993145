/*
 * Declares the service interfaces that ComponentManager implements as private objects and exposes
 * through its getters; no behaviour lives here.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.SplashConfig

/** 应用服务：启动上报与自动登录 */
interface IAppService {
    /**
     * ComponentManager's version records the launch time through SessionTracker3.
     */
    fun openApp()
    fun autoLogin()
}

/** 用户服务 */
interface IUserService {
    fun loadCache()
    fun getToken(): String?
    fun getUserId(): String?
    fun getUserInfo(): com.yao.guang.base.beans.UserInfo?
}

/** 广告 SDK 服务 */
interface IAdService {
    fun getSDKVersionCode(): Int
    fun getSDKVersionName(): String?
    fun setUserId(userId: String?)
    fun isAdBlocked(positionId: String?): Boolean
    /**
     * ComponentManager's version builds AdConfig from AppSettings and switches logging off
     * whenever limited is true.
     */
    fun configure(application: Application, limited: Boolean)
    /**
     * preInit and init both take a SplashConfig; ComponentManager initializes AdModuleRegistry in
     * preInit and starts AdConfigManager in init.
     */
    fun preInit(application: Application, splashConfig: SplashConfig)
    fun init(application: Application, splashConfig: SplashConfig)
}

/** 生命周期服务 */
interface ILifecycleService {
    fun register(application: Application)
    fun onAppStart()
}

/** 首页服务 */
interface IHomeService {
    fun refresh()
}

/** 配置服务 */
interface IConfigService {
    fun requestConfig()
}

/** SDK 设备标识服务 */
interface ISdkService {
    /**
     * Like IReportService.init, it needs the Application and returns nothing.
     */
    fun init(application: Application)
}

/** 上报服务 */
interface IReportService {
    fun init(application: Application)
}

/** 主模块 */
interface IMainComponentProvider {
    fun getMainActivityClassName(): String
}

/** 功能模块：前后台切换与热启动开屏 */
interface IFeatureComponentproviderService {
    /**
     * true tells the caller to skip the splash; ComponentManager returns true whenever the app
     * config is missing or disabled.
     */
    fun shouldSkipSplash(): Boolean
    fun onAppForeground()
    fun onAppBackground()
}

/** 设置项覆盖（调试），null 表示不覆盖 */
interface ISettingsProvider {
    fun getEnabledOverride(): Boolean?
}

/** 开关覆盖（调试），null 表示不覆盖 */
interface IConfigProvider {
    fun getSwitchOverride(): Boolean?
}

/** 应用标识 */
interface IAppProvider {
    fun getAppIdentifier(): String?
    fun getDeviceIdentifier(): String?
}

/** 设备标识（MSA） */
interface IDeviceProvider {
    /**
     * Nullable: ComponentManager returns null when no OAID is stored, and always leaves cdid null.
     */
    fun getMdidInfo(): MdidInfoBean?
    fun encryptDeviceId(deviceId: String?): String
}
