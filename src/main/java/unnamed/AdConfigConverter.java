/*
 * Converts PB server responses into the local config objects other modules read:
 * convertPositionConfig turns an ad-position response into a PositionConfigBean, and
 * convertGlobalConfig turns the global response into an AdConfigResponse. Both public entry points
 * hand nested messages and repeated fields to private helpers, which build one local object per
 * source element in source order. Every converter returns null when handed null, so a missing
 * section shows up as a null field on the parent. Optional strings and numbers are often copied
 * only when non-empty or non-zero, which leaves the target's own default in place. No static state
 * is kept, so the methods can be called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 协议接口返回的 PB 文件转换为本地对象，方便其他模块使用
 **/
public class AdConfigConverter {

    /**
     * 将 PB 中的并行请求数量配置转换为本地对象
     *
     * @param waterfallParallel 并行请求数量限制
     * @return 转换后的对象
     */
    private static AdConfigResponse.LimitCounters convertWaterfallParallel(
            GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        // Start time for the elapsed check that is repeated before every return in this class. The
        // check prints only when the elapsed milliseconds exceed the fixed constant, and it never
        // changes the value returned.
        long startTime = System.currentTimeMillis();
        //当配置对象不存在时认为用户不配置
        if (waterfallParallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The five per-platform parallel limits go into counters named first to fifth in an order
        // that differs from the getter order: the first getter read here fills thirdCount. Check
        // this mapping before adding or reordering platforms. Values are copied unchanged, so a
        // limit of 0 from the server stays 0.
        AdConfigResponse.LimitCounters waterfallParallel2 = new AdConfigResponse.LimitCounters();
        waterfallParallel2.thirdCount = waterfallParallel.getCsjParallelNum();
        waterfallParallel2.secondCount = waterfallParallel.getGdtParallelNum();
        waterfallParallel2.firstCount = waterfallParallel.getBaiduParallelNum();
        waterfallParallel2.fifthCount = waterfallParallel.getKsParallelNum();
        waterfallParallel2.fourthCount = waterfallParallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfallParallel2;
    }

    /**
     * 将 PB 中的单条广告规则配置转换为本地对象
     *
     * @param adRuleConfig 广告规则配置
     * @return 转换后的对象
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(
            AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Fields are filled one at a time. String fields are copied only when TextUtils.isEmpty is
        // false, so a null or empty source string leaves the bean's own default instead of
        // overwriting it with an empty string.
        PositionConfigBean.PositionConfigItem adRuleConfigBean = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            adRuleConfigBean.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            adRuleConfigBean.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            adRuleConfigBean.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // A style of 0 counts as unset and is skipped. adType on the next line is always copied,
        // even when it is 0.
        if (adRuleConfig.getAdStyle() != 0) {
            adRuleConfigBean.setAdStyle(adRuleConfig.getAdStyle());
        }
        adRuleConfigBean.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            adRuleConfigBean.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        // The boolean share flag is stored as an int: true becomes 1 and false becomes 0.
        adRuleConfigBean.setOpenShare(adRuleConfig.getOpenShare() ? 1 : 0);
        // Some fields are renamed on the way. outSort feeds priorityS, inSort feeds weightL
        // further down, and ecpm becomes thirdEcpm.
        adRuleConfigBean.setPriorityS(adRuleConfig.getOutSort());
        adRuleConfigBean.setProperty(adRuleConfig.getProperty());
        // The (int) cast narrows the reveal ecpm to an int before it is stored.
        adRuleConfigBean.setRevealEcpm((int) adRuleConfig.getRevealEcpm());
        adRuleConfigBean.setShakeStatus(adRuleConfig.getShakeStatus());
        adRuleConfigBean.setThirdEcpm(adRuleConfig.getEcpm());
        adRuleConfigBean.setUseIcon(adRuleConfig.getUseIcon());
        adRuleConfigBean.setWeightL(adRuleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRuleConfigBean;
    }

    /**
     * 将协议文件中的广告位配置转换为本地的对象
     *
     * @param adConfigResp 广告位配置内容
     * @return 用于支持 json 的对象
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Past the null check, a new bean is always returned, even when every source field is
        // empty.
        PositionConfigBean config = new PositionConfigBean();

        // Only a non-empty rule list replaces the bean's adConfig; an empty list leaves the
        // PositionConfigBean default. Each element goes through convertAdRuleConfig, so a null
        // element would be added to the list as null rather than skipped.
        if (adConfigResp.getConfigsList() != null &&
                adConfigResp.getConfigsList().size() > 0) {
            List<PositionConfigBean.PositionConfigItem> configBeanList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                PositionConfigBean.PositionConfigItem adRuleConfigBean = convertAdRuleConfig(adRuleConfig);
                configBeanList.add(adRuleConfigBean);
            }
            config.setAdConfig(configBeanList);
        }
        config.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            config.setAdPosName(adConfigResp.getAdPosName());
        }
        // The crowd id is written twice, here as audienceId and below as crowdId, so both bean
        // fields carry the same value.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            config.setAudienceId(adConfigResp.getCrowdId());
        }
        // Bid rules use the same per-item conversion as the normal rules above. They are likewise
        // set only when the list has at least one entry.
        if (adConfigResp.getBidConfigsList() != null &&
                adConfigResp.getBidConfigsList().size() > 0) {
            List<PositionConfigBean.PositionConfigItem> bidConfigList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem bidRuleConfigBean = convertAdRuleConfig(adRuleConfig);
                bidConfigList.add(bidRuleConfigBean);
            }
            config.setBidConfigs(bidConfigList);
        }
        // These two flags are renamed: cacheAfterShow becomes cacheEmptyAutoPush and
        // priceRatioStatus becomes cacheNotEmptyAutoBidding.
        config.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            config.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            config.setCrowdId(adConfigResp.getCrowdId());
        }
        config.setEnableCache(adConfigResp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The (int) cast narrows the interval before it is stored.
        config.setIntervalTime((int) adConfigResp.getIntervalTime());
        // Limit lists are copied into new ArrayList instances, so the bean holds its own lists and
        // changing them does not touch the response. Empty lists are not set at all.
        if (adConfigResp.getLimitAdIdList() != null &&
                adConfigResp.getLimitAdIdList().size() > 0) {
            config.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null &&
                adConfigResp.getLimitPlatformList().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            config.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 counts as absent. Any other value is stored as text, so 42 becomes
        // "42".
        if (adConfigResp.getModuleId() != 0) {
            config.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            config.setModuleName(adConfigResp.getModuleName());
        }
        // Muted is stored as 1 or 0, the same encoding used for openShare.
        config.setMuted(adConfigResp.getMuted() ? 1 : 0);
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            config.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            config.setStgName(adConfigResp.getStgName());
        }
        config.setUsePreStg(adConfigResp.getUsePreStg());
        // The vr position id and name go to setVAdPosId and setVadPosName, whose capitalisation
        // differs. Keep the exact names when editing.
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            config.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            config.setVadPosName(adConfigResp.getVrAdPosName());
        }
        config.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The predicted ecpm map is copied into a new HashMap only when it has entries. An empty
        // map leaves the bean's default.
        if (adConfigResp.getPredictEcpmMapMap() != null &&
                adConfigResp.getPredictEcpmMapCount() > 0) {
            config.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        config.setPredictId(adConfigResp.getPredictId());
        // The fill target is clamped to at least 1. A server value of 0 or -3 becomes 1, while 5
        // stays 5.
        int fillAdTargetNum = Math.max(1, adConfigResp.getFillAdTargetNum());
        config.setFillAdTargetNum(fillAdTargetNum);
        config.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());

        // Strategy fields are renamed on the way: strategyAudienceType becomes autoStrategyType
        // and realTimeBidType becomes bidStrategyType.
        config.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        config.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        config.setIp(adConfigResp.getIp());
        config.setBidStrategyType(adConfigResp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 将 PB 中的展示上限配置转换为本地对象
     *
     * @param impressionLimitVOs 上限组
     * @return 转换后的列表
     */
    private static List<AdConfigResponse.ImpressionLimit> convertImpressionLimits(
            List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitVOs) {
        long startTime = System.currentTimeMillis();
        if (impressionLimitVOs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A null list gives null, but an empty list gives an empty ArrayList, so callers can see
        // either. Each element must be non-null because its getters are called directly. Each
        // element's platform limits are converted through convertPlatformLimits.
        List<AdConfigResponse.ImpressionLimit> impressionLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : impressionLimitVOs) {
            AdConfigResponse.ImpressionLimit limit = new AdConfigResponse.ImpressionLimit();
            limit.adPositionType = impressionLimitVO.getAdPositionType();
            limit.platformLimits = convertPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            impressionLimits.add(limit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impressionLimits;
    }

    /**
     * 将 PB 中的风险展示配置转换为本地对象
     *
     * @param riskShowVo 数据包
     * @return 转换后的对象
     */
    private static AdConfigResponse.RiskEcpmConfig convertRiskShow(
            GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long startTime = System.currentTimeMillis();
        if (riskShowVo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only the risk ecpm is carried over; no other part of the source message is read.
        AdConfigResponse.RiskEcpmConfig riskEcpmConfig = new AdConfigResponse.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = riskShowVo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * 将 PB 中的全局配置转换为本地对象
     *
     * @param resp 全局配置内容
     * @return 转换后的配置对象
     */
    public static AdConfigResponse convertGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigResponse config = new AdConfigResponse();

        // Scalars are copied directly. The three list fields below keep the list object the getter
        // returns, with no copy made here, unlike the ArrayList copies made in
        // convertPositionConfig.
        config.appSourceConfig = resp.getAppSourceConfig();
        config.userMustang = resp.getUserMustang();
        config.projectId = resp.getProjectId();
        // Both prices are turned into text with String.valueOf, so a value of 15 is stored as
        // "15".
        config.wiPrice = String.valueOf(resp.getWiPrice());
        config.faPrice = String.valueOf(resp.getFaPrice());
        config.uploadRate = resp.getUploadRate();
        config.uploadMissPosition = resp.getUploadMissPositionList();
        config.closePositionList = resp.getClosePositionListList();
        config.filterEventList = resp.getFilterEventListList();
        config.bidCacheTime = resp.getBidCacheTime();
        // Nested messages and repeated fields go through the private helpers, each of which
        // returns null only when handed null. The base and high pool lists share
        // convertPoolConfigs.
        config.positionAdTypeConfigs = convertPositionAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        config.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        config.adReqFreqConfig = convertAdReqFreqConfig(resp.getAdReqFreqConfigDto());
        config.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        config.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        config.ip = resp.getIp();
        config.ksMediaId = resp.getKsMediaId();
        config.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        // waterfallDropNum feeds sequenceCounter, and the parallel limits become limitCounters
        // through convertWaterfallParallel.
        config.sequenceCounter = resp.getWaterfallDropNum();
        config.limitCounters = convertWaterfallParallel(resp.getWaterfallParallelNum());

        config.bidCacheLimit = resp.getBidCacheLimit();
        // retryCount takes the preset strategy timeout value unchanged.
        config.retryCount = resp.getPresetStrategyTimeout();

        config.sequenceCounter = resp.getWaterfallDropNum();
        config.limitCounters = convertWaterfallParallel(resp.getWaterfallParallelNum());

        // Only in debug builds, a task is handed to TaskExecutor.executeTimed. The task serialises
        // the finished config with fastjson and logs it through LogUtil.debugChunked. Other builds
        // skip the serialisation entirely.
        if (AppSdk.isDebugBuild()) {
            // The task reads the same config object this method returns, so the logged JSON shows
            // its fields as they are when the task runs.
            TaskExecutor.executeTimed(() -> {
                long taskStartTime = System.currentTimeMillis();
                //输出转换后的 json
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + JSON.toJSONString(config));
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1711010429644L) {
                    System.out.println(taskElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 将 PB 中的请求频率配置转换为本地对象
     *
     * @param adReqFreqConfigDtoPb 请求配置
     * @return 转换后的对象
     */
    private static AdConfigResponse.AdReqFreqConfig convertAdReqFreqConfig(
            GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDtoPb) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfigDtoPb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Scalar frequency settings are copied as-is. fillAudience is always copied into a new
        // ArrayList, so it is empty rather than null when the server sends no entries.
        AdConfigResponse.AdReqFreqConfig config = new AdConfigResponse.AdReqFreqConfig();
        config.fillSkipRate = adReqFreqConfigDtoPb.getFillSkipRate();
        config.fillAudience = new ArrayList<>(adReqFreqConfigDtoPb.getFillAudienceList());

        config.freqTime = adReqFreqConfigDtoPb.getFreqTime();
        config.freqAdIdCeil = adReqFreqConfigDtoPb.getFreqAdIdCeil();
        config.shareEcpm = adReqFreqConfigDtoPb.getShareEcpm();
        config.shareStatus = adReqFreqConfigDtoPb.getShareStatus();
        config.mergeStatus = adReqFreqConfigDtoPb.getMergeStatus();
        config.firstUnshowRecycleStatus = adReqFreqConfigDtoPb.getFirstUnshowRecycleStatus();
        // Recycle fields go through convertHighPriceRecycleFields, which returns an empty list for
        // an empty source.
        config.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(
                adReqFreqConfigDtoPb.getHighPriceUnShowRecycleFieldsList()
        );
        config.highPriceCacheTime = adReqFreqConfigDtoPb.getHighPriceCacheTime();
        config.highPriceBackendNotify = adReqFreqConfigDtoPb.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = adReqFreqConfigDtoPb.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = adReqFreqConfigDtoPb.getBidCacheStatus();
        // The unused share pool positions are copied only when the count is above 0. Otherwise the
        // field keeps the default from AdReqFreqConfig.
        if (adReqFreqConfigDtoPb.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositionList = new ArrayList<>(
                    adReqFreqConfigDtoPb.getUnusedSharePoolPositionListList());
        }
        config.clientBid = adReqFreqConfigDtoPb.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 将 PB 中的广告位类型配置转换为本地对象
     *
     * @param positionAdTypeConfigPbs 广告类型配置列表
     * @return 转换后的列表
     */
    private static List<AdConfigResponse.PositionConfig> convertPositionAdTypeConfigs(
            List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigPbs) {
        long startTime = System.currentTimeMillis();
        if (positionAdTypeConfigPbs == null) {
            //当数据异常时返回 null
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfigResponse.PositionConfig> adReqFreqConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfigPb : positionAdTypeConfigPbs) {
            // Each item starts from PositionConfig.createDefault, so expire and over times the
            // server does not send keep those defaults.
            AdConfigResponse.PositionConfig config = AdConfigResponse.PositionConfig.createDefault();
            try {
                // adType arrives as a string and must parse as an int. "3" gives 3, while "" or
                // "abc" throws NumberFormatException.
                config.adType = Integer.parseInt(positionAdTypeConfigPb.getAdType());
            } catch (NumberFormatException e) {
                // A parse failure is wrapped in a RuntimeException and rethrown, which ends the
                // whole conversion. convertGlobalConfig does not catch it, so one bad adType fails
                // the global config conversion.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429644L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // Only positive times override the defaults. A value of 0 or below leaves the
            // createDefault value in place.
            if (positionAdTypeConfigPb.getExpireTime() > 0) {
                config.expireTime = positionAdTypeConfigPb.getExpireTime();
            }
            if (positionAdTypeConfigPb.getOverTime() > 0) {
                config.overTime = positionAdTypeConfigPb.getOverTime();
            }
            adReqFreqConfigs.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfigs;
    }

    /**
     * 将 PB 中的高价未展示回收配置转换为本地对象
     *
     * @param highPriceUnShowRecycleFieldPbs 回收配置
     * @return 转换后的列表
     */
    private static List<AdConfigResponse.PositionEcpmConfig> convertHighPriceRecycleFields(
            List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldPbs) {
        long startTime = System.currentTimeMillis();
        if (highPriceUnShowRecycleFieldPbs == null) {
            //当数据异常时返回 null
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // One PositionEcpmConfig is built per source entry, keeping its ecpm and position type in
        // source order.
        List<AdConfigResponse.PositionEcpmConfig> highPriceUnShowRecycleFields = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleFieldPb : highPriceUnShowRecycleFieldPbs) {
            AdConfigResponse.PositionEcpmConfig config = new AdConfigResponse.PositionEcpmConfig();
            config.ecpm = highPriceUnShowRecycleFieldPb.getEcpm();
            config.positionType = highPriceUnShowRecycleFieldPb.getPositionType();
            highPriceUnShowRecycleFields.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highPriceUnShowRecycleFields;
    }

    /**
     * 将 PB 中的平台限制配置转换为本地对象
     *
     * @param platformLimitVOs 平台限制组
     * @return 转换后的列表
     */
    private static List<AdConfigResponse.PlatformLimit> convertPlatformLimits(
            List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitVOs) {
        long startTime = System.currentTimeMillis();
        if (platformLimitVOs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Each platform limit copies its bidding flag, platform and time unchanged, one output
        // entry per input entry in the same order.
        List<AdConfigResponse.PlatformLimit> platformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : platformLimitVOs) {
            AdConfigResponse.PlatformLimit pl = new AdConfigResponse.PlatformLimit();
            pl.limitedBidding = platformLimitVO.getLimitedBidding();
            pl.limitedPlatform = platformLimitVO.getLimitedPlatform();
            pl.limitedTime = platformLimitVO.getLimitedTime();
            platformLimits.add(pl);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformLimits;
    }

    /**
     * 将 PB 中的缓存池配置转换为本地对象
     *
     * @param poolConfigPbs 缓存池配置
     * @return 转换后的列表
     */
    private static List<AdConfigResponse.PoolConfig> convertPoolConfigs(
            List<GlobalConfigBeanPb.PoolConfig> poolConfigPbs) {
        long startTime = System.currentTimeMillis();
        if (poolConfigPbs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429644L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Each pool entry keeps adType, poolId and the position id list. The list is stored as the
        // getter returns it, with no copy made here.
        List<AdConfigResponse.PoolConfig> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfigPb : poolConfigPbs) {
            AdConfigResponse.PoolConfig pc = new AdConfigResponse.PoolConfig();
            pc.adType = poolConfigPb.getAdType();
            pc.poolId = poolConfigPb.getPoolId();
            pc.positionIds = poolConfigPb.getPositionIdList();
            poolConfigs.add(pc);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429644L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolConfigs;
    }
}
