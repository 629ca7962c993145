/*
 * Declares how ad loaders are managed per ad id: they can be looked up, created on demand,
 * registered, replaced and removed, and each id's enablement and priority depend on a test-mode
 * flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager2 extends AdLoadProvider {

    String LOADER_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    AdLoader[] getLoaders(String adId, @Nullable AdLoader customLoader, boolean testMode);

    AdLoader getOrCreateLoader(String adId, @Nullable AdLoader customLoader, boolean testMode);

    void registerLoader(String adId, AdLoader loader);

    boolean isLoaderEnabled(String adId, boolean testMode);

    AdLoader findLoader(String adId);

    int getPriority(String adId, boolean testMode);

    AdLoader getDefaultLoader(String adId);

    void removeLoader(String adId);

    void setLoader(String adId, AdLoader loader);
}
