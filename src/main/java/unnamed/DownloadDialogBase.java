/*
 * Subclasses supply the progress listener for one download; download() passes updateInfo and
 * taskHelper's request builder to RequestDispatcher, so set both fields first.
 */
package unnamed;

import android.app.Activity;

/**
 * 下载通知的基类：为一次下载创建进度监听，失败时可重新下载
 */
public abstract class DownloadDialogBase {

    public UpdateInfo2 updateInfo;

    public DownloadTaskHelper taskHelper;

    public abstract DownloadListener createListener(UpdateInfo2 updateInfo, Activity activity);

    public final void download() {
        RequestDispatcher.getInstance().download(updateInfo, taskHelper.getBuilder());
    }
}
