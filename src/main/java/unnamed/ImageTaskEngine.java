/*
 * Coordinates image loading with two fixed pools of threadPoolSize threads: load tasks go to one,
 * other runnables to the other. It records which memory cache key each view, identified by its
 * ImageAware id, is waiting for. It also hands out one lock per URI and keeps the paused and
 * network-denied flags that tasks read. After release shuts the pools down, the next submit builds
 * fresh ones.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs the image tasks: which view waits for which image, one lock per URI, pause and resume.
 */
public class ImageTaskEngine {

    final ImageLoaderConfig configuration;
    private ExecutorService taskExecutor;
    private ExecutorService taskExecutorForCachedImages;
    /**
     * Keyed by ImageAware.getId(), so two wrappers returning the same id share one entry and the
     * later put wins.
     */
    private final Map<Integer, String> cacheKeysForImageAwares = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Weak keys let an entry go once its URI string is no longer referenced; a later request for
     * that URI then gets a new lock. All access is synchronized on the map.
     */
    private final Map<String, ReentrantLock> uriLocks = new WeakHashMap<>();
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean networkDenied = new AtomicBoolean(false);
    private final Object pauseLock = new Object();

    public ImageTaskEngine(ImageLoaderConfig configuration) {
        this.configuration = configuration;
        taskExecutor = ExecutorFactory.createExecutor(configuration.threadPoolSize);
        taskExecutorForCachedImages = ExecutorFactory.createExecutor(configuration.threadPoolSize);
    }

    public void submitLoadTask(LoadAndDisplayImageTask task) {
        ensureExecutors();
        taskExecutor.execute(task);
    }

    public void submitTask(Runnable task) {
        ensureExecutors();
        taskExecutorForCachedImages.execute(task);
    }

    private void ensureExecutors() {
        // Replaces a pool that release shut down; a pool still running is kept.
        if (taskExecutor.isShutdown()) taskExecutor = ExecutorFactory.createExecutor(configuration.threadPoolSize);
        if (taskExecutorForCachedImages.isShutdown()) taskExecutorForCachedImages = ExecutorFactory.createExecutor(configuration.threadPoolSize);
    }

    public String getUriForImage(ImageAware imageAware) {
        return cacheKeysForImageAwares.get(imageAware.getId());
    }

    public void putUriForImage(ImageAware imageAware, String memoryCacheKey) {
        cacheKeysForImageAwares.put(imageAware.getId(), memoryCacheKey);
    }

    public void removeUriForImage(ImageAware imageAware) {
        cacheKeysForImageAwares.remove(imageAware.getId());
    }

    public ReentrantLock getLockForUri(String uri) {
        synchronized (uriLocks) {
            ReentrantLock lock = uriLocks.get(uri);
            if (lock == null) {
                lock = new ReentrantLock();
                uriLocks.put(uri, lock);
            }
            return lock;
        }
    }

    /** Denies (true) or allows downloads from the network; cached images still load. */
    public void denyNetworkDownloads(boolean denied) {
        networkDenied.set(denied);
    }

    public boolean isNetworkDenied() {
        return networkDenied.get();
    }

    public void setSuspended(boolean suspended) {
        // Routes to pause or resume, so resuming this way also wakes waiting threads.
        if (suspended) pause();
        else resume();
    }

    public void pause() {
        // Only sets the flag; waiting is left to the code that reads getPause and getPauseLock.
        paused.set(true);
    }

    public void resume() {
        paused.set(false);
        synchronized (pauseLock) {
            // notifyAll needs the monitor of pauseLock, hence the synchronized block; every thread
            // waiting on it is woken.
            pauseLock.notifyAll();
        }
    }

    AtomicBoolean getPause() {
        return paused;
    }

    Object getPauseLock() {
        return pauseLock;
    }

    public void release() {
        // shutdownNow interrupts running tasks and drops queued ones.
        taskExecutor.shutdownNow();
        taskExecutorForCachedImages.shutdownNow();
        cacheKeysForImageAwares.clear();
        synchronized (uriLocks) {
            uriLocks.clear();
        }
    }
}
