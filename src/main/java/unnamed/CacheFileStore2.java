/*
 * Gives file locations for update packages inside a named subdirectory of the app's cache root.
 * Each lookup builds a file name from the version name with one of two prefixes, creates the
 * directory, and schedules background deletion of every other plain file there, so only the file
 * last asked for is kept.
 */
package unnamed;

import java.io.File;

public class CacheFileStore2 extends BaseCacheStore {

    private final String dirName;

    public CacheFileStore2(String dirName) {
        this.dirName = dirName;
    }

    public static String prefixFileName(String name) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + name;
    }

    private File prepareCacheDir(String currentFile) {
        File dir = getCacheDirFile(dirName);
        // Deletion runs on TaskExecutor2 after the directory is returned; because download and
        // cache names use different prefixes, asking for one removes the other's file.
        TaskExecutor2.getInstance().execute(() -> {
            // delete old file
            File[] files2 = dir.listFiles();
            if (files2 != null) {
                for (File file : files2) {
                    if (!file.isDirectory() && !file.getName().equals(currentFile)) {
                        file.delete();
                    }
                }
            }
        });
        return dir;
    }

    public static String keyFileName(String name) {
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + name;
    }

    public static File getCacheDirFile(String subPath) {
        // External cache is preferred; when it is unavailable and null is returned, the internal
        // cache directory is used.
        File dir = AppHelper.getApplication().getExternalCacheDir();
        // 如果外部储存可用，就将文件储存至外部储存
        if (dir == null) {
            // 否则放到内部存储
            dir = AppHelper.getApplication().getCacheDir();
        }
        File file = new File(dir.getAbsolutePath() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return new File(file, subPath);
    }

    @Override
    public File getDownloadFile(UpdateInfo2 updateInfo) {
        File cacheDir = prepareCacheDir(keyFileName(updateInfo.getVersionName()));
        cacheDir.mkdirs();
        return new File(cacheDir, keyFileName(updateInfo.getVersionName()));
    }

    @Override
    public File getCacheFile(UpdateInfo2 updateInfo) {
        File cacheDir = prepareCacheDir(prefixFileName(updateInfo.getVersionName()));
        cacheDir.mkdirs();
        return new File(cacheDir, prefixFileName(updateInfo.getVersionName()));
    }
}
