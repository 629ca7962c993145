/*
 * Static wrappers that pass their arguments unchanged to the matching
 * EventDispatcher.getInstance() method and print the call's elapsed milliseconds with a decoded
 * suffix when they exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

public class TimedServiceCalls {
    /**
     * If the dispatcher throws, the exception propagates and nothing is printed, since the time
     * check runs only after a normal return.
     */
    public static void dispatchBatch(int startIndex, int endIndex, int deleteCount, List<String> items) {
        long requestStartTime = System.currentTimeMillis();
        EventDispatcher.getInstance().dispatchUpdate(startIndex, endIndex, deleteCount, items);
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429748L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the dispatcher's result unchanged after timing the call.
     */
    public static int queryStatus(String namespace, String key, String value1, boolean condition1, boolean condition2) {
        long requestStartTime = System.currentTimeMillis();
        int result = EventDispatcher.getInstance().dispatchQuery(namespace, key, value1, condition1, condition2);
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429748L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards to dispatchEvent with configType and configValue in the same positions.
     */
    public static void applyConfig(String namespace, String key, String value1, int configType, String configValue) {
        long requestStartTime = System.currentTimeMillis();
        EventDispatcher.getInstance().dispatchEvent(namespace, key, value1, configType, configValue);
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429748L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to dispatchNotify with all three arguments in order.
     */
    public static void removeEntry(String namespace, String tableName, String param) {
        long requestStartTime = System.currentTimeMillis();
        EventDispatcher.getInstance().dispatchNotify(namespace, tableName, param);
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429748L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
