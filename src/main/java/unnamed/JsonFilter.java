/*
 * Judges one event from its schema string and its org.json payload.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件过滤：返回 true 表示拦下，不上报
 */
public interface JsonFilter {

    boolean accept(String schema, JSONObject data);
}
