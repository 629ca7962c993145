/*
 * Builds and posts system notifications, either from a caller's builder or from template text with
 * an optional custom layout. showTemplateNotification resolves the sound and fills placeholders in
 * the big texts, then either hands off to showCustomNotification for the left or right icon styles
 * or posts a standard notification. The custom path probes the platform's default notification
 * text color to pick readable text colors. When an icon URL is given, it defers posting to an
 * IconLoadTask, so the notification appears after the icon loads or fails. On Android O and later
 * a channel is registered before each build.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * 通知帮助类
 */
public class NotificationHelper {
    /**
     * Lazily created by getInstance; volatile so a thread that skips the lock still sees a fully
     * constructed instance.
     */
    private static volatile NotificationHelper instance;
    //右侧图标
    private final int ICON_RIGHT = 1;
    //左侧图标
    private final int ICON_LEFT = ICON_RIGHT + 1;
    //无icon
    private final int ICON_NONE = ICON_LEFT + 1;
    //系统通知管理器
    private final NotificationManager notificationManager;

    /**
     * Keys compared against the sound argument in getSoundUri; any other key yields no custom
     * sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Tokens in the big title and content that showTemplateNotification swaps for the user's
     * nickname and for extra text respectively.
     */
    private final String namePlaceholder = StringDecoder.decode(new byte[]{},new byte[]{});

    private final String extraPlaceholder = StringDecoder.decode(new byte[]{},new byte[]{});


    /**
     * 私有化构造函数
     */
    private NotificationHelper(Context context) {
        // Held for the helper's lifetime; cancelAll, createOrUpdateChannel and cancelNotification
        // check it for null before use.
        notificationManager = (NotificationManager)
                context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 比较两个color的相似度
     */
    private boolean isColorSimilar(int colorA, int colorB) {
        // Maximum Euclidean RGB distance that still counts as similar, out of about 441.7 for
        // black against white.
        int threshold = 180;
        int colorAAlpha = colorA | 0xff000000;
        int colorBAlpha = colorB | 0xff000000;
        int redDiff = Color.red(colorAAlpha) - Color.red(colorBAlpha);
        int greenDiff = Color.green(colorAAlpha) - Color.green(colorBAlpha);
        int blueDiff = Color.blue(colorAAlpha) - Color.blue(colorBAlpha);
        // Example: black against 0x808080 gives sqrt(3 × 128²) ≈ 221.7, not below 180, so not
        // similar; against 0x606060 it gives sqrt(3 × 96²) ≈ 166.3, so similar.
        double distance = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff
                + blueDiff * blueDiff);
        return distance < threshold;

    }

    /**
     * 创建builder
     */
    private Notification.Builder createBuilder(Context context, PendingIntent intent, Uri soundUri) {
        // DeviceInfo3.isVirtualDevice() picks between the colored and the white small-icon
        // drawables.
        int smallIcon = DeviceInfo3.isVirtualDevice()? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // PRIORITY_MAX and the current timestamp apply to every notification built here; soundUri
        // may be null, which leaves no custom sound.
        Notification.Builder builder =
                new Notification.Builder(context)
                        .setSmallIcon(smallIcon)
                        .setSound(soundUri)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(true)
                        .setAutoCancel(true)
                        .setContentIntent(intent);

        // VISIBILITY_PRIVATE keeps the notification on the lock screen but hides its content
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    /**
     * 判断是否黑色主题
     */
    private boolean isDarkTheme(Context context) {
        // True when the platform's default notification text is far from black, taken to mean
        // light text on a dark background. If no text color is found, findTextColor returns 0,
        // which compares as black and gives false.
        return !isColorSimilar(
                Color.BLACK, getNotificationTextColor(context));
    }

    /**
     * 展示自定义通知样式
     */
    private void showCustomNotification(final Context context,
                                        final StringPair channelInfo,
                                        final int notificationId,
                                        final PendingIntent intent,
                                        String title,
                                        String content, int style,
                                        final String headUri,
                                        Uri soundUri) {
        // Title and content go through Html.fromHtml, so simple markup in template text is shown
        // as styled text.
        final RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        final int imageViewId;
        // Style 1 shows the right image view and style 2 the left one. Any other style hides both
        // and leaves imageViewId at 0, which later means no icon load.
        switch (style) {
            case ICON_RIGHT:
                imageViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right,        View.VISIBLE);
                break;
            case ICON_LEFT:
                imageViewId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                imageViewId = 0;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // Text colors are overridden only on dark themes; a failure while probing the theme or
        // reading colors is printed, and the layout keeps its own colors.
        try {
            if (isDarkTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context
                        .getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context
                        .getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The channel must be set on the builder before build(), so setupChannel runs first; the
        // manager here comes from the passed context, not the cached field.
        Notification.Builder builder = createBuilder(context, intent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, notificationManager);
        Notification n = builder.build();
        // Replaces every flag the builder set with auto-cancel plus ongoing, so the notification
        // resists swiping away but clears when tapped.
        n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // With an icon slot and a URL, posting is deferred: the task runs on the main thread, and
        // its Glide listener posts the notification whether the image loads or fails.
        if (imageViewId != 0 && !TextUtils.isEmpty(headUri)) {
            //创建Icon加载任务
            IconLoadTask task = new IconLoadTask(this, context, headUri, notificationManager, notificationId, n, remoteViews, imageViewId);
            //执行加载任务
            ThreadUtils4.postMain(task);
        } else {
            // Without an icon the notification is posted at once, and PushAutoTrackHelper is told
            // about the same id and notification.
            if (notificationManager != null) {
                notificationManager.notify(notificationId, n);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, n);
            }
        }
    }

    /**
     * 遍历控件树找出最后一个非白色字体控件的颜色并返回
     */
    private int findTextColor(ViewGroup viewGroup) {
        // Breadth-first walk: groups are queued, and each dequeued group's direct TextView
        // children are checked in order, so the color kept belongs to the last qualifying TextView
        // in that order.
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(viewGroup);
        // Returned unchanged when no qualifying TextView exists.
        int resultcolor = 0x000000;
        while (list.size() > 0) {
            ViewGroup temp = list.getFirst();
            for (int i = 0; i < temp.getChildCount(); i++) {
                if (temp.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) temp.getChildAt(i));
                } else if (temp.getChildAt(i) instanceof TextView
                        && ((TextView) temp.getChildAt(i)).getCurrentTextColor() != 0xFFFFFFFF) {
                    resultcolor = ((TextView) temp.getChildAt(i)).getCurrentTextColor();
                }
            }
            list.remove(temp);
        }
        return resultcolor;
    }

