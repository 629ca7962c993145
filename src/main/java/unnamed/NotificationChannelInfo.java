/*
 * Built from a notification channel name and id.
 */
package unnamed;

/**
 * 下载通知渠道的名称和 id（ChannelInfo 这个名字已是推送渠道的监听）
 */
public class NotificationChannelInfo {

    public NotificationChannelInfo(String name, String id) {
    }
}
