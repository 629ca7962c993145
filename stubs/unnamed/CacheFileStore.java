// Stand-in for the video cache proxy server (AndroidVideoCache's HttpProxyCacheServer, renamed CacheFileStore in the
// code; no registry serves it): cache files named by the caller's FileNameGenerator under a root folder, and no local
// proxy, so a URL resolves to its cached file when complete, else to itself, as the server answers when its proxy is down.
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileStore {
    private static final String TEMP_POSTFIX = ".download";

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;

    private CacheFileStore(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    /** The complete cache file of a URL. */
    public File getFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    /** The file a URL is cached into while it downloads. */
    public File getTempFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url) + TEMP_POSTFIX);
    }

    public File getOriginalFile(String url) {
        return getFile(url);
    }

    public File getBakFile(String url) {
        return getTempFile(url);
    }

    /** What to play: the cached file when complete, else the URL itself. */
    public String getFilePath(String url) {
        File file = getFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    /** The address to read a URL through: no local proxy here, so the URL itself. */
    public String resolveUrl(String url) {
        return url;
    }

    public static final class Builder {
        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator = new FileNameGenerator() {
        };
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
            cacheRoot.mkdirs();
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long size) {
            maxCacheSize = size;
            return this;
        }

        public CacheFileStore build() {
            return new CacheFileStore(this);
        }
    }
}
