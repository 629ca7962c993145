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
        // The directory is cleared before each use and then recreated
        File cacheDir = getCacheDir();
        FileUtils2.deleteRecursively(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + update.getVersionName());
    }

    @Override
    public File getCacheFile(UpdateInfo2 update) {
        File cacheDir = getCacheDir();
        FileUtils2.deleteRecursively(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + update.getVersionName());
    }
}
