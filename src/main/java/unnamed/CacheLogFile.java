/*
 * Appends log lines to a named file, doing the disk work on an IO thread through ThreadUtils. The
 * constructor fixes the file name and falls back to a decrypted default when the given name is
 * null or empty. Each writeLog call looks up the application through AdModuleRegistry and returns
 * without writing if there is none. Otherwise it deletes the file once it has grown past 256 MiB,
 * then appends the message with a trailing newline.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class CacheLogFile {

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes, compared against the file size before each append.
     */
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024L;
    private static final String DIR_NAME = StringCipher.decrypt(new byte[]{}, new byte[]{});
    private final String fileName;

    public CacheLogFile(@Nullable String fileName) {
        // TextUtils.isEmpty is true for both null and "", so either one selects the default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringCipher.decrypt(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }


    /**
     * 写日志到指定的文件夹
     *
     * @param msg 日志内容
     */
    public void writeLog(String msg) {
        ThreadUtils.executeByIo(
                new ThreadUtils.Task<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        Application application = AdModuleRegistry.get(SdkConfig2.class).getApplication();
                        if (application == null) {
                            return null;
                        }
                        File largeLogFile = new File(
                                FileUtils4.getExternalFilesDirOrInternal(application,
                                        StringCipher.decrypt(new byte[]{}, new byte[]{})),
                                getFileName(CacheLogFile.this));
                        long size = FileUtils4.getSize(largeLogFile);
                        // The size is checked before appending, so the file can pass the limit by
                        // one message. Once it is over, the whole file is deleted rather than
                        // trimmed, and the append below starts a fresh file.
                        if (largeLogFile.exists() && size > MAX_FILE_SIZE) {
                            FileUtils4.deleteFile(largeLogFile.getPath());
                        }
                        // The true flag appends to the existing content instead of overwriting it.
                        FileIOUtils.writeFileFromString(largeLogFile, msg + "\n", true);
                        return null;
                    }

                    // The callbacks are empty, so neither a result nor a failure of the write is
                    // reported to the caller.
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                }
        );
    }

    /**
     * Static accessor that the background task uses to read this instance's name.
     */
    public static String getFileName(CacheLogFile cacheLogFile) {
        return cacheLogFile.fileName;
    }
}
