/*
 * Reads a block of text from a file through ApkChannelReader, parses it as a JSON object and
 * splits it into a channel ID plus the remaining string entries. readChannelInfo calls
 * readChannelMap, which calls readFileText, and a null result at any level is passed up as null.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApkParser {

    public static final String CHANNEL_KEY = "channel";

    private ApkParser() {
    }

    public static String readFileText(File file) {
        return ApkChannelReader.readChannelString(file, 1903654775);
    }

    /**
     * Every value is read with getString into a new HashMap. A parse failure prints the stack
     * trace and returns null rather than throwing.
     */
    public static Map<String, String> readChannelMap(File file) {
        try {
            String fileText = readFileText(file);
            if (null == fileText) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(fileText);
            Iterator<String> keys = jSONObject.keys();
            Map<String, String> channelMap = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                channelMap.put(key, jSONObject.getString(key));
            }
            return channelMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: the text {"channel":"c1","k":"v"} gives cid c1 and extras {k=v}. Without a channel
     * key, cid is null and all entries stay in the map.
     */
    public static ApkChannelInfo readChannelInfo(File file) {
        Map<String, String> map = readChannelMap(file);
        if (null == map) {
            return null;
        }
        String cid = map.get(CHANNEL_KEY);
        map.remove(CHANNEL_KEY);
        return new ApkChannelInfo(cid, map);
    }
}
