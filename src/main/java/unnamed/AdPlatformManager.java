/*
 * Keeps one process-wide manager that maps source IDs or loader paths to content loaders, tracks
 * which platform IDs are enabled, and starts loading them once the SDK is ready. createInstance
 * builds the manager. Its constructor calls TypePair.registerAll and then initPlatforms, which
 * registers a fixed list of sources, each only when every config value it needs from AdConfig is
 * non-empty. initPlatforms then runs initAllPlatforms if the SDK config exists and the kill switch
 * is off. loadSourceConfigs can later add sources from the config center. The static route-path
 * cache of TypePair objects works without any instance.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdPlatformManager {
    /**
     * Set only by createInstance; getInstance throws until then.
     */
    private static AdPlatformManager instance;

    @NonNull
    private AdConfig provider;
    @NonNull
    private Set<String> enabledPlatformIds;
    private final String[] platformIds = {};
    @Nullable
    private Map<String, ContentLoader> platforms;
    /**
     * Once one initAllPlatforms pass finishes, later calls do nothing, even for loaders added
     * after that pass.
     */
    private boolean loaded = false;

    /**
     * Maps a source ID to a loader class with a no-arg constructor; startPlatform and
     * loadSourceConfigs read it.
     */
    private static final Map<String, Class<? extends ContentLoader>> platformClasses = new HashMap<>();
    /**
     * 按routePath缓存的配置
     */
    private static final Map<String, TypePair> configCache = new HashMap<>();

    /**
     * TypePair registration runs before initPlatforms, so it is done by the time any loader is
     * created or fetched.
     */
    private AdPlatformManager(@NonNull AdConfig provider) {
        this.provider = provider;
        this.enabledPlatformIds = new HashSet<>();
        TypePair.registerAll();
        initPlatforms();
    }

    /**
     * A null callback is allowed and simply ignored.
     */
    private void dispatchCallback(@Nullable ResultCallback7 callback, boolean success, String message) {
        if (callback == null) {
            return;
        }
        callback.onResult(success, message);
    }

    /**
     * 获取单例实例（需提前调用createInstance初始化）
     */
    public static AdPlatformManager getInstance() {
        // Fails fast if called before createInstance.
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 创建单例实例（线程安全）
     */
    public static AdPlatformManager createInstance(@NonNull AdConfig provider) {
        // Only the first call uses its provider; later calls return the existing instance and
        // ignore the argument.
        if (instance == null) {
            synchronized (AdPlatformManager.class) {
                if (instance == null) {
                    instance = new AdPlatformManager(provider);
                }
            }
        }
        return instance;
    }

    @Nullable
    public static TypePair getConfig(String path) {
        return configCache.get(path);
    }

    /**
     * 校验SDK初始化状态（统一前置校验）
     */
    private boolean isSdkReady() {
        // 校验AppSdk和配置是否初始化
        if (AppSdk.getAppConfig() == null) {
            return false;
        }
        // The kill switch blocks the automatic fetch even when the app config is present.
        if (AdConfigManager.getInstance().isKillSwitchOn()) {
            return false;
        }
        return true;
    }

    /**
     * Static bridge that the anonymous callback in initPlatformAsync uses to reach
     * dispatchCallback.
     */
    public static void notifyCallback(AdPlatformManager aThis,ResultCallback7 callback, boolean b, String message) {
        aThis.dispatchCallback(callback, b, message);
    }

    /**
     * Returns false and stores nothing if any required value is empty. Otherwise a loader is
     * always stored, and true comes back only when it is a real loader, which is also the only
     * case where the upper-cased ID is enabled. Example: ("X", "a", "") returns false; ("X", "a")
     * with no factory match stores a StaticContentLoader and returns false.
     */
    private boolean registerPlatform(String id, String... requiredParams) {
        if (anyEmpty(requiredParams)) {
            return false;
        }
        boolean add = addPlatform(id);
        if (add) {
            if (verifyVersion(id)) {
                enabledPlatformIds.add(id.toUpperCase());
            }
        }
        return add;
    }

    public static void cacheConfig(TypePair config) {
        if (config == null || TextUtils.isEmpty(config.routePath)) {
            return;
        }
        configCache.put(config.routePath, config);
    }

    /**
     * Release builds skip the check. In debug builds it throws when the stored target code is
     * lower than the registry's target code, and otherwise returns true, so it never returns
     * false.
     */
    private boolean verifyVersion(String id) {
        if (!AppSdk.isDebugBuild()) {
            return true;
        }

        AdVersionRegistry.TargetInfo currentTarget = AdVersionRegistry.loadConfig(id);
        AdVersionRegistry.TargetInfo targetInfo = AdVersionRegistry.getTargetInfo(id);
        if (currentTarget != null) {
            if (currentTarget.getTargetCode() < targetInfo.getTargetCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetInfo.getTargetName());
            }
        }
        return true;
    }

    /**
     * The fallback loader is stored as well, so getPlatform finds an entry even when creation
     * failed.
     */
    private boolean addPlatform(String id) {
        ContentLoader loader = createPlatform(id);
        platforms.put(id, loader);
        return !(loader instanceof StaticContentLoader);
    }

    /**
     * 校验必填配置参数（非空校验）
     *
     * @param params 需要校验的配置参数（appId、appKey等）
     * @return 是否有空参数
     */
    private boolean anyEmpty(String... params) {
        // No arguments counts as nothing empty, so a source with no required values always passes.
        if (params == null || params.length == 0) {
            return false;
        }
        for (String key : params) {
            if (TextUtils.isEmpty(key)) return true;
        }
        return false;
    }

    /**
     * Creates the loader through the class's no-arg constructor. If that fails, the stack trace is
     * printed and neither the map nor the enabled set changes.
     */
    private void addPlatformInstance(String id, Class<? extends ContentLoader> aClass) {
        ContentLoader platformInstance;
        try {
            platformInstance = aClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            platformInstance = null;
        }
        if (platformInstance != null) {
            platforms.put(platformInstance.getPath(), platformInstance);
            enabledPlatformIds.add(id.toUpperCase());
        }
    }

    /**
     * 注册所有平台实例
     */
    private void initPlatforms() {
        // Clearing keeps a re-run from leaving entries from an earlier pass.
        if (platforms == null) {
            platforms = new HashMap<>();
        } else {
            platforms.clear();
        }
        // Each call pairs a source ID with the provider values it needs. If any of them is empty,
        // that source is skipped without an error.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedAdUnitId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getProxyPort());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedAppKey());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getCloseDelay(), provider.getSkipText());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedPath());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getBannerUnitId(), provider.getInterstitialUnitId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getNativeUnitId());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedTag());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getFallbackText());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getTitle(), provider.getDescription());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedIconUrl());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getPlacementId());
        // Here the required value is a fixed decoded constant rather than a provider getter.
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedPort());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedTimeout());
        registerPlatform(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getResolvedSlotId(), provider.getResolvedCacheKey());

        // Loading starts here only if the SDK is ready; otherwise it waits for a later
        // initAllPlatforms call.
        if (isSdkReady()) {
            initAllPlatforms();
        }
    }

    /**
     * 初始化指定平台
     *
     * @param platformId     平台标识
     * @param requiredParams 必填配置参数（appId、appKey等）
     */
    private void startPlatform(String platformId, String... requiredParams) {
        Class<? extends ContentLoader> platformClass = platformClasses.get(platformId);
        if (platformClass == null) {
            // An unmapped ID is treated as a programming error rather than skipped.
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Missing values only log a warning, and nothing is registered.
        if (anyEmpty(requiredParams)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ContentLoader platform = null;
        try {
            platform = (ContentLoader) platformClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.warn(null, platformClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (platform != null) {
            platforms.put(platform.getPath(), platform);
            enabledPlatformIds.add(platformId.toUpperCase());
            LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.getClass().getSimpleName());
        }
    }

    /**
     * 获取所有平台实例集合
     */
    @NonNull
    public List<ContentLoader> getPlatforms() {
        // Returns a new list each time, so callers can change it without affecting the map.
        return new ArrayList<>(platforms.values());

    }

    @NonNull
    public Set<String> getEnabledPlatformIds() {
        // Read-only but live view: later registrations show up through it.
        return Collections.unmodifiableSet(enabledPlatformIds);
    }

    public void setDebugMode(boolean debugMode) {
        if (platforms == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Passes the debug flag to every stored loader, including fallback ones.
        for (ContentLoader platform : platforms.values()) {
            platform.logContent(debugMode);
        }
    }

    public void initAllPlatforms() {
        if (loaded) {
            return;
        }

        // Entries that are missing or already ready are skipped. Readiness is checked again under
        // the lock, and stale loaders are left unfetched.
        for (String id : platforms.keySet()) {
            ContentLoader loader = getPlatform(id);
            if (loader == null || loader.isReady()) {
                continue;
            }
            synchronized (id) {
                if (!loader.isReady()) {
                    if (!loader.isStale()) {
                        loader.fetch(AppSdk.getApplication(), AppSdk.getAppConfig());
                    }
                }
            }
        }

        loaded = true;
    }

    /**
     * 根据平台id获取平台实例
     */
    @Nullable
    public ContentLoader getPlatform(String platformId) {
        return platforms.get(platformId);
    }

    /**
     * 加载广告源配置
     */
    public void loadSourceConfigs() {
        // 获取所有广告源配置（Map<平台id, AdSourceIDConfig>）
        Map<String, AdSourceIDConfig> configMap = AdConfigCenter.getInstance().getAdSourceConfigs();
        // Walks every source the config center returns.
        for (String platformId : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(platformId);
            // Skips null configs and IDs already enabled. Because the enabled set holds upper-case
            // IDs, this match only succeeds when the config ID is written in upper case.
            if (enabledPlatformIds.contains(platformId) || config == null) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // Only non-empty appId, appKey and appSecret are collected, so anyEmpty never fires on
            // this list. Example: appId "1", appKey "", appSecret "s" gives ["1", "s"].
            List<String> array = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                array.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                array.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                array.add(config.appSecret);
            }
            String[] requiredParams = array.toArray(new String[0]);
            // The config and its collected values are logged only in debug builds.
            if (AppSdk.isDebugBuild()) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + " " + config.toString());
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + " " + Arrays.toString(requiredParams));
            }
            // The branch is chosen by the map key, but the ID passed on is config.platform.
            if (platformClasses.containsKey(platformId)) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                startPlatform(config.platform, requiredParams);
            } else {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerPlatform(config.platform, requiredParams);
            }
        }
    }

    /**
     * An unknown ID reports false. An already-ready loader reports true with an empty message.
     * Otherwise loadContent's own result is forwarded to the callback.
     */
    public void initPlatformAsync(String platformId, @Nullable ResultCallback7 callback) {
        ContentLoader platform = getPlatform(platformId);
        if (platform == null) {
            dispatchCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!platform.isReady()) {
            synchronized (platformId) {
                // Readiness is checked again inside the lock, so a concurrent caller that already
                // finished gets success instead of a second load.
                if (!platform.isReady()) {
                    platform.loadContent(AppSdk.getApplication(), AppSdk.getAppConfig(), new ContentLoader.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            AdPlatformManager.notifyCallback(AdPlatformManager.this, callback, success, message);
                        }
                    });
                } else {
                    dispatchCallback(callback, true, "");
                }
            }
        } else {
            dispatchCallback(callback, true, "");
        }
    }

    /**
     * Same as initPlatformAsync, but with no callback and no report for an unknown ID; it calls
     * fetch instead of loadContent.
     */
    public void initPlatform(String platformId) {
        ContentLoader platform = getPlatform(platformId);

        if (platform != null && !platform.isReady()) {
            synchronized (platformId) {
                if (!platform.isReady()) {
                    platform.fetch(AppSdk.getApplication(), AppSdk.getAppConfig());
                }
            }
        }
    }

    /**
     * Never returns null: a failed factory lookup logs an error and returns a StaticContentLoader
     * for the same ID.
     */
    public ContentLoader createPlatform(String sourceId) {
        ContentLoader loader = AdLoaderFactory3.createLoader(sourceId);
        if (loader != null) {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        } else {
            LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 创建一个空实现，避免调用时崩溃
            loader = new StaticContentLoader(sourceId);
        }
        return loader;
    }


}
