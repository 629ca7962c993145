/*
 * Groups the downloader's replaceable parts as nested interfaces (output stream, record storage,
 * connection count and connection opener), alongside two static helpers.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 下载组件：可替换的部件接口与公共方法
 */
public class DownloadUtils {

    /**
     * 为下载文件创建输出流
     */
    public interface FileHandler {
        FileResult handleFile(File file) throws IOException;

        boolean isReady();
    }

    /**
     * 提供下载记录的存储
     */
    public interface ModelSupplier {
        DownloadDao getModel();
    }

    /**
     * 按文件大小决定连接数
     */
    public interface ConflictChecker {
        int checkConflict(int downloadId, String url, String path, long totalLength);
    }

    /**
     * 按地址打开一条下载连接
     */
    public interface StreamOpener {
        NetworkConnection openStream(String url) throws IOException;
    }

    /**
     * Returns AppHelper's application as the context.
     */
    public static Context getAppContext() {
        return AppHelper.getApplication();
    }

    /**
     * Adds a fixed prefix, so threadName("Pool") returns "FileDownloader-Pool".
     */
    public static String threadName(String name) {
        return "FileDownloader-" + name;
    }
}
