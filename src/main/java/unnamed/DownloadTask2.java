/*
 * Base for a runnable file download. run uses the provider, request and listener set beforehand:
 * it asks the provider's reporter for the target file and the cache policy whether that file can
 * be used as is. Otherwise the task claims the file in a static map shared by every task, so that
 * no two tasks write the same path at once, and then passes the URL and file to the subclass's
 * download. Subclasses report back through the notify methods, which post listener callbacks to
 * the main thread.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable {

    public RequestBuilder2 provider;

    /**
     * 当前请求
     */
    public UpdateInfo2 request;

    /**
     * 正在下载的文件
     */
    private static Map<DownloadTask2, File> downloadingFiles = new HashMap<>();

    /**
     * 下载回调
     */
    private DownloadListener listener;

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final void setRequest(UpdateInfo2 request) {
        this.request = request;
    }

    public final void setProvider(RequestBuilder2 provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        // On a cache hit, onFileReady runs directly on the task's thread rather than through the
        // main handler, and registration is skipped. Any Throwable, including the duplicate-file
        // exception from registerFile, ends in notifyError.
        try {
            File file = provider.getReporter().createDownloadFile(request, provider);
            provider.getCachePolicy().setFileAndCallback(request, file);
            if (provider.getCachePolicy().runIfFileExists()) {
                listener.onFileReady(file);
                return;
            }
            this.registerFile(file);
            notifyStart();
            String url = request.getUpdateUrl();
            // Creates missing parent directories before the subclass opens the file.
            file.getParentFile().mkdirs();
            download(url, file);
        } catch (Throwable e) {
            notifyError(e);
        }
    }

    /**
     * File.equals compares paths, so a second task aimed at the same path throws here while the
     * first keeps its entry. Entries are keyed by task, so the second task's notifyError removes
     * only its own absent key.
     */
    private void registerFile(File file){
        if (downloadingFiles.containsValue(file)) {
            throw new RuntimeException(String.format(
                "You can not download the same file using multiple download tasks simultaneously，the file path is %s",
                file.getAbsolutePath()
                ));
        }
        downloadingFiles.put(this, file);
    }

    /**
     * 下载请求
     *
     * @param url  请求地址
     * @param file 结果保存的文件
     */
    public abstract void download(String url, File file) throws Exception;

    /**
     * 通知下载开始
     */
    public final void notifyStart() {
        if (listener == null) {
            return;
        }
        ThreadUtils3.getMainHandler().post(new Runnable() {
            @Override public void run() {
                // Checked again because setListener may clear the listener before the main thread
                // runs this post.
                if (DownloadTask2.this.listener == null) {
                    return;
                }
                DownloadTask2.this.listener.onStart();
            }
        });
    }

    /**
     * 下载成功时调用
     *
     * @param file 下载成功获取的文件
     */
    public final void notifySuccess(final File file) {
        try {
            // Release comes before any success callback; if it throws, the listener gets onFailure
            // instead of onFileReady.
            provider.getCachePolicy().release();
        } catch (Exception e) {
            notifyError(e);
            return;
        }
        if (listener == null) {
            return;
        }
        ThreadUtils3.getMainHandler().post(new Runnable() {
            @Override public void run() {
                if (DownloadTask2.this.listener == null) {
                    return;
                }
                DownloadTask2.this.listener.onFileReady(file);
                // The task's claim on the file is dropped only after onFileReady has run.
                DownloadTask2.downloadingFiles.remove(DownloadTask2.this);
            }
        });
    }

    public static DownloadListener getListener(DownloadTask2 task) {
        // Returns another task's listener as is, possibly null.
        return task.listener;
    }

    /**
     * 下载失败调用
     *
     * @param error 错误信息
     */
    public final void notifyError(final Throwable error) {
        if (listener == null) {
            return;
        }
        ThreadUtils3.getMainHandler().post(new Runnable() {
            @Override public void run() {
                if (DownloadTask2.this.listener == null) {
                    return;
                }
                DownloadTask2.this.listener.onFailure(error);
                downloadingFiles.remove(DownloadTask2.this);
            }
        });
    }

    public static Map getDownloadingFiles() {
        // Returns the shared map itself rather than a copy, so changes made through it affect the
        // duplicate check.
        return downloadingFiles;
    }

    /**
     * 通知下载进度
     *
     * @param downloaded 当前下载数目
     * @param total      总数
     */
    public final void notifyProgress(final long downloaded, final long total) {
        // The parameters are final so that the anonymous runnable can capture them unchanged.
        if (listener == null) {
            return;
        }
        ThreadUtils3.getMainHandler().post(new Runnable() {
            @Override public void run() {
                if (DownloadTask2.this.listener == null) {
                    return;
                }
                DownloadTask2.this.listener.onProgress(downloaded, total);
            }
        });
    }
}
