/*
 * Fetches a URL over HTTP on an executor thread and counts the bytes until the stream ends, about
 * 2 MB have arrived, or the task is cancelled; the bytes themselves are not kept. The URL is first
 * passed through the cache file store's resolveUrl. schedule, run and cancel share the running and
 * cancelled flags: schedule submits at most once per run, cancel only marks a running task, and
 * run clears both flags when done. A URL that fails is remembered in a list shared by all
 * instances and is skipped from then on.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class DownloadTask3 implements Runnable {
    /**
     * Static, so a URL that failed once is skipped by every task for the life of the process.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    private final String label = StringDecoder.decode(new byte[0], new byte[0]);
    private boolean cancelled;
    private boolean running;
    public int taskId;
    public String url;
    public CacheFileStore cacheFileStore;

    private void download() {
        if (failedUrls.contains(this.url)) {
            return;
        }
        String startMessage = StringDecoder.decode(new byte[0], new byte[0]) + this.taskId;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.cacheFileStore.resolveUrl(this.url)).openConnection();
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            InputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] buffer = new byte[8192];
            int total = -1;
            // Reads until the end, until about 2 MB were read, or until the task is cancelled
            while (true) {
                int count = bufferedInputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                total += count;
                // 2097152 is 2 × 1024 × 1024. The requireNonNull call throws when the cache
                // manager instance is null, and the catch below then records this URL as failed.
                if (!this.cancelled) {
                    Objects.requireNonNull(CacheManager.getInstance());
                    if (total < 2097152) {
                        continue;
                    }
                }
                if (this.cancelled) {
                    String cancelMessage = StringDecoder.decode(new byte[0], new byte[0]) + this.taskId + StringDecoder.decode(new byte[0], new byte[0]) + total + StringDecoder.decode(new byte[0], new byte[0]);
                    break;
                }
                String limitMessage = StringDecoder.decode(new byte[0], new byte[0]) + this.taskId + StringDecoder.decode(new byte[0], new byte[0]) + total + StringDecoder.decode(new byte[0], new byte[0]);
                break;
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[0], new byte[0]) + this.taskId + StringDecoder.decode(new byte[0], new byte[0]) + e.getMessage();
            failedUrls.add(this.url);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            String endMessage = StringDecoder.decode(new byte[0], new byte[0]) + this.taskId;
        }
    }

    public void schedule(ExecutorService executorService) {
        if (this.running) {
            return;
        }
        this.running = true;
        executorService.submit(this);
    }

    @Override
    public void run() {
        // A cancel that arrives after schedule but before this thread starts makes the run skip
        // the download entirely, while the flags are still reset.
        if (!this.cancelled) {
            download();
        }
        this.running = false;
        this.cancelled = false;
    }

    public void cancel() {
        String message = StringDecoder.decode(new byte[0], new byte[0]) + this.taskId + StringDecoder.decode(new byte[0], new byte[0]) + this.running;
        if (this.running) {
            this.cancelled = true;
        }
    }
}
