/*
 * Wraps an AdConfigResponse given at construction and reports whether its request-frequency config
 * has highPriceUnshowRecycleStatus set to 1.
 */
package unnamed;

public class ConfigChecker {

    /**
     * Fixed at construction and may be null, which isReady treats as not ready.
     */
    private final AdConfigResponse holder;

    public ConfigChecker(AdConfigResponse holder) {
        this.holder = holder;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Each link is null-checked in order, so a missing holder or a missing adReqFreqConfig
        // yields false instead of throwing. Any status other than exactly 1, such as 0 or 2, also
        // yields false.
        boolean result = getHolder() != null && getHolder().adReqFreqConfig != null && getHolder().adReqFreqConfig.highPriceUnshowRecycleStatus == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdConfigResponse getHolder() {
        long startTime = System.currentTimeMillis();
        AdConfigResponse adConfigResponse = this.holder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429843L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigResponse;
    }
}
