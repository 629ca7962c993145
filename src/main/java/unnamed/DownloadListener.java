package unnamed;

import java.io.File;

/**
 * 下载状态监听
 */
public interface DownloadListener {

    /**
     * 开始回调
     */
    void onStart();

    /**
     * 下载进度
     * @param current 当前字节数
     * @param total 总字节数
     */
    void onProgress(long current, long total);

    /**
     * 下载成功
     * @param file 下载的文件
     */
    void onFileReady(File file);

    /**
     * 下载失败
     * @param exception 异常
     */
    void onFailure(Throwable exception);
}
