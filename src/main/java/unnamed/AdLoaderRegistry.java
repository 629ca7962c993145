/*
 * Declares how ad loaders are looked up, created, cached and removed, on top of AdLoadProvider.
 * Every operation is keyed by an ad space id, optionally narrowed by type, config key or provider
 * name. loadAd, createLoader and getLoaders also carry a preload flag, and loadAd and getLoaders
 * can take a parent loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器的查询、创建与缓存接口
 */
public interface AdLoaderRegistry extends AdLoadProvider {
    /**
     * Interface fields are implicitly public static final, so this is computed once when the
     * interface is initialized.
     */
    String tag = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    boolean hasLoader(String spaceId, String type);

    void setLoader(String spaceId, AdLoader resultListener);

    AdLoader getLoader(String spaceId, @Nullable String type, @Nullable String adProvider);

    com.yao.guang.adcore.ad.loader.AdLoader loadAd(final String spaceId,
            @Nullable final String type, @Nullable final String configKey,
            @Nullable AdLoader parentLoader,
            boolean containParent, boolean isPreload);

    AdLoader createLoader(String spaceId, @Nullable String configKey,
            @Nullable String providerName, boolean isPreload);

    AdLoader[] getLoaders(String spaceId, @Nullable String type,
            @Nullable String configKey,
            @Nullable AdLoader parentLoader, boolean isPreload);

    boolean isAvailable(String spaceId, @Nullable String configKey, @Nullable String providerName);

    void putLoader(String spaceId, AdLoader adLoader);

    void removeLoader(String spaceId);
}
