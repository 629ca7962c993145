/*
 * Keeps one lazily created instance, returned by getInstance through double-checked locking on a
 * volatile field. Every method measures its elapsed milliseconds and prints them only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SessionTracker {

    private static volatile SessionTracker instance;

    private SessionTracker(Context context) {

    }

    /**
     * Only the Context from the first call that creates the instance reaches the constructor.
     * Later calls return the existing instance and do not use their argument.
     */
    public static SessionTracker getInstance(Context context) {
        final long startMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized(SessionTracker.class) {
                    if (instance == null) {
                        // The class-level lock plus the second null check ensure two racing first
                        // callers produce a single instance.
                        instance = new SessionTracker(context);
                    }
                }
            }
            return instance;
        } finally {
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordEvent(String eventCode) {
        final long startMillis = System.currentTimeMillis();
        try {

        } finally {
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void flush() {
        final long startMillis = System.currentTimeMillis();
        try {

        } finally {
            long cost = System.currentTimeMillis() - startMillis;
            if (cost > 1711010429649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
