/*
 * Shows the download progress of an update as a system notification. createListener gives each
 * download a NotificationProgressListener, whose constructor builds a quiet notification and posts
 * it under a random id. onStart reposts the notification, and onProgress updates the bar only when
 * the whole percent rises. onFailure cancels the notification; onFileReady cancels it and then
 * asks the task helper's install helper to show the install dialog on the top activity. Each post
 * is also reported to the analytics push helper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class NotificationTaskProvider extends DownloadDialogBase {

    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static NotificationChannelInfo createChannelInfo() {
        return new NotificationChannelInfo(CHANNEL_NAME, CHANNEL_ID);
    }

    /**
     * A static accessor that lets the inner listener reach the taskHelper of its outer provider.
     */
    public static DownloadTaskHelper getTaskHelper(NotificationTaskProvider provider) {
        return provider.taskHelper;
    }

    @Override
    public DownloadListener createListener(UpdateInfo2 resData, Activity activity) {
        return new NotificationProgressListener(activity);
    }

    public class NotificationProgressListener implements DownloadListener {

        /**
         * Holds the highest percent shown so far. It starts at 0, so a 0% update never reposts.
         */
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        /**
         * One id is shared by every post and by the cancel call, so updates replace the same
         * notification.
         */
        public int notificationId;

        public NotificationProgressListener(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int icon = DeviceInfo3.isVirtualDevice() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // Sound, vibration and lights are switched off so that repeated progress posts stay
            // quiet.
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppInfoHelper.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // From API 26 a notification needs a channel to appear. The channel is created with
            // high importance but without sound or vibration, and the builder is pointed at its
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android O 及以上，需要渠道
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // The flags are assigned outright, replacing the flags built from the builder. At
            // network level 5 the notification is also marked ongoing.
            if (DeviceInfo3.getNetworkLevel() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // Derived from the hash of a random UUID through Math.abs, so each listener gets its
            // own notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long downloadLength, long totalLength) {
            // The percent is truncated: 512 of 1024 bytes gives 0.5 × 100 = 50.
            int percent = (int) (downloadLength * 1.0f / totalLength * 100);
            // Reposts only when the whole percent rises, so a download triggers at most about 100
            // progress posts.
            if (lastProgress < percent) {
                lastProgress = percent;
                builder.setProgress(100, percent, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void onFileReady(File file) {
            // Removes the progress notification before the install dialog is shown on whatever
            // activity is on top.
            notificationManager.cancel(notificationId);
            NotificationTaskProvider.getTaskHelper(NotificationTaskProvider.this).getInstallHelper().showInstallDialog(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onFailure(Throwable throwable) {
            // A failure only removes the notification; nothing is retried here.
            notificationManager.cancel(notificationId);
        }
    }
}
