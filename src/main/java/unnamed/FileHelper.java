/*
 * Static helpers that look up a cached file by key in a DiskCache2 and either delete it or return
 * it, treating a null entry and a missing file the same way.
 */
package unnamed;

import java.io.File;

/**
 * 针对缓存的文件获取、删除封装工具类。
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * 根据key获取缓存中的文件，并且删除。
     */
    public static boolean deleteFile(String key, DiskCache2 diskCache2) {
        File file = diskCache2.get(key);
        // Returns false when the cache has no entry, the file no longer exists, or the delete
        // itself fails.
        return file != null && file.exists() && file.delete();
    }

    /**
     * 根据key获取缓存中存在的文件，并返回。
     */
    public static File getExistingFile(String url, DiskCache2 cache) {
        File file = cache.get(url);
        return file != null && file.exists() ? file : null;
    }
}
