/*
 * Decides whether a loaded ad can still be reused by keeping two static maps shared by every
 * caller: load timestamps keyed by ad id, and expiry rules keyed by position and then by platform.
 * updateConfig rebuilds the rules from a server response, and recordLoadTime stamps an ad when it
 * loads. isAdValid then measures the time since that stamp against the seconds returned by
 * getExpireSeconds. isAdValid can return true only after both updateConfig and recordLoadTime have
 * run for that ad.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 记录广告加载成功时的时间戳 (adId -> elapsedRealtime in ms)
    private static final Map<String, Long> loadTimes = new HashMap<>();

    // 缓存维度配置 (adPositionId -> (platform -> PlatformLimit))
    private static final Map<String, Map<String, AdConfigResponse.PlatformLimit>> configMap = new HashMap<>();

    /**
     * 判断广告是否配置了缓存有效期.
     *
     * @param adLoader 广告加载器
     * @return true 如果广告有缓存有效期配置, false otherwise.
     */
    public static boolean isCached(AdLoader adLoader) {
        // 检查广告是否有定义的有效缓存时间
        return getExpireSeconds(adLoader, false) != null;
    }

    /**
     * 根据广告配置获取缓存的有效时间，过期后需要重新请求新广告
     *
     * @param adLoader 广告加载器
     * @param ios 是否打印日志
     * @return 广告缓存时间(秒), 如果平台不参与缓存则返回 null.
     */
    public static Integer getExpireSeconds(AdLoader adLoader, boolean ios) {
        // This check runs before any lookup, so every ad is treated as uncached until updateConfig
        // installs at least one position.
        if (isConfigEmpty()) {
            if (ios) {
                LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
            }
            return null; // 缓存配置为空，禁用缓存
        }
        // The position id is turned into a string because configMap is keyed by the adPositionType
        // strings taken from the config.
        String adPositionId = String.valueOf(adLoader.getPositionId());
        // This path must equal a limitedPlatform value from the config, or the platform lookup
        // below finds nothing.
        String platform = adLoader.getAdSource().getPath();

        // 获取当前广告是否为竞价
        boolean hasBidding = adLoader.isBidding() || adLoader.isServerBidding();

        // 检查当前广告位是否有缓存配置
        Map<String, AdConfigResponse.PlatformLimit> platformConfigs = configMap.get(adPositionId);
        // A position that is listed but has no platform limits is handled the same way as a
        // position that is absent.
        if (platformConfigs == null || platformConfigs.size() == 0 ) {
            if (ios) {
                LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
            }
            return null; // 当前广告位禁用缓存
        }

        // 检查当前平台是否参与缓存
        AdConfigResponse.PlatformLimit platformLimit = platformConfigs.get(platform);
        if (platformLimit == null ) {
            if (ios) {
                LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
            }
            return null; // 当前平台禁用缓存
        }

        // 当前是竞价类型广告，且平台不缓存竞价广告
        if(!platformLimit.limitedBidding && hasBidding){
            if (ios) {
                LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
            }
            // Client-side and server-side bidding ads are both excluded unless limitedBidding is
            // set. For example, with limitedBidding false and isServerBidding true, the method
            // returns null even though a limitedTime is configured.
            return null;
        }

        // 当前平台参与缓存，打印过期时间
        if (ios) {
            LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
        }
        // The value is in seconds, and isAdValid multiplies it by 1000.
        return platformLimit.limitedTime; // 返回平台配置的缓存过期时间
    }
    /**
     * Only the number of positions is counted, so positions that are present but empty are caught
     * by the later check instead.
     */
    private static boolean isConfigEmpty() {
        return configMap.size() == 0;
    }
    /**
     * 判断指定广告是否在缓存有效期内.
     *
     * @param adLoader 广告加载器
     * @return true 如果广告已加载并且在缓存有效期内 , false otherwise.
     */
    public static boolean isAdValid(AdLoader adLoader) {
        // Timestamps are keyed by ad id alone, so the same id loaded under different positions
        // shares one entry.
        Long loadTime = loadTimes.get(adLoader.getAdId());
        if (loadTime == null) {
            // 时间记录不存在，广告无效
            LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An ad that was never recorded is invalid whatever the config says.
            return false;
        }
        // Passing true turns on the debug logging inside getExpireSeconds.
        Integer ios = getExpireSeconds(adLoader, true);

        // 获取有效缓存时长 (毫秒)
        long expireDurationMs = (ios != null) ? ios * 1000L : 0L;
        long currentTime = SystemClock.elapsedRealtime();
        long timeElapsedSinceLoad = currentTime - loadTime;
        // The boundary is inclusive, so elapsed time exactly equal to the window still counts as
        // valid.
        boolean isValid = timeElapsedSinceLoad <= expireDurationMs;
        LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeElapsedSinceLoad + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);

        return isValid;
    }

    /**
     * 记录广告加载成功的时间戳.
     *
     * @param adLoader 广告加载器
     */
    public static void recordLoadTime(AdLoader adLoader) {
        String adId = adLoader.getAdId();
        // A reload overwrites the earlier stamp, which restarts the window, and nothing in this
        // class removes entries.
        loadTimes.put(adId, SystemClock.elapsedRealtime()); // 使用开机时间，不受系统时间修改影响
    }

    /**
     * 更新缓存配置.
     *
     * @param config 服务器下发的配置
     */
    public static void updateConfig(AdConfigResponse config) {
        LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The map is cleared first so that positions missing from the new config lose caching. A
        // null config or a null list leaves caching disabled.
        configMap.clear();
        if (config != null) {
            List<AdConfigResponse.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfigResponse.ImpressionLimit limit : impressionLimits) {
                    Map<String, AdConfigResponse.PlatformLimit> platformMap = new HashMap<>();
                    for (AdConfigResponse.PlatformLimit p : limit.platformLimits) {
                        // If two limits name the same platform, the later one wins.
                        platformMap.put(p.limitedPlatform, p);
                    }
                    LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.adPositionType);
                    // A repeated adPositionType replaces the platform map built for the earlier
                    // one.
                    configMap.put(limit.adPositionType, platformMap);
                }
            }
        }
    }
}
