/*
 * Chooses one of four AdLoadListener2 implementations for an ad loader and, when a load is
 * reported, files that loader under a slot key in a shared registry. create tests the loader's
 * flags in a fixed order and builds the chosen strategy with the controller and the log tag. Each
 * strategy's onAdLoad runs the same sequence: read a key from the controller, log the loader's
 * source and position, fetch a registry from a static AdLoaderCache2 getter, stamp the entity's
 * alias, report the event, register the loader, and stamp the alias again. The strategies differ
 * only in which controller getter supplies the key and which registry receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 定义策略工厂，按广告加载器的类型创建对应的策略实例
 *
 * 说明：
 * - 依次检查加载器的三种类型，命中时分别使用 FallbackLoadStrategy、CacheLoadStrategy、NetworkLoadStrategy；
 * - 都不命中时使用 ShowLoadStrategy。
 */
public class StrategyFactory {

    /**
     * 创建对应的回调监听策略
     *
     * @param loader  广告加载器
     * @param config  广告请求控制器（提供槽位信息）
     * @param tag     日志标签
     * @return        返回策略化的回调监听器
     */
    public static AdLoadListener2 create(
            @NonNull AdLoader loader,
            AdRequestController2 config,
            String tag) {
        long startTime = System.currentTimeMillis();
        AdLoadListener2 result;
        // The checks run in this order and the first match wins: a loader for which both
        // usesFallbackLoad and isCached return true gets a FallbackLoadStrategy, and one that is
        // cached and also uses network load gets a CacheLoadStrategy, so reordering these branches
        // moves such loaders into a different registry.
        if (loader.usesFallbackLoad()) {
            result = new FallbackLoadStrategy(config, tag);
        } else if (loader.isCached()) {
            result = new CacheLoadStrategy(config, tag);
        } else if (loader.usesNetworkLoad()) {
            result = new NetworkLoadStrategy(config, tag);
        } else {
            // Reached only when all three checks are false, which makes ShowLoadStrategy the
            // catch-all.
            result = new ShowLoadStrategy(config, tag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429810L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 默认策略：加载器不属于其他任何类型时使用。
     */
    public static final class ShowLoadStrategy implements AdLoadListener2 {
        private final AdRequestController2 config;
        /**
         * Holds the tag passed to create and is only used as the log tag for LogUtil; nothing in
         * this class reads it as an id.
         */
        private final String placementId;

        /**
         * @param config 控制器配置
         * @param placementId 日志标签
         */
        public ShowLoadStrategy(AdRequestController2 config, String placementId) {
            this.config = config;
            this.placementId = placementId;
        }

        /**
         * Runs once per reported load, reading the key from getSlotId and registering into the
         * registry from AdLoaderCache2.getCache, so repeated calls for the same slot each call
         * addLoader on that slot.
         */
        @Override
        public void onAdLoad(AdPositionConfig entity, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String slot = config.getSlotId();
            LogUtil.infoSimple(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
            AdLoaderRegistry2 cache = AdLoaderCache2.getCache();
            // Set before reporting so the event carries the alias the slot had before this loader
            // is added.
            entity.setAlias(cache.getAlias(slot));
            // Passes the constant 3 and the loader's position id along with the key; this call
            // must stay ahead of addLoader to report the pre-registration alias.
            ReportUploader.reportEvent(entity, slot, 3, loader.getPositionId());
            cache.addLoader(slot, loader);
            // Read again after addLoader so the entity ends up with whatever alias the registry
            // gives once this loader is registered.
            entity.setAlias(cache.getAlias(slot));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 缓存加载策略。
     */
    public static final class CacheLoadStrategy implements AdLoadListener2 {
        private final AdRequestController2 config;
        private final String placementId;

        /**
         * @param config 控制器配置
         * @param placementId 日志标签
         */
        public CacheLoadStrategy(AdRequestController2 config, String placementId) {
            this.config = config;
            this.placementId = placementId;
        }

        /**
         * Same sequence as ShowLoadStrategy, but keyed by getCacheSlotId and registering into the
         * AdLoaderRegistry from getCacheRegistry, a different type from the AdLoaderRegistry2 used
         * there.
         */
        @Override
        public void onAdLoad(AdPositionConfig entity, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String slot = config.getCacheSlotId();
            LogUtil.infoSimple(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
            AdLoaderRegistry cache = AdLoaderCache2.getCacheRegistry();
            entity.setAlias(cache.getAlias(slot));
            ReportUploader.reportEvent(entity, slot, 3, loader.getPositionId());
            cache.addLoader(slot, loader);
            entity.setAlias(cache.getAlias(slot));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 网络加载策略。
     */
    public static final class NetworkLoadStrategy implements AdLoadListener2 {
        private final AdRequestController2 config;
        private final String placementId;

        /**
         * @param config 控制器配置
         * @param placementId 日志标签
         */
        public NetworkLoadStrategy(AdRequestController2 config, String placementId) {
            this.placementId = placementId;
            this.config = config;
        }

        /**
         * Same sequence, keyed by getNetworkSlotId and registering into the AdLoaderManager2 from
         * getLoaderManager.
         */
        @Override
        public void onAdLoad(AdPositionConfig entity, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String slot = config.getNetworkSlotId();
            LogUtil.infoSimple(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
            AdLoaderManager2 cache = AdLoaderCache2.getLoaderManager();
            entity.setAlias(cache.getAlias(slot));
            ReportUploader.reportEvent(entity, slot, 3, loader.getPositionId());
            cache.addLoader(slot, loader);
            entity.setAlias(cache.getAlias(slot));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 兜底加载策略：工厂最先检查的类型。
     */
    public static final class FallbackLoadStrategy implements AdLoadListener2 {
        private final AdRequestController2 config;
        private final String placementId;

        /**
         * @param config 控制器配置
         * @param placementId 日志标签
         */
        public FallbackLoadStrategy(AdRequestController2 config, String placementId) {
            this.placementId = placementId;
            this.config = config;
        }

        /**
         * Same sequence, but the key is the string returned by getRequestCount, used as the slot
         * for logging, alias lookup, reporting and registration in the KeyFactory from
         * getKeyFactory.
         */
        @Override
        public void onAdLoad(AdPositionConfig entity, AdLoader loader) {
            long startTime = System.currentTimeMillis();
            String slot = config.getRequestCount();
            LogUtil.infoSimple(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
            KeyFactory cache = AdLoaderCache2.getKeyFactory();
            entity.setAlias(cache.getAlias(slot));
            ReportUploader.reportEvent(entity, slot, 3, loader.getPositionId());
            cache.addLoader(slot, loader);
            entity.setAlias(cache.getAlias(slot));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429809L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
