package unnamed;

/**
 * AdListener 的默认实现：每个回调都只是直接通知传入的 callback，不做其他处理。
 */
public class NoOpAdListener extends AdListener {

    /**
     * 直接通知 callback。
     *
     * @param callback 回调
     */
    @Override
    public void onClose(Callback callback) {
        callback.done();
    }

    /**
     * 直接以 null 结果通知 callback。
     *
     * @param uniqueId 标识
     * @param callback 加载回调
     */
    @Override
    public void onLoad(String uniqueId, LoadCallback callback) {
        callback.onResult(null);
    }

    /**
     * 直接通知 callback。
     *
     * @param uniqueId 标识
     * @param callback 回调
     */
    @Override
    public void onError(String uniqueId, Callback callback) {
        callback.done();
    }

    /**
     * 直接通知 callback，skip 不被使用。
     *
     * @param uniqueId 标识
     * @param skip     未使用的监听器
     * @param callback 回调
     */
    @Override
    public void onSkip(String uniqueId, SkipNotifier.Listener skip, Callback callback) {
        callback.done();
    }

    /**
     * 直接通知 callback。
     *
     * @param uniqueId 标识
     * @param c        未使用的标志
     * @param callback 回调
     */
    @Override
    public void onCancel(String uniqueId, boolean c, Callback callback) {
        callback.done();
    }

    /**
     * 直接通知 callback。
     *
     * @param callback 回调
     */
    @Override
    public void onShow(Callback callback) {
        callback.done();
    }
}
