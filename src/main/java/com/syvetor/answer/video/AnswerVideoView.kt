/*
 * The answer-mode video layer extends BaseAnswerVideoView and turns page events into visibility
 * and playback changes. onShow plays the current exam when answerState is 0 and otherwise resumes,
 * while onHide sets GONE and pauses. Both an answer callback and a timeout mark the exam answered;
 * the timeout also cancels the idle timer and reports to the web view through WebViewBridge.
 * release cancels both timers before releasing the player, which may be null.
 */
package com.syvetor.answer.video

import android.content.Context
import android.webkit.WebView
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import unnamed.WebViewBridge

/**
 * 答题模式的视频层
 */
open class AnswerVideoView(context: Context, webView: WebView, videoInitBean: VideoInitBean) :
    BaseAnswerVideoView(context, webView, videoInitBean) {

    override fun showExam(exam: ExamGroupDto.ExamItem, showName: Boolean) {
        visibility = VISIBLE
    }

    // 新的题组数据（H5 setNewChallengeData）
    override fun onVideoInit(bean: VideoInitBean?) {
        if (bean != null) loadExamGroup(bean, false)
    }

    // 页面显示视频：还没播过时从当前题开始，否则继续播放
    override fun onShow() {
        visibility = VISIBLE
        if (answerState == 0) playCurrentExam() else resumePlayback()
    }

    override fun onHide() {
        visibility = GONE
        pausePlayback()
    }

    // 页面答完本题（pageSelect）：当前视频播完后换下一题
    override fun onAnswerCallback(bean: AnswerWebCallbackBean?) {
        answered = true
        // Both fields are set before super.onAnswerCallback, so they already hold their new values
        // when the base method runs.
        answerState = STATE_WAITING
        super.onAnswerCallback(bean)
    }

    override fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    // 30 秒未作答：告诉页面本题超时
    override fun onAnswerTimeout(timeout: Boolean) {
        answered = true
        cancelIdleTimer()
        WebViewBridge.notifyWebView(
            webView, currentExam, retryLimit, retryLimit,
            answerEnabled, soundEnabled, replayEnabled, timeout
        )
    }

    override fun release() {
        cancelCoverTimer()
        cancelIdleTimer()
        videoView?.release()
    }
}
