/*
 * Keeps ad position strategies keyed by position id in an insertion-ordered map, reached through a
 * lazily created shared instance. getStrategy returns null for a null or empty id instead of
 * looking it up.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class StrategyCache {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile StrategyCache instance;
    private LinkedTreeMap<String, AdPositionConfig> positionStrategies;

    /**
     * Public, so callers can build instances that are separate from the shared one.
     */
    public StrategyCache() {
        positionStrategies = new LinkedTreeMap<>();
    }

    public static StrategyCache getInstance() {
        if (instance == null) {
            synchronized (StrategyCache.class) {
                if (instance == null) {
                    instance = new StrategyCache();
                }
            }
        }
        return instance;
    }

    public void putStrategy(String positionId, AdPositionConfig strategy) {
        positionStrategies.put(positionId, strategy);
    }

    public AdPositionConfig getStrategy(String positionId) {
        if (TextUtils.isEmpty(positionId)) return null;
        return positionStrategies.get(positionId);
    }
}
