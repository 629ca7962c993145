/*
 * Static helpers that run Runnables on the main thread, on one background HandlerThread started on
 * first use, or through TaskExecutor. Both Handlers are created lazily and kept in static fields;
 * this class never quits the background thread. Every method ignores a null Runnable, and the
 * cancel methods do nothing while their handler has not been created yet, so cancelling before
 * anything was posted is harmless.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {

    private static Handler backgroundHandler;
    private static Handler mainHandler;
    private static HandlerThread backgroundThread;

    /**
     * Removes only pending posts of this exact Runnable instance from the background queue; a task
     * already running is not stopped.
     */
    public static void cancelBackground(Runnable r) {
        long start = System.currentTimeMillis();
        if (r != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(r);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The outer null check skips the lock once the handler exists; the inner check under the class
     * lock stops two threads from each starting a HandlerThread. getLooper waits until the new
     * thread's looper is ready, so the Handler is never built on a null looper.
     */
    private static void initBackgroundHandler() {
        long start = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (ThreadUtils2.class) {
                    if (backgroundHandler == null) {
                        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{},new byte[]{}));
                        backgroundThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429305L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // The failure is rethrown, so it reaches the caller of postBackgroundDelayed.
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Passing post as true always queues the Runnable, even when already on the main thread, so it
     * runs after the current message finishes.
     */
    public static void postToMain(Runnable runnable) {
        long start = System.currentTimeMillis();
        runOnMain(runnable, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Being static synchronized, this locks ThreadUtils2.class, the same monitor runOnMain uses,
     * so the two places that create mainHandler cannot both create one.
     */
    private static synchronized void initMainHandler() {
        long start = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Which thread runs the task is decided inside TaskExecutor.executeTimed.
     */
    public static void executeTask(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable != null) {
            TaskExecutor.executeTimed(runnable);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The delay is in milliseconds; the Runnable runs on the background thread after at least that
     * long.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        long start = System.currentTimeMillis();
        if (runnable != null) {
            initBackgroundHandler();
            backgroundHandler.postDelayed(runnable, delay);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * The delay is in milliseconds, measured by the main Handler's queue.
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        long start = System.currentTimeMillis();
        if (runnable != null) {
            initMainHandler();
            mainHandler.postDelayed(runnable, delay);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * With post false and the caller already on the main thread, r runs at once before this method
     * returns; from any other thread, or with post true, it is queued, so a background caller
     * passing false still gets a post.
     */
    public static void runOnMain(Runnable r, boolean post) {
        long start = System.currentTimeMillis();
        if (r != null) {
            if (mainHandler == null) {
                try {
                    synchronized (ThreadUtils2.class) {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429305L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    throw e;
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper() && !post) {
                r.run();
            } else {
                mainHandler.post(r);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Removes pending main-thread posts of this same Runnable instance, whether queued by
     * postToMain, runOnMain or postMainDelayed.
     */
    public static void cancelMain(Runnable r) {
        long start = System.currentTimeMillis();
        if (r != null && mainHandler != null) {
            mainHandler.removeCallbacks(r);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429305L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
