/*
 * Supplies the file an app update is downloaded to or cached in. The file sits in a fixed
 * subfolder of external cache storage, or of internal cache when external storage is unavailable.
 * Both overrides build the same versioned path, so a download and a later cache lookup for one
 * version resolve to one file.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends BaseCacheStore {
    private File getCacheDir() {
        Context context = AppContextHolder2.getInstance().getContext();
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getDownloadFile(UpdateInfo2 update) {
        // The directory is cleared before each use and then recreated, unless it holds this version's file already
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + update.getVersionName());
        if (!file.exists()) FileUtils2.deleteRecursively(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return file;
    }

    @Override
    public File getCacheFile(UpdateInfo2 update) {
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + update.getVersionName());
        // Clearing removes the files of every other version, so at most one update file is kept;
        // because the folder itself is deleted, mkdirs must follow.
        if (!file.exists()) FileUtils2.deleteRecursively(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return file;
    }
}
