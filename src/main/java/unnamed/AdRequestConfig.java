/*
 * Describes one ad request target: a placement id fixed at construction, plus a weight and an
 * AdLoadManager that may be reassigned. The four public key constants are decoded strings for use
 * by callers.
 */
package unnamed;

public class AdRequestConfig {
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告位ID，标识具体的广告位
    public final String placementId;
    // 权重值
    public double weight;
    // 扩展信息
    public AdLoadManager extraInfo;

    public AdRequestConfig(String placementId) {
        this.placementId = placementId;
    }
}
