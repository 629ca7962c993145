package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** Reads the SDK backend's audit-config replies into the beans ConfigManager keeps (fields by name, as fastjson maps them). */
public final class ConfigParser {

    private ConfigParser() {
    }

    public static AdSettings parseSettings(JSONObject json) {
        AdSettings settings = json == null ? null : JSON.parseObject(json.toString(), AdSettings.class);
        // Never returns null. A null JSON or a null parse result gives an empty AdSettings.
        return settings != null ? settings : new AdSettings();
    }

    public static BlackBoxRecord parseRecord(JSONObject json) {
        BlackBoxRecord record = json == null ? null : JSON.parseObject(json.toString(), BlackBoxRecord.class);
        // A null JSON or a null parse result gives an empty BlackBoxRecord.
        return record != null ? record : new BlackBoxRecord();
    }

    public static BlackBoxRecord parse(JSONObject json) {
        return parseRecord(json);
    }
}
