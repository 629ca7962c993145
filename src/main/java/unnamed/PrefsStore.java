/*
 * Runs timers keyed by int id on the main thread. schedule posts a task after delay and, when
 * repeating, posts it again every period until stop(id) is called. The tasks array maps each id to
 * its current Runnable so that stop can cancel it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * 按名字区分的定时器：每个 id 一个任务，延时后回调，repeating 时按周期重复
 */
public class PrefsStore {
    private final Context context;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public PrefsStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void schedule(final int id, long delay, final long period, final boolean repeating, final TickListener listener) {
        // Any timer already under this id is cancelled first, so one id never has two pending
        // tasks.
        stop(id);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (repeating) {
                    // Re-posting happens before onTick, so a stop(id) made from inside the
                    // listener still removes the next tick, because the entry stays in tasks.
                    handler.postDelayed(this, period);
                } else {
                    // A one-shot timer removes its entry before calling back, so stop(id) after it
                    // fires does nothing.
                    tasks.remove(id);
                }
                listener.onTick(id);
            }
        };
        tasks.put(id, task);
        handler.postDelayed(task, delay);
    }

    public void stop(int id) {
        Runnable task = tasks.get(id);
        if (task != null) {
            handler.removeCallbacks(task);
            tasks.remove(id);
        }
    }

    public interface TickListener {
        void onTick(int timerId);
    }
}
