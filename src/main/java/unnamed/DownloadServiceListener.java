/*
 * Turns download-service connection events into two callbacks. Each connection-change event
 * records its status, then calls onConnected for the connected status and onDisconnected for any
 * other status; all other events are ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class DownloadServiceListener extends IDownloadListener {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public abstract void onConnected();

    public abstract void onDisconnected();

    /**
     * Null until the first connection-change event arrives; after that it holds the most recent
     * status.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    @Override
    public boolean callback(IDownloadEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            DownloadServiceConnectChangedEvent downloadServiceConnectChangedEvent = (DownloadServiceConnectChangedEvent) event;
            this.connectStatus = downloadServiceConnectChangedEvent.getStatus();
            if (this.connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        // Returns false for every event, whether connection-related or not.
        return false;
    }
}
