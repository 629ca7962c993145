/*
 * Holds an enabled flag and an optional PositionConfigBean, and flags the bean to use its preset
 * cache whenever it is read.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    public boolean enabled;
    private PositionConfigBean positionConfig;

    /**
     * Each call sets usePresetCache to true on the stored bean itself, so earlier holders of the
     * reference see the change. A null bean is returned as null.
     */
    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();

        if (positionConfig != null) {
            positionConfig.setUsePresetCache(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();

        this.positionConfig = positionConfig;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
