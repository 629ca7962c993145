/*
 * Contract for an ad source: priority, name, availability check for a loader, load limit and
 * loading.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {

    int getPriority();

    void loadAd(AdLoader loader, boolean force);

    String getChannelName();

    boolean isAvailable(AdLoader loader);

    void setLoadLimit(int limit);
}
