/*
 * Adapts a DownloadListener passed in at construction to the DownloadDialogBase hook.
 * createListener ignores the update info and the activity and returns a listener that forwards the
 * progress, file-ready, start and failure callbacks unchanged to that delegate.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 把下载回调转发给构造时传入的监听器
 */
public class DownloadCallbackWrapper extends DownloadDialogBase {

    private DownloadListener delegate;

    public DownloadCallbackWrapper(DownloadListener listener) {
        this.delegate = listener;
    }

    @Override
    public DownloadListener createListener(UpdateInfo2 afterInfo, Activity activity) {
        // A new wrapper is made on each call, but all of them share the one delegate.
        return new DownloadListener() {
            @Override
            public void onProgress(long totalLength, long downloadLength) {

                delegate.onProgress(totalLength, downloadLength);
            }

            @Override
            public void onFileReady(File file) {

                delegate.onFileReady(file);
            }

            @Override
            public void onStart() {

                delegate.onStart();
            }

            @Override
            public void onFailure(Throwable e) {

                delegate.onFailure(e);
            }
        };
    }
}
