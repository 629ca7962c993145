/*
 * Gates ad loaders on price, using whichever pricing mode AdSettings2 reports as enabled.
 * checkPrice is the shared test. In static-threshold mode a loader passes when its price is at or
 * below the threshold, and in dynamic-price mode when it is strictly below the dynamic price.
 * onLoadStart and onLoaderStarted stop a loaded loader that passes this test instead of handing it
 * to the superclass. onLoaderChanged applies the previous loader's result and, on a pass, also
 * starts and detaches it.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategy2 extends AbstractAdManager {

    public AdLoadStrategy2(ItemRecord config) {
        super(config);
        StringBuilder prefix = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String settingsDesc = "";
        // The modes are checked in a fixed order, so when several are enabled only the first one
        // listed here shapes the description. Only the dynamic-price branch also replaces the
        // prefix.
        if (AdSettings2.isPrimaryEnabled()) {
            settingsDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSettings2.isStaticThresholdEnabled()) {
            settingsDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSettings2.isSecondaryEnabled()) {
            settingsDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSettings2.isDynamicPriceEnabled()) {
            settingsDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inherited adType and strategyId are read after super(config) has completed. The
        // result is frozen into logTag, so later settings changes do not alter the tag.
        prefix = prefix.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.getCaption());
        prefix = prefix.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(strategyId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(settingsDesc).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logTag = prefix.toString();
    }

    /**
     * A loader that is already loaded or ready and passes checkPrice is logged and returned from
     * early, so the superclass handling is skipped for it. Any other loader, including null, falls
     * through to super.onLoadStart.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isLoaderReady runs first, so checkPrice never sees a null loader on this path.
        if (isLoaderReady(loader) && checkPrice(loader)) {
            LogUtil.warn(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.onLoadStart(loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false whatever the state of the loaders.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Reports false without touching the loader.
     */
    @Override
    public boolean tryFill(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Static threshold is tested before dynamic price, so when both are enabled the static rule
     * decides. With neither enabled the result is false, so no loader passes.
     */
    private boolean checkPrice(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double currentPrice = loader.getPrice();
        LogUtil.infoSimple(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice);
        if (AdSettings2.isStaticThresholdEnabled()) {
            // A missing threshold counts as 0.0. For example, price 3.0 passes against threshold
            // 5.0 but fails against a null threshold.
            double staticThreshold = AdSettings2.getStaticThreshold() != null ? AdSettings2.getStaticThreshold() : 0.0d;
            LogUtil.infoSimple(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + staticThreshold);
            boolean passed = currentPrice <= staticThreshold;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return passed;
        } else if (AdSettings2.isDynamicPriceEnabled()) {
            Double dynamicPrice = AdSettings2.getDynamicPrice();
            LogUtil.infoSimple(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + dynamicPrice);
            // Both the null check and the strict comparison matter here. With a dynamic price of
            // 2.0, a price of 1.5 passes and 2.0 fails, and every price fails while no dynamic
            // price is set.
            boolean passed = dynamicPrice != null && currentPrice < dynamicPrice;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return passed;
        } else {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * Only previousLoader is evaluated, and when it is null nothing happens.
     */
    @Override
    public void onLoaderChanged(AdLoader previousLoader, AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = previousLoader;
        if (loader != null) {
            // The price is captured here so the dynamic-price rejection log can report it.
            double price = loader.getPrice();
            LogUtil.infoSimple(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On a pass, the result is applied first. The loader then goes through
            // onLoaderStarted, where it stops early if it is loaded and still passes, and it is
            // detached last with true.
            if (checkPrice(loader)) {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyLoadResult(loader);
                onLoaderStarted(loader);
                detachLoader(loader, true);
            } else {
                // The logged reason follows the same mode order as checkPrice. With neither mode
                // enabled, nothing extra is logged.
                if (AdSettings2.isStaticThresholdEnabled()) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.infoSimple(logKey, logTag +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdSettings2.isDynamicPriceEnabled()) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.infoSimple(logKey, logTag +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A rejected loader still has its result applied, but it is neither started nor
                // detached.
                applyLoadResult(loader);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This is the same gate as onLoadStart, and it is also the path onLoaderChanged takes after
     * applying a passing result.
     */
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady(loader) && checkPrice(loader)) {
            LogUtil.warn(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.onLoaderStarted(loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A loader is ready when it is non-null and either reports a successful load or reports itself
     * ready.
     */
    private boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean ready = loader != null && (loader.isLoadSucceeded() || loader.isReady());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ready;
    }

    @Override
    public void showInActivity(Activity activity, int event) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1711010429772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
