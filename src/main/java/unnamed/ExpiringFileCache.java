/*
 * Adds an age limit to the BaseFile disk cache: each save stamps the file's modification time, and
 * get deletes any file older than the limit. A synchronized map keeps one stamp per File, so
 * repeat reads skip the file's own time. Entries are filled from that time on first read and
 * dropped on remove or clear.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringFileCache extends BaseFile {

    private final Map<File, Long> timestamps;
    private final long maxAgeMillis;

    public ExpiringFileCache(File cacheDir, long maxAgeSeconds) {
        this(cacheDir, null, ExecutorFactory.createKeyGenerator(), maxAgeSeconds);
    }

    public ExpiringFileCache(File cacheDir, File reserveCacheDir, long maxAgeSeconds) {
        this(cacheDir, reserveCacheDir, ExecutorFactory.createKeyGenerator(), maxAgeSeconds);
    }

    public ExpiringFileCache(File cacheDir, File reserveCacheDir, FileNameGenerator keyGenerator, long maxAgeSeconds) {
        super(cacheDir, reserveCacheDir, keyGenerator);
        this.timestamps = Collections.synchronizedMap(new HashMap<>());
        // Seconds become milliseconds, for example 3600 becomes 3,600,000.
        this.maxAgeMillis = 1000L * maxAgeSeconds;
    }

    /**
     * The file time and the map entry get the same value, so the age matches whether it is read
     * from the map or, in a new instance, from disk.
     */
    private void markModified(String key) {
        File file = getFile(key);
        long currentTimeMillis = System.currentTimeMillis();
        file.setLastModified(currentTimeMillis);
        this.timestamps.put(file, currentTimeMillis);
    }

    @Override
    public void clear() {
        super.clear();
        this.timestamps.clear();
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file != null && file.exists()) {
            Long timestamp = this.timestamps.get(file);
            // A file with no map entry, such as one saved by an earlier instance, is aged by its
            // lastModified time.
            boolean cached = timestamp != null;
            if (!cached) {
                timestamp = file.lastModified();
            }
            // Example with a one-hour limit: a file stamped 3,600,001 ms ago is deleted, yet the
            // same File is still returned, pointing at nothing.
            if (System.currentTimeMillis() - timestamp > this.maxAgeMillis) {
                file.delete();
                this.timestamps.remove(file);
            } else if (!cached) {
                this.timestamps.put(file, timestamp);
            }
        }
        return file;
    }

    @Override
    public boolean save(String key, InputStream inputStream, DiskCacheEditor.Entry entry) throws IOException {
        boolean saved = super.save(key, inputStream, entry);
        markModified(key);
        return saved;
    }

    @Override
    public boolean remove(String key) {
        // The map entry goes first, using the same key-to-file lookup as markModified.
        this.timestamps.remove(getFile(key));
        return super.remove(key);
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        boolean saved = super.save(key, bitmap);
        markModified(key);
        return saved;
    }
}
