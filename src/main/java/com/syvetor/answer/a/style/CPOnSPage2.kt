/*
 * Shows an ad slot inside a popup frame sized to 77% of the screen and added to a container the
 * caller supplies. show() attaches the view when a custom view is given, builds an AdSlot2 aimed
 * at the inner frame, and starts a timed load through AdLoader2. The loader's callback passes ad
 * events on to the caller's PopupListener, displays the ad once it loads, and reveals the close
 * button on prepare. The shown flag is set on prepare and read on close, and it decides whether a
 * close also removes the popup. preview() requests an ad with a detached frame of the same size.
 */
package com.syvetor.answer.a.style

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdSlot2
import unnamed.NamedValue
import unnamed.ViewUtils

class CPOnSPage2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Callback on the caller's side; show() stores the loader into it through setPopup before
     * loading starts.
     */
    open class PopupListener: AdCallback() {
        private var popup: AdLoader2? = null

        fun setPopup(popup: AdLoader2?) { this.popup = popup }

        fun getPopup(): AdLoader2? { return popup }

        // 页内广告的进度回调（VideoWebInterface 转成进度码回给页面）
        open fun onStart() {}
        open fun onMessage(type: String?) {}
        open fun onLoad() {}
        open fun onFinish() {}
        open fun onError(error: NamedValue?) {}
        open fun onPause() {}
        open fun onShow() {}
        open fun onClick() {}
        open fun onPlay() {}
        open fun onEnd() {}
        open fun onResume() {}
    }

    private val flContainer by lazy { findViewById<ViewGroup>(R.id.fl_container) }
    private val customViewContainer by lazy { findViewById<ViewGroup>(R.id.custom_view) }
    private val closeButton by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Replaced on each show() call and read in onAdLoaded to display the ad.
     */
    private var popupController: AdLoader2? = null
    /**
     * True from onAdPrepare until the next onAdClosed.
     */
    private var shown = false

    init {
        inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // On a 1080x1920 screen the frame becomes 831x1478, because toInt truncates 831.6 and
        // 1478.4.
        val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        flContainer.layoutParams.width = width
        flContainer.layoutParams.height = height
    }

    fun show(container: ViewGroup, customView: View?, slotId: String, timeout: Long, callback: CPOnSPage2.PopupListener?) {
        // Stays hidden until onAdPrepare; INVISIBLE still reserves its layout space.
        closeButton.visibility = View.INVISIBLE
        closeButton.setOnClickListener(View.OnClickListener {
            onCloseClick(callback, it)
        })
        // Without a custom view, show() does not attach this view anywhere.
        if (customView != null) {
            try {
                customViewContainer.removeAllViews()
                customViewContainer.addView(customView)
                // addView throws if the child already has a parent, so the view is detached first;
                // any failure in this block is swallowed.
                ViewUtils.removeFromParent(this)
                // Clears earlier ad content from the frame without requesting a layout pass.
                flContainer.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this@CPOnSPage2)
            } catch (ignore: Exception) {
            }
        }
        val params = AdSlot2().apply {
            this.context = container.context
            id = slotId
            // The ad renders into the inner frame, using the outer container's context.
            this.container = flContainer
        }
        popupController = AdLoader2(params).apply {
            setListener(object : AdCallback() {
                override fun onAdError(error: NamedValue?) {
                    super.onAdError(error)
                    callback?.onError(error)
                }

                override fun onAdPrepare() {
                    super.onAdPrepare()
                    shown = true
                    closeButton.visibility = View.VISIBLE
                    callback?.onShow()
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    hidePopup()
                    callback?.onMessage(error)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Prefers the activity behind this view's context and falls back to the top
                    // activity; if neither is found, the loaded ad is not displayed.
                    val compatActivity: Activity? = ActivityUtils.getActivityByContext(this@CPOnSPage2.context)
                        ?: ActivityUtils.getTopActivity()
                    if (compatActivity != null) {
                        popupController?.apply {
                            showAdDefault(compatActivity)
                        }
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A close after onAdPrepare only resets the flag; a close with no prior
                    // prepare also removes the popup and reports onPause.
                    if (shown) {
                        shown = false
                    } else {
                        shown = false
                        hidePopup()
                        callback?.onPause()
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    callback?.onClick()
                }
            })
        }
        // Set before loading, so the listener already holds the loader when the first callback
        // arrives.
        callback?.setPopup(popupController)
        popupController?.loadWithTimeout(timeout)
    }

    private fun hidePopup() {
        try {
            // Any exception from detaching is ignored.
            ViewUtils.removeFromParent(this)
        } catch (ignore: Exception) {
        }
    }

    fun dismiss() {
        hidePopup()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(callback: PopupListener?, view: View) {
        hidePopup()
        callback?.onPause()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        fun preview(container: ViewGroup, slotId: String) {
            val context = container.context
            val params = AdSlot2().apply {
                this.context = context
                id = slotId
                // This frame is never attached or measured; its bounds are set directly to the
                // popup's 77% size.
                this.container = FrameLayout(context).apply {
                    val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
                    val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                    left = 0
                    right = width
                    top = 0
                    bottom = height
                }
            }
            AdLoader2(params).requestAd()
        }
    }
}
