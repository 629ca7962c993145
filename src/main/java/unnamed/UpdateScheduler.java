/*
 * Empty implementations of both callback interfaces, plus timed restarting of an update request.
 * configure sets the RequestBuilder2 target and an interval of at least one second.
 * scheduleRestart then posts one RestartTask to the main handler, which re-enqueues the target
 * when it fires.
 */
package unnamed;

import java.io.File;

/**
 * 回调的空实现，可按间隔重新触发更新
 */
public abstract class UpdateScheduler implements AdLoadCallback, DownloadListener {

    public RequestBuilder2 updateTarget;
    private RestartTask restartTask;
    public long intervalSeconds;

    public final void clearTarget() {
        updateTarget = null;
    }

    /**
     * Does nothing until configure has set a target.
     */
    public final void scheduleRestart() {
        if (updateTarget == null) return;
        if (restartTask == null) {
            restartTask = new RestartTask();
        }
        // Removing the pending task before posting keeps at most one restart queued, so repeated
        // calls only push the deadline back.
        ThreadUtils3.getMainHandler().removeCallbacks(restartTask);
        ThreadUtils3.getMainHandler().postDelayed(restartTask, intervalSeconds * 1000);
    }

    @Override
    public void onProgress(long downloaded, long total) {

    }

    @Override
    public void onLoaded(UpdateInfo2 update) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onFileReady(File file) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onFailed(Throwable t) {

    }
    
    @Override
    public void onUpdated(UpdateInfo2 info) {

    }
    
    @Override
    public void onCancelled() {
        
    }
    
    public final void configure(RequestBuilder2 target, long intervalSeconds) {
        updateTarget = target;
        // Clamps the interval to at least one second; for example, 0 or -5 become 1, which gives a
        // 1000 ms delay.
        this.intervalSeconds = Math.max(1, intervalSeconds);
    }

    public class RestartTask implements Runnable {
        private RestartTask() {
        }

        @Override
        public void run() {
            // Checked again at run time because clearTarget may have run after the task was
            // posted.
            if (updateTarget != null) {
                UpdateLog.logDebug("Restart update for daemon");
                updateTarget.enqueueDelayed(intervalSeconds);
            }
        }
    }

}
