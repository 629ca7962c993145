/*
 * Static helpers that route Runnables to three places: a lazily started WorkerThread2, a Handler
 * on the main Looper, and TaskExecutor2. The worker and the main Handler are created on first use
 * by synchronized ensure methods, so concurrent first calls build only one of each. Every entry
 * point except execute returns silently for a null Runnable; execute hands it straight to
 * TaskExecutor2.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils4 {

    private static Handler mainHandler;
    private static WorkerThread2 backgroundThread;

    private static synchronized void ensureBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = new WorkerThread2();
            // The worker is started right after construction and stays in the static field;
            // nothing in this class clears or replaces it.
            backgroundThread.startWorker();
        }
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 背景线程执行
     *
     * @param run
     * @param isUrgent
     */
    public static void postBackgroundTask(Runnable run, boolean isUrgent) {
        if (run == null) {
            return;
        }
        ensureBackgroundThread();
        backgroundThread.post(run, isUrgent);
    }

    /**
     * 主线程延迟执行
     *
     * @param run
     * @param delay 延迟毫秒数
     */
    public static void postMainDelayed(Runnable run, long delay) {
        if (run == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(run, delay);
    }

    /**
     * async
     */
    public static void execute(Runnable run) {
        TaskExecutor2.getInstance().execute(run);
    }

    /**
     * 删除未执行的主线程的runnable
     *
     * @param run
     */
    public static void removeMainCallbacks(Runnable run) {
        if (run == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(run);
    }

    /**
     * 背景线程执行
     *
     * @param run
     */
    public static void postBackground(Runnable run) {
        // Always passes the urgent flag as true to the worker's post.
        ThreadUtils4.postBackgroundTask(run, true);
    }

    /**
     * 主线程执行
     *
     * @param run
     */
    public static void postMain(Runnable run) {
        // Passing true means the Runnable is always queued, even when already on the main thread,
        // so it runs after the current message finishes.
        ThreadUtils4.postMainMaybeRun(run, true);
    }

    /**
     * 背景线程延迟执行
     *
     * @param task
     */
    public static void postBackgroundDelayed(Runnable task, long delay) {
        if (task == null) {
            return;
        }
        ensureBackgroundThread();
        backgroundThread.postDelayed(task, delay);
    }

    /**
     * @param run
     * @param mustHandleLater 为true时即使当前在主线程也不立即执行，而是post到主线程
     */
    public static void postMainMaybeRun(Runnable run, boolean mustHandleLater) {
        if (run == null) {
            return;
        }
        ensureMainHandler();
        Looper looper = Looper.myLooper();
        // Looper.myLooper is null on a thread without a Looper, which compares unequal to the main
        // Looper, so such callers always post.
        if (looper == Looper.getMainLooper() && !mustHandleLater) {
            run.run();
        } else {
            mainHandler.post(run);
        }
    }

    /**
     * 背景线程执行
     *
     * @param run
     */
    public static synchronized void postSerial(Runnable run) {
        if (run == null) {
            return;
        }
        // The method holds the ThreadUtils4 class lock, the same one the ensure methods use, so
        // enqueue calls from several threads do not interleave.
        ensureBackgroundThread();
        backgroundThread.enqueue(run);
    }
}
