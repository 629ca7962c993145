/*
 * Builds the waterfall's candidate list from the position config. getAds walks each configured ad
 * item, looks up a RegionInfo for its platform in the manager's priceMap (using a fixed default
 * key when the platform is not there), and asks RegionLookup.matchOffsetRange for a Measurements
 * match on the item's third-party eCPM. An item is kept only if it matches and is not below the
 * region's positive rangeStart floor. bindLoader later hands each kept holder's region and
 * measurements to its AdLoader; logAds also reports the queue size, and the other overrides
 * delegate to AdWaterfall2, each wrapped in the same timing check.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 瀑布流广告加载器
 * <p>
 * 该类继承自AdWaterfall2，按渠道匹配模拟广告位并构建广告列表
 * </p>
 */
public class WaterfallAdLoader extends AdWaterfall2 {

    /**
     * The same object passed to the superclass constructor; kept here for its placementId and
     * priceMap.
     */
    public AdLoadManager adManager;

    /**
     * 构造函数
     *
     * @param adLoader     广告加载管理器
     * @param config       广告配置
     * @param loadCallback 回调记录
     * @param isRealtime   是否实时加载
     */
    public WaterfallAdLoader(AdLoadManager adLoader, PositionConfigBean config, ItemRecord loadCallback, boolean isRealtime) {
        super(adLoader, config, loadCallback, isRealtime);
        adManager = adLoader;
    }

    @Override
    public void logAds(List<AdSlotHolder> holdList) {
        long monitor = System.currentTimeMillis();
        super.logAds(holdList);
        // Runs after the superclass logging and reports the placement id together with the holder
        // count as a string.
        AdStatLogger.logQueue(adManager.placementId, String.valueOf(holdList.size()));
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 加载广告内容
     *
     * @param loadListener 加载监听器
     */
    @Override
    public void loadAds(@MainThread FileCallback loadListener) {
        long monitor = System.currentTimeMillis();
        // Loading itself is done entirely by the superclass; this override only adds the timing
        // check.
        super.loadAds(loadListener);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429781L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void bindLoader(AdSlotHolder loader, AdLoader adLoader) {
        long monitor = System.currentTimeMillis();
        super.bindLoader(loader, adLoader);
        // Runs after the superclass binding and passes the holder's loadCallback (the RegionInfo
        // set in getAds) and config (the matched Measurements) to the loader.
        adLoader.setRegionInfo(loader.loadCallback, loader.config);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告列表
     *
     * @return 广告列表
     */
    @Override
    public List<AdSlotHolder> getAds() {
        long monitor = System.currentTimeMillis();
        // A new list is built on every call; it is empty, not null, when the config has no items.
        List<AdSlotHolder> adSlotHolderList = new ArrayList<>();
        // config is the superclass's position config, set through the constructor or
        // applyPositionConfig.
        ArrayList<PositionConfigBean.PositionConfigItem> configItemList = config.getAdConfig();
        if (configItemList != null && configItemList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : configItemList) {
                double ecpmPrice = configItem.getThirdEcpm();
                // findPlatform returns null when neither the platform nor the default key is in
                // priceMap.
                RegionLookup.RegionInfo regionLocationBean = findPlatform(configItem.getAdPlatform());
                Catalog.Measurements position = null;
                if (regionLocationBean != null) {
                    // position is looked up only when a region exists. Otherwise it stays null,
                    // which leads to one of the two skip branches below.
                    position = RegionLookup.matchOffsetRange(ecpmPrice, regionLocationBean);
                }
                // 判断是否有广告位
                if (position != null) {
                    double limitValue = regionLocationBean.rangeStart;
                    // The floor applies only when rangeStart is positive. For example, rangeStart
                    // 5.0 and eCPM 3.2 drop the item with a warning, while rangeStart 0 accepts
                    // any eCPM.
                    if (limitValue > 0 && ecpmPrice < limitValue) {
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionLocationBean.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // The holder ties together the region, the raw config item and the matched
                    // measurements; bindLoader reads loadCallback and config later.
                    AdSlotHolder adLocation = new AdSlotHolder();
                    adLocation.loadCallback = regionLocationBean;
                    adLocation.positionConfig = configItem;
                    adLocation.config = position;
                    adSlotHolderList.add(adLocation);
                    // The string is built only when debug logging is on.
                    if (LogUtil.isDebugEnabled()) {
                        LogUtil.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionLocationBean.offset
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position.getHeight()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }


                    // Skips the warning branches below, which are only for items that are dropped.
                    continue;
                }
                // No region exists for this platform even after the default-key fallback, so the
                // item is dropped.
                if (regionLocationBean == null) {
                    if (LogUtil.isDebugEnabled()) {
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    continue;
                }

                // Reached when a region exists but no Measurements matched this eCPM; the item is
                // dropped, and the warning is logged only in debug mode.
                if (LogUtil.isDebugEnabled()) {
                    LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + regionLocationBean.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

        }
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Holders stay in config order; any reordering is left to sortAds and the filters.
        return adSlotHolderList;
    }

    /**
     * 根据渠道名称寻找广告位，找不到时使用默认渠道
     *
     * @param channelName 渠道名
     * @return 返回广告位信息
     */
    public RegionLookup.RegionInfo findPlatform(String channelName) {
        long monitor = System.currentTimeMillis();
        RegionLookup.RegionInfo regionLocationBean;
        // Any platform name missing from priceMap is replaced by one fixed default key, so all
        // unknown platforms share the same region entry.
        if (!adManager.priceMap.containsKey(channelName)) {
            channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // This can still be null if the default key is also missing from priceMap.
        regionLocationBean = adManager.priceMap.get(channelName);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429780L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return regionLocationBean;
    }

    /**
     * 对广告进行排序
     *
     * @param adLocations 广告列表
     * @param comparator  排序比较器
     * @return 排序后的广告列表
     */
    @Override
    public List sortAds(List adLocations, Comparator comparator) {
        long monitor = System.currentTimeMillis();
        // The raw List is assigned to a typed list without a check; the superclass's ordering is
        // returned unchanged.
        List<AdSlotHolder> adSlotHolders = super.sortAds(adLocations, comparator);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429781L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlotHolders;
    }

    /**
     * 过滤广告列表
     *
     * @param adsAll 所有广告
     * @return 过滤后的广告列表
     */
    @Override
    public List filterAds(List adsAll) {
        long monitor = System.currentTimeMillis();
        // The superclass result is passed through as is.
        List<AdSlotHolder> adSlotHolders = super.filterAds(adsAll);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429781L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlotHolders;
    }

    /**
     * 筛选广告列表
     *
     * @param sortedAds 广告列表
     * @return 筛选后的广告列表
     */
    @Override
    public List filterValid(List sortedAds) {
        long monitor = System.currentTimeMillis();
        // Validity is decided entirely by the superclass.
        List<AdSlotHolder> adSlotHolders = super.filterValid(sortedAds);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429781L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlotHolders;
    }

    /**
     * 应用广告位配置
     *
     * @param config 配置信息
     */
    @Override
    public void applyPositionConfig(PositionConfigBean config) {
        long monitor = System.currentTimeMillis();
        // Applying the config is left to the superclass; getAds reads the config field on its next
        // call.
        super.applyPositionConfig(config);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429781L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报错误
     *
     * @param msg  错误信息
     * @param adId 广告ID
     */
    @Override
    public void reportError(String msg, String adId) {
        long monitor = System.currentTimeMillis();
        // Reporting is done entirely by the superclass; this override only adds the timing check.
        super.reportError(msg, adId);
        long cost = System.currentTimeMillis() - monitor;
        if (cost > 1711010429781L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
