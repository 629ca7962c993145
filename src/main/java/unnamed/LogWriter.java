/*
 * Writes log lines to disk off the caller's thread in two stages. LogWriter receives each
 * formatted message as a ResultCallback and posts it to a Handler, with the level as the message's
 * what and the text as its obj. LogWriteHandler handles those messages on its Looper's thread and
 * appends each text to a numbered CSV file under a directory. It moves to a new file once the
 * newest existing one has reached maxFileBytes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogWriter implements ResultCallback {
    @NonNull
    private final Handler handler;

    public LogWriter(@NonNull Handler handler) {
        this.handler = LogUtil2.checkNotNull(handler);
    }

    @Override
    public void onResult(int level, @Nullable String tag, @NonNull final String formattedMessage) {
        LogUtil2.checkNotNull(formattedMessage);
        // Only the level and the formatted text are posted; the write itself happens when the
        // handler processes the message.
        handler.sendMessage(handler.obtainMessage(level, formattedMessage));
    }

    public static class LogWriteHandler extends Handler {
        private static final String LOG_FILE_NAME = "logs";
        private static final String FILE_FORMAT = "%s_%s.csv";
        @NonNull
        private final String directory;
        /**
         * Size in bytes at which the newest log file stops receiving lines.
         */
        private final int maxFileBytes;

        public LogWriteHandler(@NonNull Looper looper, @NonNull String directory, int maxFileBytes) {
            super(LogUtil2.checkNotNull(looper));
            this.directory = LogUtil2.checkNotNull(directory);
            this.maxFileBytes = maxFileBytes;
        }

        private void appendLine(@NonNull FileWriter writer, @NonNull String line) throws IOException {
            LogUtil2.checkNotNull(writer);
            LogUtil2.checkNotNull(line);
            writer.append(line);
        }

        /**
         * Probes logs_0.csv, logs_1.csv and so on until a name is missing. With no files it
         * returns logs_0.csv. If logs_0 and logs_1 exist and logs_1 is 600 bytes under a 500-byte
         * limit, it returns logs_2.csv; at 300 bytes it returns logs_1.csv. The result of mkdirs
         * is not checked.
         */
        private File resolveLogFile(@NonNull String directory, @NonNull String fileName) {
            LogUtil2.checkNotNull(directory);
            LogUtil2.checkNotNull(fileName);

            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File previous = null;
            File currentFile = new File(dir, String.format(FILE_FORMAT, fileName, 0));
            int index = 0;

            // The scan stops at the first missing index, so a gap hides any higher-numbered files.
            while (currentFile.exists()) {
                previous = currentFile;
                index++;
                currentFile = new File(dir, String.format(FILE_FORMAT, fileName, index));
            }

            if (previous != null) {
                // Check if the previous file is under the configured size limit.
                if (previous.length() < maxFileBytes) {
                    return previous;
                }
                return currentFile;
            }

            return currentFile;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            // Assumes obj is a String, as LogWriter posts it; any other type throws
            // ClassCastException.
            String formattedLine = (String) message.obj;
            File outFile = resolveLogFile(directory, LOG_FILE_NAME);
            FileWriter writer = null;

            try {
                // Opens in append mode. No line terminator is added, so each message must carry
                // its own.
                writer = new FileWriter(outFile, true);
                appendLine(writer, formattedLine);
                writer.flush();
                writer.close();
            } catch (IOException ignored) {
                // Close the writer if the write failed.
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException ex) {
                        // ignore
                    }
                }
            }
        }
    }
}
