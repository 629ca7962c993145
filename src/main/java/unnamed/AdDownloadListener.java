/*
 * A TTAppDownloadListener that logs only three events: progress as current/total, and the app and
 * file name on failure and on finish. Idle, pause and install are ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 穿山甲下载类广告的下载进度回调：只记日志
 */
public class AdDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        // Writes one line per progress callback, such as "App 512/2048", so frequent updates give
        // many lines.
        LogUtil.infoSimple(null, appName + " " + current + "/" + total);
    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        LogUtil.infoSimple(null, appName + " " + fileName);
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        LogUtil.infoSimple(null, appName + " " + fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
