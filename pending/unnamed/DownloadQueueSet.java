/*
 * Collects download settings and a task list through chained setters. In start(), it binds the
 * shared target to each task, copies every setting that was explicitly given onto the task, and
 * enqueues the task. It then asks the queue manager to run that target's queue. Settings are boxed
 * and stay null until set, so an unset option leaves the task's own value alone. The serial flag
 * comes from whichever task-list setter ran last. A task list must be set before start() or
 * restart(), since both loop over the array directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {
    private Listener2 target;
    private Integer priority;
    private Integer callbackInterval;
    private String path;
    private Boolean pauseOnFailure;
    private boolean serial;
    private AdEvent[] tasks;
    private Boolean autoRetry;
    private Object tag;
    private Boolean syncCallback;
    private List<AdEvent.TaskConsumer> listeners;
    private Integer retryTimes;

    /**
     * The target is required up front because start() binds it to every task and uses it to name
     * the queue, so null is rejected immediately.
     */
    public DownloadQueueSet(Listener2 target) {
        if (target != null) {
            this.target = target;
        } else {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * Copies the list into a fresh array, so later changes to the caller's list do not reach this
     * set; also marks the queue serial.
     */
    public DownloadQueueSet setSerialTasksList(List<AdEvent> tasks) {
        this.serial = true;
        this.tasks = new AdEvent[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueSet setSyncCallback(boolean syncCallback) {
        this.syncCallback = syncCallback;
        return this;
    }

    /**
     * Normal and high priority are fixed values routed through setPriority, so whichever priority
     * call runs last wins.
     */
    public DownloadQueueSet setNormalPriority() {
        return setPriority(0);
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSet setHighPriority() {
        return setPriority(-1);
    }

    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Listeners build up in call order and duplicates are kept; start() adds each one to every
     * task.
     */
    public DownloadQueueSet addListener(AdEvent.TaskConsumer consumer) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(consumer);
        return this;
    }

    public DownloadQueueSet setParallelTasksList(List<AdEvent> tasks) {
        this.serial = false;
        this.tasks = new AdEvent[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    /**
     * Keeps the varargs array itself, so if a caller passes an existing array, its later edits are
     * seen by start().
     */
    public DownloadQueueSet setParallelTasks(AdEvent... tasks) {
        this.serial = false;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSet setCallbackInterval(int interval) {
        this.callbackInterval = interval;
        return this;
    }

    public void start() {
    for (AdEvent task : this.tasks) {
      task.setListener(this.target);

      Integer callbackInterval = this.callbackInterval;
      if (callbackInterval != null) {
        task.setCallbackInterval(callbackInterval.intValue());
      }

      Boolean autoRetry = this.autoRetry;
      if (autoRetry != null) {
        task.setSilent(autoRetry.booleanValue());
      }

      Boolean syncCallback = this.syncCallback;
      if (syncCallback != null) {
        task.setWifiRequired(syncCallback.booleanValue());
      }

      Integer priority = this.priority;
      if (priority != null) {
        task.setBufferSize(priority.intValue());
      }

      Integer retryTimes = this.retryTimes;
      if (retryTimes != null) {
        task.setStep(retryTimes.intValue());
      }

      Object tag = this.tag;
      if (tag != null) {
        task.setAttachment(tag);
      }

      List<AdEvent.TaskConsumer> list = this.listeners;
      if (list != null) {
        for (AdEvent.TaskConsumer consumer : list) {
          task.addCallback(consumer);
        }
      }

      String path = this.path;
      if (path != null) {
        task.setFilename(path, true);
      }

      Boolean pauseOnFailure = this.pauseOnFailure;
      if (pauseOnFailure != null) {
        task.setAutoRetry(pauseOnFailure);
      }

      // Each task is enqueued only after its own settings and callbacks have been applied.
      task.getIdProvider().enqueue();
    }

    // The queue is started once, after every task is enqueued, using the serial flag from the last
    // task-list setter.
    QueueManager queueManager = QueueManager.getInstance();
    Listener2 target = this.target;
    queueManager.startQueue(target, this.serial);
    }

    public DownloadQueueSet setPauseOnFailure(boolean pauseOnFailure) {
        this.pauseOnFailure = pauseOnFailure;
        return this;
    }

    /**
     * Touches each task and then reruns the full start() path, so settings are reapplied and
     * addCallback is called again for every listener.
     */
    public void restart() {
        for (AdEvent task : this.tasks) {
            task.isRetrying();
        }
        start();
    }

    public DownloadQueueSet setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public DownloadQueueSet setSerialTasks(AdEvent... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }
}
