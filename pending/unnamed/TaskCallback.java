package unnamed;

public interface TaskCallback {

    boolean isCancelled(AdEvent.Task task);

    boolean isPaused(AdEvent.Task task);

    void notifyTask(AdEvent.Task task);
}
