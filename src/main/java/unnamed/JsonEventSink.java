/*
 * Sink for named events with JSON payloads, with a separate flush call.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink {
    void report(String eventName, JSONObject eventData);
    void flush();
}
