/*
 * Lazily created singleton that forwards calls to a fixed list of two EventReporter listeners: an
 * AdFrequencyCapper, then a DailyDedupFilter. dispatchQuery asks each listener in order and
 * returns the first positive result, or 0 if none gives one. dispatchEvent and dispatchNotify
 * forward their arguments to every listener. dispatchUpdate passes each listener its own
 * configuration values, chosen by the listener's runtime type. The listener list is filled only in
 * the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    /**
     * Volatile so that, with the double-checked locking below, another thread never sees a
     * reference to a partly constructed dispatcher.
     */
    private static volatile EventDispatcher instance;

    private ArrayList<EventReporter> listeners = new ArrayList<>();

    /**
     * The order of these adds sets query priority: the capper is consulted before the dedup
     * filter.
     */
    public EventDispatcher() {
        listeners.add(new AdFrequencyCapper());
        listeners.add(new DailyDedupFilter());
    }

    public static EventDispatcher getInstance() {
        long a = System.currentTimeMillis();
        
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                try {
                    // Checked again under the lock because another thread may have created the
                    // instance while this one waited.
                    if (instance == null) {
                        instance = new EventDispatcher();
                    }
                } catch (Throwable e) {
                    long b = System.currentTimeMillis();
                    if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
                    // Rethrown so that a failed construction leaves instance null and a later call
                    // tries again.
                    throw e;
                }
            }
        }
        
        long b = System.currentTimeMillis();
        if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }

    public int dispatchQuery(String appID, String key, String encID, boolean removeAd, boolean hasWatchAd) {
        long a = System.currentTimeMillis();
        
        // Stops at the first listener returning a positive value; zero and negative results fall
        // through to the next. For example, if the capper returns 0 and the filter returns 2, the
        // result is 2.
        for (EventReporter currentListener : listeners) {
            int res = currentListener.submitReport(appID, key, encID, removeAd, hasWatchAd);
            if (res > 0) {
                long b = System.currentTimeMillis();
                if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
                return res;
            }
        }
        
        long b = System.currentTimeMillis();
        if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Reached only when no listener returned a positive value.
        return 0;
    }

    public void dispatchEvent(String appID, String key, String encID, int start, String startTime) {
        long a = System.currentTimeMillis();
        
        for (EventReporter currentListener : listeners) {
            // Every listener is called even if an earlier one has already handled the error.
            currentListener.reportError(appID, key, encID, start, startTime);
        }
        
        long b = System.currentTimeMillis();
        if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void dispatchUpdate(int start, int lallySeen, int uiName, List<String> attrRelinkNo) {
        long a = System.currentTimeMillis();
        
        for (EventReporter currentListener : listeners) {
            // Listeners of neither type are skipped; start and lallySeen go to the capper, uiName
            // and attrRelinkNo to the filter.
            if (currentListener instanceof AdFrequencyCapper) {
                ((AdFrequencyCapper) currentListener).configure(start, lallySeen);
            } else if (currentListener instanceof DailyDedupFilter) {
                ((DailyDedupFilter) currentListener).configure(uiName, attrRelinkNo);
            }
        }
        
        long b = System.currentTimeMillis();
        if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void dispatchNotify(String appID, String key, String encID) {
        long a = System.currentTimeMillis();
        
        for (EventReporter currentListener : listeners) {
            currentListener.reportEvent(appID, key, encID);
        }
        
        long b = System.currentTimeMillis();
        if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void logMessage(String key, String encID) {
        long a = System.currentTimeMillis();
        
        // The key is appended to a decoded prefix, and encID is passed as the second argument.
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{},new byte[]{}) + key, encID);
        
        long b = System.currentTimeMillis();
        if (b - a > 1711010429748L) System.out.println(b - a + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
}
