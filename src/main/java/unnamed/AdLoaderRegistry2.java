/*
 * Declares a registry of AdLoader instances, keyed by ad id or position key, that extends
 * AdLoadProvider with operations to look up, create, list, remove and store loaders. The interface
 * fixes only these signatures; the lookup rules and pooling behaviour belong to each
 * implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdLoadProvider {
    public boolean hasLoaderNoCheck(String key);

    public AdLoader getLoader(String adId);

    public boolean hasLoader(String adId);

    public AdLoader getLoaderFor(String positionKey, boolean key2);

    public AdLoader[] getLoaders(String positionKey, @Nullable AdLoader copyFrom, boolean loading);

    public AdLoader getOrCreateLoader(String positionKey, @Nullable AdLoader configBean, boolean enablePool, boolean loading);

    public void removeLoader(String adId);

    public void putLoader(String positionKey, AdLoader adLoader);

    public void setLoader(String positionKey, AdLoader adLoader);
}
