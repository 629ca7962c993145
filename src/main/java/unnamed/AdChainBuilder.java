/*
 * Builds the chain of ad loaders for one ad position request from an AdRequestParams bundle and
 * the position's config. buildAdChain first turns the bid configs into one StandardAdChain, either
 * the high-priority bidChain or the nominalChain depending on isHighPriority. It then walks the
 * normal configs and groups consecutive items with equal priority into nodes linked through
 * setParent. When a bid or nominal chain exists, the node list is hung under it with setParent2.
 * Loaders come from loadFromPlatform, which goes through createLoader's factory order and treats
 * the fallback AdPlatformLoader as failure; normal items are also screened by tryLoadItem.
 * Rejections report a code through ReportUploader on the rejected loader's statistics.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告链构建器 - 负责构建完整的广告加载链
 */
public class AdChainBuilder {

    /**
     * 平台条目预检器
     */
    public static final class PlatformItemChecker {

        /**
         * Private, so only code inside AdChainBuilder creates checkers; tryLoadItem makes a new
         * one per call and buildAdChain makes one per bid item.
         */
        private PlatformItemChecker() {
        }

        /**
         * Compares the item's platform with a decoded name, but both branches return false, so the
         * comparison only decides whether an extra log line is written. A null platform makes the
         * equals call throw NullPointerException before any return.
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem item) {
            long t0 = System.currentTimeMillis();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1711010429774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads nothing from the item; it writes one log line and returns false.
         */
        public boolean isIgnoredItem(PositionConfigBean.PositionConfigItem item) {
            long t0 = System.currentTimeMillis();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Like isExcludedPlatform, the platform comparison only picks which log line is written
         * and both paths return false; a null platform throws NullPointerException at the equals
         * call.
         */
        public boolean isUnsupportedItem(PositionConfigBean.PositionConfigItem item) {
            long t0 = System.currentTimeMillis();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String platform = item.getAdPlatform();
            item.getAdPositionType();
            if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1711010429774L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 单个配置项加载的结果封装
     */
    public static final class LoadResult {

        /**
         * Set on every rejecting path of tryLoadItem and left null when a loader is returned, so
         * callers cannot use it alone to detect success.
         */
        public String   reason;
        /**
         * True only when the debug skip filter matched; buildAdChain ORs it into chainExclude so a
         * single toast is shown after the loop.
         */
        public boolean  skipped;
        /**
         * Non-null only when every check in tryLoadItem passed; buildAdChain drops the item when
         * this is null.
         */
        public AdLoader loader;
    }

    /**
     * 为单个配置项创建广告加载器，并做平台、价格与展示次数的判定
     *
     * @param params     广告请求参数
     * @param item       配置项
     * @param slotConfig 槽位配置
     * @param skipFilter 跳过判定组件
     * @return 加载结果
     */
    public static LoadResult tryLoadItem(AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdConfigResponse.PositionConfig slotConfig, @Nullable PositionFilter skipFilter) {
        // Checks run in a fixed order: skip filter, price gate, loader creation, bidding support,
        // the three platform checks, then the show-count cap. The first two need no loader, so
        // they cost nothing; every later rejection has already built a loader and reports through
        // its statistics before discarding it.
        long t0 = System.currentTimeMillis();
        LoadResult result = new LoadResult();

        String adKey = params.adKey;
        boolean currentIsBid = params.isHighPriority;
        Context context = params.context;
        PositionConfigBean positionConfigBean = params.positionConfig;
        AdRequestController2 locator = params.sessionInfo;
        String positionId = locator.getPositionId();
        AdEventListener listener1 = locator.getListener();
        AdRequestState listener2 = locator.getAdPolicy();
        // params.timeout is handed to loadFromPlatform as the loader's start time stamp via
        // setStartTime, not used as a duration.
        SessionToken listener3 = params.listener;
        long startTime = params.timeout;

        // expireTime goes to each loader through setExpireTime, while overTime becomes the
        // statistics timeout only on the success path at the end.
        int expireTime = slotConfig.expireTime;
        int overTime = slotConfig.overTime;

        // skipFilter is non-null only in debug builds, so release builds never take this path; the
        // skipped result carries no loader.
        if (skipFilter != null && skipFilter.matches(item)) {
            result.skipped = true;
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 请求价格不低于该条目的第三方 eCPM 时不加载
        Double thirdEcpm = item.getThirdEcpm();
        // The gate applies only while the request locator reports paused and both prices are
        // present; for example, price 12.0 against thirdEcpm 10.0 rejects the item, while 8.0
        // against 10.0 lets it continue. A null on either side skips the gate.
        if (locator.isPaused() && locator.getPrice() != null && thirdEcpm != null && locator.getPrice() >= thirdEcpm) {
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + locator.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 步骤1：创建广告适配器
        AdLoader adLoader = loadFromPlatform(adKey, context, item, listener1, listener2, listener3, startTime, positionId, locator, expireTime);
        // loadFromPlatform returns null both for an unregistered platform (already reported with
        // 501) and when only the fallback loader could be built (already reported with 502), so
        // here the reason is only logged.
        if (adLoader == null) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            result.reason = errMsg + item.getAdPlatform();
            LogUtil.error(null, result.reason);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        adLoader.setPositionConfig(positionConfigBean);

        // 高优先时跳过不支持 Bidding 的适配器
        if (currentIsBid && !adLoader.isBidding()) {
            adLoader.setBidEnabled(false);
            ReportUploader.reportError(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            LogUtil.error(null, result.reason);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

        // 固定平台判定（逐一判定）
        PlatformItemChecker checker = new PlatformItemChecker();

        // Codes 1, 2 and 3 tell the three checks apart in reports; because they run in this order,
        // an item matching several checks is reported only with the first matching code.
        if (checker.isExcludedPlatform(item)) {
            int reportType = 1;
            ReportUploader.reportWithCode(adLoader.getStatistics(), reportType);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (checker.isUnsupportedItem(item)) {
            int reportCode = 2;
            ReportUploader.reportWithCode(adLoader.getStatistics(), reportCode);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (checker.isIgnoredItem(item)) {
            int renderCode = 3;
            ReportUploader.reportWithCode(adLoader.getStatistics(), renderCode);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Show counting defaults to off and is turned on only inside the cap branch below, so a
        // returned loader counts shows only when a key exists, the limit is not Integer.MAX_VALUE,
        // thirdEcpm is non-null and thirdEcpm reaches the limit.
        adLoader.setRecordShowCount(false);

        // 频控判定：记录展示次数（key + ecpmLimit）
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = item.getRecordShowCountKey();
        // No record key means the item has no show-count cap and goes straight to loading.
        if (key == null) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            // The limit comes from the position config, so it is the same for every item of this
            // position.
            int ecpmLimit = positionConfigBean.getEcpmLimit();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // ecpmLimit == Integer.MAX_VALUE 时不做频控
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                // Without a third-party eCPM the item cannot be compared with the limit and loads
                // uncapped.
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // Example: ecpmLimit 50, thirdEcpm 60 and maxShowCount 3; a stored count
                        // of 3 rejects the item with code 4, while a count of 2 lets it load with
                        // show counting on. With thirdEcpm 40, the cap is not applied at all.
                        int currentShowCount = AdCounter.getInstance().getCount(key);
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentShowCount);
                        adLoader.setRecordShowCount(true);
                        // 展示次数达到上限，不加载
                        if (currentShowCount >= maxShowCount) {
                            int outOfBudget = 4;
                            ReportUploader.reportWithCode(adLoader.getStatistics(), outOfBudget);
                            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - t0;
                            if (elapsed > 1711010429775L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        // 未达到 ecpmLimit，不做频控，继续加载
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The slot's overTime becomes the per-loader timeout; bid items in buildAdChain get the
        // same value through the chain's getOverTime.
        adLoader.getStatistics().setTimeout(overTime);

        // This is the only path that sets loader, which is what buildAdChain tests to keep the
        // item.
        result.loader = adLoader;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711010429775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ========== 公共API ==========

    /**
     * 根据广告位配置构建广告链
     *
     * @return 构建好的链；存在竞价链时返回竞价链，否则返回普通链表头（可能为 null）
     */
    public static AdRequestChain buildAdChain(AdRequestParams params) {
        // Builds bid loaders first, because each normal-chain node registers the bid or nominal
        // chain as an observer when it is created, and that chain must already exist. The method
        // returns that chain when it exists, otherwise the head of the normal node list.
        long t0 = System.currentTimeMillis();
        String adKey = params.adKey;
        boolean currentIsBid = params.isHighPriority;
        Context context = params.context;
        PositionConfigBean configBean = params.positionConfig;
        AdRequestController2 localeInfo = params.sessionInfo;
        String positionId = localeInfo.getPositionId();
        String scene = params.scene;
        AdEventListener listener = localeInfo.getListener();
        AdRequestState policyMgr = localeInfo.getAdPolicy();
        SessionToken renderHolder = params.listener;
        long stamp = params.timeout;
        int type = configBean.getAutoStrategyType();
        boolean isAds = configBean.isAutoStrategy();
        boolean isBid = configBean.isBidStrategy();
        // 判断是否使用竞价配置：bidConfigs 存在且非空，并且配置不是来自缓存
        boolean isCustom = isBid && configBean.getBidConfigs() != null && configBean.getBidConfigs().size() > 0 && !configBean.isConfigFromCache();

        // Debug-only warning for a bid strategy whose bid configs are not used; the two messages
        // distinguish a config served from cache from an empty bid list.
        if (LogUtil.isDebugEnabled() && isBid && !isCustom) {
            if (configBean.isConfigFromCache()) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String idVal = configBean.getAutoStrategyId();
        // Tracks loaders created from normal configs through recordLoader and later walks the
        // selected chain, except under auto strategy.
        AdChainTracker counter = new AdChainTracker(positionId);

        // 获取广告位配置
        int slotType = configBean.getAdPositionType();
        // Slot settings are looked up by position type; expireTime goes to every bid loader and
        // overTime to every chain and node. The returned config is dereferenced at once, so a
        // missing slot config throws here.
        AdConfigResponse.PositionConfig pstConfig = AdConfigManager.getInstance().getSlotConfig(slotType);
        int timeLimit = pstConfig.expireTime;
        int filterTime = pstConfig.overTime;

        // Null lists from the config are replaced with empty ones so both loops can run without
        // null checks.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = configBean.getBidConfigs() != null ? configBean.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> normalConfigs = configBean.getAdConfig() != null ? configBean.getAdConfig() : new ArrayList<>();

        // 使用竞价配置时，普通配置只保留一个空条目
        if (isCustom) {
            normalConfigs = new ArrayList<>();
            // The single blank item makes the normal loop run once, creating exactly one node with
            // priority 1 and no loader, because isFilter is true whenever isCustom is.
            normalConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // The filter exists only in debug builds; release builds never skip items or show the
        // toast.
        PositionFilter skipFilter = AppSdk.isDebugBuild() ? new PositionItemFilter() : null;

        // One Slot carrying the callback holder and start stamp is shared by the bid-chain node
        // and every normal-chain node.
        ItemRecord.Slot creation = new ItemRecord.Slot();
        creation.setHandle(renderHolder);
        creation.setStamp(stamp);

        StandardAdChain nominalChain = null;// 非高优链表
        StandardAdChain bidChain = null;// 高优链表
        boolean chainExclude = false;
        // Bid items are not sent through tryLoadItem, so they get no price gate, no
        // bidding-support rejection and no show-count cap, only the platform checks below.
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            if (skipFilter != null && skipFilter.matches(item)) {
                chainExclude = true;
                continue;
            }
            // 步骤1：创建广告适配器
            AdLoader adLoader = loadFromPlatform(adKey, context, item, listener, policyMgr, renderHolder, stamp, positionId, localeInfo, timeLimit);
            // loadFromPlatform has already reported 501 or 502, so this only logs and moves to the
            // next bid item.
            if (adLoader == null) {
                // 处理广告平台不可用的情况
                String adPlatform = item.getAdPlatform();
                LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                LogUtil.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            adLoader.setPositionConfig(configBean);

            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

            // 固定平台判定（逐一判定）
            PlatformItemChecker checker = new PlatformItemChecker();

            // Same three checks and report codes as in tryLoadItem, but a match drops only this
            // bid item instead of ending the build.
            if (checker.isExcludedPlatform(item)) {
                int reportType = 1;
                ReportUploader.reportWithCode(adLoader.getStatistics(), reportType);
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            if (checker.isUnsupportedItem(item)) {
                int reportCode = 2;
                ReportUploader.reportWithCode(adLoader.getStatistics(), reportCode);
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            if (checker.isIgnoredItem(item)) {
                int renderCode = 3;
                ReportUploader.reportWithCode(adLoader.getStatistics(), renderCode);
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 步骤2：加入竞价链
            if (adLoader.isBidding()) {
                ItemRecord nextNode = new ItemRecord();
                nextNode.setParent(localeInfo);
                nextNode.setLevel(0);
                nextNode.setIdentifier(positionId);
                nextNode.setSummary(scene);
                nextNode.setLink(listener);
                nextNode.setContext(context);
                nextNode.setHost(policyMgr);
                nextNode.setCaption(configBean.getStgId());
                nextNode.setIndex(slotType);
                nextNode.setAlias(adKey);
                nextNode.setPriority(configBean.getFillAdTargetNum());
                nextNode.setConfig(creation);
                nextNode.setActive(isAds);
                nextNode.setSize(type);
                nextNode.setTitle(idVal);
                nextNode.setEnabled(isBid);

                // Only one chain is filled per call: bidChain for high-priority requests,
                // nominalChain otherwise. Each chain is created lazily around the first bidding
                // loader's node with level 0, so the nodes built for later items are discarded.
                if (currentIsBid) {
                    if (adLoader.isBidding()) {
                        if (bidChain == null) {
                            bidChain = new StandardAdChain(nextNode);
                            bidChain.setOverTime(filterTime);
                            // The policy type follows the same isAds and isCustom rules as the
                            // normal-chain nodes.
                            TaskController loadPolicy = createPolicy(bidChain, isAds, isCustom);
                            bidChain.setCallback(loadPolicy);
                        }
                        bidChain.appendLoader(adLoader);
                    } else {
                        // 高优时不支持 bidding 的适配器不加入链
                        adLoader.setBidEnabled(false);
                        ReportUploader.reportError(adLoader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                        continue;
                    }
                    // The chain's overTime was set from filterTime, so every bid loader ends up
                    // with the slot's overTime.
                    adLoader.getStatistics().setTimeout(bidChain.getOverTime());
                } else {
                    if (nominalChain == null) {
                        nominalChain = new StandardAdChain(nextNode);
                        nominalChain.setOverTime(filterTime);
                        TaskController loadPolicy = createPolicy(nominalChain, isAds, isCustom);
                        nominalChain.setCallback(loadPolicy);
                    }
                    nominalChain.appendLoader(adLoader);
                    adLoader.getStatistics().setTimeout(nominalChain.getOverTime());
                }
            }
        }

        ArrayList<PositionConfigBean.PositionConfigItem> configList = normalConfigs;
        int flag = -1; // 当前链节点的优先级
        AdRequestChain chainHead = null;// 链表头
        AdRequestChain chainTail = null;// 链表尾
        // 构建链表：相同优先级的配置共用一个链节点
        for (PositionConfigBean.PositionConfigItem item : configList) {
            // 自动策略或竞价配置时不在此创建适配器
            boolean isFilter = isAds || isCustom;

            AdLoader adLoader = null;
            if (!isFilter) {
                // Normal items go through the full tryLoadItem screen; only surviving loaders are
                // recorded in the tracker and appended to a node.
                LoadResult result = tryLoadItem(params, item, pstConfig, skipFilter);
                chainExclude |= result.skipped;
                adLoader = result.loader;
                if (adLoader == null) continue;
                counter.recordLoader(adLoader);
            }

            // Grouping compares only with the previous item, so priorities 1, 1, 2, 1 give three
            // nodes, [a, b], [c] and [d], not two. flag starts at -1, so the first item with any
            // other priority creates the head node.
            int currFlag = item.getPriorityS();
            if (isFilter) currFlag = 1;
            AdRequestChain tempItem;
            // 优先级有变化时创建新的链节点
            if (flag != currFlag) {
                ItemRecord obj = new ItemRecord();
                obj.setParent(localeInfo);
                obj.setLevel(currFlag);
                obj.setIdentifier(positionId);
                obj.setSummary(scene);
                obj.setLink(listener);
                obj.setContext(context);
                obj.setHost(policyMgr);
                obj.setCaption(configBean.getStgId());
                obj.setAlias(adKey);
                obj.setConfig(creation);
                obj.setIndex(slotType);
                obj.setPriority(configBean.getFillAdTargetNum());
                obj.setConfig(creation);
                obj.setActive(isAds);
                obj.setSize(type);
                obj.setTitle(idVal);
                obj.setEnabled(isBid);
                // Six node classes are chosen by strategy (auto, bid config or plain) crossed with
                // request priority.
                if (isAds) {
                    // 自动策略
                    if (currentIsBid) {
                        tempItem = new AdPositionLoader(obj, configBean);
                    } else {
                        tempItem = new ChainedAdLoader(obj, configBean);
                    }
                } else if (isCustom) {
                    // 竞价配置
                    if (currentIsBid) {
                        tempItem = new AdLoaderTask(obj, configBean);
                    } else {
                        tempItem = new AdChainShower(obj, configBean);
                    }
                } else {
                    // 普通配置
                    if (currentIsBid) {
                        tempItem = new AdLoadStrategy2(obj);
                    } else {
                        tempItem = new WaterfallAdChain(obj);
                    }
                }
                // Each new node observes whichever of bidChain or nominalChain matches the request
                // priority, if that chain was built.
                if (currentIsBid) {
                    if (bidChain != null) {
                        tempItem.addObserver(bidChain);
                    }
                } else {
                    if (nominalChain != null) {
                        tempItem.addObserver(nominalChain);
                    }
                }
                // Every node gets the slot's overTime and a policy from createPolicy, mirroring
                // the setup of the bid chain.
                tempItem.setOverTime(filterTime);
                ((AbstractAdManager) tempItem).setCallback(createPolicy((AbstractAdManager) tempItem, isAds, isCustom));
                // The head is fixed once, and each new node is attached as the parent of the
                // previous tail, so setParent points forward along the list in config order.
                if (chainHead == null) {
                    chainHead = tempItem;
                } else {
                    chainTail.setParent(tempItem);
                }
                flag = currFlag;
            } else {
                // Same priority as the previous item: the loader joins the current tail node
                // instead of a new one.
                tempItem = chainTail;
            }
            // In filter mode no loader was created, so nodes built then stay empty.
            if (!isFilter) {
                if (adLoader != null) {
                    tempItem.appendLoader(adLoader);
                }
            }
            chainTail = tempItem;
        }
        // One toast per build, however many items the debug filter skipped.
        if (chainExclude) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoadManager parentChain;
        // Only the chain matching the request priority is considered; the other one was never
        // built in this call.
        if (currentIsBid) {
            parentChain = bidChain;
        } else {
            parentChain = nominalChain;
        }
        // Under auto strategy the tracker is not walked; otherwise it is called with the selected
        // chain even when that chain is null.
        if (!isAds) {
            counter.traverseChain(parentChain, positionId);
        }

        // The normal node list hangs under the bid or nominal chain, so callers reach both from
        // one object.
        if (parentChain != null && chainHead != null) {
            parentChain.setParent2(chainHead);
        }
        // When neither bidding loaders nor normal nodes were produced, chainHead is null and the
        // caller gets null.
        if (parentChain != null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1711010429774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentChain;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1711010429774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainHead;
    }

    /**
     * 创建广告加载器：依次尝试主平台工厂、次平台工厂，均未创建时返回降级加载器
     *
     * @param context         上下文
     * @param appConfig       广告配置
     * @param bean            平台配置条目
     * @param adStatProxyLoad 加载监听器
     * @param parent          回调配置
     * @param positionId      广告位 ID
     * @return AdLoader 实例，未创建时返回 FallbackAdLoader
     */
    public static AdLoader createLoader(Context context, ContentLoader appConfig, PositionConfigBean.PositionConfigItem bean, AdEventListener2 adStatProxyLoad, AdRequestState parent, String positionId) {
        // Tries AdLoaderFactory3 first, then SwitchAdLoaderFactory, and returns the first non-null
        // loader. Otherwise it builds an AdPlatformLoader from the same arguments, so the result
        // is never null; loadFromPlatform detects that last case by type and turns it into a 502
        // report and a null.
        long startTime = System.currentTimeMillis();

        AdLoader primaryLoader = AdLoaderFactory3.createAdLoader(context, appConfig, bean, adStatProxyLoad, parent, positionId);
        if (primaryLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryLoader;
        }

        AdLoader secondaryLoader = new SwitchAdLoaderFactory().loadAd(context, appConfig, bean, adStatProxyLoad, parent, positionId);
        if (secondaryLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secondaryLoader;
        }

        AdPlatformLoader fallbackAdLoader = new AdPlatformLoader(context, appConfig, bean, adStatProxyLoad, parent, positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackAdLoader;
    }


    /**
     * 根据标志创建对应的LoadPolicy
     * <p>
     * 优先级顺序：isAds > isCustom > 默认
     *
     * @param parent   父链节点
     * @param isAds    是否是自动策略
     * @param isCustom 是否是竞价配置
     * @return 对应的LoadPolicy实例
     */
    private static TaskController createPolicy(AbstractAdManager parent, boolean isAds, boolean isCustom) {
        // Auto strategy and bid config both map to AdLoadScheduler2; only plain configs get
        // AdLoadTask, so the stated priority order only matters for the log of which flag matched.
        long t = System.currentTimeMillis();
        TaskController policy;
        if (isAds) {
            policy = new AdLoadScheduler2(parent);
        } else if (isCustom) {
            policy = new AdLoadScheduler2(parent);
        } else {
            policy = new AdLoadTask(parent);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * 根据平台名称创建 AdLoader
     * <p>
     * 平台未注册或只能得到降级加载器时上报并返回 null
     *
     * @param adKey    广告键
     * @param context  上下文
     * @param item     配置条目
     * @param listener 事件监听器
     * @param config   回调配置
     * @param handler  回调持有者
     * @param stamp    时间戳
     * @param posId    广告位 ID
     * @param llParent 父请求
     * @param expired  过期时间
     * @return AdLoader 实例，失败时返回 null
     */
    private static AdLoader loadFromPlatform(String adKey, Context context, PositionConfigBean.PositionConfigItem item, AdEventListener listener, AdRequestState config, SessionToken handler, long stamp, String posId, AdRequestController2 llParent, int expired) {
        // Looks up the platform by name in AdPlatformManager, builds and configures a loader
        // through createLoader, and rejects the result when no real adapter exists.
        long t = System.currentTimeMillis();
        AdLoader base = null;

        String platform = item.getAdPlatform();
        ContentLoader appConfig = AdPlatformManager.getInstance().getPlatform(platform);
        if (appConfig == null) {
            // 未注册平台：上报后返回 null
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
            // The fallback loader is built only so the 501 report has statistics to attach to; it
            // is discarded right after.
            UnsupportedPlatformSpec unsupportedSpec = new UnsupportedPlatformSpec(platform);

            AdPlatformLoader fallbackLoader = new AdPlatformLoader(context, unsupportedSpec, item, listener, config, posId);
            int code = 501;
            ReportUploader.reportError(fallbackLoader.getStatistics(), code, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Setup runs before the fallback check, so a rejected fallback loader's statistics already
        // carry the ad key when the 502 report is sent.
        base = createLoader(context, appConfig, item, listener, config, posId);
        base.setCallbackHolder(handler);
        base.setStartTime(stamp);
        base.setAdRequest(llParent, adKey);
        base.setAdKey(adKey);
        base.setExpireTime(expired);
        base.getStatistics().setAdKey(adKey);

        // createLoader returns AdPlatformLoader only when both factories returned null, so this
        // type test means no adapter exists for the platform.
        if (base instanceof AdPlatformLoader) {
            // 没有可用的适配器
            int code = 502;
            ReportUploader.reportError(base.getStatistics(), code, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1711010429775L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1711010429775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

    /**
     * 广告请求参数
     */
    public static final class AdRequestParams {
        public Context context;
        public String scene;
        /**
         * Passed to loaders as the callback holder and stored in the shared Slot of every chain
         * node.
         */
        public SessionToken listener;
        public String adKey;
        /**
         * Chooses between bidChain and nominalChain, selects the node class, and makes tryLoadItem
         * reject loaders without bidding support.
         */
        public boolean isHighPriority;
        public PositionConfigBean positionConfig;
        /**
         * Used as the loaders' start time stamp and stored in the shared Slot, not as a duration.
         */
        public long timeout;
        /**
         * Source of the position id, event listener and policy object, and of the paused flag and
         * price used by the price gate in tryLoadItem.
         */
        public AdRequestController2 sessionInfo;
    }
}
