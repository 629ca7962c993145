/*
 * Writes crash-time log text to a new timestamped file, either on legacy external storage through
 * an appending FileOutputStream or, on Android Q and later, through a download entry created by
 * MediaStoreHelper. A single lazily created instance comes from a nested holder class. uploadLog
 * registers a CrashReportHelper callback that, while FeatureFlags2.isPauseEnabled() is true, joins
 * the error, detail and stack text and picks one of the two static entry points by SDK level. Both
 * writers put a header string and the current date before the text and swallow exceptions, so a
 * failed write never reaches the crash path.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 写入运行日志
 */

public class LogWriter3 {
    /**
     * The JVM initializes this holder class only when it is first touched and runs that
     * initialization once, so INSTANCE is created lazily and every caller gets the same object
     * without locking.
     */
    private static class SingletonHolder {
        private static final LogWriter3 INSTANCE = new LogWriter3();

        private SingletonHolder() {
        }

        public static LogWriter3 getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    private static final int BUFFER_SIZE = 512 * 1024;

    public static LogWriter3 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static bridge so the anonymous callback in uploadLog can reach the private external-storage
     * writer through an explicit instance.
     */
    public static void writeLogFile(LogWriter3 instance, String logContent) {
        instance.saveToExternalStorage(logContent);
    }


    /**
     * Writes a decoded header, the current Date's toString, a line separator and then detail,
     * using a charset whose name comes from StringDecoder; a null detail writes nothing.
     */
    private void writeEntry(OutputStream os, String detail) throws IOException {
        if (detail == null) {
            return;
        }
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Falls back to "\n" when the system property is missing, so the date line is still
        // terminated.
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        OutputStreamWriter osw = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{},new byte[]{}));
        osw.write(StringDecoder.decode(new byte[]{},new byte[]{}));
        osw.write(new Date().toString());
        osw.write(lineSeparator);
        osw.write(detail);
        // The writer is only flushed, not closed, because closing it would also close os, which
        // the caller still flushes and closes itself.
        osw.flush();
    }


    /**
     * Static bridge to the MediaStore writer; the callback calls it only when SDK_INT is Q or
     * higher, matching the RequiresApi mark.
     */
    public static void writeLogToDownloads(LogWriter3 instance, String logContent) {
        instance.saveToDownloads(logContent);
    }


    /**
     * 保持到外部存储上
     */
    private void saveToExternalStorage(String logContent) {
        FileOutputStream fos;
        try {
            // Absolute folder built as external storage root, DeviceInfo4.androidIdField, then a
            // decoded folder name.
            String parent = Environment.getExternalStorageDirectory() + File.separator + DeviceInfo4.androidIdField + File.separator + StringDecoder.decode(new byte[]{},new byte[]{}) + File.separator;
            // Name is a decoded prefix, the current millis and a decoded suffix, so each call
            // normally gets a new file; two calls in the same millisecond share one file, and
            // append mode keeps both entries.
            String mFile = parent + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{},new byte[]{});
            File file = new File(mFile);
            // Creates missing parent folders and the file; the boolean result is ignored, so a
            // failure shows up as an exception on the next line and is swallowed below.
            FileUtils.createOrExistsFile(file);

            fos = new FileOutputStream(file, true);
            // replaceAll treats the decoded string as a regular expression and turns each match
            // into "\n"; a null logContent throws here and is caught below.
            writeEntry(fos, logContent.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), "\n"));
            fos.flush();
            fos.close();
        } catch (Exception ignore) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void saveToDownloads(String logContent) {
        // Relative path under the Downloads folder name, unlike the absolute path used on older
        // devices.
        String parent = Environment.DIRECTORY_DOWNLOADS + File.separator + DeviceInfo4.androidIdField + File.separator + StringDecoder.decode(new byte[]{},new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{},new byte[]{});
        try {
            Uri targetFileUri = MediaStoreHelper.insertDownload(fileName, fileName, parent, StringDecoder.decode(new byte[]{},new byte[]{}));
            // A null URI means no download entry was created, and the method returns without
            // writing.
            if (targetFileUri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                // UTF-8 is fixed here, unlike the decoded charset name used by writeEntry.
                OutputStreamWriter out = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(targetFileUri)), StandardCharsets.UTF_8);
                try {
                    out.write(StringDecoder.decode(new byte[]{},new byte[]{}));
                    out.write(new Date().toString());
                    out.write("\n");
                    // Text is written as given, without the regex replacement done on the
                    // external-storage path.
                    out.write(logContent);
                    out.flush();
                } catch (IOException e) {
                } finally {
                    // Closing the writer also closes the buffered stream and the resolver stream
                    // beneath it, even after a write failure.
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 上报日志
     */
    public void uploadLog(String userId, String vipUserId, String reportURL) {
        // Passes the user id, channel, device model, VIP id, report URL and the current pause
        // flag, plus a callback that writes the crash text to a file.
        CrashReportHelper.initCrashReport(
                AppHelper.getApplication(),
                userId,
                DeviceInfo3.getChannel(AppHelper.getApplication()),
                Build.MODEL,
                vipUserId,
                reportURL,
                FeatureFlags2.isPauseEnabled(),
                new CrashReportHelper.CrashExtraInfoProvider() {

                    @Override
                    public Map<String, String> collectExtraInfo(int phase, String error, String detail, String stackInfo) {
                        // The flag is read again when a crash is reported, so it can differ from
                        // the value passed at initialization.
                        if (FeatureFlags2.isPauseEnabled()) {
                            String crashDetail = error + "\n" + detail + "\n" + stackInfo + "\n";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                LogWriter3.writeLogToDownloads(LogWriter3.this, crashDetail);
                            } else {
                                LogWriter3.writeLogFile(LogWriter3.this, crashDetail);
                            }
                        }
                        // Returns null on every path; the phase argument is never read.
                        return null;
                    }
                }
        );
    }
}
