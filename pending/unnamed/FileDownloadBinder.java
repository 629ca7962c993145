/*
 * Exposes download control to clients by implementing the IDownloadService stub: every query and
 * command, such as start, pause, status and byte counts, is forwarded unchanged to the
 * DownloadManager given at construction. It also takes part in the service lifecycle, registering
 * itself with the FileDownloaderProxy instance on each start command and reporting a disconnect on
 * destroy. Foreground requests go to the owning FileDownloadService through a weak reference.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends IDownloadService.Stub implements ServiceLifecycle {
    /**
     * Held weakly so this binder does not keep the service alive; once the service is collected,
     * get() returns null and the foreground calls below do nothing.
     */
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadManager manager;

    /**
     * Neither argument is checked; a null manager makes every forwarding method throw
     * NullPointerException, while a null serviceRef is tolerated by the foreground methods.
     */
    public FileDownloadBinder(WeakReference<FileDownloadService> serviceRef, DownloadManager manager) {
        super();
        this.serviceRef = serviceRef;
        this.manager = manager;
    }

    @Override
    public boolean isRunning(int downloadId) {
        return this.manager.isRunning(downloadId);
    }

    @Override
    public byte getStatus(int downloadId) {
        return this.manager.getStatus(downloadId);
    }

    @Override
    public boolean isDownloading(String url, String path) {
        return this.manager.isDownloading(url, path);
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        return this.manager.getSoFarBytes(downloadId);
    }

    @Override
    public void startTask(String url, String path, boolean follow, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader headers, boolean isSerial) {
        this.manager.startTask(url, path, follow, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, forceReDownload, headers, isSerial);
    }

    @Override
    public long getTotalBytes(int id) {
        return this.manager.getTotalBytes(id);
    }

    @Override
    public boolean isIdle() {
        return this.manager.isIdle();
    }

    @Override
    public boolean isComplete(int id) {
        return this.manager.isComplete(id);
    }

    @Override
    public void clearTasks() {
        this.manager.clearTasks();
    }

    @Override
    public void onDestroy() {
        FileDownloaderProxy.getImpl().onDisconnected();
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, not just the first, so the proxy may receive this same
        // binder more than once.
        FileDownloaderProxy.getImpl().register(this);
    }

    @Override
    public boolean pause(int id) {
        return this.manager.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        this.manager.pauseAllTasks();
    }

    @Override
    public void registerCallback(CallbackBase callback) {
    }

    @Override
    public void unregisterCallback(CallbackBase callback) {
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.serviceRef != null && this.serviceRef.get() != null) {
            this.serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Its two methods mirror the register and onDisconnected calls made from onStartCommand and
     * onDestroy.
     */
    public interface ServiceCallback {
        void register(FileDownloadBinder binder);

        void onDisconnected();
    }
}
