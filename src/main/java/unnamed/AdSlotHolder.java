/*
 * Public mutable holder grouping an ad loader with its position config item, slot index,
 * measurements and callback, plus an atomic loading flag.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotHolder {
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public AdLoader adLoader;
    public PositionConfigBean.PositionConfigItem positionConfig;
    public int positionIndex;
    public Catalog.Measurements config;
    public RegionLookup.RegionInfo loadCallback;
}
