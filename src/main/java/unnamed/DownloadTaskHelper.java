/*
 * Serves as the download listener for one update. Each callback goes first to the request
 * builder's chain view and then, when one is set, to the notifier, so within a call the chain view
 * always sees the event before the notifier. onFileReady also keeps the file, which
 * getInstallHelper later puts on the builder's options together with the builder and the update.
 * Called before onFileReady, getInstallHelper passes a null file.
 */
package unnamed;

import java.io.File;

/**
 * 一次更新下载的回调：转给请求的回调链和下载通知，并记下下载好的文件供安装提示使用
 */
public class DownloadTaskHelper implements DownloadListener {

    private final RequestBuilder2 builder;
    private final UpdateInfo2 update;
    /**
     * Optional, and may be set or replaced at any time; each callback checks it for null before
     * forwarding.
     */
    private DownloadListener notifier;
    private File file;

    public DownloadTaskHelper(RequestBuilder2 builder, UpdateInfo2 update) {
        this.builder = builder;
        this.update = update;
    }

    public RequestBuilder2 getBuilder() {
        return builder;
    }

    public void setNotifier(DownloadListener notifier) {
        this.notifier = notifier;
    }

    public AdDialogTask getInstallHelper() {
        AdDialogTask installer = builder.getOptions();
        installer.setManager(builder);
        installer.setListener(update);
        installer.setOutputFile(file);
        return installer;
    }

    @Override
    public void onStart() {
        builder.getChainView().onStart();
        if (notifier != null) {
            notifier.onStart();
        }
    }

    @Override
    public void onProgress(long current, long total) {
        builder.getChainView().onProgress(current, total);
        if (notifier != null) {
            notifier.onProgress(current, total);
        }
    }

    @Override
    public void onFileReady(File file) {
        this.file = file;
        builder.getChainView().onFileReady(file);
        if (notifier != null) {
            notifier.onFileReady(file);
        }
    }

    @Override
    public void onFailure(Throwable exception) {
        builder.getChainView().onFailure(exception);
        if (notifier != null) {
            notifier.onFailure(exception);
        }
    }
}
