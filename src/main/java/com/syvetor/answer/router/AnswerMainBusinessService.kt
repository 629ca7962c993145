/*
 * The main business service that ARouter finds by its route path. It runs the permission check
 * through AnswerCheckPermissionActivity and builds the main fragment through ARouter from config
 * URLs. It stores A/B test group data in UserGroupTestManager, switches full screen and records
 * page opens in StatsStore. Most other hooks do nothing or return fixed values.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.yao.guang.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AppHelper
import unnamed.AppPrefs
import unnamed.ConfigData
import unnamed.DeviceInfo3
import unnamed.DeviceInfo4
import unnamed.DisplayCutoutUtil
import unnamed.FeatureFlags2
import unnamed.MainEvent
import unnamed.MainPageProvider
import unnamed.NullableBooleanHolder
import unnamed.PermissionListener
import unnamed.StatsStore
import unnamed.StringDecoder
import unnamed.ValueCallback2
import unnamed.WidgetProvider

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * Set to true by skipNextShowPrivacy and set back to false by onReset.
     */
    private var mSkipNextShowPrivacyFlag: Boolean = false

    override fun isEnabledForUser(): Boolean {
        // True only when the stored feature flag is on, the android ID starts with one decoded
        // string and the device ID equals another.
        return AppPrefs.getInstance().isFeatureFlagOn() && DeviceInfo4.androidIdField.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == DeviceInfo3.getDeviceId(AppHelper.getApplication())
    }

    override fun init(context: Context?) {

    }

    override fun checkPermission(listener: PermissionListener?) {
        // When a request is needed, the listener first gets onRequestStart, then the result from
        // the permission activity; otherwise it gets only onNoNeedRequest. A null listener still
        // lets the request run, but nothing is notified.
        if (AnswerCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            listener?.onRequestStart()
            // Adapts the activity's callback type so each outcome is passed on to the listener.
            class PermissionCallback(private val listener: PermissionListener?) :
                AnswerCheckPermissionActivity.AnswerPermissionCallback {
                override fun onRejected() {
                    listener?.onRejected()
                }

                override fun onAllowed() {
                    listener?.onAllowed()
                }
            }
            AnswerCheckPermissionActivity.requestPermission(PermissionCallback(listener))
        } else {
            listener?.onNoNeedRequest()
        }
    }

    override fun createMainFragment(
        activity: Activity?,
        config: ConfigData?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        // With a null config the URL passed on is "".
        var url = ""
        // The prompt branch uses config.url and, when pause is enabled, a non-empty debug URL
        // overrides it: url "a" with debug "b" gives "b", and with an empty debug URL gives "a".
        // The other branch uses config.linkUrl.
        if (AppPrefs.getInstance().canShowPrompt()) {
            url = config?.url ?: ""
            if (FeatureFlags2.isPauseEnabled()) {
                val debugUrl = AnswerDebug.getAnswerWebUrl()
                url = if (debugUrl.isNotEmpty()) {
                    debugUrl
                } else {
                    url
                }
            }
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // navigation returns an untyped object; if it is not a LayoutBaseFragment, the
            // callback is never called.
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        } else {
            url = config?.linkUrl ?: ""
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        }
    }

    override fun onMainEvent(event: MainEvent?) {
    }

    override fun isTestUser(): Boolean {
        return false
    }

    override fun runAfterCheck(activity: Activity, runnable: Runnable) {
        // Runs the runnable at once on the caller's thread, with no check first.
        runnable.run()
    }

    override fun skipNextShowPrivacy() {
        mSkipNextShowPrivacyFlag = true
    }

    override fun createExtraFragment(config: ConfigData?): LayoutBaseFragment? {
        return null
    }


    override fun isMainBusinessEnabled(): Boolean {
        return true
    }

    override fun isLockScreenEnabled(): Boolean? {
        return null
    }

    override fun isWidgetEnabled(): Boolean? {
        return null
    }


    override fun onAppExit() {
    }

    override fun isAuditMode(): Boolean {
        return false
    }


    override fun isNewUser(): Boolean {
        return false
    }


    override fun isReviewMode(): Boolean {
        return false
    }

    override fun isSilentMode(): Boolean {
        return false
    }


    override fun backPressCallback(): ValueCallback2<Boolean>? {
        return null
    }


    override fun mainTabName(): String {
        return ""
    }


    override fun onAppStart() {

    }

    override fun onPrivacyAgreed() {

    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }


    override fun onMainActivityResume(activity: Activity?) {
    }

    override fun onBackPressed(activity: Activity?, runnable: Runnable?, runnable2: Runnable?) {

    }

    override fun onMainActivityPause(activity: Activity?) {

    }

    override fun mainPageProvider(): MainPageProvider? {
        return null
    }


    override fun widgetProvider(): WidgetProvider? {
        return null
    }


    override fun provideDebugModel(): DebugModel? {
        // Debug tools get their model from AnswerDebug.
        return AnswerDebug.createDebugModel()
    }

    override fun onMainActivityCreate(activity: Activity?, bundle: Bundle?) {
    }


    override fun onAbTestConfigLoaded(json: JSONObject?) {
        // If the json or its nested object is missing, the three UserGroupTestManager fields keep
        // their earlier values. A missing key inside the object sets its field to "".
        if (json != null) {
            val jsonObject = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (jsonObject != null) {
                UserGroupTestManager.instance.userGroup = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.groupId = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.groupName = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun enterFullScreen(activity: Activity) {
        // The cutout is adapted before the status bar is hidden.
        DisplayCutoutUtil.applyDisplayCutout(activity) // 适配刘海屏
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun exitFullScreen(activity: Activity) {
        // Shows the status bar first, then makes it transparent.
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity) // 里面设置了沉浸式布局
    }

    override fun isPageHandled(pageName: String?): Boolean {
        return false
    }

    override fun onMainPageOpened(activity: Activity?) {
        // The record is read before this open is recorded, so the check sees earlier opens only; a
        // totalCount above zero sets the stored flag to false.
        val count = StatsStore.loadRecord()
        if (count != null && count.totalCount > 0) {
            NullableBooleanHolder.setStoredFlag(false)
        }
        StatsStore.recordOpen()
    }

    override fun onUserInfoLoaded(data: JSONObject?) {

    }

    override fun onGlobalConfigLoaded(json: JSONObject?) {
    }

    override fun onPrivacyResult(agreed: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onReset() {
        // The base reset runs first, then the privacy-skip flag is cleared.
        super.onReset()
        mSkipNextShowPrivacyFlag = false
    }
}
