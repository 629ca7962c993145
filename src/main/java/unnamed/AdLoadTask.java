/*
 * Drives ad loading for one AbstractAdManager through the TaskController callbacks. It keeps no
 * state of its own and reads and writes the manager's public flags directly. getTask hands out a
 * Runnable that runs loadAd, and start begins an asynchronous load only while the manager is not
 * paused. cancel, release and isRunning on a finished manager all reset the completed flag, then
 * either reload or schedule the next show depending on manager.enabled. Each method also times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

/**
 * 广告加载任务。
 */
public class AdLoadTask implements TaskController {

    /**
     * 广告管理器的引用。
     */
    private final AbstractAdManager manager;

    /**
     * 构造一个广告加载任务。
     *
     * @param manager 广告管理器
     */
    public AdLoadTask(AbstractAdManager manager) {
        this.manager = manager;
    }

    /**
     * 加载广告。
     *
     * 标记竞价状态并记录日志，然后根据管理器是否启用选择异步加载或安排下一次展示。
     */
    private void loadAd() {
        long logStartTime = System.currentTimeMillis();
        AbstractAdManager abstractAdManager = this.manager;
        // The bidding flag is raised on every run, before the branch below decides between loading
        // and scheduling.
        abstractAdManager.bidding = true;
        LogUtil.info(abstractAdManager.logKey, this.manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.manager.timestamp, this.manager.logEnabled);
        AbstractAdManager abstractAdManager2 = this.manager;
        // When the manager is enabled, completed records whether a best loader exists before
        // loadAsync starts another load. Otherwise it records whether any loader exists, and the
        // next show is scheduled instead.
        if (abstractAdManager2.enabled) {
            abstractAdManager2.completed = abstractAdManager2.findBestLoader() != null;
            this.manager.loadAsync();
        } else {
            abstractAdManager2.completed = abstractAdManager2.hasLoader();
            this.manager.scheduleNextShow();
        }
        long logEndTime = System.currentTimeMillis();
        long logDuration = logEndTime - logStartTime;
        // The measured time is printed only when it exceeds the fixed threshold; below it the
        // timing has no visible effect.
        if (logDuration > 1711010429782L) {
            System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载广告任务。
     */
    @Override
    public void start() {
        long logStartTime = System.currentTimeMillis();
        AbstractAdManager abstractAdManager = this.manager;
        // Loads only when the manager is neither paused nor fully ready. Setting isPaused first
        // means later start calls skip the load while that flag stays true.
        if (!abstractAdManager.isPaused && !abstractAdManager.isAllReady()) {
            this.manager.isPaused = true;
            LogUtil.debugChunked(this.manager.logKey, this.manager.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.manager.loadAsync();
        }
        long logEndTime = System.currentTimeMillis();
        long logDuration = logEndTime - logStartTime;
        if (logDuration > 1711010429782L) {
            System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不执行任何操作。
     */
    @Override
    public void stop() {
        long logStartTime = System.currentTimeMillis();
        long logEndTime = System.currentTimeMillis();
        long logDuration = logEndTime - logStartTime;
        if (logDuration > 1711010429782L) {
            System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知代理销毁（无代理时设置相应标记），若管理器已结束则取消任务。
     *
     * @return 管理器已结束时返回 false，否则返回 true
     */
    @Override
    public boolean isRunning() {
        long logStartTime = System.currentTimeMillis();
        // These side effects run on every call, before finished is checked, so each poll of
        // isRunning calls onDestroy again or re-sets both flags.
        AdRequestChain adRequestChain = this.manager.delegate;
        if (adRequestChain != null) {
            adRequestChain.onDestroy();
        } else {
            this.manager.hasFallbackLoader = true;
            this.manager.attached = true;
        }
        // A finished manager is cancelled here, so reporting false also resets completed and
        // triggers a reload or a scheduled show.
        if (this.manager.finished) {
            cancel();
            long logEndTime = System.currentTimeMillis();
            long logDuration = logEndTime - logStartTime;
            if (logDuration > 1711010429782L) {
                System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long logEndTime2 = System.currentTimeMillis();
        long logDuration2 = logEndTime2 - logStartTime;
        if (logDuration2 > 1711010429782L) {
            System.out.println(logDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取广告加载任务的可运行对象。
     *
     * @return 广告加载任务的可运行对象
     */
    @Override
    public Runnable getTask() {
        long logStartTime = System.currentTimeMillis();
        // The lambda captures this task, so each run reads the manager's flags as they are at run
        // time, not as they were when getTask was called.
        Runnable runnable = () -> loadAd();
        long logEndTime = System.currentTimeMillis();
        long logDuration = logEndTime - logStartTime;
        if (logDuration > 1711010429782L) {
            System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * 将完成标记置为 false，并根据管理器是否启用重新加载或安排下一次展示。
     */
    @Override
    public void cancel() {
        long logStartTime = System.currentTimeMillis();
        this.manager.completed = false;
        AbstractAdManager abstractAdManager = this.manager;
        // enabled chooses the same branch as in loadAd: loadAsync when set, scheduleNextShow when
        // not.
        if (abstractAdManager.enabled) {
            abstractAdManager.loadAsync();
        } else {
            abstractAdManager.scheduleNextShow();
        }
        long logEndTime = System.currentTimeMillis();
        long logDuration = logEndTime - logStartTime;
        if (logDuration > 1711010429782L) {
            System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告加载任务相关资源。
     */
    @Override
    public void release() {
        long logStartTime = System.currentTimeMillis();
        // cancel runs after clearLoaders(true), so its loadAsync or scheduleNextShow sees the
        // manager as clearLoaders left it.
        this.manager.clearLoaders(true);
        cancel();
        long logEndTime = System.currentTimeMillis();
        long logDuration = logEndTime - logStartTime;
        if (logDuration > 1711010429782L) {
            System.out.println(logDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
