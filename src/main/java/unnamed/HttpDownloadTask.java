/*
 * Streams a URL into a file with HttpURLConnection, reporting the running byte count after each
 * read and success once the file is closed. Failures are thrown to the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 用 HttpURLConnection 下载更新包，边写边通知进度
 */
public class HttpDownloadTask extends DownloadTask2 {

    @Override
    public void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // Checked before the file is opened, so a non-2xx reply throws without creating or
            // truncating the file.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            // HttpURLConnection gives -1 when the length is unknown, and that -1 reaches
            // notifyProgress as the total.
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    notifyProgress(done, total);
                }
            }
            notifySuccess(file);
        } finally {
            connection.disconnect();
        }
    }
}
