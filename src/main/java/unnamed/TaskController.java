/*
 * Lifecycle contract for a task: start, stop, query running state, cancel, release.
 */
package unnamed;

public interface TaskController {

    void start();

    void stop();

    boolean isRunning();

    Runnable getTask();

    void cancel();

    void release();
}
