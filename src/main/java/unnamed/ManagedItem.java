/*
 * Holds the state of one notification (id, title, text, progress and max) plus a target value
 * compared with a current value; subclasses draw it in showNotification. updateNotification
 * evaluates hasChanged, then advanceToTarget copies target into current, and both results go to
 * showNotification. The NotificationManager is fetched lazily from DownloadUtils' app context and
 * reused by cancelNotification.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class ManagedItem {
    private int max;
    /**
     * Both start at 0, so hasChanged is false until a nonzero target is set.
     */
    private int target = 0;
    private int current = 0;
    private int progress;
    private int notificationId;
    private String title;
    private String text;
    private NotificationManager notificationManager;

    public ManagedItem(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }



    public abstract void showNotification(boolean hasChanged, int targetId, boolean enabled);

    /**
     * Assigns and returns the new current value; afterwards hasChanged is false until the target
     * is set again.
     */
    public int advanceToTarget() {
        return current = target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTargetValue(int target) {
        this.target = target;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * For example, current 1 and target 3 gives true.
     */
    public boolean hasChanged() {
        return current != target;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public NotificationManager getNotificationManager() {
        // Looked up once and cached for later calls.
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) DownloadUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }


    /**
     * Both values are set before the redraw, which always passes true as the text flag.
     */
    public void setProgressAndUpdate(int max, int progress) {
        this.max = max;
        this.progress = progress;
        updateNotification(true);
    }

    public void updateNotification(boolean updateText) {
        // Java evaluates arguments left to right, so hasChanged runs before advanceToTarget resets
        // the difference. With current 1 and target 3, this calls showNotification(true, 3,
        // updateText); a second call gives (false, 3, updateText).
        showNotification(hasChanged(), advanceToTarget(), updateText);
    }
}
