/*
 * Contract for looking up, registering, replacing and removing AdLoader instances keyed by a
 * string id, extending AdLoadProvider. Implementations decide the fallback and disk-load
 * behaviour.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface KeyFactory extends AdLoadProvider {
    String KEY_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});


    AdLoader getLoader(String id, boolean remove);


    boolean isRegistered(String id);


    void replace(String id, AdLoader loader);


    AdLoader obtain(String id, @Nullable AdLoader fallbackLoader, boolean allowFallback, boolean allowDiskLoad);


    void register(String id, AdLoader loader);


    AdLoader find(String id);



    AdLoader[] getLoaders(String id, @Nullable AdLoader fallbackLoader, boolean allowDiskLoad);


    void unregister(String id);


    int getCount(String id, boolean remove);

}
