/*
 * Callback that receives an ad position configuration together with its AdLoader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {
    void onAdLoad(AdPositionConfig adItemState, AdLoader adLoader);

}
