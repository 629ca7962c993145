/*
 * Immutable bundle of the eight values one loading task needs, assigned once by the constructor
 * and exposed as public final fields. The lock is shared by reference, so holders of the same
 * ReentrantLock coordinate through it.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LoadingInfo {
    public final String taskId;
    public final ImageAware queue;
    public final Size listener;
    public final ImageOptions sink;
    public final ImageLoadListener store;
    public final ProgressListener4 pool;
    public final ReentrantLock lock;
    public final String savePath;

    /**
     * savePath is the fourth parameter though declared last among the fields, so arguments follow
     * this order, not the field order.
     */
    public LoadingInfo(String taskId, ImageAware queue, Size listener, String savePath, ImageOptions sink, ImageLoadListener store, ProgressListener4 pool, ReentrantLock lock) {
        this.taskId = taskId;
        this.queue = queue;
        this.listener = listener;
        this.sink = sink;
        this.store = store;
        this.pool = pool;
        this.lock = lock;
        this.savePath = savePath;
    }
}
