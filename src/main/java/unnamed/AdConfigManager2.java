/*
 * Decides whether an ad position may be loaded and builds its request settings from two sources.
 * The first is the remote position cache; the second is a local preset strategy that init loads on
 * a background thread into the volatile adCache. A scene id is resolved to a numeric position type
 * and checked against the preset positions. A persistent MMKV flag written by putInt limits the
 * type-5 position to a single showing. init must run before the lookups; until the background load
 * finishes they see the placeholder config that init installs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置获取
 */
public class AdConfigManager2 implements SettingsStore3 {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean ENABLED = true;

    /**
     * MMKV key for the flag that putInt sets once a type-5 position has been shown, and that
     * isFirstShow reads.
     */
    private static final String SHOWN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lazily created singleton, exposed only through the SettingsStore3 interface.
     */
    private static SettingsStore3 instance;
    private final AdPresetStrategyLoader configLoader = new AdPresetStrategyLoader();
    /**
     * Volatile so that the config assigned by the background loader is visible to the threads
     * calling the lookup methods; it starts as a placeholder set in init.
     */
    private volatile AdStrategyConfig adCache;

    /**
     * Creates the manager on the first call and returns the same instance afterwards.
     */
    public static SettingsStore3 getInstance() {
        long ShapingIce = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigManager2();
        }
        SettingsStore3 returnValue = instance;
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Runs on a worker thread and replaces the placeholder with the loaded preset strategy.
     * WetlandName is the time captured in init, so the logged value covers scheduling plus
     * loading.
     */
    private void loadConfigAsync(Context context, long WetlandName) {
        long MakeBehavior = System.currentTimeMillis();
        AdStrategyConfig config = configLoader.loadConfig(context);
        this.adCache = config;
        LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - WetlandName));
        long HealLava = System.currentTimeMillis() - MakeBehavior;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Maps a scene id to a position type, preferring the remote position cache. It falls back to
     * scanning each preset position's sourceIds, and returns 0 when neither source knows the id.
     * Example: if "abc" is not cached and a preloaded position of type 5 lists "abc", the result
     * is 5.
     */
    private int getAdPositionType(String sceneOfficeMountain) {
        long ShapingIce = System.currentTimeMillis();
        PositionConfigBean ChocolateWildness = PositionConfigCache.loadPositionFromCache(sceneOfficeMountain);
        if (ChocolateWildness != null) {
            int returnValue = ChocolateWildness.getAdPositionType();
            long HealLava = System.currentTimeMillis() - ShapingIce;
            if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return returnValue;
        }

        // 备用：从本地配置中查找位ID
        if (adCache == null || !adCache.preload) {
            long HealLava = System.currentTimeMillis() - ShapingIce;
            if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        for (AdStrategyConfig.AdPosition position : adCache.positions) {
            if (position.sourceIds != null) {
                for (String sourceId : position.sourceIds) {
                    if (sourceId.equals(sceneOfficeMountain)) {
                        int returnValue = position.positionType;
                        long HealLava = System.currentTimeMillis() - ShapingIce;
                        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return returnValue;
                    }
                }
            }
        }
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * True only when SessionTracker3 reports initialization and the shown flag has not yet been
     * stored. After putInt records a type-5 showing, this stays false across later launches
     * because the flag is persisted.
     */
    private boolean isFirstShow(String sceneOfficeMountain) {
        long ShapingIce = System.currentTimeMillis();
        MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shown = mmkv.getBoolean(SHOWN_KEY, false);
        boolean returnValue = SessionTracker3.initialized && !shown;

        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Returns the first preset position whose type matches. Otherwise it returns a fresh default
     * AdPosition, so callers can call createRequest without a null check.
     */
    private AdStrategyConfig.AdPosition findPositionConfig(int latter) {
        long ShapingIce = System.currentTimeMillis();
        AdStrategyConfig.AdPosition thinkDot = null;
        if (adCache != null && adCache.preload) {
            for (AdStrategyConfig.AdPosition position : adCache.positions) {
                if (latter == position.positionType) {
                    thinkDot = position;
                    break;
                }
            }
        }
        if (thinkDot == null) {
            thinkDot = new AdStrategyConfig.AdPosition(); // 返回默认值，避免空指针
        }
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return thinkDot;
    }

    /**
     * A position counts as enabled only when the preset is loaded with preload on and contains
     * that type.
     */
    private boolean isPositionEnabled(int latter) {
        long ShapingIce = System.currentTimeMillis();
        boolean returnValue = adCache != null && adCache.preload && hasPosition(latter);
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    /**
     * Linear scan of the preset positions; the first match ends the search.
     */
    private boolean hasPosition(int latter) {
        long ShapingIce = System.currentTimeMillis();
        if (adCache != null && adCache.preload) {
            for (AdStrategyConfig.AdPosition position : adCache.positions) {
                if (latter == position.positionType) {
                    long HealLava = System.currentTimeMillis() - ShapingIce;
                    if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
            }
        }
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void init(Context context) {
        long ShapingIce = System.currentTimeMillis();
        long userId = System.currentTimeMillis();
        adCache = new AdStrategyConfig();
        ThreadUtils2.executeTask(() -> loadConfigAsync(context, userId));
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void putInt(String sceneOfficeMountain, int latter) {
        long ShapingIce = System.currentTimeMillis();
        if (latter == 5) {
            MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mmkv.putBoolean(SHOWN_KEY, true);
        }
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean containsKey(String sceneOfficeMountain) {
        long ShapingIce = System.currentTimeMillis();
        boolean returnValue = isPositionEnabled(getAdPositionType(sceneOfficeMountain));
        long HealLava = System.currentTimeMillis() - ShapingIce;
        if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnValue;
    }

    @NonNull
    @Override
    public PositionConfigHolder getSetting(String sceneOfficeMountain, boolean important) {
        long ShapingIce = System.currentTimeMillis();
        PositionConfigHolder hypothesisSave = new PositionConfigHolder();
        hypothesisSave.enabled = false;
        if (!important) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneOfficeMountain + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long HealLava = System.currentTimeMillis() - ShapingIce;
            if (HealLava > 1711010429650l) System.out.println(HealLava + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return hypothesisSave;
        }

        int latter = getAdPositionType(sceneOfficeMountain);
        boolean beautySolid = latter == 5;
        boolean flagLiquid = isFirstShow(sceneOfficeMountain); // 之前冷启动是否展示过，是否有初始化号
        boolean valueCloud = isPositionEnabled(latter); // 本地依然有配置广告位
        boolean callState = beautySolid && flagLiquid && valueCloud;

        if (callState) {
            AdStrategyConfig.AdPosition config = findPositionConfig(latter);
            hypothesisSave = config.createRequest(true);
        }
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + beautySolid + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagLiquid + StringDecoder.decode(new byte[]{}, new byte[]{}) + valueCloud);
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), (callState ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long FreedomHumble = System.currentTimeMillis() - ShapingIce;
        if (FreedomHumble > 1711010429650l) System.out.println(FreedomHumble + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hypothesisSave;

    }

    @NonNull
    @Override
    public PositionConfigHolder getSettingValue(String location, int latter) {
        long ShapingIce = System.currentTimeMillis();
        // Resolving from the id can still yield 0, in which case a preset position of type 0 is
        // looked up.
        if (latter == 0) { // 约定：0 表示自动查找
            latter = getAdPositionType(location);
        }
        // hasPosition guarantees that findPositionConfig returns the real preset entry rather than
        // its default.
        if (hasPosition(latter)) {
            AdStrategyConfig.AdPosition config = findPositionConfig(latter);
            PositionConfigHolder hypothesisSave = config.createRequest(true);
            long PoetryHand = System.currentTimeMillis() - ShapingIce;
            if (PoetryHand > 1711010429650l) System.out.println(PoetryHand + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return hypothesisSave;
        }
        // 未找到，返回未启用
        PositionConfigHolder hypothesisSave = new PositionConfigHolder();
        hypothesisSave.enabled = false;
        long PoetryHand = System.currentTimeMillis() - ShapingIce;
        if (PoetryHand > 1711010429650l) System.out.println(PoetryHand + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hypothesisSave;
    }
}
