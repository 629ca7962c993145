/*
 * Caches remote files on disk by URL through a CacheFileStore, downloading each one in the
 * background. download hands the request to one single-thread executor, which skips URLs already
 * cached and records a DownloadTask3 per URL. That task is scheduled on a second single-thread
 * executor while auto-download is on. pauseAll, resumeAll and the cancel methods act on the shared
 * task map under the instance lock, and the shared instance is created lazily from the application
 * context.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheManager {

    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Downloads run one at a time on this thread; taskExecutor separately serialises enqueue
     * requests off the caller's thread.
     */
    private ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by URL in insertion order, so resumeAll reschedules in request order and a repeated
     * URL replaces its earlier entry.
     */
    private LinkedHashMap<String, DownloadTask3> tasks = new LinkedHashMap<>();
    private boolean autoDownload = true;
    private CacheFileStore fileStore;
    /**
     * This is 2 MiB, or 2,097,152 bytes: a partial temp file at least this large already counts as
     * cached.
     */
    public final int minCacheSize = 1024 * 1024 * 2;

    private CacheManager(Context context) {
        fileStore = ProxyCacheManager.getProxyCache(context);
    }

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(AppHelper.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * A complete file counts only if it is at least 1024 bytes and not a directory; otherwise it
     * is deleted and false is returned. Without a complete file, a temp file of 3 MB passes while
     * one of 1 MB does not.
     */
    private boolean isCached(String url) {
        File finalFile = fileStore.getFile(url);
        if (finalFile.exists()) {
            long length = finalFile.length();
            if (length < 1024 || finalFile.isDirectory()) {
                finalFile.delete();
                return false;
            }
            return true;
        } else {
            File tempFile = fileStore.getTempFile(url);
            if (tempFile.exists()) {
                long length = tempFile.length();
                if (length < minCacheSize) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    private synchronized void enqueueDownload(String url, int taskId) {
        if (isCached(url)) {
            return;
        }

        DownloadTask3 task = new DownloadTask3();
        task.url = url;
        task.taskId = taskId;
        task.cacheFileStore = fileStore;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        tasks.put(url, task);
        // While paused the task is still recorded, so resumeAll can start it later.
        if (autoDownload) {
            task.schedule(downloadExecutor);
        }
    }

    public String getCachePath(String url) {
        return fileStore.getFilePath(url);
    }

    public synchronized void resumeAll() {
        String d = StringDecoder.decode(new byte[]{}, new byte[]{});
        autoDownload = true;
        Iterator<Map.Entry<String, DownloadTask3>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTask3> next = iterator.next();
            DownloadTask3 task = next.getValue();
            if (!isCached(task.url)) {
                task.schedule(downloadExecutor);
            }
        }
    }

    public void download(String url, int taskId) {
        taskExecutor.execute(() -> {
            enqueueDownload(url, taskId);
        });
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while walking the
     * map.
     */
    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, DownloadTask3>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTask3> next = iterator.next();
            next.getValue().cancel();
            iterator.remove();
        }
    }

    /**
     * Unlike cancelAll, this keeps the entries in the map so resumeAll can schedule them again.
     */
    public synchronized void pauseAll() {
        DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
        autoDownload = false;
        Iterator<Map.Entry<String, DownloadTask3>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTask3> next = iterator.next();
            next.getValue().cancel();
        }
    }

    public synchronized void cancel(String url) {
        DownloadTask3 task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
    }

    public synchronized String cancelAndGetPath(String url) {
        DownloadTask3 task = tasks.get(url);
        if (task != null) {
            task.cancel();
            tasks.remove(url);
        }
        // The path is returned whether or not a task existed, and the file there may be absent or
        // partial.
        return fileStore.getFilePath(url);
    }
}
