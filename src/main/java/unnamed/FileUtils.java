/*
 * Static file helpers for deleting a directory tree and copying one stream into another.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Files are deleted depth first; deleteRoot is passed unchanged to each recursive call, so
     * with false every subdirectory is emptied but kept. An empty name or a missing path returns
     * at once.
     */
    public static void deleteRecursively(String pathName, boolean deleteRoot) {
        if (TextUtils.isEmpty(pathName))
            return;
        File dir = new File(pathName);
        if (!dir.exists())
            return;
        final File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file.getAbsolutePath(), deleteRoot);
                } else {
                    file.delete();
                }
            }
        }

        if (deleteRoot)
            dir.delete();
    }

    /**
     * Copies in 512-byte chunks until read returns -1, then closes both streams, so callers cannot
     * reuse them afterwards.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        final byte[] buffer = new byte[512];
        int length;
        while ((length = is.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }
        is.close();
        os.close();
    }
}
