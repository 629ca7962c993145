/*
 * Passes the downloaded file's path, as a File, to AppUtils3.startFileIntent. The update data
 * argument is not used.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 安装下载好的更新包：用系统安装界面打开文件
 */
public class ApkInstallHandler extends AdEventHandler {

    @Override
    public void handleEvent(Context context, String filePath, UpdateInfo2 updateData) {
        AppUtils3.startFileIntent(context, new File(filePath));
    }
}
