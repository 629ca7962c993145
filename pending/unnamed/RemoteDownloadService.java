/*
 * Forwards each download query and command to a download service bound in another process, and
 * uses the static LocalDownloadService calls instead whenever isConnected() reports no binding.
 * ServiceBridge supplies the connection state and getService(), while this class supplies the
 * binder-to-interface conversion, callback registration and a ServiceCallback. That callback hands
 * each snapshot pushed from the other process to SnapshotDispatcher. A remote call that throws
 * RemoteException prints it and, where there is a result, returns a fixed fallback (false, 0, or
 * true for isIdle) without consulting the local service.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class RemoteDownloadService extends ServiceBridge<RemoteDownloadService.ServiceCallback, IDownloadService> {

    public RemoteDownloadService() {
        // The separate-process service class from FileDownloader is what the bridge is built
        // around, which is why every connected call below crosses a binder.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public void registerCallback(IDownloadService service, ServiceCallback serviceCallback) throws RemoteException {
        service.registerCallback(serviceCallback);
    }

    @Override
    public boolean isDownloading(int downloadId) {
        if (!isConnected()) {
            return LocalDownloadService.isDownloading(downloadId);
        }

        try {
            return getService().isDownloading(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException: a failed remote query reports not downloading
        // rather than falling back to the local service.
        return false;
    }

    @Override
    public IDownloadService toInterface(IBinder binder) {
        // Converts the binder delivered on connection into the IDownloadService interface that the
        // connected branches call through getService().
        return IDownloadService.Stub.asInterface(binder);
    }

    @Override
    public byte getStatus(int downloadId) {
        if (!isConnected()) {
            return LocalDownloadService.getStatus(downloadId);
        }

        try {
            return getService().getStatus(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed call yields status 0, the same byte that a real reply of 0 would give, so
            // the two cannot be told apart here.
            return 0;
        }
    }

    @Override
    public long getSoFar(int downloadId) {
        if (!isConnected()) {
            return LocalDownloadService.getSoFar(downloadId);
        }

        try {
            return getService().getSoFar(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean start(String url, String path, boolean forceReDownload,
                         int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes,
                         boolean isWifiRequired, FileDownloadHeader header, boolean isForceReDownload) {
        if (!isConnected()) {
            // Only url, path and forceReDownload reach the local path; the progress callback count
            // and interval, retry count, Wi-Fi requirement, header and isForceReDownload are used
            // only by the remote call.
            return LocalDownloadService.start(url, path, forceReDownload);
        }

        try {
            getService().start(url, path, forceReDownload,
                    callbackProgressTimes,
                    callbackProgressMinInterval,
                    autoRetryTimes,
                    isWifiRequired,
                    header,
                    isForceReDownload
            );
            // true means only that the remote call finished without RemoteException; any value the
            // remote start returns is not used.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public ServiceCallback createCallback() {
        // Each call creates a new callback stub, so the instance passed to registerCallback has to
        // be kept to unregister the same one later.
        return new ServiceCallback();
    }

    @Override
    public long getTotal(int downloadId) {
        if (!isConnected()) {
            return LocalDownloadService.getTotal(downloadId);
        }

        try {
            // As in getSoFar, a binder failure reports 0 bytes rather than asking the local
            // service for its total.
            return getService().getTotal(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return LocalDownloadService.isIdle();
        }

        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On a binder failure the service is reported idle, the opposite default from the boolean
        // queries in this class.
        return true;
    }

    @Override
    public void unregisterCallback(IDownloadService service, ServiceCallback serviceCallback) throws RemoteException {
        service.unregisterCallback(serviceCallback);
    }

    @Override
    public boolean isTaskRunning(int downloadId) {
        if (!isConnected()) {
            return LocalDownloadService.isTaskRunning(downloadId);
        }

        try {
            return getService().isTaskRunning(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean hasTaskFor(String url, String path) {
        if (!isConnected()) {
            return LocalDownloadService.hasTaskFor(url, path);
        }

        try {
            return getService().hasTaskFor(url, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void clearAll() {
        if (!isConnected()) {
            LocalDownloadService.clearAll();
            // The return keeps the remote branch from running, so without a binding only the local
            // tasks are cleared.
            return;
        }

        try {
            getService().clearAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean pause(int downloadId) {
        if (!isConnected()) {
            return LocalDownloadService.pause(downloadId);
        }

        try {
            return getService().pause(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            LocalDownloadService.pauseAllTasks();
            return;
        }

        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            LocalDownloadService.startForeground(id, notification);
            return;
        }

        try {
            getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            LocalDownloadService.stopForeground(removeNotification);
            return;
        }

        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Kept in finally so the bridge's foreground flag is cleared even when the remote call
            // throws; the unconnected branch returns before the try and leaves the flag as it was.
            runServiceForeground = false;
        }
    }

    /**
     * Binder stub the remote service calls into; each snapshot is passed to the SnapshotDispatcher
     * singleton in this process, on whichever binder thread delivered the call.
     */
    public static class ServiceCallback extends IDownloadCallback.Stub {

        @Override
        public void dispatchSnapshot(MessageSnapshot snapshot) throws RemoteException {
            SnapshotDispatcher.getInstance().onMessage(snapshot);
        }
    }
}
