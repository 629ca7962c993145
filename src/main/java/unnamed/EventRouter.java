/*
 * Eagerly built singleton that hands each event unchanged to the context's AnalyticsReporter, with
 * the channel name as the first argument.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告事件按渠道名写入统计管道
 */
public class EventRouter {

    private static final EventRouter instance = new EventRouter();

    public static EventRouter getInstance() {
        return instance;
    }

    public void route(Context context, String channelName, JSONObject event) {
        AnalyticsReporter.getInstance(context).reportObject(channelName, event);
    }
}
