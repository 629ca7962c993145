/*
 * Lists what a host view for the answer video must provide: its answer container, visibility,
 * touch-disabled areas and selection boxes, init data, a size string and answer callbacks.
 */
package unnamed

import android.view.ViewGroup
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean

/**
 * 答题页的视频容器（VideoQuanWebView），由 JS 桥 VideoWebInterface 驱动
 */
interface VideoContainer {
    fun getAnswerContainer(): ViewGroup?

    fun setVisible(visible: Boolean)

    fun getDisabledTouchAreas(): List<DisableTouchAreaBean>

    fun onTouchEnabledChanged(enabled: Boolean)

    fun onInitBean(bean: VideoInitBean?)

    fun onDisableTouchAreas(areas: List<DisableTouchAreaBean>)

    fun getContainerSize(): String

    fun loadInitBean(initBean: VideoInitBean?)

    fun onVideoVisibleChanged(visible: Boolean)

    fun onAnswerCallback(bean: AnswerWebCallbackBean?)

    /**
     * These three members have default bodies, so an implementation may leave them out; the
     * defaults do nothing or return an empty list.
     */
    fun resetAnswer() {}

    // 页面会调用，但容器没有对应处理
    fun guideAnswer(guide: Boolean) {}

    fun getSelectionBoxes(): List<DisableTouchAreaBean> = emptyList()
}
