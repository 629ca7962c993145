/*
 * Plays a queue of exam items as videos layered under a cover image and keeps a WebView page in
 * step through WebViewBridge. playVideo stores the next answerState, and when a clip completes,
 * onPlayStateChanged hands off to handleAnswerState, which loops a common clip, notifies the page
 * or waits to advance. Advancing needs two signals, in either order: pageLoaded, set by
 * handleAnswerState in the preparing or waiting states, and dataReady, set by onAnswerCallback.
 * Whichever arrives second calls advanceExam under lock, which clears both. A 30-second cover
 * timer runs per question, and a 60-second idle timer replays the current exam; subclasses render
 * items through showExam.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.CacheManager
import unnamed.ContextProviderFactory
import unnamed.GameConfigManager
import unnamed.IDisabledTouchArea
import unnamed.PlayerConfig
import unnamed.FeatureFlags2
import unnamed.StringDecoder
import unnamed.TextureRenderViewFactory
import unnamed.TokenPool
import unnamed.VideoPlayerManager
import unnamed.VideoPlayerParams
import unnamed.WebViewBridge
import xyz.doikki.videoplayer.player.MyVideoView

abstract class BaseAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : FrameLayout(context), IDisabledTouchArea, MyVideoView.OnPlayStateChangeListener, MyVideoView.OnScreenOrientationChangeListener {

    var videoView: MyVideoView<VideoPlayerParams>? = null
    var coverView: ImageView? = null
    var currentExam: ExamGroupDto.ExamItem? = null
    /**
     * Held one item ahead of currentExam so its video can be downloaded into the cache before
     * advanceExam makes it current.
     */
    var nextExam: ExamGroupDto.ExamItem? = null
    var previousExam: ExamGroupDto.ExamItem? = null
    /**
     * Replaced wholesale by loadExamGroup when a group has exams, appended to by onAnswerCallback,
     * and drained by poll in loadExamGroup and advanceExam.
     */
    val examQueue = LinkedBlockingQueue<ExamGroupDto.ExamItem>()

    var answerEnabled: Boolean = true
    var timerEnabled: Boolean = true
    /**
     * The setter is private, but enableAutoPlay still changes it from inside the class.
     */
    var autoPlayEnabled: Boolean = true
        private set
    var soundEnabled: Boolean = false
    /**
     * Holds the STATE_ constant last passed to playVideo and is read only when a clip completes,
     * to choose what happens next.
     */
    var answerState: Int = 0
    var replayEnabled: Boolean = false
    var lastExam: Boolean = false

    var paused: Boolean = false
    /**
     * pageLoaded and dataReady form a two-sided handshake; both must be true before advanceExam
     * runs, and it resets both.
     */
    var pageLoaded = AtomicBoolean(false)
    var dataReady = AtomicBoolean(false)
    var answered: Boolean = false
    var autoStart: Boolean = true
    var playbackPending = AtomicBoolean(false)
    /**
     * Makes each flag's set and the other flag's check one step, so the later of the two signals
     * is the one that advances.
     */
    val lock = Object()
    /**
     * Both timer observables are built once and resubscribed; disposing the old subscription first
     * restarts the countdown instead of adding a second one.
     */
    private var coverTimer: Observable<Long>? = null
    val retryLimit: Int = 5
    private var coverSubscription: Disposable? = null
    private var idleTimer: Observable<Long>? = null
    private var idleSubscription: Disposable? = null
    var touchAreas: ArrayList<DisableTouchAreaBean> = ArrayList(2)
    var webView: WebView? = webView

    abstract fun showExam(exam: ExamGroupDto.ExamItem, showName: Boolean)

    /**
     * Called on playback completion. Example: a clip started with STATE_QUESTION finishes, so a
     * common clip plays in STATE_LOADING and, with autoStart, the idle timer starts; that clip's
     * completion plays another common clip, looping until answerState changes. STATE_COMPLETED and
     * STATE_RESULT have no branch, so completion does nothing.
     */
    private fun handleAnswerState() {
        when (answerState) {
            STATE_QUESTION -> {
                playVideo(TokenPool.instance.nextCommonUrl(), STATE_LOADING)
                if (autoStart) startIdleTimer()
            }
            STATE_LOADING -> playVideo(TokenPool.instance.nextCommonUrl(), STATE_LOADING)
            // If answer data already arrived, advance now; otherwise onAnswerCallback advances
            // once it sets dataReady.
            STATE_PREPARING -> synchronized(lock) {
                pageLoaded.set(true)
                if (dataReady.get()) advanceExam()
            }
            STATE_WAITING -> synchronized(lock) {
                pageLoaded.set(true)
                if (dataReady.get()) advanceExam()
            }
            STATE_SUBMITTED -> {
                // Passes retryLimit for both count arguments together with the current answer,
                // sound and replay flags.
                WebViewBridge.notifyWebView(
                    webView, currentExam, retryLimit, retryLimit,
                    answerEnabled, soundEnabled, replayEnabled, true
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * The idle timer is cancelled so it cannot restart the question while paused; the cover timer
     * is left running.
     */
    open fun pausePlayback() {
        cancelIdleTimer()
        videoView?.pause()
    }

    open fun resumePlayback() {
        // With autoplay off, the player stays paused until something else starts it.
        if (autoPlayEnabled) videoView?.start()
    }

    /**
     * dataReady is left untouched, so a callback that already arrived still counts toward the next
     * advance.
     */
    fun resetAnswerState() {
        answered = false
        pageLoaded.set(false)
    }

    private fun showCover() { coverView?.visibility = VISIBLE }

    private fun hideCover() { coverView?.visibility = GONE }

    // Times out the current question after 30 seconds if it is still unanswered.
    private fun startCoverTimer() {
        // The check below runs when the timer fires, so answering or turning off autoplay inside
        // the 30 seconds suppresses the timeout without cancelling it.
        if (coverTimer == null) coverTimer = Observable.timer(30, TimeUnit.SECONDS)
        coverSubscription?.dispose()
        coverSubscription = coverTimer!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l ->
                if (!answered && autoPlayEnabled) onAnswerTimeout(true)
            }
    }

    /**
     * After 60 seconds, replays the current exam through playCurrentExam unless cancelled by
     * cancelIdleTimer or pausePlayback.
     */
    fun startIdleTimer() {
        if (idleTimer == null) idleTimer = Observable.timer(60, TimeUnit.SECONDS)
        idleSubscription?.dispose()
        idleSubscription = idleTimer!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l -> playCurrentExam() }
    }

    fun cancelIdleTimer() { idleSubscription?.dispose() }

    fun cancelCoverTimer() { coverSubscription?.dispose() }

    private fun initPlayer() {
        // The global player config is set before the view is created, so the new view picks up
        // these factories.
        VideoPlayerManager.initConfig(
            PlayerConfig.newBuilder()
                .setLogEnabled(FeatureFlags2.isPauseEnabled())
                .setPlayerFactory(ContextProviderFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )
        val view = MyVideoView<VideoPlayerParams>(context)
        videoView = view
        view.setScreenScaleType(6)
        view.setMute(false)
        view.addOnPlayStateChangeListener(this)
        view.addOnScreenOrientationChangeListener(this)
        // The cover is added after the video view, so it is stacked above it and hides it until
        // hideCover runs.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val image = ImageView(context)
        coverView = image
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Kotlin runs initializers in textual order; this block comes after every property, so
     * examQueue and the flags exist when loadExamGroup runs.
     */
    init {
        initPlayer()
        loadExamGroup(videoInitBean, true)
    }

    override fun onScreenOrientationChanged(screenOrientation: Int) {}

    override fun onHide() {}

    override fun onShow() {}

    override fun onResume() { paused = false }

    /**
     * Read in onPlayStateChanged, so a clip that starts playing while the host is paused is paused
     * again.
     */
    override fun onPause() { paused = true }

    override fun enableAnswer(enabled: Boolean) { answerEnabled = enabled }

    override fun enableAutoPlay(enabled: Boolean) { autoPlayEnabled = enabled }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            MyVideoView.STATE_ERROR -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            MyVideoView.STATE_PLAYBACK_COMPLETED -> handleAnswerState()
            // hideCover is posted so the cover goes away on a later main-thread pass, after
            // playback has begun.
            MyVideoView.STATE_PLAYING -> if (paused) pausePlayback() else post { hideCover() }
        }
    }

    override fun onVideoInit(bean: VideoInitBean?) {}
    /**
     * Later bridge calls receive a null webView once the view is detached.
     */
    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); videoView?.release(); webView = null }
    override fun dispatchTouch(event: MotionEvent) { super.dispatchTouchEvent(event) }
    override fun getDisabledTouchAreas(): List<DisableTouchAreaBean> = touchAreas

    /**
     * Example: exams [A, B, C] gives currentExam A and nextExam B, starts B's download and leaves
     * [C] queued. An empty or missing group keeps the old queue, and a failed poll leaves the
     * matching field unchanged.
     */
    fun loadExamGroup(bean: VideoInitBean, activate: Boolean) {
        val group = bean.examGroupInfo
        if (group != null && !group.exams.isNullOrEmpty()) {
            examQueue.clear()
            examQueue.addAll(group.exams!!)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean
        examQueue.poll()?.let { exam -> currentExam = exam }
        examQueue.poll()?.let { exam ->
            nextExam = exam
            if (!exam.playUrl.isNullOrEmpty()) {
                CacheManager.getInstance().download(exam.playUrl, exam.examId)
            }
        }
        // The constructor passes true, so the pool is precached at creation.
        if (activate) TokenPool.instance.precacheAll()
    }

    /**
     * Does nothing when the current exam is null or has no URL.
     */
    fun playCurrentExam() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentExam
        val url = currentExam?.playUrl
        if (!url.isNullOrEmpty()) playVideo(url, STATE_QUESTION, currentExam)
    }

    /**
     * Example: current A, next B, queue [C, D] becomes previous A, current B, next C, queue [D].
     * When nextExam is null, it polls first, so exams added by a callback can become current. With
     * autoplay off, the exam is only shown.
     */
    open fun advanceExam() {
        pageLoaded.set(false)
        dataReady.set(false)
        playbackPending.set(false)
        answered = false
        previousExam = currentExam
        if (nextExam == null) nextExam = examQueue.poll()
        currentExam = nextExam
        nextExam = examQueue.poll()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val current = currentExam
        val s5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (current == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(current))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val next = nextExam
        val s6 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (next == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(next))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s7 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            JsonUtils.formatJson(JSON.toJSONString(examQueue))
        val exam = currentExam
        // When the queue has run out, currentExam is null and nothing is shown or played.
        if (exam != null) {
            showExam(exam, false)
            if (!exam.playUrl.isNullOrEmpty() && autoPlayEnabled) {
                playVideo(exam.playUrl, STATE_QUESTION, exam)
            }
        }
        val upcoming = nextExam
        if (upcoming != null && !upcoming.playUrl.isNullOrEmpty()) {
            CacheManager.getInstance().download(upcoming.playUrl, upcoming.examId)
        }
    }

    override fun onAnswerCallback(bean: AnswerWebCallbackBean?) {
        // A null bean returns before dataReady is set, so it never triggers an advance.
        if (bean == null) return
        GameConfigManager.getInstance().setAnswerExamTotal(bean.answerExamTotal)
        GameConfigManager.getInstance().setCorrectTotal(bean.correctTotal)
        GameConfigManager.getInstance().setAnswerCorrectTotal(bean.currChallengeCorrect)
        lastExam = bean.isTheLastExam
        val newExams = bean.exams
        if (!newExams.isNullOrEmpty()) {
            // Null entries are skipped, because offer on the blocking queue rejects null.
            newExams.forEach { exam -> if (null != exam) examQueue.offer(exam) }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            if (newExams == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else JsonUtils.formatJson(JSON.toJSONString(newExams))
        // Mirrors the preparing and waiting branches of handleAnswerState, so whichever side
        // arrives second advances.
        synchronized(lock) {
            dataReady.set(true)
            if (pageLoaded.get()) advanceExam()
        }
    }

    fun playVideo(url: String, nextState: Int, exam: ExamGroupDto.ExamItem? = null) {
        // Compared before anything changes: the same URL replays without the cover, and a new URL
        // shows the cover until STATE_PLAYING hides it.
        val sameUrl = videoView?.getUrl() == url
        answerState = nextState
        // Question clips use cancelAndGetPath, which also cancels a pending download of that URL,
        // while other states only look up the cache path.
        val path = if (nextState == STATE_QUESTION) CacheManager.getInstance().cancelAndGetPath(url)
            else CacheManager.getInstance().getCachePath(url)
        if (sameUrl) videoView?.replay() else { showCover(); videoView?.play(path, url) }
        // Only question clips notify the page and start the 30-second cover timer, and only while
        // timerEnabled.
        if (nextState == STATE_QUESTION) {
            WebViewBridge.sendGroupState(webView, exam, soundEnabled)
            if (timerEnabled) startCoverTimer()
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path
    }

    /**
     * Values stored in answerState; handleAnswerState has branches only for 1, 2, 3, 4 and 7.
     */
    companion object {
        const val STATE_QUESTION = 1
        const val STATE_LOADING = 2
        const val STATE_PREPARING = 3
        const val STATE_WAITING = 4
        const val STATE_COMPLETED = 5
        const val STATE_RESULT = 6
        const val STATE_SUBMITTED = 7
    }
}
