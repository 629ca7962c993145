/*
 * Callback pair for an ad load: success hands over the AdLoader, and failure carries no detail.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {
    void onAdLoaded(AdLoader loader);
    void onAdFailed();
}
