/*
 * Copies one stream into another in fixed-size chunks, reporting progress to an optional callback
 * that can cancel the copy. It also provides helpers that close a stream without throwing and that
 * drain a stream. Neither copy method closes the streams it is given.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static final int BUFFER_SIZE = 32768;
    /**
     * The total assumed when the input reports nothing available, so the percentage in
     * shouldStopCopy never divides by zero.
     */
    public static final int DEFAULT_AVAILABLE = 512000;
    public static final int PERCENT_THRESHOLD = 75;

    private StreamUtils() {
    }

    public static boolean copyStream(InputStream inputStream, OutputStream outputStream, ProgressCallback progressCallback, int bufferSize) throws IOException {
        // available() is only an estimate of the bytes readable without blocking, so totalSize can
        // be below the real length and progress can pass 100 percent.
        int totalSize = inputStream.available();
        if (totalSize <= 0) {
            totalSize = DEFAULT_AVAILABLE;
        }

        byte[] buffer = new byte[bufferSize];
        // This check at zero progress lets the callback cancel before any byte is read. On cancel,
        // the copy returns false without flushing.
        if (shouldStopCopy(progressCallback, 0, totalSize)) {
            return false;
        } else {
            int bytesRead;
            int totalRead = 0;

            while((bytesRead = inputStream.read(buffer, 0, bufferSize)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                totalRead += bytesRead;
                if (shouldStopCopy(progressCallback, totalRead, totalSize)) {
                    return false;
                }
            }

            outputStream.flush();
            return true;
        }
    }

    public static boolean copyStreamWithProgress(InputStream inputStream, OutputStream outputStream, ProgressCallback progressCallback) throws IOException {
        return copyStream(inputStream, outputStream, progressCallback, BUFFER_SIZE);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    // Stops only when the callback declines and less than the threshold percentage has been copied.
    private static boolean shouldStopCopy(ProgressCallback callback, int currentProgress, int totalSize) {
        // Example with the 512000 total: at 300000 bytes the integer percentage is 58, so a
        // declining callback stops the copy. At 400000 bytes it is 78, so copying continues
        // regardless of the callback.
        return callback != null && !callback.onBytesCopied(currentProgress, totalSize) && currentProgress * 100 / totalSize < PERCENT_THRESHOLD;
    }

    // Reads the stream to its end and then closes it.
    public static void drain(InputStream inputStream) {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while (inputStream.read(buffer, 0, BUFFER_SIZE) != -1) {
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(inputStream);
        }
    }

    public interface ProgressCallback {
        boolean onBytesCopied(int currentProgress, int totalSize);
    }
}
