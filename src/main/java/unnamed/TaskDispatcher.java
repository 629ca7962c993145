/*
 * Routes each DownloadEventHandler to be released. A handler that is already ready is released at
 * once, a running one is released through EXECUTOR, and any other is posted to the main looper,
 * either alone or in a batch. Batching is on while batchDelay is above zero, and pending handlers
 * wait in queue. At most one batch at a time sits in batch, and it is posted as MSG_BATCH after
 * batchDelay milliseconds. After the main thread runs that batch it calls flushBatch, which builds
 * the next batch from queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务分发器
 */
public class TaskDispatcher {
    private static final Executor EXECUTOR = ThreadPools.newFixedThreadPool(5, "BlockCompleted");
    public static final int MSG_SINGLE = 1;
    public static final int MSG_BATCH = 2;
    /**
     * Guards moves between queue and batch. The batch list doubles as the in-flight message
     * payload and is emptied only by runBatch.
     */
    private final Object lock = new Object();

    private final ArrayList<DownloadEventHandler> batch = new ArrayList<>();
    /**
     * Messages are handled by MessageCallback on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    private final LinkedBlockingQueue<DownloadEventHandler> queue = new LinkedBlockingQueue<>();
    public static final int DEFAULT_BATCH_SIZE = 5;
    public static final int DEFAULT_DELAY = 10;

    private void addToBatch(DownloadEventHandler t) {
        synchronized (lock) {
            queue.offer(t);
        }
        dispatchBatch();
    }

    public static final class SingletonHolder {
        private static final TaskDispatcher instance = new TaskDispatcher();

        private SingletonHolder() {

        }

        public static TaskDispatcher getInstance() {
            return instance;
        }
    }

    public static class MessageCallback implements Handler.Callback {
        private MessageCallback() {

        }

        /**
         * Running handlers are handed to EXECUTOR, and the rest are released on the main thread.
         * Clearing the list afterwards is what lets dispatchBatch build the next batch.
         */
        private void runBatch(ArrayList<DownloadEventHandler> l) {
            for (DownloadEventHandler t : l) {
                boolean accept = TaskDispatcher.tryExecuteNow(t);
                if (accept) {
                    continue;
                }
                t.release();
            }
            l.clear();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SINGLE: {
                    DownloadEventHandler t = (DownloadEventHandler)msg.obj;
                    t.release();
                    break;
                }
                case MSG_BATCH: {
                    ArrayList<DownloadEventHandler> l = (ArrayList<DownloadEventHandler>)msg.obj;
                    runBatch(l);
                    // Schedules the next batch from whatever was queued meanwhile.
                    TaskDispatcher.flushBatch(TaskDispatcher.getInstance());
                    break;
                }
            }
            return true;
        }
    }

    private TaskDispatcher() {

    }

    private void sendSingle(DownloadEventHandler t) {
        Message msg = handler.obtainMessage(MSG_SINGLE, t);
        handler.sendMessage(msg);
    }

    private static boolean releaseIfRunning(final DownloadEventHandler t) {
        boolean running = t.isRunning();
        if (running) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    t.release();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returns without action while a batch is pending or nothing is queued. For example, with
     * batchDelay 10, maxBatchSize 5 and 7 queued, 5 handlers are posted 10 ms later and the other
     * 2 follow after that batch runs. With batching off, every queued handler moves across and is
     * posted with no delay.
     */
    private void dispatchBatch() {
        int delay;
        synchronized (lock) {
            if (!batch.isEmpty()) {
                return;
            }
            if (queue.isEmpty()) {
                return;
            }
            if (isBatchEnabled()) {
                delay = batchDelay;
                int size = Math.min(queue.size(), maxBatchSize);
                for (int i = 0; i < size; ++i) {
                    DownloadEventHandler t = queue.remove();
                    batch.add(t);
                }
            }
            else {
                delay = 0;
                queue.drainTo(batch);
            }
        }
        Message msg = handler.obtainMessage(MSG_BATCH, batch);
        handler.sendMessageDelayed(msg, delay);
    }

    public static TaskDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    public void dispatch(DownloadEventHandler t) {
        dispatch(t, false);
    }

    /**
     * isImmediate skips batching for this handler only.
     */
    public void dispatch(DownloadEventHandler t, boolean isImmediate) {
        boolean ready = t.isReady();
        if (ready) {
            t.release();
            return;
        }

        boolean running = releaseIfRunning(t);
        if (running) {
            return;
        }

        // When batchDelay has been set to zero or below, leftover queued handlers are posted
        // singly before t, so they stay ahead of it.
        if (!isBatchEnabled() && !queue.isEmpty()) {
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    for (DownloadEventHandler x : queue) {
                        sendSingle(x);
                    }
                }
                queue.clear();
            }
        }

        if (!isBatchEnabled() || isImmediate) {
            sendSingle(t);
            return;
        }

        addToBatch(t);
    }

    public static boolean tryExecuteNow(DownloadEventHandler t) {
        return releaseIfRunning(t);
    }

    public static boolean isBatchEnabled() {
        return batchDelay > 0;
    }

    /**
     * 手动刷新队列
     */
    public static void flushBatch(TaskDispatcher t) {
        t.dispatchBatch();
    }

    /**
     * These values are mutable at runtime. A batchDelay of zero or below disables batching, and
     * maxBatchSize caps how many queued handlers one batch takes.
     */
    public static int batchDelay = DEFAULT_DELAY;
    public static int maxBatchSize = DEFAULT_BATCH_SIZE;
}
