/*
 * Holds the ad configuration that fastjson binds from a JSON payload. Each @JSONField name is the
 * JSON key, and the nested static classes model the sub-objects and list elements. Absent keys
 * leave primitive fields at 0 or false and object fields null, so the Integer and Double fields
 * can tell a missing value apart from zero. Only LimitConfig and PositionConfig carry logic:
 * LimitConfig parses embedded JSON strings lazily, and PositionConfig supplies defaults.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfigResponse {
    /**
     * Flag values for the int status fields; LimitConfig treats anything other than MODE_OFF as
     * on.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "ip")
    public String ip;

    /**
     * Boxed, so a missing key stays null instead of reading as 0.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * The JSON key carries a Dto suffix that the field name drops, so renaming the field must keep
     * the annotation value.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs;

    /**
     * The JSON key keeps the is prefix that the field name drops.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionConfig> positionAdTypeConfigs;

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    public LimitCounters limitCounters;

    public ExtraConfig extraConfig;
    public int sequenceCounter;
    public int retryCount;

    /**
     * Five plain int counters with no logic, all starting at 0.
     */
    public static class LimitCounters {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }

    public static class AdReqFreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        /**
         * Boxed, so an absent shareEcpm stays null rather than 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpmConfig> highPriceUnShowRecycleFields;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        /**
         * Has no annotation, so it stays false unless JSON holds a key with this exact name.
         */
        public boolean featureEnabled;
    }

    /** 其他下发配置 */
    public static class ExtraConfig {
    }

    public static class PositionEcpmConfig {
        @JSONField(name = "positionType")
        public int positionType;
        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    public static class PoolConfig {
        @JSONField(name = "positionId")
        public List<String> positionIds;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "poolId")
        public String poolId;
    }

    /**
     * Keeps two limits as embedded JSON strings and parses each one on first access, reusing the
     * result on later calls.
     */
    @Deprecated
    public static class LimitConfig {
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        /**
         * Filled by the getters; once set, a cache is returned even if its source string is later
         * reassigned.
         */
        private Map<Integer, Integer> positionTypeLimitCache;
        private PlatformLimitDetail platformLimitCache;

        public boolean isPositionTypeLimitEnabled() {
            // Any non-zero status counts as enabled, so a status of 2 returns true just like
            // MODE_ON.
            return positionTypeLimitStatus != MODE_OFF;
        }

        public Map<Integer, Integer> getPositionTypeLimitMap() {
            // A null string returns null and leaves the cache empty, so a later non-null value is
            // still parsed.
            if (positionTypeLimit == null) return null;
            if (positionTypeLimitCache == null) {
                // The TypeReference keeps the generic types, so a string like {"3":5} yields
                // Integer key 3 mapped to 5 rather than String keys.
                positionTypeLimitCache = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>(){}.getType());
            }
            return positionTypeLimitCache;
        }

        public PlatformLimitDetail getPlatformLimit() {
            if (platformLimit == null) return null;
            if (platformLimitCache == null) {
                // Follows the same parse-once caching rule as the map above.
                platformLimitCache = JSON.parseObject(platformLimit, PlatformLimitDetail.class);
            }
            return platformLimitCache;
        }

        public static class PlatformLimitDetail {
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Groups PlatformLimit entries under one adPositionType string.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    public static final class PlatformLimit {
        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

    }

    public static class PositionConfig {
        @Deprecated
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * Starts from expireTime 30 and overTime 5000; adType and the deprecated id stay 0 until
         * set.
         */
        public static PositionConfig createDefault() {
            PositionConfig config = new PositionConfig();
            config.expireTime = 30;
            config.overTime = 5000;
            return config;
        }
    }
}
