/*
 * Declares the contract for a list of ad slots: loading them asynchronously through a callback,
 * reading them back, sorting with a caller-supplied comparator, two filtering passes, applying a
 * position config and reporting an error code with a message.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListProcessor {
    void loadAds(FileCallback<List<AdSlotHolder>> callback);
    List<AdSlotHolder> getAds();
    List<AdSlotHolder> sortAds(List<AdSlotHolder> adSlotEntities, Comparator<AdSlotHolder> comparator);
    List<AdSlotHolder> filterAds(List<AdSlotHolder> ads);
    List<AdSlotHolder> filterValid(List<AdSlotHolder> ads);
    void applyPositionConfig(PositionConfigBean positionConfig);
    void reportError(String errorCode, String errorMessage);
}
