/*
 * Singleton entry point for event reporting. Every report method other than reportWithCallbacks
 * ends in buildAndSend, either directly, when it carries extra parameters, or through reportTimed,
 * when it does not. buildAndSend fills a JSONObject with the event key, the position, the event
 * type, the result, the source, the slot parameters, a nested object holding the extra parameters
 * plus the user's current city, and two counts from the interstitial loader. dispatch then maps
 * the event type to a channel name, flattens one nested object into the top level and hands the
 * data to EventRouter. reportWithCallbacks takes a separate path through EventSender and only logs
 * the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 事件上报总入口
public class EventReporter2 {
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built instance.
     */
    private static volatile EventReporter2 instance;
    /**
     * The application context is stored rather than the caller's context, so the singleton does
     * not keep an Activity alive.
     */
    private Context appContext;
    /**
     * Used only by reportWithCallbacks.
     */
    private EventSender sender;

    private EventReporter2(Context context) {
        appContext = context.getApplicationContext();
        sender = new EventSender(context.getApplicationContext());
    }

    /**
     * The parameters map one to one onto buildAndSend's: token becomes eventKey, contentId becomes
     * positionCode, moduleName becomes result, and adType becomes eventType. Passing null for the
     * extras makes buildAndSend start from a fresh map.
     */
    private void reportTimed(String token, String contentId, String moduleName, int source, int adType, SessionToken callbackHolder, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        buildAndSend(token, contentId, moduleName, source, adType, callbackHolder, slotParams, null);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void buildAndSend(String eventKey, String positionCode, String result, int source, int eventType, SessionToken callbackHolder, Map<String, Object> slotParams, Map<String, Object> extraParams) {
        long s = System.currentTimeMillis();

        JSONObject data = new JSONObject();
        // The event key is sent as an int; a null or non-numeric key makes parseInt throw, and the
        // value stays -1. For example, "12" becomes 12 and "abc" becomes -1.
        int idx = -1;
        try {
            idx = Integer.parseInt(eventKey);
        } catch (Exception e) {
        }
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idx);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            // A positive source is sent as text and anything else as an empty string. For example,
            // 3 becomes "3" and 0 becomes "".
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source > 0 ? String.valueOf(source) : "");
            // The value is chosen by comparing the position against a decoded constant;
            // TextUtils.equals also accepts a null position.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(positionCode, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Slot parameters are copied after the fixed fields, so a slot key with the same name
            // replaces the fixed value.
            if (slotParams != null) {
                for (Map.Entry<String, Object> entry : slotParams.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, Object> targetParams;
            // When the caller passes a map, that same map receives the city entry below, so the
            // caller sees the change.
            if (extraParams == null) {
                targetParams = new HashMap<>();
            } else {
                targetParams = extraParams;
            }

            UserInfo userInfo = AdModuleRegistry.get(UserSessionApi.class).getUserInfo();
            // With no user info, the city is put as null.
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            targetParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            // The extra parameters travel as a nested object under a decoded key. dispatch later
            // flattens a nested object found under the key it looks up.
            JSONObject successParams = new JSONObject(targetParams);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), successParams);
            InterstitialLoader adLoader = AdModuleRegistry.get(InterstitialLoader.class);
            int cachedCount = adLoader.getPriority(appContext);
            // Both loader counts are added only when they are positive, so a zero or negative
            // count leaves its key absent.
            if (cachedCount > 0) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
            }
            int pendingCount = adLoader.getFlags(appContext);
            if (pendingCount > 0) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatch(data, eventType);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking. The context is used only by the call that creates the instance;
     * later calls ignore it.
     */
    public static EventReporter2 getInstance(Context context) {
        long s = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter2.class) {
                try {
                    if (instance == null) {
                        instance = new EventReporter2(context);
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - s;
                    if (cost > 1711010429146L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventReporter2 reporter = instance;
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Event types 0, 1, 3, 4, 5 and 6 each select a decoded channel name. Any other type, such as
     * 2, gets an empty name, and the event is dropped before routing.
     */
    private void dispatch(@NonNull JSONObject jsonObject, int typeEvent) {
        long s = System.currentTimeMillis();
        String channelName;
        if (typeEvent == 0) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (typeEvent == 1) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (typeEvent == 3) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (typeEvent == 4) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (typeEvent == 5) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (typeEvent != 6) {
            channelName = "";
        } else {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (TextUtils.isEmpty(channelName)) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1711010429146L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The nested object is removed first and its keys are then copied to the top level; a
        // copied key replaces any top-level key with the same name.
        JSONObject jo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jo != null) {
            jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = jo.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, jo.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventRouter.getInstance().route(appContext, channelName, jsonObject);
        long cost2 = System.currentTimeMillis() - s;
        if (cost2 > 1711010429146L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 6 with the extras. The holder's token is the event key, adType fills the
     * source slot, and callbackHolder must not be null.
     */
    public void reportAdDetail(SessionToken callbackHolder, String contentId, String moduleName, int adType, Map<String, Object> slotParams, Map<String, Object> extraParams) {
        long s = System.currentTimeMillis();
        buildAndSend(callbackHolder.getToken(), contentId, moduleName, adType, 6, callbackHolder, slotParams, extraParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 1 with the extras, using the holder's token as the event key;
     * callbackHolder must not be null.
     */
    public void reportAdEvent(SessionToken callbackHolder, String contentId, String moduleName, int adType, Map<String, Object> slotParams, Map<String, Object> extraParams) {
        long s = System.currentTimeMillis();
        buildAndSend(callbackHolder.getToken(), contentId, moduleName, adType, 1, callbackHolder, slotParams, extraParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 5. contentId becomes the event key and a decoded constant becomes the
     * position; there is no holder and no extras.
     */
    public void reportSimpleEvent(String contentId, String moduleName, int adType, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        reportTimed(contentId, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, adType, 5, null, slotParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 1 like reportAdEvent, but without extra parameters.
     */
    public void reportAdClick(SessionToken callbackHolder, String contentId, String moduleName, int adType, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        reportTimed(callbackHolder.getToken(), contentId, moduleName, adType, 1, callbackHolder, slotParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through EventSender instead of buildAndSend; the success callback logs a decoded
     * message, and the error callback logs a decoded prefix followed by the error message.
     */
    public void reportWithCallbacks(int adType, String contentId, String moduleName, String s3, String s4) {
        long s = System.currentTimeMillis();
        sender.sendWithCallbacks(adType, contentId, moduleName, s3, s4, response -> {
            long s1 = System.currentTimeMillis();
            LogUtil.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost1 = System.currentTimeMillis() - s1;
            if (cost1 > 1711010429146L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long s1 = System.currentTimeMillis();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
            long cost1 = System.currentTimeMillis() - s1;
            if (cost1 > 1711010429146L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 2. contentId becomes the event key, moduleName the position and
     * positionCode the result; dispatch has no channel for type 2.
     */
    public void reportAdShow(String contentId, String moduleName, String positionCode, int adType, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        reportTimed(contentId, moduleName, positionCode, adType, 2, null, slotParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 0 with the extras, using the holder's token as the event key;
     * callbackHolder must not be null.
     */
    public void reportAdLoad(SessionToken callbackHolder, String contentId, String moduleName, int adType, Map<String, Object> slotParams, Map<String, Object> extraParams) {
        long s = System.currentTimeMillis();
        buildAndSend(callbackHolder.getToken(), contentId, moduleName, adType, 0, callbackHolder, slotParams, extraParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 0 like reportAdLoad, but without extras. contentId becomes the position and
     * positionCode becomes the result.
     */
    public void reportAdFailure(SessionToken callbackHolder, String contentId, String positionCode, int adType, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        reportTimed(callbackHolder.getToken(), contentId, positionCode, adType, 0, callbackHolder, slotParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 3. errCode fills the position slot and errMsg fills the result slot.
     */
    public void reportAdError(String contentId, String errCode, String errMsg, int adType, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        reportTimed(contentId, errCode, errMsg, adType, 3, null, slotParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends event type 4. contentId becomes the event key, positionCode the position and
     * moduleName the result.
     */
    public void reportAdSkip(String contentId, String positionCode, String moduleName, int adType, Map<String, Object> slotParams) {
        long s = System.currentTimeMillis();
        reportTimed(contentId, positionCode, moduleName, adType, 4, null, slotParams);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1711010429146L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
