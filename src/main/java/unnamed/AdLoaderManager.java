/*
 * Declares what a coordinator of ad loaders for one slot must offer: taking a new plan list,
 * starting loads, receiving each loader's outcome, ranking loaders against each other, enabling
 * single loaders, and tearing itself down.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdLoaderManager {

    void updatePlans(List<AdSlotHolder> plans);

    void loadAll();

    /**
     * A loader reports here with a boolean outcome; failures come through onLoaderError with an
     * int code instead.
     */
    void onLoaderResult(AdLoader loader, boolean result);

    void onLoaderError(AdLoader loader, int errorCode);

    void reportEvent(String slotId, String id, String event);

    void destroy();

    boolean isHigherPriority(AdLoader loader1, AdLoader loader2);

    boolean isEmpty();

    void load(String logMessage, int expectedPosition);

    String getLoaderId(AdLoader loader);

    boolean containsLoader(AdLoader loader);

    void setSlotId(String slotId);

    void release();

    void setLoaderEnabled(AdLoader loader, boolean enabled);

    void reset();
}