    /**
     * 获取系统通知字体颜色
     */
    private int getNotificationTextColor(Context context) {
        // An empty notification is built only to get the platform's default content layout, whose
        // text styling follows the current theme.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews ;
        // 版本兼容
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the content view is created from the builder, since a built
            // notification's contentView may be null there.
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int layoutId = remoteViews.getLayoutId();

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(
                context).inflate(layoutId, null, false);
        // The standard title view gives the answer directly; only layouts without it fall back to
        // scanning every TextView.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(
                    android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel's default sound untouched.
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
    }

    private void setupChannel(StringPair channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        // Below Android O channels do not exist, and the builder is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.first;//通知渠道ID
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId, channelInfo.second,
                    NotificationManager.IMPORTANCE_HIGH);//创建NotificationChannel
            setChannelSound(soundUri, notificationChannel);
            // Registering an id that already exists does not change that channel's sound, unlike
            // createOrUpdateChannel, which deletes the channel first.
            notificationManager.createNotificationChannel(notificationChannel);//注册NotificationChannel
            builder.setChannelId(channelInfo.first);
        }
    }

    /**
     * 获取单例
     */
    public static NotificationHelper getInstance(Context context) {
        // Double-checked locking: the context is used only by the call that creates the instance
        // and is ignored afterwards.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Silent channels get no sound and no vibration. Otherwise the system default notification
     * sound with default attributes is used, with lights and vibration switched on. The vibration
     * pattern is empty in both cases.
     */
    private void configureChannel(boolean isSilent, NotificationChannel channel){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(isSilent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            }else {
                Uri notificationSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                channel.setSound(notificationSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!isSilent);
            channel.enableVibration(!isSilent);
        }
    }

    /**
     * soundKey must be non-null because equals is called on it. A match builds a URI from decoded
     * parts, the package name and the raw resource id; an unknown key gives null, meaning no
     * custom sound.
     */
    private Uri getSoundUri(Context context,String soundKey){
        if (soundKey.equals(iphoneSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}) + R.raw.notify_iphone);
        }
        if (soundKey.equals(goldSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}) + R.raw.notify_gold);
        }
        return null;
    }


    /**
     * 展示通知
     */
    public void showNotification(int NOTIFICATION_ID, StringPair channelInfo, Notification.Builder builder, boolean isDefaultChannel, boolean silent) {
        // A null tag makes this the same as posting by id alone.
        showNotificationWithTag(null, NOTIFICATION_ID, channelInfo, builder, isDefaultChannel,silent);

    }


    /**
     * 删除所有消息
     */
    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }


    /**
     * 展示通知模板
     */
    public void showTemplateNotification(Context context,
                                         final StringPair channelInfo,
                                         final int notificationId,
                                         final PendingIntent intent,
                                         String title,
                                         String content,
                                         String bigTitle,
                                         String bigContent,
                                         int style,
                                         final String headUri,
                                         String sound) {
        // Null when the sound key matches neither known key.
        Uri soundUri = getSoundUri(context, sound);

        // The plain title and content are used unless both big texts are non-empty; if only one of
        // them is set, both are ignored.
        String bigTitleTxt = title;
        String bigContentTxt = content;
        if (!TextUtils.isEmpty(bigTitle) && !TextUtils.isEmpty(bigContent)) {
            bigTitleTxt = bigTitle;
            bigContentTxt = bigContent;
            String nickName = StringDecoder.decode(new byte[]{},new byte[]{});
            // The user's nickname is used when non-empty; otherwise a fixed decoded default is
            // substituted.
            String selfNickName = UserInfoHelper.getInstance().getNickName();
            if (!TextUtils.isEmpty(selfNickName)) {
                nickName = selfNickName;
            }
            String extraText = StringDecoder.decode(new byte[]{},new byte[]{});

            // Name tokens are replaced first, then extra tokens in that result; every occurrence
            // is replaced, and text without tokens passes through unchanged.
            if (bigTitle.contains(namePlaceholder)) {
                bigTitleTxt = bigTitle.replace(namePlaceholder, nickName);
            }

            if (bigTitleTxt.contains(extraPlaceholder)) {
                bigTitleTxt = bigTitleTxt.replace(extraPlaceholder, extraText);
            }

            if (bigContent.contains(namePlaceholder)) {
                bigContentTxt = bigContent.replace(namePlaceholder, nickName);
            }

            if (bigContentTxt.contains(extraPlaceholder)) {
                bigContentTxt = bigContentTxt.replace(extraPlaceholder, extraText);
            }

            // Only the icon styles with both big texts take the custom-layout path and return. For
            // example, style 2 with both set shows the left-icon layout, while style 3, or any
            // style with an empty big text, falls through to the standard builder.
            switch (style) {
                case ICON_RIGHT:
                case ICON_LEFT:
                    showCustomNotification(context, channelInfo, notificationId,
                            intent, bigTitleTxt, bigContentTxt, style, headUri, soundUri);
                    return;
            }
        }

        Notification.Builder builder = createBuilder(context, intent, soundUri);
        builder.setContentTitle(Html.fromHtml(bigTitleTxt));
        builder.setContentText(Html.fromHtml(bigContentTxt));
        // Every style except 3 gets the app icon as its large icon, including styles 1 and 2 when
        // they fall through here.
        if (style != ICON_NONE) {
            builder.setLargeIcon(BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        setupChannel(channelInfo, soundUri, builder, notificationManager);
        Notification notification = builder.build();

        // When DeviceInfo3 reports network level 5 the notification is also marked ongoing, so it
        // cannot be swiped away; otherwise it only auto-cancels.
        if (DeviceInfo3.getNetworkLevel() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * 创建渠道，已存在时先删除再重建
     */
    public void createOrUpdateChannel(StringPair channelInfo, boolean isDefaultChannel, boolean isSilent){
        // Returns early below Android O, where channels do not exist, or when the system manager
        // could not be obtained.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if (notificationManager == null) {
            return;
        }
        String channelId = channelInfo.first;
        String channelName = channelInfo.second;
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

        // Both branches build the channel the same way. An existing channel is deleted first,
        // because re-registering cannot change a channel's sound and vibration.
        if (channel == null) {
            channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            configureChannel(isSilent, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager.deleteNotificationChannel(channelId);
            channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            configureChannel(isSilent, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void showNotificationWithTag(String tag, int NOTIFICATION_ID, StringPair channelInfo, Notification.Builder builder, boolean isDefaultChannel, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel is deleted and recreated before every post, so the silent
            // flag of the latest call decides its sound and vibration.
            createOrUpdateChannel(channelInfo, isDefaultChannel, silent);
            builder.setChannelId(channelInfo.first);
        }
        NotificationManager manager = notificationManager;
        Notification notification = builder.build();
        // Posting again with the same tag and id replaces the earlier notification instead of
        // adding one.
        manager.notify(tag, NOTIFICATION_ID, notification);
        PushAutoTrackHelper.onNotify(manager, tag, NOTIFICATION_ID, notification);
    }

    public void createDefaultChannel( StringPair channelInfo) {
        // Default channels are created audible, with sound, lights and vibration enabled.
        createOrUpdateChannel(channelInfo, true, false);
    }

    public void cancelNotification(String tag,int notificationId) {
        if (notificationManager != null) {
            // A null tag cancels the untagged notification with this id; nothing happens when the
            // manager is null.
            notificationManager.cancel(tag,notificationId);
        }
    }
}
