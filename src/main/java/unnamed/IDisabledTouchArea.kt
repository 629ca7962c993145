/*
 * Calls a video answer layer receives: screen-orientation and lifecycle changes, play state, video
 * init, answer results and timeout, touch dispatch and visibility, ending with release.
 */
package unnamed

import android.view.MotionEvent
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean

/**
 * 答题视频层（BaseAnswerVideoView 的子类），由 VideoQuanWebView 持有
 */
interface IDisabledTouchArea {
    fun onScreenOrientationChanged(screenOrientation: Int)

    fun onHide()

    fun onShow()

    fun onResume()

    fun onPause()

    fun enableAnswer(enabled: Boolean)

    fun enableAutoPlay(enabled: Boolean)

    fun onPlayStateChanged(playState: Int)

    fun onVideoInit(bean: VideoInitBean?)

    fun dispatchTouch(event: MotionEvent)

    /**
     * The Kotlin type is a non-null List, so implementations return an empty list rather than
     * null.
     */
    fun getDisabledTouchAreas(): List<DisableTouchAreaBean>

    fun onAnswerCallback(bean: AnswerWebCallbackBean?)

    fun onAnswerTimeout(timeout: Boolean)

    fun setVisible(visible: Boolean)

    fun release()
}
