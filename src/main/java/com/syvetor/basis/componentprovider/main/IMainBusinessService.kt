/*
 * Contract for the main-business module, looked up through ARouter as an IProvider: it supplies
 * the main screen's Fragments, reports user and mode flags, and receives the main Activity's
 * lifecycle, result and back-press events. createMainFragment hands its Fragment over through
 * FragmentCallback instead of returning it, while createExtraFragment returns one directly or
 * null.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.yao.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.ConfigData
import unnamed.MainEvent
import unnamed.MainPageProvider
import unnamed.PermissionListener
import unnamed.ValueCallback2
import unnamed.WidgetProvider

/**
 * 主业务服务（ARouter 服务 /main_business/service/main）：提供主界面的 Fragment 和主界面生命周期回调
 */
interface IMainBusinessService : IProvider {

    /**
     * 主 Fragment 创建后交给主界面
     */
    interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun isEnabledForUser(): Boolean
    fun checkPermission(listener: PermissionListener?)
    fun createMainFragment(activity: Activity?, config: ConfigData?, callback: FragmentCallback?)
    fun onMainEvent(event: MainEvent?)
    fun isTestUser(): Boolean
    fun runAfterCheck(activity: Activity, runnable: Runnable)
    fun skipNextShowPrivacy()
    fun createExtraFragment(config: ConfigData?): LayoutBaseFragment?
    fun isMainBusinessEnabled(): Boolean
    /**
     * Boxed Boolean, so null is a third answer besides true and false; isWidgetEnabled below works
     * the same way.
     */
    fun isLockScreenEnabled(): Boolean?
    fun isWidgetEnabled(): Boolean?
    fun onAppExit()
    fun isAuditMode(): Boolean
    fun isNewUser(): Boolean
    fun isReviewMode(): Boolean
    fun isSilentMode(): Boolean
    fun backPressCallback(): ValueCallback2<Boolean>?
    fun mainTabName(): String
    fun onAppStart()
    fun onPrivacyAgreed()
    fun onNewIntent(activity: Activity?, intent: Intent?)
    fun onMainActivityResume(activity: Activity?)
    /**
     * Takes two Runnables, either of which may be null; when each runs is left to the
     * implementation.
     */
    fun onBackPressed(activity: Activity?, runnable: Runnable?, runnable2: Runnable?)
    fun onMainActivityPause(activity: Activity?)
    fun mainPageProvider(): MainPageProvider?
    fun widgetProvider(): WidgetProvider?
    fun provideDebugModel(): DebugModel?
    fun onMainActivityCreate(activity: Activity?, bundle: Bundle?)
    /**
     * JSON payloads arrive as nullable JSONObjects, here and in onUserInfoLoaded and
     * onGlobalConfigLoaded.
     */
    fun onAbTestConfigLoaded(json: JSONObject?)
    fun enterFullScreen(activity: Activity)
    fun exitFullScreen(activity: Activity)
    fun isPageHandled(pageName: String?): Boolean
    fun onMainPageOpened(activity: Activity?)
    fun onUserInfoLoaded(data: JSONObject?)
    fun onGlobalConfigLoaded(json: JSONObject?)
    fun onPrivacyResult(agreed: Boolean)
    /**
     * Activity and Fragment results come through separate methods with the same three arguments.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onReset()
}
