/*
 * Forwards analytics events to the shared tracker from ComponentManager, passing only names found
 * in allowedEvents. If a reflective check finds a particular field on FeatureFlags.Flags, it first
 * adds a key with value 2 to the event data.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter3 implements AdSdk {

    private static final List<String> allowedEvents = Arrays.asList(new String[]{});
    private Boolean featureFlagCache = null;

    private boolean hasFeatureFlag() {
        // Caches the reflection result, so the field lookup happens at most once per instance; any
        // Throwable counts as absent.
        if (featureFlagCache != null) return featureFlagCache;
        try {
            FeatureFlags.Flags.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            featureFlagCache = true;
        } catch (Throwable e) {
            featureFlagCache = false;
        }
        return featureFlagCache;
    }

    @Override
    public void onEvent(Context ctx, String event, JSONObject data) {
        if (!allowedEvents.contains(event)) return;
        try {
            if (hasFeatureFlag() && data != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }
        } catch (Throwable e) {
        }
        // Runs even if tagging threw, and data may still be null here.
        ComponentManager.Companion.getInstance().getTracker().trackEvent(event, data);
    }
}
