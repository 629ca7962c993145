/*
 * Keeps one lazily built cache store for downloaded files, names each cached file from its URL,
 * and reports whether a URL is fully cached or the cache directory is usable. isCached and
 * isCacheDirValid call getProxyCache first so the shared store exists before they read the static
 * field.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ProxyCacheManager {

    /**
     * Built on the first getProxyCache call and reused afterwards; no lock guards it.
     */
    private static CacheFileStore proxyCache;

    private ProxyCacheManager() {

    }

    public static CacheFileStore getProxyCache(Context context) {
        CacheFileStore cache = proxyCache;
        if (cache == null) {
            cache = createProxyCache(context);
            proxyCache = cache;
        }
        return cache;
    }

    /**
     * 是否已缓存（已下载处理）某文件资源
     *
     * @param url 文件链接地址
     * @return 已完整缓存返回true, 否则返回false
     */
    public static boolean isCached(Context context, String url) {
        getProxyCache(context);
        File bakFile = proxyCache.getBakFile(url);
        File oriFile = proxyCache.getOriginalFile(url);
        // A URL counts as cached only when both its backup file and its original file exist.
        return FileUtils4.fileExists(bakFile.getAbsolutePath())
                && FileUtils4.fileExists(oriFile.getAbsolutePath());
    }

    /**
     * 缓存空间是否有效
     *
     * @return 有效返回true, 否则false
     */
    public static boolean isCacheDirValid(Context context) {
        getProxyCache(context);
        return FileUtils2.isDirValid(proxyCache.getCacheRoot());
    }

    private static CacheFileStore createProxyCache(Context context) {
        // The cap is 512 * 1024 * 1024 = 536,870,912 bytes.
        return new CacheFileStore.Builder(context)
                .fileNameGenerator(new UrlFileNameGenerator())
                .maxCacheSize(512L * 1024 * 1024)
                .build();
    }

    public static class UrlFileNameGenerator implements FileNameGenerator {

        /**
         * Number of leading MD5 hex characters appended to the base name.
         */
        private final static int hashLength = 4;

        /**
         * 获取链接未包含参数的基础名字
         */
        private String getBaseName(String fileUrl) {
            int po = fileUrl.lastIndexOf('.');
            int eps = fileUrl.lastIndexOf('/');
            int qPos = fileUrl.lastIndexOf('?');
            String result = "";
            try {
                if (qPos != -1) {
                    fileUrl = fileUrl.substring(0, qPos);
                }
                if (po != -1 && po > eps) {
                    String ext = fileUrl.substring(eps + 1, po);
                    result = ext;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        private String getExtension(String fileUrl) {
            int po = fileUrl.lastIndexOf('.');
            int eps = fileUrl.lastIndexOf('/');
            int qPos = fileUrl.lastIndexOf('?');
            String result = "";
            try {
                if (qPos != -1) {
                    fileUrl = fileUrl.substring(0, qPos);
                }
                if (po != -1 && po > eps) {
                    // Takes everything after the last '.' of the query-stripped URL, such as
                    // "mp4"; the result is empty when the last '.' comes before the last '/'.
                    String ext = fileUrl.substring(po + 1, fileUrl.length());
                    result = ext;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public String generate(String url) {
            // 获得扩展名
            String endName = getExtension(url);
            // 基础名后接链接的哈希前几位，同名文件的不同链接各有各的缓存
            String baseName = getBaseName(url) + PathUtils.md5(url).substring(0, hashLength);
            if (!TextUtils.isEmpty(endName)) {
                endName = baseName + StringDecoder.decode(new byte[]{}, new byte[]{}) + endName;
            } else {
                return baseName;
            }
            return endName;
        }
    }
}
