package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk cache API used for saving images.
 */
public interface DiskCache2
{
    /**
     * Retrieves the file corresponding to the key.
     *
     * @param key to the file.
     * @return the file.
     */

     File get(String key);

    /**
     * Saves the stream into the disk cache, using the provided key.
     *
     * @param key      to the image.
     * @param stream   the image data.
     * @param callback the callback to update the progress.
     * @return whether the stream was saved.
     * @throws IOException
     */
     boolean saveStream(String key, InputStream stream, StreamUtils.ProgressCallback callback) throws IOException;

    /**
     * Saves the bitmap into the disk cache, using the provided key.
     *
     * @param key    to the image.
     * @param bitmap the image data.
     * @return whether the bitmap was saved.
     * @throws IOException
     */
     boolean save(String key, Bitmap bitmap) throws IOException;

    /**
     * Removes the file corresponding to the key.
     *
     * @param key identifying the file.
     * @return whether the file was removed.
     */
     boolean remove(String key);

    /**
     * Empties the disk cache.
     */
     void clear();

    /**
     * Closes the disk cache.
     */
     void close();

    /**
     * Returns the cache directory.
     */
     File getDirectory();
}
