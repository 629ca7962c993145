/*
 * A process-wide singleton. recordAdEvent stores the current time for each slot id and ignores
 * null ids. runForSlot hands its task to ThreadUtils4.postMainMaybeRun with false. The
 * reward-video flag has a private setter, so outside code changes it only through
 * setRewardVideoFlag.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * 组件层广告位的调度（AdSlotController 使用）：在主线程执行某广告位的加载任务，
 * 记录各广告位最近一次加载结果的时间，以及激励视频是否正在展示。
 */
class AdManager private constructor() {

    companion object {
        @JvmStatic
        val instance = AdManager()
    }

    /**
     * A concurrent map lets slots record from any thread, and a later event for the same slot
     * overwrites the earlier time.
     */
    private val lastEventTimes = ConcurrentHashMap<String, Long>()

    /** 激励视频正在展示 */
    var isRewardVideoShowing = false
        private set

    fun recordAdEvent(slotId: String?) {
        if (slotId != null) {
            lastEventTimes[slotId] = System.currentTimeMillis()
        }
    }

    fun setRewardVideoFlag(showing: Boolean) {
        isRewardVideoShowing = showing
    }

    fun runForSlot(slotId: String?, task: Runnable) {
        ThreadUtils4.postMainMaybeRun(task, false)
    }
}
