/*
 * Reacts to every update callback it overrides, whether loaded, file ready, started, failure,
 * failed or cancelled, by calling the inherited scheduleRestart, so each outcome leads to the same
 * rescheduling.
 */
package unnamed;

import java.io.File;

/**
 * 插件更新监听器内部实现。
 */
public class StubUpdateListener extends UpdateScheduler {
    @Override
    public void onLoaded(UpdateInfo2 info) {
        scheduleRestart();
    }

    @Override
    public void onFileReady(File apkFile) {
        scheduleRestart();
    }

    @Override
    public void onFailure(Throwable t) {
        scheduleRestart();
    }

    @Override
    public void onStarted() {
        scheduleRestart();
    }

    @Override
    public void onFailed(Throwable t) {
        scheduleRestart();
    }

    @Override
    public void onCancelled() {
        scheduleRestart();
    }
}
