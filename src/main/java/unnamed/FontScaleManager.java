/*
 * Keeps one process-wide font scale choice and forces it onto Resources objects, snapping the
 * system font scale to either 1 or 1.3. The choice is made on the first applyTargetScale or
 * getCachedScale call from that call's Resources, and is then kept for the life of the singleton.
 * resetFontScale puts a Resources back to 1, and resetWebViewZoom pins a WebView's text zoom to
 * normal.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaleManager {

    /**
     * -1 marks a value not yet read or chosen.
     */
    private float targetScale = -1;
    private float systemFontScale = -1;
    private Double cachedScale;

    private void ensureScale(Resources resources) {
        // Once cachedScale is set the first reading is kept, so later system font changes are not
        // picked up.
        if (cachedScale != null) {
            return;
        }
        if (systemFontScale == -1) {
            systemFontScale = resources.getConfiguration().fontScale;
            if (targetScale == -1) {
                // A system scale of 1.15 gives target 1, while 1.5 gives 1.3.
                if (systemFontScale <= 1.29) {
                    targetScale = 1;
                } else {
                    targetScale = 1.3f;
                }
                // Rounds the float to two places. 1.3f as a BigDecimal is slightly below 1.3 and
                // comes out as 1.3.
                cachedScale = new BigDecimal(targetScale).setScale(2,
                        BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    private FontScaleManager() {
    }

    public static FontScaleManager getInstance() {
        return FontScaleManager.InstanceHolder.getInstance();
    }

    /**
     * The holder defers creating the instance until getInstance first touches it, and JVM class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {

        private final static FontScaleManager INSTANCE = new FontScaleManager();

        private InstanceHolder() {
        }

        public static FontScaleManager getInstance() {
            return INSTANCE;
        }
    }

    public Resources applyFontScale(Resources resources, float targetScale){
        // The Configuration is modified in place and pushed back only when the scale actually
        // differs.
        if (resources.getConfiguration().fontScale != targetScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = targetScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public Resources applyTargetScale(Resources resources) {
        ensureScale(resources);
        return applyFontScale(resources, targetScale);
    }

    /**
     * The url argument is not used.
     */
    public void resetWebViewZoom(WebView webView, String url) {
        // 设置字体默认缩放大小(改变网页字体大小,setTextZoom(100)代表默认(正常)大小)
        webView.getSettings().setTextZoom(100);
    }

    public double getCachedScale(Resources resources) {
        ensureScale(resources);
        // Unboxes cachedScale, which ensureScale sets on its first run.
        return cachedScale;
    }

    public Resources resetFontScale(Resources resources) {
        return applyFontScale(resources, 1);
    }
}
