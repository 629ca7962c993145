/*
 * Carries everything needed to post one notification once its icon has loaded. run() starts an
 * asynchronous Glide bitmap request for iconUrl with the application context and attaches an
 * IconLoadListener. That listener reads these fields to fill the image view and post the
 * notification. submit() is used without a target, so the listener is the only consumer of the
 * result.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;

public class IconLoadTask implements Runnable {
    public final NotificationHelper helper;
    public final Context context;
    public final String iconUrl;
    public final NotificationManager manager;
    public final int notificationId;
    public final Notification notification;
    public final RemoteViews views;
    public final int imageViewId;

    public IconLoadTask(NotificationHelper helper, Context context, String iconUrl, NotificationManager manager, int notificationId, Notification notification, RemoteViews views, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.iconUrl = iconUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // glide加载icon
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(iconUrl).listener(new IconLoadListener(this))
                .submit();
    }
}
