/*
 * Carries an ad integration's settings in one large object that the nested Builder fills in a
 * single step and accessors then read, with a few setters that let callers change selected values
 * after construction. Builder setters store raw values, and for nineteen options they also raise a
 * matching flag; build() swaps in the static default for every option whose flag is still false
 * before calling the constructor, and toBuilder() feeds an existing object back through the same
 * setters. The getResolved* accessors send a locally held value through resolveAdSourceId, which
 * prefers a non-empty id from the shared AdConfigCenter source map and otherwise returns the local
 * value. Most methods read System.currentTimeMillis before and after their work and print the
 * difference only when it passes a fixed threshold, which never changes what they return.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.yao.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置，通过 Builder 构建
 */
public class AdConfig {
    /**
     * Same number that defaultSourceTypeValue returns, so a config built without setSourceType
     * ends up with sourceType 1.
     */
    public static final int TYPE_DEFAULT = 1;
    /**
     * Id-type selectors for resolveAdSourceId: 0 picks appId, 1 picks appKey and 2 picks appSecret
     * from a source entry. The resolver and the getResolved* methods compare against the literals
     * 0, 1 and 2 rather than these constants, so editing the constants alone would not change
     * which field is read.
     */
    public static final int ID_TYPE_APP_ID = 0;
    public static final int ID_TYPE_APP_KEY = 1;
    public static final int ID_TYPE_APP_SECRET = 2;
    /**
     * Filled by build() with defaultSourceType(), which is 1, whenever Builder.setSourceType was
     * never called.
     */
    private int sourceType;
    /**
     * Has no default flag in the Builder, so a config whose builder never called setEnabled starts
     * as false; setEnabled below can change it afterwards.
     */
    private boolean enabled;
    private String appId;
    /**
     * Read two ways: getAppKey returns it as stored, while getResolvedAppKey may replace it with
     * the appKey of a matching AdConfigCenter source entry.
     */
    private String appKey;
    /**
     * Reachable only through getResolvedAppSecret, which uses id type 2 and therefore compares
     * against the appSecret slot of the source entry.
     */
    private String appSecret;
    private String slotId;
    private String adUnitId;
    private String splashUnitId;
    private String rewardUnitId;
    private String bannerUnitId;
    private String interstitialUnitId;
    private String placementId;
    private String nativeUnitId;
    private String feedUnitId;
    private String title;
    private int width;
    private int height;
    private String description;
    private String channel;
    /**
     * Callback handed in through Builder.setLoadCallback and returned unchanged by
     * getLoadCallback; null when the builder never set it.
     */
    private AppSdk.Callback2 loadCallback;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    private String landingUrl;
    private String deeplinkUrl;
    private String packageName;
    private String apkName;
    private String activityClass;
    private String tag;
    private String userId;
    /**
     * One of only two boolean options whose default is true; build() uses defaultUserKey() unless
     * setUserKey was called, so false has to be set explicitly.
     */
    private boolean userKey;
    /**
     * Defaults to a string produced by StringDecoder when setLogTag was never called, so it is not
     * null in that case the way other unset strings are.
     */
    private String logTag;
    /**
     * Like logTag, replaced by a decoded default string when Builder.setExtra was never called.
     */
    private String extra;
    /**
     * Held by reference; neither the Builder nor the constructor copies the list, so later changes
     * by whoever passed it in are visible through getExtraList.
     */
    private List<String> extraList;
    private boolean debug;
    private boolean silent;
    private String loadingText;
    private String errorText;
    private String cacheDir;
    private String cacheKey;
    private String host;
    private String port;
    private String path;
    private boolean forceRefresh;
    private boolean useCache;
    /**
     * Deprecated option; build() supplies false through defaultLegacyFlag() unless the deprecated
     * setLegacyFlag was used.
     */
    @Deprecated
    private boolean legacyFlag;
    /**
     * Stored as given, but getFallbackText swaps a decoded string in whenever this is null or
     * zero-length.
     */
    private String fallbackText;
    private String proxyHost;
    private String proxyPort;
    private String timeout;
    private String secureKey;
    /**
     * A boolean despite its name, with no default flag, so an unset builder leaves it false;
     * compare maxRetry below, which does go through a default method.
     */
    private boolean retryCount;
    /**
     * Defaults through defaultMaxRetry(), which returns false, unless Builder.setMaxRetry was
     * called.
     */
    private boolean maxRetry;
    /**
     * The only numeric option with a negative default: build() puts -1 here when setPriority was
     * never called, so an explicit setPriority(0) stays distinguishable from "not set".
     */
    private int priority;
    private boolean preload;
    private boolean autoPlay;
    private String hint;
    private boolean volume;
    private Class<? extends AdSdk> rewardActivity;
    private Class<? extends RewardTarget> rewardClass;
    private ResultCallback7 listener;
    private AdCallback callback;
    private Class<? extends Activity> targetClass;
    private ResultListener showClose;
    private String closeDelay;
    private String skipText;
    private boolean showSkip;
    /**
     * Defaults to null through defaultLogConfigs(); getLogConfigs then returns null, and callers
     * that walk the array need to handle that.
     */
    private LogConfigE[] logConfigs;
    private boolean testMode;
    /**
     * Defaults to 0 through defaultOrientation() when setOrientation was never called.
     */
    private int orientation;
    /**
     * Kept by reference with no default, so it is null unless Builder.setBlockList supplied a
     * list.
     */
    private List<String> blockList;
    /**
     * Defaults to 0 through defaultMaxCount() unless setMaxCount was called.
     */
    private int maxCount;
    private StrategyConfig strategy;
    /**
     * Defaults to true through defaultReportEnabled(); it is the other boolean besides userKey
     * whose unset value is true.
     */
    private boolean reportEnabled;
    /**
     * Defaults to false, but unlike most options it can be changed after construction through
     * setLogEnabled.
     */
    private boolean logEnabled;
    /**
     * Defaults to false through defaultCacheEnabled() unless setCacheEnabled was called.
     */
    private boolean cacheEnabled;
    /**
     * Lists looked up by key in getSourceList; build() supplies a fresh empty HashMap when
     * setSourceMap was never called, but an explicit setSourceMap(null) leaves it null.
     */
    private Map<String, List<String>> sourceMap;
    // 以下由接入方在启动时设置（服务器地址、环境）或由 SDK 运行中更新
    private String serverUrl;
    /**
     * Starts at AppSdk.ENV_PROD and changes only through setEnvType; it is outside the
     * constructor, so a Builder never touches it.
     */
    private int envType = AppSdk.ENV_PROD;
    /**
     * Returned by getTokenString and written by setUserToken; the getter and setter names differ,
     * so search for both when changing it.
     */
    private String userToken;
    private String primaryChannel;
    private PolicyDialogListener policyListener;
    private String deviceIdConfig;
    private String secondaryChannel;
    private int statusCode;
    private boolean allowed;
    private String sessionId;
    private String displayName;
    private String extraJson;
    private boolean offline;
    private boolean blocked;
    private boolean autoInstallEnabled;
    /**
     * Starts as an empty string rather than null, so getSupportGroupPackages has a non-null value
     * before anything else happens.
     */
    private String supportGroupPackages = "";
    private String configValue;
    private boolean locationReportEnabled;
    private boolean initialized;
    private boolean initStarted;
    private boolean fileLogEnabled;
    private boolean configStale;
    private int disabledFlag;
    /**
     * Returned by the method named reportEnabled(), which is unrelated to the boolean read by
     * isReportEnabled().
     */
    private List<String> reportUserIds;

