/*
 * Mirrors download task callbacks into an ItemRegistry. enqueue builds a ManagedItem through the
 * subclass's buildItem and stores it. Progress callbacks copy the task's small-file byte counters
 * into the registry, and status callbacks write the task's status by id. syncState also removes
 * the registered item and cancels it. shouldSkip and shouldSkipItem default to false and let
 * subclasses ignore tasks.
 */
package unnamed;

public abstract class DownloadTaskListener extends Listener2 {

    private final ItemRegistry registry;

    /**
     * A null registry is rejected up front, so every later callback can use it without checks.
     */
    public DownloadTaskListener(ItemRegistry registry) {
        if (registry == null) throw new IllegalArgumentException("helper must not be null!");
        this.registry = registry;
    }

    /**
     * 根据下载任务的id查找任务并加入
     *
     * @param downloadId 下载任务的id
     */
    public void onTaskId(int downloadId) {
        if (downloadId == 0) return; // 0 indicates invalid.
        AdEvent.TaskHandle task = TaskRegistry.getInstance().findById(downloadId);
        if (task != null) {
            // The lookup yields a handle, but the underlying AdEvent is enqueued, so it passes the
            // same skip check and buildItem path as a direct enqueue call.
            enqueue(task.getOrigin());
        }
    }

    public void enqueue(AdEvent task) {
        if (shouldSkip(task)) return;
        ManagedItem item = buildItem(task);
        // A subclass declines to track a task by returning null from buildItem, and then nothing
        // is stored.
        if (item == null) return;
        registry.put(item);
    }

    public abstract ManagedItem buildItem(AdEvent task);

    public void updateProgress(AdEvent task, int soFarBytes, int totalBytes) {
        if (shouldSkip(task)) return;
        // The int arguments are not used; the byte counts are read from the task's small-file
        // counters instead.
        registry.setItemProgress(task.getId()
                , task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    /**
     * @see #syncState(AdEvent)
     */
    @Override
    public void onStart(AdEvent task) {
        syncState(task);
    }

    public void syncState(AdEvent task) {
        if (shouldSkip(task)) return;
        registry.setItemState(task.getId(), task.getStatus());

        // The status is written before removal, and removal happens even when shouldSkipItem then
        // returns true, so only the cancel is vetoed. A task with no registered item yields null
        // here.
        ManagedItem item = registry.remove(task.getId());
        if (shouldSkipItem(task, item)) return;

        if (item != null) {
            item.cancel2();
        }
    }

    /**
     * @see #updateState(AdEvent)
     */
    @Override
    public void onCancel(AdEvent task) {
        super.onCancel(task);
        updateState(task);
    }

    /**
     * @see #updateState(AdEvent)
     */
    @Override
    public void onError(AdEvent task, Throwable e, int smallFileSoFarBytes
            , int smallFileTotalBytes) {
        super.onError(task, e, smallFileSoFarBytes, smallFileTotalBytes);
        updateState(task);
    }

    /**
     * @see #syncState(AdEvent)
     */
    @Override
    public void onUpdate(AdEvent task, int status, int progress) {
        syncState(task);
    }

    /**
     * @see #updateProgress(AdEvent, int, int)
     */
    @Override
    public void onStep(AdEvent task, int currentBytes, int totalBytes) {
        updateProgress(task, currentBytes, totalBytes);
    }

    /**
     * @see #enqueue(AdEvent)
     * @see #updateState(AdEvent)
     */
    @Override
    public void onProgress(AdEvent task, int currentBytes, int totalBytes) {
        // Every progress callback calls enqueue, so buildItem and registry.put run again for a
        // task that is already stored.
        enqueue(task);
        updateState(task);
    }

    @Override
    public void onPrepare(AdEvent task) {
    }

    @Override
    public void onFinish(AdEvent task) {
    }

    /**
     * @see #syncState(AdEvent)
     */
    @Override
    public void onFailure(AdEvent task, Throwable e) {
        syncState(task);
    }


    public void updateState(AdEvent task) {
        if (shouldSkip(task)) return;
        registry.setItemState(task.getId(), task.getStatus());
    }

    /**
     * Whether need skip this callback.
     */
    public boolean shouldSkip(AdEvent task) {
        return false;
    }

    public boolean shouldSkipItem(AdEvent task, ManagedItem item) {
        return false;
    }

    public ItemRegistry getRegistry() {
        return registry;
    }
}
