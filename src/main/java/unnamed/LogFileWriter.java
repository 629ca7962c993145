/*
 * Appends timestamped log entries to a text file in the shared Downloads area, and the file name
 * is fixed for as long as the class stays loaded. appendLog passes entries to writeEntry, which
 * queues each write on one background thread so writes run one at a time in submission order. On
 * API 29 and later the file is reached through a MediaStore download Uri, and old content is read
 * back and rewritten with the new entry after it. Below API 29 a File under external storage is
 * appended to directly, and it is deleted first once it passes MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {

    /**
     * Created lazily by the first writeEntry call. A single thread keeps entries in order and off
     * the caller's thread.
     */
    private static ExecutorService executor;

    /**
     * 512 * 1024 = 524,288 chars per read when copying old content back on API 29 and later.
     */
    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Built once at class initialization with the millisecond time in the middle, so every entry
     * from this loaded class goes to the same file.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{}, new byte[]{})
            + System.currentTimeMillis()
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Relative path used for the MediaStore insert, with a subfolder under Downloads named from
     * DeviceInfo4.androidIdField.
     */
    private static final String logFilePath = Environment.DIRECTORY_DOWNLOADS + File.separator + DeviceInfo4.androidIdField + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes. It is compared with the stream's available() on API
     * 29 and later, and with the file length below that.
     */
    public static final long MAX_FILE_SIZE = 512L * 1024 * 1024;

    /**
     * Returns -1 for anything that is not a regular file, and -1 never exceeds MAX_FILE_SIZE.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    private static String formatTimestamp() {
        // 1. 获取当前毫秒级时间戳
        long millisecondTimestamp = System.currentTimeMillis();

        // 2. 时间戳不足13位时乘以1000，否则直接使用
        long targetMicroTimestamp;

        String millisecondStr = String.valueOf(millisecondTimestamp);
        // Current epoch millisecond values have 13 digits, so the else branch is what normally
        // runs; a 12-digit value such as 999,999,999,999 would become 999,999,999,999,000.
        if (millisecondStr.length() < 13) {
            targetMicroTimestamp = millisecondTimestamp * 1000;

        } else {
            targetMicroTimestamp = millisecondTimestamp;
        }

        // 3. 将时间戳转换为Date对象并格式化
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Date expects milliseconds, and a new formatter is built on each call.
        String millisecondDateTime = simpleDateFormat.format(new Date(targetMicroTimestamp));
        return millisecondDateTime;
    }



    /**
     * Returns at once, without creating the executor, unless FeatureFlags2.isPauseEnabled()
     * returns true. Otherwise it passes a fixed level string.
     */
    public static void appendLog(String tag, String message) {
        if (!FeatureFlags2.isPauseEnabled()) {
            return;
        }
        writeEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    private static void writeEntry(final String level, final String tag, final String message) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= 29) {
                // A null Uri ends the task quietly and the entry is dropped.
                Uri uri = MediaStoreHelper.insertDownload(logFileName, logFileName, logFilePath,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri == null) {
                    return;
                }

                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                InputStreamReader reader = null;
                OutputStreamWriter writer = null;
                try {
                    InputStream is = resolver.openInputStream(uri);
                    // With no stream, or with available() at or above the limit, reader stays
                    // null. Mode "w" then truncates the file, so it restarts with only the new
                    // entry.
                    if (is == null || is.available() >= MAX_FILE_SIZE) {
                        reader = null;
                    } else {
                        reader = new InputStreamReader(is, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // "rw" is used when old content will be copied back from the start; "w" is
                    // used otherwise. Any failure leaves writer null.
                    writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri, reader != null ? "rw" : "w")), StandardCharsets.UTF_8);
                } catch (Exception ignore) {

                }

                if (writer == null) {
                    return;
                }
                // The format string receives the timestamp, level, tag and message in that order.
                final String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, tag, message);
                try {
                    char[] buffer = new char[BUFFER_SIZE];
                    int len;
                    if (reader != null) {
                        // Copies the whole old content before the entry, so the entry lands at the
                        // end.
                        while ((len = reader.read(buffer)) != -1) {
                            writer.write(buffer, 0, len);
                        }
                    }
                    writer.write(formatted);
                } catch (IOException ignore) {

                } finally {

                    try {
                        // Closing flushes the BufferedOutputStream; without it, the entry could
                        // stay unwritten in the buffer.
                        writer.close();
                    } catch (IOException ignore) {

                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignore) {

                        }
                    }
                }

            } else {
                // An absolute path under the external storage root, with the same subfolder and
                // file name as the MediaStore path.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + DeviceInfo4.androidIdField + File.separator + logFileName);
                if (file.exists()) {
                    long fileSize = getFileSize(file);
                    // A file over the limit is removed so that the following append starts a new
                    // file.
                    if (fileSize > MAX_FILE_SIZE) {
                        // 删除文件
                        FileUtils.delete(file);
                    }
                }
                final String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, tag, message);
                // The true flag appends instead of overwriting.
                FileIOUtils.writeFileFromString(
                        file,
                        formatted,
                        true
                );
            }
        });
    }

}
