package unnamed;

import android.app.Notification;

/**
 * Shows the notification right away when the queue manager is ready, otherwise defers it.
 */
public class NotificationDispatcher {

    public boolean dispatch(final int notificationId, final Notification notification) {
        if (QueueManager.getInstance().isReady()) {
            QueueManager.getInstance().showNotification(notificationId, notification);
            return true;
        }
        QueueManager.getInstance().runWhenReady(new Runnable() {
            @Override
            public void run() {
                QueueManager.getInstance().showNotification(notificationId, notification);
            }
        });
        return false;
    }
}
