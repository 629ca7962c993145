/*
 * A HandlerThread whose Handler is made in startWorker right after start, as getLooper waits until
 * the thread's looper exists. post, postDelayed and enqueue all use that handler, so startWorker
 * must run before any of them, while handler is still null.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread with a queue: urgent tasks go to the front.
 */
public class WorkerThread2 extends HandlerThread {

    private Handler handler;

    public WorkerThread2() {
        super("WorkerThread2");
    }

    public synchronized void startWorker() {
        start();
        handler = new Handler(getLooper());
    }

    public void post(Runnable task, boolean urgent) {
        if (urgent) handler.postAtFrontOfQueue(task);
        else handler.post(task);
    }

    public void postDelayed(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }

    public void enqueue(Runnable task) {
        handler.post(task);
    }
}