    /**
     * Stores each argument by plain assignment with no checks and no copying, so the lists, the
     * map and the array stay shared with the Builder and with whatever the caller still holds.
     * Builder.build() calls it with values that already have defaults applied; a direct call must
     * pass every value itself, including a non-null sourceMap if getSourceList will be used.
     * Fields declared after sourceMap are not parameters and keep their declared initial values
     * here.
     */
    public AdConfig(int sourceType, boolean enabled, String appId, String appKey, String appSecret, String slotId,
            String adUnitId, String splashUnitId, String rewardUnitId, String bannerUnitId, String interstitialUnitId,
            String placementId, String nativeUnitId, String feedUnitId, String title, int width, int height,
            String description, String channel, AppSdk.Callback2 loadCallback, String iconUrl, String imageUrl,
            String videoUrl, String landingUrl, String deeplinkUrl, String packageName, String apkName,
            String activityClass, String tag, String userId, boolean userKey, String logTag, String extra,
            List<String> extraList, boolean debug, boolean silent, String loadingText, String errorText,
            String cacheDir, String cacheKey, String host, String port, String path, boolean forceRefresh,
            boolean useCache, boolean legacyFlag, String fallbackText, String proxyHost, String proxyPort,
            String timeout, String secureKey, boolean retryCount, boolean maxRetry, int priority, boolean preload,
            boolean autoPlay, String hint, boolean volume, Class<? extends AdSdk> rewardActivity,
            Class<? extends RewardTarget> rewardClass, ResultCallback7 listener, AdCallback callback,
            Class<? extends Activity> targetClass, ResultListener showClose, String closeDelay, String skipText,
            boolean showSkip, LogConfigE[] logConfigs, boolean testMode, int orientation, List<String> blockList,
            int maxCount, StrategyConfig strategy, boolean reportEnabled, boolean logEnabled, boolean cacheEnabled,
            Map<String, List<String>> sourceMap) {
        this.sourceType = sourceType;
        this.enabled = enabled;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.slotId = slotId;
        this.adUnitId = adUnitId;
        this.splashUnitId = splashUnitId;
        this.rewardUnitId = rewardUnitId;
        this.bannerUnitId = bannerUnitId;
        this.interstitialUnitId = interstitialUnitId;
        this.placementId = placementId;
        this.nativeUnitId = nativeUnitId;
        this.feedUnitId = feedUnitId;
        this.title = title;
        this.width = width;
        this.height = height;
        this.description = description;
        this.channel = channel;
        this.loadCallback = loadCallback;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.landingUrl = landingUrl;
        this.deeplinkUrl = deeplinkUrl;
        this.packageName = packageName;
        this.apkName = apkName;
        this.activityClass = activityClass;
        this.tag = tag;
        this.userId = userId;
        this.userKey = userKey;
        this.logTag = logTag;
        this.extra = extra;
        this.extraList = extraList;
        this.debug = debug;
        this.silent = silent;
        this.loadingText = loadingText;
        this.errorText = errorText;
        this.cacheDir = cacheDir;
        this.cacheKey = cacheKey;
        this.host = host;
        this.port = port;
        this.path = path;
        this.forceRefresh = forceRefresh;
        this.useCache = useCache;
        this.legacyFlag = legacyFlag;
        this.fallbackText = fallbackText;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.timeout = timeout;
        this.secureKey = secureKey;
        this.retryCount = retryCount;
        this.maxRetry = maxRetry;
        this.priority = priority;
        this.preload = preload;
        this.autoPlay = autoPlay;
        this.hint = hint;
        this.volume = volume;
        this.rewardActivity = rewardActivity;
        this.rewardClass = rewardClass;
        this.listener = listener;
        this.callback = callback;
        this.targetClass = targetClass;
        this.showClose = showClose;
        this.closeDelay = closeDelay;
        this.skipText = skipText;
        this.showSkip = showSkip;
        this.logConfigs = logConfigs;
        this.testMode = testMode;
        this.orientation = orientation;
        this.blockList = blockList;
        this.maxCount = maxCount;
        this.strategy = strategy;
        this.reportEnabled = reportEnabled;
        this.logEnabled = logEnabled;
        this.cacheEnabled = cacheEnabled;
        this.sourceMap = sourceMap;
    }

    /**
     * Public wrapper that build() calls when setExtra was never used; it returns the decoded
     * string from defaultExtraValue. Like the other methods here it takes the clock before and
     * after the work and prints the difference plus a decoded suffix only above the fixed
     * threshold, so the timing never alters the returned value.
     */
    public static String defaultExtra() {
        long currentTimeMillis = System.currentTimeMillis();
        String extra = defaultExtraValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The difference of two wall-clock readings is normally a few milliseconds, and it can be
        // negative if the system clock moves; in either case only the print decision depends on
        // it.
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Supplies 0 for maxCount; only defaultMaxCount calls it.
     */
    private static int defaultMaxCountValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Supplies false for cacheEnabled; only defaultCacheEnabled calls it.
     */
    private static boolean defaultCacheEnabledValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Used by build() for maxRetry when maxRetrySet is false; the value comes from
     * defaultMaxRetryValue, which is false.
     */
    public static boolean defaultMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean maxRetry = defaultMaxRetryValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetry;
    }

