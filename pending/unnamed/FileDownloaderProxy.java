/*
 * Gives the app one process-wide DownloadEngine that forwards every call to a single backing
 * engine. The backing engine is picked once, when the singleton is first built, from AppConfig2's
 * useServiceImpl flag: ServiceDownloaderImpl when it is set, RemoteDownloadService otherwise.
 * SingletonHolder delays that construction until getInstance is first called. getImpl exposes the
 * backing engine's service callback only when ServiceDownloaderImpl was chosen.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloaderProxy implements DownloadEngine {
    /**
     * Read once at construction and final, so changing useServiceImpl later never switches engines
     * for this instance.
     */
    private final DownloadEngine delegate = AppConfig2.getInstance().useServiceImpl ? new ServiceDownloaderImpl() : new RemoteDownloadService();

    /**
     * Holder idiom: the JVM initializes INSTANCE only when this class is first used, so creation
     * is lazy and happens once even if several threads call getInstance at the same time.
     */
    public static final class SingletonHolder {
        private static final FileDownloaderProxy INSTANCE = new FileDownloaderProxy();

        private SingletonHolder() {
        }

        public static FileDownloaderProxy get() {
            return INSTANCE;
        }
    }

    public static FileDownloaderProxy getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Returns null whenever the RemoteDownloadService engine was chosen, so callers must check the
     * result before using it as a callback.
     */
    public static FileDownloadBinder.ServiceCallback getImpl() {
        if (getInstance().delegate instanceof ServiceDownloaderImpl) {
            return (FileDownloadBinder.ServiceCallback) getInstance().delegate;
        }
        return null;
    }

    /**
     * Each override below passes its arguments straight to the delegate and returns its result
     * unchanged; the proxy keeps no state of its own.
     */
    @Override // unnamed.DownloadEngine
    public void postTask(Context context, Runnable runnable) {
        this.delegate.postTask(context, runnable);
    }

    @Override // unnamed.DownloadEngine
    public void init(Context context) {
        this.delegate.init(context);
    }

    @Override // unnamed.DownloadEngine
    public void destroy(Context context) {
        this.delegate.destroy(context);
    }

    @Override // unnamed.DownloadEngine
    public boolean isDownloading(int id) {
        return this.delegate.isDownloading(id);
    }

    @Override // unnamed.DownloadEngine
    public byte getStatus(int id) {
        return this.delegate.getStatus(id);
    }

    @Override // unnamed.DownloadEngine
    public boolean hasActiveTasks() {
        return this.delegate.hasActiveTasks();
    }

    @Override // unnamed.DownloadEngine
    public long getSoFarBytes(int id) {
        return this.delegate.getSoFarBytes(id);
    }

    @Override // unnamed.DownloadEngine
    public boolean createTask(String url, String path, boolean forceReDownload, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean wifiRequired, FileDownloadHeader headers, boolean isSerialDownloadQueue) {
        return this.delegate.createTask(url, path, forceReDownload, callbackProgressTimes, callbackProgressMinIntervalMillis, autoRetryTimes, wifiRequired, headers, isSerialDownloadQueue);
    }

    @Override // unnamed.DownloadEngine
    public long getTotalBytes(int id) {
        return this.delegate.getTotalBytes(id);
    }

    @Override // unnamed.DownloadEngine
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override // unnamed.DownloadEngine
    public boolean isIdle() {
        return this.delegate.isIdle();
    }

    @Override // unnamed.DownloadEngine
    public boolean isPaused(int downloadId) {
        return this.delegate.isPaused(downloadId);
    }

    @Override // unnamed.DownloadEngine
    public boolean isFilePresent(String targetFilePath, String tempFilePath) {
        return this.delegate.isFilePresent(targetFilePath, tempFilePath);
    }

    @Override // unnamed.DownloadEngine
    public void clearAllTasks() {
        this.delegate.clearAllTasks();
    }

    @Override // unnamed.DownloadEngine
    public boolean pause(int taskId) {
        return this.delegate.pause(taskId);
    }

    @Override // unnamed.DownloadEngine
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    @Override // unnamed.DownloadEngine
    public void startForeground(int id, Notification notification) {
        this.delegate.startForeground(id, notification);
    }

    @Override // unnamed.DownloadEngine
    public void stopForeground(boolean removeNotification) {
        this.delegate.stopForeground(removeNotification);
    }

    /**
     * Private so that the instance held by SingletonHolder is the only one.
     */
    private FileDownloaderProxy() {
    }
}
