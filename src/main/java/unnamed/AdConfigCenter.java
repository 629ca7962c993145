/*
 * Holds one shared map from ad ID to AdSourceIDConfig, loaded from PositionConfigCache. init
 * creates the single instance on its first call and, on every call, replaces the map with a fresh
 * load. clear and reload both run through init, so they also create the instance if it is missing.
 * getInstance does not create anything and throws until one of those has run. Every public method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdConfigCenter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced wholesale by init rather than merged. Both getters still check for null because
     * init assigns whatever the load returns.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<String, AdSourceIDConfig>();

    private AdConfigCenter() {

    }

    private static AdConfigCenter sInstance;

    /**
     * Throws IllegalStateException until init, reload or clear has run; after that it returns the
     * same instance each time.
     */
    public static AdConfigCenter getInstance() {
        long startTime = System.currentTimeMillis();
        if (null == sInstance) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1711010429746L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711010429746L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sInstance;
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (null == sInstance) {
            sInstance = new AdConfigCenter();
        }
        // Runs on every call, not only the first, so calling init again refreshes the configs from
        // the cache. The context argument is not read here, which is why reload can pass null.
        sInstance.adSourceConfigs = PositionConfigCache.loadAdSourceIdConfigs();
        LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sInstance.adSourceConfigs.toString());
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711010429746L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the current map first and then has reload assign a newly loaded one, so a caller
     * still holding the old map object sees it empty.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (null != sInstance) {
            sInstance.adSourceConfigs.clear();
        }
        reload();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711010429746L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        long startTime = System.currentTimeMillis();
        init(null);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1711010429746L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When no map is loaded it returns a new empty map that is not stored, so callers never get
     * null but changes to that map do not reach this instance.
     */
    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        if (null == adSourceConfigs) {
            HashMap<String, AdSourceIDConfig> adSourceConfigs2 = new HashMap<String, AdSourceIDConfig>();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1711010429746L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceConfigs2;
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1711010429746L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceConfigs;
    }

    /**
     * Returns null when no map is loaded or adId is not a key; a key that is present but mapped to
     * null also yields null.
     */
    public AdSourceIDConfig getAdSourceConfig(String adId) {
        long startTime = System.currentTimeMillis();
        if (null == adSourceConfigs) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1711010429746L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!adSourceConfigs.containsKey(adId)) {
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1711010429746L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = adSourceConfigs.get(adId);
            long time3 = System.currentTimeMillis() - startTime;
            if (time3 > 1711010429746L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfig;
        }
    }
}