    /**
     * Supplies false for logEnabled; only defaultLogEnabled calls it.
     */
    private static boolean defaultLogEnabledValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies 0 for orientation; only defaultOrientation calls it.
     */
    private static int defaultOrientationValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Used by build() for cacheEnabled when cacheEnabledSet is false, yielding false.
     */
    public static boolean defaultCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheEnabled = defaultCacheEnabledValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    /**
     * Used by build() when setSourceType was never called; yields 1 from defaultSourceTypeValue.
     */
    public static int defaultSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        int sourceType = defaultSourceTypeValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Used by build() when setLogConfigs was never called; the result is null, so an unset config
     * reports null from getLogConfigs rather than an empty array.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] logConfigs = defaultLogConfigsValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * Supplies false for volume; only defaultVolume calls it.
     */
    private static boolean defaultVolumeValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Used by build() for logEnabled when logEnabledSet is false, yielding false.
     */
    public static boolean defaultLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean logEnabled = defaultLogEnabledValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    /**
     * Supplies false for showSkip; only defaultShowSkip calls it.
     */
    private static boolean defaultShowSkipValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies the null default for logConfigs; no array is allocated.
     */
    private static LogConfigE[] defaultLogConfigsValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Used by build() when setUserKey was never called; returns true, so a builder that never
     * touches userKey produces isUserKey() == true.
     */
    public static boolean defaultUserKey() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean userKey = defaultUserKeyValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userKey;
    }

    /**
     * Returns the literal 1, the same number as TYPE_DEFAULT, for sourceType.
     */
    private static int defaultSourceTypeValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Used by build() when setLogTag was never called; the tag comes from defaultLogTagValue,
     * which decodes it anew on each call.
     */
    public static String defaultLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = defaultLogTagValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used by build() for useCache when useCacheSet is false, yielding false.
     */
    public static boolean defaultUseCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean useCache = defaultUseCacheValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useCache;
    }

    /**
     * Used by build() when setReportEnabled was never called; yields true, so reporting is on
     * unless a caller passes false.
     */
    public static boolean defaultReportEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean reportEnabled = defaultReportEnabledValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportEnabled;
    }

    /**
     * Supplies false for maxRetry; only defaultMaxRetry calls it.
     */
    private static boolean defaultMaxRetryValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Supplies true for reportEnabled; only defaultReportEnabled calls it.
     */
    private static boolean defaultReportEnabledValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Supplies false for useCache; only defaultUseCache calls it.
     */
    private static boolean defaultUseCacheValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Used by build() for volume when volumeSet is false, yielding false.
     */
    public static boolean defaultVolume() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean volume = defaultVolumeValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volume;
    }

    /**
     * Supplies -1 for priority; a caller comparing priorities has to treat -1 as the "not set"
     * value that build() fills in.
     */
    private static int defaultPriorityValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Used by build() for orientation when orientationSet is false, yielding 0.
     */
    public static int defaultOrientation() {
        long currentTimeMillis = System.currentTimeMillis();
        int orientation = defaultOrientationValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orientation;
    }

    /**
     * Supplies false for the deprecated legacyFlag; only defaultLegacyFlag calls it.
     */
    private static boolean defaultLegacyFlagValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Used by build() for showSkip when showSkipSet is false, yielding false.
     */
    public static boolean defaultShowSkip() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean showSkip = defaultShowSkipValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showSkip;
    }

    /**
     * Supplies false for preload; only defaultPreload calls it.
     */
    private static boolean defaultPreloadValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 按广告源名称查找 appId / appKey / appSecret，未配置时返回传入的默认值
     */
    private String resolveAdSourceId(String defaultId, String sourceName, int idType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Id type -1 returns the caller's value without consulting AdConfigCenter; the
        // getResolved* methods in this class pass only 0, 1 or 2, so they always reach the lookup.
        if (idType == -1) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429836L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultId;
        }
        // The source-id map is fetched from the AdConfigCenter singleton on every call instead of
        // being cached in this object.
        Map<String, AdSourceIDConfig> configs = AdConfigCenter.getInstance().getAdSourceConfigs();
        // Keys are matched in upper case, so an entry stored under a key with any lower-case
        // letter is never found; a null sourceName would throw NullPointerException here.
        String key = sourceName.toUpperCase();
        // Both containsKey and the null check below must pass; a key mapped to null falls through
        // to the default exactly like a missing key.
        if (configs.containsKey(key)) {
            AdSourceIDConfig config = configs.get(key);
            if (config != null) {
                String id = null;
                // Picks one field of the entry by id type. Trace: 0 fails the first test and takes
                // appId; 1 passes the first test, fails the second and takes appKey; 2 passes both
                // and matches the third, taking appSecret; any other value such as 5 matches
                // nothing, so id stays null and the default is used.
                if (idType != 0) {
                    if (idType != 1) {
                        if (idType == 2) {
                            id = config.appSecret;
                        }
                    } else {
                        id = config.appKey;
                    }
                } else {
                    id = config.appId;
                }
                // TextUtils.isEmpty treats null and a zero-length string alike, so a matched entry
                // can still yield the default. Example: with defaultId "abc", an entry appKey of
                // "" returns "abc", while an entry appKey of "k9" returns "k9".
                if (!TextUtils.isEmpty(id)) {
                    // Logs the source name together with the chosen id before returning it; the
                    // tag and the message fragments come from StringDecoder.
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711010429836L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return id;
                }
            }
        }
        // Reached when the key is absent, maps to null, or the chosen field is empty; the same
        // kind of log line is written with the fallback value.
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // defaultId is returned as given and may itself be null, so every getResolved* can return
        // null when both sources are empty.
        return defaultId;
    }

    /**
     * Creates a new HashMap on every call, so each config built without setSourceMap gets its own
     * empty, mutable map instead of sharing one instance.
     */
    private static Map<String, List<String>> newSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Used by build() when the deprecated setLegacyFlag was never called, yielding false.
     */
    public static boolean defaultLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean legacyFlag = defaultLegacyFlagValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyFlag;
    }

    /**
     * Decodes the default log tag on each call; nothing is cached between builds.
     */
    private static String defaultLogTagValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used by build() for maxCount when maxCountSet is false, yielding 0.
     */
    public static int defaultMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxCount = defaultMaxCountValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCount;
    }

    /**
     * Used by build() when setPriority was never called, yielding -1.
     */
    public static int defaultPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = defaultPriorityValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Starting point for construction: a new Builder has every flag false, so calling build() on
     * it at once gives an AdConfig made only of defaults and zero values.
     */
    public static Builder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Declared with a raw Map return type, which is why build() holds the result in a raw Map; the
     * content is the fresh empty HashMap from newSourceMap.
     */
    public static Map defaultSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> map = newSourceMap();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Used by build() for autoPlay when autoPlaySet is false, yielding false.
     */
    public static boolean defaultAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoPlay = defaultAutoPlayValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlay;
    }

    /**
     * Used by build() for preload when preloadSet is false, yielding false.
     */
    public static boolean defaultPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preload = defaultPreloadValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Decodes the default extra string; defaultExtra is its only caller.
     */
    private static String defaultExtraValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Supplies true for userKey; only defaultUserKey calls it.
     */
    private static boolean defaultUserKeyValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Supplies false for autoPlay; only defaultAutoPlay calls it.
     */
    private static boolean defaultAutoPlayValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Null when Builder.setSkipText was never called, since skipText has no default.
     */
    public String getSkipText() {
        long currentTimeMillis = System.currentTimeMillis();
        String skipText = this.skipText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skipText;
    }

    /**
     * Kept as a String with no parsing, so turning it into a port number is up to the caller; null
     * when unset.
     */
    public String getProxyPort() {
        long currentTimeMillis = System.currentTimeMillis();
        String proxyPort = this.proxyPort;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxyPort;
    }

    /**
     * Returns the text as built; null when setErrorText was never called.
     */
    public String getErrorText() {
        long currentTimeMillis = System.currentTimeMillis();
        String errorText = this.errorText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorText;
    }

    /**
     * Resolves adUnitId with id type 0, so a non-empty appId in the source entry named by the
     * decoded string wins; otherwise adUnitId itself comes back, possibly null.
     */
    public String getResolvedAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(adUnitId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returns the stored map itself, not a copy, so changes a caller makes to it are seen by
     * getSourceList on this same config.
     */
    public Map<String, List<String>> getSourceMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> sourceMap = this.sourceMap;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceMap;
    }

    /**
     * Resolves secureKey with id type 1, so the appKey slot of the matching source entry replaces
     * it when that slot is non-empty.
     */
    public String getResolvedSecureKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(secureKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Resolves activityClass with id type 1; a non-empty appKey in the matching entry is returned
     * instead of the stored string.
     */
    public String getResolvedActivityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(activityClass,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * 0 when setHeight was never called, because height has no default method.
     */
    public int getHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int height = this.height;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Resolves appKey with id type 1: for example, an entry appKey of "k9" returns "k9", and an
     * empty entry appKey returns the stored appKey.
     */
    public String getResolvedAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(appKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * 0 when setWidth was never called, because width has no default method.
     */
    public int getWidth() {
        long currentTimeMillis = System.currentTimeMillis();
        int width = this.width;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Null unless Builder.setHint supplied a value.
     */
    public String getHint() {
        long currentTimeMillis = System.currentTimeMillis();
        String hint = this.hint;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hint;
    }

    /**
     * Resolves cacheKey with id type 0, so a non-empty appId in the matching entry takes
     * precedence.
     */
    public String getResolvedCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(cacheKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * False unless Builder.setAutoPlay(true) was called, since the default is false.
     */
    public boolean isAutoPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoPlay = this.autoPlay;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlay;
    }

    /**
     * Raw value with no resolution; null when setChannel was never called.
     */
    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Raw value with no resolution; compare getResolvedPort, which does consult the source map.
     */
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = this.host;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Changes the flag after construction; unlike Builder.setLogEnabled there is no set-flag here,
     * since defaults were already applied when the object was built.
     */
    public void setLogEnabled(boolean logEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logEnabled = logEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the placement id on a built config; later getPlacementId calls return the new
     * value.
     */
    public void setPlacementId(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returned as stored; reward unit ids do not go through resolveAdSourceId.
     */
    public String getRewardUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String rewardUnitId = this.rewardUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardUnitId;
    }

    /**
     * 0 when setOrientation was never called, via defaultOrientation.
     */
    public int getOrientation() {
        long currentTimeMillis = System.currentTimeMillis();
        int orientation = this.orientation;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orientation;
    }

    /**
     * Boolean reporting switch, true unless the builder set it to false; not the same thing as
     * reportEnabled(), which returns a list.
     */
    public boolean isReportEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean reportEnabled = this.reportEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportEnabled;
    }

    /**
     * Resolves path with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(path,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * False unless Builder.setSilent(true) was called, since silent has no default method.
     */
    public boolean isSilent() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean silent = this.silent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return silent;
    }

    /**
     * Class reference returned as given; null when setRewardClass was never called.
     */
    public Class<? extends RewardTarget> getRewardClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends RewardTarget> rewardClass = this.rewardClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardClass;
    }

    /**
     * Resolves tag with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Copies every constructor value into a new Builder through its setters, which also raises all
     * nineteen set-flags, so build() on the result reproduces this config instead of re-applying
     * defaults, even for null values. Lists, the map and the array are passed by reference and end
     * up shared. Fields outside the constructor, from serverUrl onward, are not carried over, and
     * values changed through setters such as setPlacementId are copied as they stand now.
     */
    public Builder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder().setSourceType(sourceType).setEnabled(enabled).setAppId(appId)
                .setAppKey(appKey).setAppSecret(appSecret).setSlotId(slotId).setAdUnitId(adUnitId)
                .setSplashUnitId(splashUnitId).setRewardUnitId(rewardUnitId).setBannerUnitId(bannerUnitId)
                .setInterstitialUnitId(interstitialUnitId).setPlacementId(placementId)
                .setNativeUnitId(nativeUnitId).setFeedUnitId(feedUnitId).setTitle(title).setWidth(width)
                .setHeight(height).setDescription(description).setChannel(channel).setLoadCallback(loadCallback)
                .setIconUrl(iconUrl).setImageUrl(imageUrl).setVideoUrl(videoUrl).setLandingUrl(landingUrl)
                .setDeeplinkUrl(deeplinkUrl).setPackageName(packageName).setApkName(apkName)
                .setActivityClass(activityClass).setTag(tag).setUserId(userId).setUserKey(userKey)
                .setLogTag(logTag).setExtra(extra).setExtraList(extraList).setDebug(debug).setSilent(silent)
                .setLoadingText(loadingText).setErrorText(errorText).setCacheDir(cacheDir).setCacheKey(cacheKey)
                .setHost(host).setPort(port).setPath(path).setForceRefresh(forceRefresh).setUseCache(useCache)
                .setLegacyFlag(legacyFlag).setFallbackText(fallbackText).setProxyHost(proxyHost)
                .setProxyPort(proxyPort).setTimeout(timeout).setSecureKey(secureKey).setRetryCount(retryCount)
                .setMaxRetry(maxRetry).setPriority(priority).setPreload(preload).setAutoPlay(autoPlay)
                .setHint(hint).setVolume(volume).setRewardActivity(rewardActivity).setRewardClass(rewardClass)
                .setListener(listener).setCallback(callback).setTargetClass(targetClass).setShowClose(showClose)
                .setCloseDelay(closeDelay).setSkipText(skipText).setShowSkip(showSkip).setLogConfigs(logConfigs)
                .setTestMode(testMode).setOrientation(orientation).setBlockList(blockList).setMaxCount(maxCount)
                .setStrategy(strategy).setReportEnabled(reportEnabled).setLogEnabled(logEnabled)
                .setCacheEnabled(cacheEnabled).setSourceMap(sourceMap);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * True unless the builder called setUserKey(false), because the default is true.
     */
    public boolean isUserKey() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean userKey = this.userKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userKey;
    }

    /**
     * Replaces the ResultCallback7 after construction; the Builder field of the same name is not
     * affected.
     */
    public void setListener(ResultCallback7 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves iconUrl with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(iconUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returned as stored, without resolution.
     */
    public String getBannerUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String bannerUnitId = this.bannerUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerUnitId;
    }

    /**
     * Activity class reference as given to setTargetClass; null when unset.
     */
    public Class<? extends Activity> getTargetClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Activity> targetClass = this.targetClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }

    /**
     * Resolves userId with id type 1, so a non-empty appKey in the matching entry is returned
     * instead.
     */
    public String getResolvedUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(userId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returns the stored value, which build() set to a decoded string when setExtra was never
     * called.
     */
    public String getExtra() {
        long currentTimeMillis = System.currentTimeMillis();
        String extra = this.extra;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Class reference as given to setRewardActivity; null when unset.
     */
    public Class<? extends AdSdk> getRewardActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends AdSdk> rewardActivity = this.rewardActivity;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardActivity;
    }

    /**
     * 0 when setMaxCount was never called, via defaultMaxCount.
     */
    public int getMaxCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxCount = this.maxCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCount;
    }

    /**
     * Resolves imageUrl with id type 1, so the appKey slot of the matching entry is the one
     * compared.
     */
    public String getResolvedImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(imageUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Stored as a String, not a number; null when unset.
     */
    public String getCloseDelay() {
        long currentTimeMillis = System.currentTimeMillis();
        String closeDelay = this.closeDelay;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeDelay;
    }

    /**
     * Returns the same list object the builder received, so changes made to it elsewhere show up
     * here.
     */
    public List<String> getExtraList() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> extraList = this.extraList;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraList;
    }

    /**
     * False when the builder never called setEnabled; setEnabled can change it later.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Plain assignment with no timing check, unlike the other setters on this class.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Boolean flag with no default method, so it is false unless setRetryCount(true) was called.
     */
    public boolean isRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Resolves port with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedPort() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(port,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Null when setTitle was never called.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Resolves timeout with id type 0; the result is still a String, so any numeric meaning is up
     * to the caller.
     */
    public String getResolvedTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(timeout,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returned as stored; null when unset.
     */
    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * False unless setCacheEnabled(true) was called, via defaultCacheEnabled.
     */
    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    /**
     * False unless setMaxRetry(true) was called, via defaultMaxRetry.
     */
    public boolean isMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean maxRetry = this.maxRetry;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetry;
    }

    /**
     * Replaces the interstitial unit id after construction; getInterstitialUnitId reflects it
     * immediately.
     */
    public void setInterstitialUnitId(String interstitialUnitId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.interstitialUnitId = interstitialUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves landingUrl with id type 0; getBaiduAppSid further down returns this same result.
     */
    public String getResolvedLandingUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(landingUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Substitutes a decoded string when fallbackText is null or zero-length. Example: "" and null
     * both give the decoded text, while " " (a single space) is not empty for TextUtils.isEmpty
     * and is returned as is.
     */
    public String getFallbackText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = TextUtils.isEmpty(fallbackText)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : fallbackText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Null when setDescription was never called.
     */
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Resolves slotId with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(slotId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * StrategyConfig reference as given; null when setStrategy was never called.
     */
    public StrategyConfig getStrategy() {
        long currentTimeMillis = System.currentTimeMillis();
        StrategyConfig strategy = this.strategy;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returned as stored, without resolution.
     */
    public String getSplashUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String splashUnitId = this.splashUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashUnitId;
    }

    /**
     * Returned as stored; appId itself is never passed to resolveAdSourceId, although other
     * getters may return an entry's appId.
     */
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * False unless setDebug(true) was called.
     */
    public boolean isDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean debug = this.debug;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    /**
     * Current AdCallback, including any replacement made through setCallback after construction.
     */
    public AdCallback getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = this.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reflects both the built value and any later setLogEnabled call.
     */
    public boolean isLogEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean logEnabled = this.logEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    /**
     * False unless setUseCache(true) was called, via defaultUseCache.
     */
    public boolean isUseCache() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean useCache = this.useCache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return useCache;
    }

    /**
     * Returned as stored, without resolution.
     */
    public String getNativeUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String nativeUnitId = this.nativeUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnitId;
    }

    /**
     * Either the value from setLogTag or the decoded default applied by build().
     */
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = this.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Looks up the list for a key in sourceMap and gives null for a missing key; if the config was
     * built with setSourceMap(null), the get call throws NullPointerException.
     */
    public List<String> getSourceList(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = sourceMap.get(key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 1 when setSourceType was never called, matching TYPE_DEFAULT.
     */
    public int getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        int sourceType = this.sourceType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Same list object the builder received; null when unset.
     */
    public List<String> getBlockList() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> blockList = this.blockList;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blockList;
    }

    /**
     * False unless setForceRefresh(true) was called.
     */
    public boolean isForceRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean forceRefresh = this.forceRefresh;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forceRefresh;
    }

    /**
     * Delegates to the static AppSdk.getSdkInfo and reads nothing from this instance, so every
     * AdConfig returns the same thing at a given moment.
     */
    public String getSdkInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        String info = AppSdk.getSdkInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Reflects the built value or a later setPlacementId.
     */
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = this.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Resolves videoUrl with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedVideoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(videoUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * False unless setPreload(true) was called, via defaultPreload.
     */
    public boolean isPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preload = this.preload;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Resolves deeplinkUrl with id type 1, so the appKey slot of the matching entry is the one
     * compared.
     */
    public String getResolvedDeeplinkUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(deeplinkUrl,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Returns a ResultListener, not a boolean, despite the name; null when unset.
     */
    public ResultListener getShowClose() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultListener showClose = this.showClose;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showClose;
    }

    /**
     * Deprecated reader for legacyFlag, which is false unless the deprecated setLegacyFlag was
     * called on the builder.
     */
    @Deprecated
    public boolean isLegacyFlag() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean legacyFlag = this.legacyFlag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyFlag;
    }

    /**
     * Returns the array itself, which is null by default; elements changed through it change this
     * config.
     */
    public LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * Callback as given to setLoadCallback; null when unset.
     */
    public AppSdk.Callback2 getLoadCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AppSdk.Callback2 loadCallback = this.loadCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCallback;
    }

    /**
     * False unless setVolume(true) was called, via defaultVolume.
     */
    public boolean isVolume() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean volume = this.volume;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volume;
    }

    /**
     * Current ResultCallback7, including any replacement made by setListener.
     */
    public ResultCallback7 getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultCallback7 listener = this.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * -1 when setPriority was never called; any other value came from the caller.
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Stored as a String; null when unset.
     */
    public String getProxyHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String proxyHost = this.proxyHost;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxyHost;
    }

    /**
     * Returned as stored, without resolution.
     */
    public String getFeedUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String feedUnitId = this.feedUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedUnitId;
    }

    /**
     * Resolves apkName with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedApkName() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(apkName,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * The only resolver that uses id type 2, so the appSecret slot of the matching entry replaces
     * appSecret when that slot is non-empty.
     */
    public String getResolvedAppSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(appSecret,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Replaces the AdCallback after construction; getCallback returns the new one.
     */
    public void setCallback(AdCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False unless setTestMode(true) was called.
     */
    public boolean isTestMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean testMode = this.testMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    /**
     * False unless setShowSkip(true) was called, via defaultShowSkip.
     */
    public boolean isShowSkip() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean showSkip = this.showSkip;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showSkip;
    }

    /**
     * Null when setLoadingText was never called.
     */
    public String getLoadingText() {
        long currentTimeMillis = System.currentTimeMillis();
        String loadingText = this.loadingText;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429837L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadingText;
    }

    /**
     * Resolves cacheDir with id type 0, preferring a non-empty appId of the matching entry.
     */
    public String getResolvedCacheDir() {
        long currentTimeMillis = System.currentTimeMillis();
        String resolved = resolveAdSourceId(cacheDir,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolved;
    }

    /**
     * Reflects the built value or a later setInterstitialUnitId.
     */
    public String getInterstitialUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        String interstitialUnitId = this.interstitialUnitId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429836L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialUnitId;
    }

    /**
     * Plain accessor without the timing check; serverUrl is written only through setServerUrl,
     * never by the Builder.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Plain store with no validation; toBuilder does not copy this value into a new builder.
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * ENV_PROD from AppSdk until setEnvType changes it.
     */
    public int getEnvType() {
        return envType;
    }

    /**
     * Accepts any int; nothing here checks it against AppSdk's environment constants.
     */
    public void setEnvType(int envType) {
        this.envType = envType;
    }

    /**
     * Reads userToken, the field written by setUserToken.
     */
    public String getTokenString() {
        return userToken;
    }

    /**
     * Plain store; the value is exposed again through getTokenString.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Raw appKey without the source-map lookup that getResolvedAppKey performs.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Plain accessor without the timing check for a field outside the constructor.
     */
    public String getPrimaryChannel() {
        return primaryChannel;
    }

    /**
     * Returns the listener last passed to setPolicyListener, or null.
     */
    public PolicyDialogListener getPolicyListener() {
        return policyListener;
    }

    /**
     * Plain store; the listener is not copied by toBuilder.
     */
    public void setPolicyListener(PolicyDialogListener policyListener) {
        this.policyListener = policyListener;
    }

    /**
     * Returns the string last passed to setDeviceIdConfig, or null.
     */
    public String getDeviceIdConfig() {
        return deviceIdConfig;
    }

    /**
     * Plain store with no parsing or validation.
     */
    public void setDeviceIdConfig(String deviceIdConfig) {
        this.deviceIdConfig = deviceIdConfig;
    }

    /**
     * Plain accessor without the timing check for a field outside the constructor.
     */
    public String getSecondaryChannel() {
        return secondaryChannel;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isAutoInstallEnabled() {
        return autoInstallEnabled;
    }

    /**
     * Initialised to an empty string, so it is not null before any other code runs.
     */
    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    public String getConfigValue() {
        return configValue;
    }

    public boolean isLocationReportEnabled() {
        return locationReportEnabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitStarted() {
        return initStarted;
    }

    public boolean isFileLogEnabled() {
        return fileLogEnabled;
    }

    public boolean isConfigStale() {
        return configStale;
    }

    /**
     * Delegates to getResolvedLandingUrl, so it gives the landing URL resolved with id type 0
     * rather than a field of its own.
     */
    public String getBaiduAppSid() {
        return getResolvedLandingUrl();
    }

    public int getDisabledFlag() {
        return disabledFlag;
    }

    /**
     * Despite its name, returns the reportUserIds list rather than the boolean from
     * isReportEnabled.
     */
    public List<String> reportEnabled() {
        return reportUserIds;
    }

    /**
     * Mutable collector for AdConfig values; each setter returns this so calls chain. Nineteen
     * options carry a matching *Set flag that lets build() tell "never set" from "set to the zero
     * value". The builder is not reset by build(), so it can produce several configs, and those
     * configs share any list, map or array it holds.
     */
    public static class Builder {
        private boolean showSkip;
        private String timeout;
        private AdCallback callback;
        /**
         * Raised by setUserKey; while false, build() ignores userKey and uses defaultUserKey(),
         * which is true.
         */
        private boolean userKeySet;
        private boolean forceRefresh;
        private String interstitialUnitId;
        private String nativeUnitId;
        private boolean autoPlay;
        private boolean reportEnabled;
        private String logTag;
        private int maxCount;
        private String host;
        private boolean maxRetry;
        private boolean enabled;
        private String placementId;
        private String activityClass;
        private String path;
        private boolean preload;
        private String channel;
        private boolean cacheEnabled;
        private Map<String, List<String>> sourceMap;
        private StrategyConfig strategy;
        private String videoUrl;
        private String closeDelay;
        private boolean testMode;
        private int sourceType;
        private String apkName;
        /**
         * Raised by setUseCache; while false, build() uses defaultUseCache(), which is false.
         */
        private boolean useCacheSet;
        private String feedUnitId;
        private boolean logEnabled;
        private String slotId;
        private AppSdk.Callback2 loadCallback;
        private boolean volume;
        private String errorText;
        private String hint;
        /**
         * Raised by setCacheEnabled; while false, build() uses defaultCacheEnabled(), which is
         * false.
         */
        private boolean cacheEnabledSet;
        private String bannerUnitId;
        private String userId;
        private boolean userKey;
        /**
         * Raised by setLogEnabled; while false, build() uses defaultLogEnabled(), which is false.
         */
        private boolean logEnabledSet;
        private LogConfigE[] logConfigs;
        private Class<? extends AdSdk> rewardActivity;
        private String fallbackText;
        /**
         * Raised by setLogConfigs; while false, build() uses defaultLogConfigs(), which is null.
         */
        private boolean logConfigsSet;
        private String packageName;
        private boolean useCache;
        /**
         * Raised by setSourceType; while false, build() uses defaultSourceType(), which is 1, not
         * the field's initial 0.
         */
        private boolean sourceTypeSet;
        private String port;
        /**
         * Raised by setReportEnabled; while false, build() uses defaultReportEnabled(), which is
         * true.
         */
        private boolean reportEnabledSet;
        private String appKey;
        private String appSecret;
        private String iconUrl;
        private String splashUnitId;
        /**
         * Raised by setPreload; while false, build() uses defaultPreload(), which is false.
         */
        private boolean preloadSet;
        private int orientation;
        private String landingUrl;
        /**
         * Raised by setSourceMap; while false, build() creates a fresh empty HashMap instead of
         * passing the null field.
         */
        private boolean sourceMapSet;
        private String secureKey;
        /**
         * Raised by setMaxRetry; while false, build() uses defaultMaxRetry(), which is false.
         */
        private boolean maxRetrySet;
        private String skipText;
        /**
         * Raised by setOrientation; while false, build() uses defaultOrientation(), which is 0.
         */
        private boolean orientationSet;
        private String cacheDir;
        private int priority;
        private int width;
        private String imageUrl;
        private Class<? extends Activity> targetClass;
        /**
         * Raised by setShowSkip; while false, build() uses defaultShowSkip(), which is false.
         */
        private boolean showSkipSet;
        private String title;
        private Class<? extends RewardTarget> rewardClass;
        private String loadingText;
        /**
         * Raised by the deprecated setLegacyFlag; while false, build() uses defaultLegacyFlag(),
         * which is false.
         */
        private boolean legacyFlagSet;
        /**
         * No matching flag, so build() passes this as it stands: false unless setRetryCount(true)
         * was called.
         */
        private boolean retryCount;
        private boolean silent;
        private String adUnitId;
        /**
         * Raised by setLogTag; while false, build() uses the decoded defaultLogTag() rather than
         * the null field.
         */
        private boolean logTagSet;
        /**
         * Raised by setAutoPlay; while false, build() uses defaultAutoPlay(), which is false.
         */
        private boolean autoPlaySet;
        private String description;
        /**
         * Raised by setPriority; while false, build() uses defaultPriority(), which is -1 rather
         * than the field's initial 0.
         */
        private boolean prioritySet;
        private String deeplinkUrl;
        /**
         * Raised by setExtra; while false, build() uses the decoded defaultExtra() rather than the
         * null field.
         */
        private boolean extraSet;
        private boolean debug;
        private List<String> blockList;
        /**
         * Raised by setVolume; while false, build() uses defaultVolume(), which is false.
         */
        private boolean volumeSet;
        private String tag;
        private List<String> extraList;
        private String proxyPort;
        private String extra;
        private String cacheKey;
        private int height;
        /**
         * Raised by setMaxCount; while false, build() uses defaultMaxCount(), which is 0.
         */
        private boolean maxCountSet;
        private String rewardUnitId;
        private String appId;
        private String proxyHost;
        private ResultCallback7 listener;
        private ResultListener showClose;
        private boolean legacyFlag;

        /**
         * Stores orientation and raises orientationSet, so even setOrientation(0) is kept as an
         * explicit choice by build().
         */
        public Builder setOrientation(int orientation) {
            long currentTimeMillis = System.currentTimeMillis();
            this.orientation = orientation;
            orientationSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; a later call overwrites an earlier one and build() passes the
         * last value.
         */
        public Builder setDescription(String description) {
            long currentTimeMillis = System.currentTimeMillis();
            this.description = description;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; build() hands the same callback object to the AdConfig.
         */
        public Builder setLoadCallback(AppSdk.Callback2 loadCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loadCallback = loadCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises sourceTypeSet as well, so build() keeps this value; for example setSourceType(0)
         * yields 0 rather than the default 1.
         */
        public Builder setSourceType(int sourceType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceType = sourceType;
            sourceTypeSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedVideoUrl on the built config may still return an entry's appId
         * instead.
         */
        public Builder setVideoUrl(String videoUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises maxRetrySet, so setMaxRetry(false) and never calling it both give false, but only
         * the former is treated as an explicit choice.
         */
        public Builder setMaxRetry(boolean maxRetry) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxRetry = maxRetry;
            maxRetrySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedSecureKey may later return a source entry's appKey in its place.
         */
        public Builder setSecureKey(String secureKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.secureKey = secureKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedDeeplinkUrl may later return a source entry's appKey in its
         * place.
         */
        public Builder setDeeplinkUrl(String deeplinkUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.deeplinkUrl = deeplinkUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null reaches the AdConfig unchanged.
         */
        public Builder setErrorText(String errorText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorText = errorText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; passing null or "" lets getFallbackText substitute its decoded text later.
         */
        public Builder setFallbackText(String fallbackText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fallbackText = fallbackText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; the built config returns it without resolution.
         */
        public Builder setBannerUnitId(String bannerUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bannerUnitId = bannerUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Builds a new AdConfig from the current state. For each of the nineteen flagged options
         * it chooses the default method's value when the flag is false and the stored value
         * otherwise; every other field is passed through unchanged. Default methods run only for
         * unset options, so the decoded defaults are decoded again on each build.
         */
        public AdConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            int sourceType = this.sourceType;
            // Example: without setSourceType the field still holds 0, but the config gets
            // defaultSourceType(), which is 1; after setSourceType(3) it gets 3.
            int finalSourceType = !sourceTypeSet ? AdConfig.defaultSourceType() : sourceType;
            boolean userKey = this.userKey;
            // Without setUserKey the config gets true from defaultUserKey; after setUserKey(false)
            // it gets false.
            boolean finalUserKey = !userKeySet ? AdConfig.defaultUserKey() : userKey;
            String logTag = this.logTag;
            // The log tag default is decoded here only when logTagSet is false, so a
            // setLogTag(null) call is kept as null.
            String finalLogTag = !logTagSet ? AdConfig.defaultLogTag() : logTag;
            String extra = this.extra;
            // Same rule for extra: setExtra(null) keeps null, while never calling setExtra gives
            // the decoded default.
            String finalExtra = !extraSet ? AdConfig.defaultExtra() : extra;
            boolean useCache = this.useCache;
            boolean finalUseCache = !useCacheSet ? AdConfig.defaultUseCache() : useCache;
            boolean legacyFlag = this.legacyFlag;
            boolean finalLegacyFlag = !legacyFlagSet ? AdConfig.defaultLegacyFlag() : legacyFlag;
            boolean maxRetry = this.maxRetry;
            boolean finalMaxRetry = !maxRetrySet ? AdConfig.defaultMaxRetry() : maxRetry;
            int priority = this.priority;
            // Example: no setPriority gives -1; setPriority(0) gives 0 even though 0 is the
            // field's initial value.
            int finalPriority = !prioritySet ? AdConfig.defaultPriority() : priority;
            boolean preload = this.preload;
            boolean finalPreload = !preloadSet ? AdConfig.defaultPreload() : preload;
            boolean autoPlay = this.autoPlay;
            boolean finalAutoPlay = !autoPlaySet ? AdConfig.defaultAutoPlay() : autoPlay;
            boolean volume = this.volume;
            boolean finalVolume = !volumeSet ? AdConfig.defaultVolume() : volume;
            boolean showSkip = this.showSkip;
            boolean finalShowSkip = !showSkipSet ? AdConfig.defaultShowSkip() : showSkip;
            LogConfigE[] logConfigs = this.logConfigs;
            // Both setLogConfigs(null) and never calling setLogConfigs end in null, since the
            // default is null too.
            LogConfigE[] finalLogConfigs = !logConfigsSet ? AdConfig.defaultLogConfigs() : logConfigs;
            int orientation = this.orientation;
            int finalOrientation = !orientationSet ? AdConfig.defaultOrientation() : orientation;
            int maxCount = this.maxCount;
            int finalMaxCount = !maxCountSet ? AdConfig.defaultMaxCount() : maxCount;
            boolean reportEnabled = this.reportEnabled;
            // Without setReportEnabled the config gets true; only setReportEnabled(false) turns
            // reporting off.
            boolean finalReportEnabled = !reportEnabledSet ? AdConfig.defaultReportEnabled() : reportEnabled;
            boolean logEnabled = this.logEnabled;
            boolean finalLogEnabled = !logEnabledSet ? AdConfig.defaultLogEnabled() : logEnabled;
            boolean cacheEnabled = this.cacheEnabled;
            boolean finalCacheEnabled = !cacheEnabledSet ? AdConfig.defaultCacheEnabled() : cacheEnabled;
            Map<String, List<String>> sourceMap = this.sourceMap;
            // Without setSourceMap each build gets its own new empty HashMap; with it, the
            // caller's map, even null, is passed on and shared by every config built afterwards.
            Map finalSourceMap = !sourceMapSet ? AdConfig.defaultSourceMap() : sourceMap;
            // Unflagged fields arrive as they stand, so unset strings, classes, lists and
            // callbacks are null, ints are 0 and booleans false; the argument order must match the
            // constructor's parameter order exactly, since many neighbouring parameters share a
            // type.
            AdConfig config = new AdConfig(finalSourceType, enabled, appId, appKey, appSecret, slotId, adUnitId,
                    splashUnitId, rewardUnitId, bannerUnitId, interstitialUnitId, placementId, nativeUnitId,
                    feedUnitId, title, width, height, description, channel, loadCallback, iconUrl, imageUrl,
                    videoUrl, landingUrl, deeplinkUrl, packageName, apkName, activityClass, tag, userId,
                    finalUserKey, finalLogTag, finalExtra, extraList, debug, silent, loadingText, errorText,
                    cacheDir, cacheKey, host, port, path, forceRefresh, finalUseCache, finalLegacyFlag,
                    fallbackText, proxyHost, proxyPort, timeout, secureKey, retryCount, finalMaxRetry,
                    finalPriority, finalPreload, finalAutoPlay, hint, finalVolume, rewardActivity, rewardClass,
                    listener, callback, targetClass, showClose, closeDelay, skipText, finalShowSkip,
                    finalLogConfigs, testMode, finalOrientation, blockList, finalMaxCount, strategy,
                    finalReportEnabled, finalLogEnabled, finalCacheEnabled, finalSourceMap);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Plain store; the StrategyConfig object is shared with the built config.
         */
        public Builder setStrategy(StrategyConfig strategy) {
            long currentTimeMillis = System.currentTimeMillis();
            this.strategy = strategy;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; false unless set.
         */
        public Builder setDebug(boolean debug) {
            long currentTimeMillis = System.currentTimeMillis();
            this.debug = debug;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises preloadSet so build() keeps this value instead of defaultPreload().
         */
        public Builder setPreload(boolean preload) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preload = preload;
            preloadSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedSlotId may later replace it with a source entry's appId.
         */
        public Builder setSlotId(String slotId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.slotId = slotId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; false unless set.
         */
        public Builder setSilent(boolean silent) {
            long currentTimeMillis = System.currentTimeMillis();
            this.silent = silent;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises extraSet, so build() keeps this value even when it is null.
         */
        public Builder setExtra(String extra) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extra = extra;
            extraSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config can still change it through its own setPlacementId.
         */
        public Builder setPlacementId(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises reportEnabledSet; this is the only way to get false, because the default is true.
         */
        public Builder setReportEnabled(boolean reportEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.reportEnabled = reportEnabled;
            reportEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedCacheDir may later replace it with a source entry's appId.
         */
        public Builder setCacheDir(String cacheDir) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheDir = cacheDir;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config also offers setInterstitialUnitId to change it later.
         */
        public Builder setInterstitialUnitId(String interstitialUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.interstitialUnitId = interstitialUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the ResultListener is returned by getShowClose on the built config.
         */
        public Builder setShowClose(ResultListener showClose) {
            long currentTimeMillis = System.currentTimeMillis();
            this.showClose = showClose;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedUserId may later return a source entry's appKey in its place.
         */
        public Builder setUserId(String userId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedIconUrl may later replace it with a source entry's appId.
         */
        public Builder setIconUrl(String iconUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of a class reference; nothing here instantiates it.
         */
        public Builder setRewardActivity(Class<? extends AdSdk> rewardActivity) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardActivity = rewardActivity;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of the port as text; getResolvedPort may later replace it with a source
         * entry's appId.
         */
        public Builder setPort(String port) {
            long currentTimeMillis = System.currentTimeMillis();
            this.port = port;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config exposes it raw through getAppKey and resolved through
         * getResolvedAppKey.
         */
        public Builder setAppKey(String appKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag, so an unset builder produces a disabled config.
         */
        public Builder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; compare setMaxRetry, which does raise one.
         */
        public Builder setRetryCount(boolean retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setSkipText(String skipText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.skipText = skipText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises autoPlaySet so build() keeps this value instead of defaultAutoPlay().
         */
        public Builder setAutoPlay(boolean autoPlay) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            autoPlaySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config returns it without resolution.
         */
        public Builder setRewardUnitId(String rewardUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardUnitId = rewardUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config returns it without resolution.
         */
        public Builder setHost(String host) {
            long currentTimeMillis = System.currentTimeMillis();
            this.host = host;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises userKeySet; required to obtain false, since the default is true.
         */
        public Builder setUserKey(boolean userKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userKey = userKey;
            userKeySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config returns it without resolution.
         */
        public Builder setFeedUnitId(String feedUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.feedUnitId = feedUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag or range check; negative values pass through.
         */
        public Builder setHeight(int height) {
            long currentTimeMillis = System.currentTimeMillis();
            this.height = height;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; false unless set.
         */
        public Builder setTestMode(boolean testMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.testMode = testMode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedAdUnitId may later replace it with a source entry's appId.
         */
        public Builder setAdUnitId(String adUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of a class name as text; getResolvedActivityClass may return a source
         * entry's appKey instead.
         */
        public Builder setActivityClass(String activityClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; false unless set.
         */
        public Builder setForceRefresh(boolean forceRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            this.forceRefresh = forceRefresh;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config can replace it later through its own setCallback.
         */
        public Builder setCallback(AdCallback callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises showSkipSet so build() keeps this value instead of defaultShowSkip().
         */
        public Builder setShowSkip(boolean showSkip) {
            long currentTimeMillis = System.currentTimeMillis();
            this.showSkip = showSkip;
            showSkipSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logTagSet, so the decoded default is skipped even when this value is null.
         */
        public Builder setLogTag(String logTag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logTag = logTag;
            logTagSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedImageUrl may later return a source entry's appKey in its place.
         */
        public Builder setImageUrl(String imageUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedApkName may later replace it with a source entry's appId.
         */
        public Builder setApkName(String apkName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.apkName = apkName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config exposes it only through getResolvedAppSecret.
         */
        public Builder setAppSecret(String appSecret) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises volumeSet so build() keeps this value instead of defaultVolume().
         */
        public Builder setVolume(boolean volume) {
            long currentTimeMillis = System.currentTimeMillis();
            this.volume = volume;
            volumeSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setChannel(String channel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedPath may later replace it with a source entry's appId.
         */
        public Builder setPath(String path) {
            long currentTimeMillis = System.currentTimeMillis();
            this.path = path;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of the delay as text; no parsing happens here.
         */
        public Builder setCloseDelay(String closeDelay) {
            long currentTimeMillis = System.currentTimeMillis();
            this.closeDelay = closeDelay;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Deprecated setter that still raises legacyFlagSet, so build() keeps the given value
         * instead of false.
         */
        @Deprecated
        public Builder setLegacyFlag(boolean legacyFlag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            legacyFlagSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises prioritySet; any int is accepted, including -1, which then looks the same as the
         * default.
         */
        public Builder setPriority(int priority) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priority = priority;
            prioritySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config returns it without resolution.
         */
        public Builder setSplashUnitId(String splashUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.splashUnitId = splashUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises cacheEnabledSet so build() keeps this value instead of defaultCacheEnabled().
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            cacheEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of an Activity class reference; nothing here instantiates it.
         */
        public Builder setTargetClass(Class<? extends Activity> targetClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.targetClass = targetClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag or range check; negative values pass through.
         */
        public Builder setWidth(int width) {
            long currentTimeMillis = System.currentTimeMillis();
            this.width = width;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedLandingUrl may later replace it with a source entry's appId.
         */
        public Builder setLandingUrl(String landingUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of the timeout as text; getResolvedTimeout may later replace it with a
         * source entry's appId.
         */
        public Builder setTimeout(String timeout) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeout = timeout;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of the port as text with no parsing.
         */
        public Builder setProxyPort(String proxyPort) {
            long currentTimeMillis = System.currentTimeMillis();
            this.proxyPort = proxyPort;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config can replace it later through its own setListener.
         */
        public Builder setListener(ResultCallback7 listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logEnabledSet so build() keeps this value instead of defaultLogEnabled().
         */
        public Builder setLogEnabled(boolean logEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            logEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setPackageName(String packageName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises sourceMapSet, so build() passes this map, or null, instead of creating a fresh
         * HashMap; every config built afterwards shares the same map object.
         */
        public Builder setSourceMap(Map<String, List<String>> sourceMap) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sourceMap = sourceMap;
            sourceMapSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedTag may later replace it with a source entry's appId.
         */
        public Builder setTag(String tag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises useCacheSet so build() keeps this value instead of defaultUseCache().
         */
        public Builder setUseCache(boolean useCache) {
            long currentTimeMillis = System.currentTimeMillis();
            this.useCache = useCache;
            useCacheSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logConfigsSet; the array is kept by reference and shared with the built config.
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises maxCountSet; any int is accepted, including negatives.
         */
        public Builder setMaxCount(int maxCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxCount = maxCount;
            maxCountSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setHint(String hint) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hint = hint;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setLoadingText(String loadingText) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loadingText = loadingText;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store with no flag; null unless set.
         */
        public Builder setProxyHost(String proxyHost) {
            long currentTimeMillis = System.currentTimeMillis();
            this.proxyHost = proxyHost;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store of a class reference; nothing here instantiates it.
         */
        public Builder setRewardClass(Class<? extends RewardTarget> rewardClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rewardClass = rewardClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config returns it without resolution.
         */
        public Builder setNativeUnitId(String nativeUnitId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.nativeUnitId = nativeUnitId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the list is not copied, so later changes to it reach every config built
         * from this builder.
         */
        public Builder setExtraList(List<String> extraList) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extraList = extraList;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; getResolvedCacheKey may later replace it with a source entry's appId.
         */
        public Builder setCacheKey(String cacheKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the built config returns it unresolved through getAppId.
         */
        public Builder setAppId(String appId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain store; the list is not copied and is shared with the built config.
         */
        public Builder setBlockList(List<String> blockList) {
            long currentTimeMillis = System.currentTimeMillis();
            this.blockList = blockList;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Joins every builder field with decoded labels, using Arrays.deepToString so logConfigs
         * shows its elements and prints null for a null array. It reads the raw fields and not the
         * set-flags, so an option that build() would default shows its unset value; for example
         * priority prints 0, not the -1 the built config would hold.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + feedUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deeplinkUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apkName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debug
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + silent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + host
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + port
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + path
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + forceRefresh
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + useCache
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyPort
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secureKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoPlay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hint
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + volume
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardActivity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showClose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + closeDelay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipText
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showSkip
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + orientation
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blockList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429836L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }
}
