/*
 * Glide callback for an IconLoadTask that puts the downloaded bitmap into the task's RemoteViews
 * image slot and then posts the task's notification. When the load fails it posts the notification
 * without the image, so the notification appears either way.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class IconLoadListener implements RequestListener<Bitmap> {
    public final IconLoadTask task;

    public IconLoadListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        task.views.setImageViewBitmap(task.imageViewId, resource);
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // Returning true tells Glide the result is handled, so no target receives it.
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (task.manager != null) {
            task.manager.notify(task.notificationId, task.notification);
            PushAutoTrackHelper.onNotify(task.manager, task.notificationId, task.notification);
        }
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }
}
