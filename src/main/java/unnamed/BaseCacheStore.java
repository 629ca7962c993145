/*
 * Subclasses decide where download and cache files live. createDownloadFile picks the cache file
 * when the builder reports started, and the download file otherwise.
 */
package unnamed;

import java.io.File;

/**
 * 更新包文件的创建者：普通检查用下载文件，守护检查（已启动的请求）用缓存文件
 */
public abstract class BaseCacheStore {

    public abstract File getDownloadFile(UpdateInfo2 update);

    public abstract File getCacheFile(UpdateInfo2 update);

    public final File createDownloadFile(UpdateInfo2 update, RequestBuilder2 builder) {
        return builder.isStarted() ? getCacheFile(update) : getDownloadFile(update);
    }
}
