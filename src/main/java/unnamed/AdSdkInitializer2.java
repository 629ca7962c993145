/*
 * Holds the public Downloads folder name as an interface constant for download code.
 */
package unnamed;

import android.os.Environment;

/**
 * 下载相关的约定
 */
public class AdSdkInitializer2 {

    public interface Listener2 {
        /**
         * 系统下载管理器保存 APK 的公共目录
         */
        String downloadDirectory = Environment.DIRECTORY_DOWNLOADS;
    }
}
