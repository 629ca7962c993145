/*
 * Lets the code that runs a task ask whether it is cancelled or paused and send it a notification;
 * each call takes the task's handle.
 */
package unnamed;

public interface TaskCallback {

    boolean isCancelled(AdEvent.TaskHandle task);

    boolean isPaused(AdEvent.TaskHandle task);

    void notifyTask(AdEvent.TaskHandle task);
}
