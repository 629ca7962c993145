/*
 * Wraps the default EventBus's register, unregister and post calls, timing each in milliseconds
 * and printing the elapsed time with text from StringDecoder.decode when it exceeds a fixed
 * threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void unregister2(Object object) {
        // Only the EventBus call between the two clock reads is timed.
        long timeInMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(object);
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1711010429258L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void post2(int code) {
        long timeInMillis = System.currentTimeMillis();
        // The int is posted wrapped in a TypedCode, so subscribers receive it by the event's type
        // rather than as a bare int.
        EventBus.getDefault().post(new TypedCode(code));
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1711010429258L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object object) {
        long timeInMillis = System.currentTimeMillis();
        EventBus.getDefault().register(object);
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1711010429258L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
