/*
 * Hosts a native answer video view on top of a web page and routes page events and touches to it.
 * Init beans arrive through loadInitBean or onInitBean. loadInitBean configures shared managers
 * and starts caching the first exam's video. It then creates the video view if onPageLoaded has
 * already run, and otherwise parks the bean until then; both paths use lock, so a bean set before
 * the page loads is not lost. dispatchTouchEvent decides for each gesture whether the video view
 * also gets the touches, based on the disabled areas the page reports.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.BaseAnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CacheManager
import unnamed.DisplayMetricsHelper
import unnamed.GameConfigManager
import unnamed.StringDecoder
import unnamed.TokenPool
import unnamed.IDisabledTouchArea
import unnamed.VideoContainer
import unnamed.WebPageConfig
import unnamed.WebPageHost
import unnamed.WithdrawGuideHelper

class VideoQuanWebView : QuanWebView, VideoContainer {

    /**
     * Set only in onPageLoaded and read under lock together with pendingInitBean, so a bean cannot
     * be parked after the page load has already drained it.
     */
    private val viewReady = AtomicBoolean(false)
    private val lock = Any()

    private var videoView: IDisabledTouchArea? = null
    /**
     * Holds the latest bean received before the page finished loading; a later call overwrites an
     * earlier one, and onPageLoaded consumes and clears it.
     */
    private var pendingInitBean: VideoInitBean? = null
    private var hostFragment: Fragment? = null
    private var answerContainer: ViewGroup? = null
    private var containerLayout: FrameLayout? = null

    /**
     * Gates touch forwarding, since checkTouchInDisableArea never intercepts while this is false;
     * createVideoView turns it on without calling enableAnswer.
     */
    private var touchEnabled = false
    /**
     * True from a disabled-area update until the next hit test clears it, marking that the current
     * gesture must be rechecked on its next move.
     */
    private var hasTouchAreas = false
    /**
     * Tells whether events of the current gesture are also sent to the video view.
     */
    private var touchIntercepted = false
    private var disableTouchAreas: List<DisableTouchAreaBean> = emptyList()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setHostFragment(fragment: Fragment?) {
        this.hostFragment = fragment
    }

    override fun getAnswerContainer(): ViewGroup? = answerContainer

    override fun bindHost(host: WebPageHost?, config: WebPageConfig?) {
        super.bindHost(host, config)
        (webInterface as? VideoWebInterface)?.setContainer(this)
    }

    override fun setVisible(visible: Boolean) {
        videoView?.setVisible(visible)
    }

    override fun getDisabledTouchAreas(): List<DisableTouchAreaBean> {
        return videoView?.getDisabledTouchAreas() ?: emptyList()
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
        videoView?.enableAnswer(enabled)
    }

    override fun onTouchEnabledChanged(enabled: Boolean) {
        setTouchEnabled(enabled)
    }

    override fun onInitBean(bean: VideoInitBean?) {
        if (bean == null) return
        // Unlike loadInitBean, this never creates the video view; it updates config, caches the
        // first exam's video and forwards the bean to a video view that already exists.
        GameConfigManager.getInstance().initFromBean(bean)
        bean.examGroupInfo?.let { group ->
            val items = group.exams
            // Only the first exam is cached; an empty list, a null first item or a missing playUrl
            // (which becomes an empty string) skips the download.
            if (items != null && items.size > 0) {
                val item = items[0]
                val url = item?.playUrl ?: ""
                val id = item?.examId ?: 0
                if (url.isNotEmpty()) {
                    CacheManager.getInstance().download(url, id)
                }
            }
        }
        videoView?.onVideoInit(bean)
    }

    override fun onDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        disableTouchAreas = areas
        // Raising this flag makes the next ACTION_MOVE rerun the hit test against the new areas in
        // the middle of a gesture.
        hasTouchAreas = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val rawX = ev.rawX
        val rawY = ev.rawY
        // Each gesture starts with a fresh hit test, which also clears any pending area update.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkTouchInDisableArea(rawX, rawY)
        }
        // This branch runs only when areas changed after ACTION_DOWN. If a new area now covers the
        // dragging finger, the recheck clears touchIntercepted and the video view gets a synthetic
        // ACTION_CANCEL, so it ends the gesture it had started.
        if (hasTouchAreas && ev.action == MotionEvent.ACTION_MOVE) {
            checkTouchInDisableArea(rawX, rawY)
            if (!touchIntercepted) {
                val now = SystemClock.uptimeMillis()
                val cancel = MotionEvent.obtain(
                    ev.downTime,
                    now,
                    MotionEvent.ACTION_CANCEL,
                    rawX,
                    rawY,
                    0
                )
                videoView?.dispatchTouch(cancel)
            }
        }
        // Events go to the video view in addition to the web view's own dispatch below, not
        // instead of it.
        if (videoView != null && touchIntercepted) {
            videoView?.dispatchTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    // Touches go to the video view unless they land inside one of the disabled areas.
    private fun checkTouchInDisableArea(x: Float, y: Float) {
        if (hasTouchAreas) {
            // Clearing the flag here means one area update causes at most one recheck during a
            // gesture.
            hasTouchAreas = false
        }
        touchIntercepted = false
        val view = videoView
        // With no video view, or with touches disabled, nothing is intercepted.
        if (view == null || !touchEnabled) return
        touchIntercepted = true
        for (area in disableTouchAreas) {
            // Areas are in dp and are converted to px before they are compared with the raw screen
            // coordinates. Edges are excluded, so a touch exactly on a border still goes to the
            // video view.
            val left = DisplayMetricsHelper.dpToPx(area.x).toFloat()
            val right = left + DisplayMetricsHelper.dpToPx(area.w).toFloat()
            val top = DisplayMetricsHelper.dpToPx(area.y).toFloat()
            val bottom = top + DisplayMetricsHelper.dpToPx(area.h).toFloat()
            if (x > left && x < right && y > top && y < bottom) {
                touchIntercepted = false
                return
            }
        }
    }

    override fun getContainerSize(): String {
        // Returns an empty string when there is no container or building the JSON fails. A zero or
        // negative dimension is reported as 0 rather than converted.
        val container = container ?: return ""
        val h = container.height
        val w = container.width
        return try {
            JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (h > 0) DisplayMetricsHelper.pxToDp(h) else 0
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (w > 0) DisplayMetricsHelper.pxToDp(w) else 0
                )
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun loadInitBean(initBean: VideoInitBean?) {
        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(
            if (initBean == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(initBean))
        )
        // A null bean is ignored; otherwise config, withdraw guide and common URLs are applied
        // before applyExamGroup starts caching.
        initBean?.let {
            GameConfigManager.getInstance().initFromBean(it)
            WithdrawGuideHelper.setWithdrawGuide(it.withdrawGuide)
            it.examGroupInfo?.commonUrls?.let { urls ->
                TokenPool.instance.setCommonUrls(urls)
            }
            applyExamGroup(it)
            // The video view can only be created once the page is loaded; otherwise keep the bean for later.
            synchronized(lock) {
                // Creating the view also needs the superclass webView to be non-null; if it is
                // null, the bean is parked and only a later onPageLoaded can use it.
                if (viewReady.get() && webView != null) {
                    createVideoView(it, webView)
                } else {
                    pendingInitBean = it
                }
            }
        }
    }

    private fun applyExamGroup(b: VideoInitBean) {
        b.examGroupInfo?.let { group ->
            val items = group.exams
            if (items != null && items.size > 0) {
                val item = items[0]
                val url = item?.playUrl ?: ""
                val id = item?.examId ?: 0
                if (url.isNotEmpty()) {
                    CacheManager.getInstance().download(url, id)
                }
            }
        }
        // Token pool precaching runs on every call, even when there is no exam group.
        val pool = TokenPool.instance
        pool.precacheFirst()
        pool.precacheFourthAndFifth()
    }

    override fun onPageLoaded() {
        // containerLayout must be found before viewReady is set, since createVideoView adds the
        // video view into it.
        containerLayout = findViewById<FrameLayout?>(R.id.container_fl)
        containerLayout?.setVisibility(View.VISIBLE)
        super.onPageLoaded()
        answerContainer = findViewById<ViewGroup?>(R.id.answer_a_view)
        answerContainer?.setVisibility(View.GONE)
        // Draining the parked bean under the same lock as loadInitBean means a bean that arrives
        // concurrently is either created there or picked up here.
        synchronized(lock) {
            viewReady.set(true)
            pendingInitBean?.let {
                createVideoView(it, webView)
                pendingInitBean = null
            }
        }
    }

    private fun createVideoView(bean: VideoInitBean, wv: WebView) {
        // gameType 3 selects the challenge view and any other value selects the regular one.
        // Height is in dp: 0 or below fills the parent, while 200 becomes dpToPx(200) pixels.
        val isChallenge = bean.gameType == 3
        videoView = if (isChallenge) {
            ChallengeAnswerVideoView(context, wv, bean)
        } else {
            AnswerVideoView(context, wv, bean)
        }
        val height = bean.height
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            if (height > 0) DisplayMetricsHelper.dpToPx(height) else RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // If the container layout was not found, nothing is added, but touch forwarding is still
        // switched on.
        containerLayout?.addView(videoView as View, lp)
        touchEnabled = true
    }

    fun setVideoVisible(visible: Boolean) {
        if (visible) videoView?.onShow() else videoView?.onHide()
    }

    override fun onVideoVisibleChanged(visible: Boolean) {
        setVideoVisible(visible)
    }

    override fun onAnswerCallback(bean: AnswerWebCallbackBean?) {
        videoView?.onAnswerCallback(bean)
    }

    override fun resetAnswer() {
        (videoView as? BaseAnswerVideoView)?.resetAnswerState()
    }

    override fun onResume() {
        super.onResume()
        // The video view resumes after the web view's own handling, and onPause likewise pauses it
        // after the web view.
        videoView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun release() {
        // Releases only the video view; the field still references it afterwards.
        videoView?.release()
    }
}
