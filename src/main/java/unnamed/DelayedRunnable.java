/*
 * Wraps a task that run executes and then drops once it completes normally. Throwables are
 * swallowed, and all but NoClassDefFoundError are printed. delayMillis is only stored here.
 */
package unnamed;

public class DelayedRunnable implements Runnable {

    private Runnable task;
    public long delayMillis;

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
				task.run();
				task = null;
			}
		} catch (Throwable throwable) {
			if (!(throwable instanceof NoClassDefFoundError)) {
				throwable.printStackTrace();
			}

		}
	}
}
