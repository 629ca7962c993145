/*
 * Helpers for the statistics cache. createStat builds a new Stat record marked neither uploadable
 * nor uploaded, and buildStatJson later turns a list of such records into one JSON object,
 * stamping each with a shared batch id, a given time and its age since caching. parseStringList
 * collects one string per element of an array under a decoded key, and newHandler starts a named
 * HandlerThread and returns a Handler bound to its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @NonNull
    public static Stat createStat(String eventName, JSONObject json) {
        long start = System.currentTimeMillis();
        Stat stat = new Stat();
        // Each Stat gets its own fresh id here, which buildStatJson later copies into both the
        // outer item and its content object.
        stat.sessionId = IdGenerator.createUniqueId();
        stat.eventName = eventName;
        // A null json becomes an empty content string, which buildStatJson turns into a new empty
        // object.
        stat.content = json == null ? "" : json.toString();
        // buildStatJson subtracts this cache time from the current timestamp to give each event's
        // age.
        stat.statCacheTime = DeviceInfo2.getTimestamp();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429134L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler newHandler(@NonNull String name, @Nullable Handler.Callback back) {
        long currentTimeMillis = System.currentTimeMillis();
        // The thread is started before getLooper is called, since a looper exists only on a
        // running thread; each call makes a new thread, which the caller must stop by quitting the
        // handler's looper.
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), back);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @NonNull
    public static Handler newHandler(@NonNull String name) {
        long start = System.currentTimeMillis();
        // Same as the two-argument form with no callback, so messages are dispatched to the
        // handler's own handleMessage.
        Handler handler = newHandler(name, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        long start = System.currentTimeMillis();
        // Null input, a missing array and an empty array all give null, never an empty list.
        if (json == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429134L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429134L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Each element is expected to be a JSON object; if the key is missing in it, optString
            // adds an empty string.
            JSONObject child = array.optJSONObject(i);
            result.add(child.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    public static JSONObject buildStatJson(List<Stat> statList, long time) {
        long start = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // The timestamp and batch id are taken once before the loop, so every item built in
            // one call shares them.
            long now = DeviceInfo2.getTimestamp();
            String sessionId = IdGenerator.createUniqueId();
            for (Stat statForm : statList) {
                JSONObject obj = new JSONObject();
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statForm.eventName);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statForm.sessionId);
                JSONObject threeObj;
                if (!TextUtils.isEmpty(statForm.content)) {
                    // Stored content is parsed back into an object so the extra fields can be
                    // merged into it.
                    threeObj = new JSONObject(statForm.content);
                } else {
                    threeObj = new JSONObject();
                }
                threeObj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), sessionId);
                // The caller's time is copied into every item's content unchanged.
                threeObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
                threeObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statForm.sessionId);

                obj.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), threeObj);
                // Event age: for example, a now of 10000 and a cache time of 9400 give 600, in
                // whatever unit getTimestamp uses.
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - statForm.statCacheTime);
                array.put(obj);
            }
            json.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), array);
        } catch (JSONException e) {
            // A JSONException in the loop, for instance from content that is not valid JSON, jumps
            // here before the array is attached, so items built before the failure are dropped
            // along with the rest.
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The result is null unless json holds the decoded key checked here.
        if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429134L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429134L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

    public static void logError(String message) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
