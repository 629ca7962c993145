/*
 * Static switches and thresholds for bid price filtering. Each field starts false or 0.0 until
 * other code assigns it directly, and the getters only read the current value.
 */
package unnamed;

/**
 * 竞价价格过滤的开关与阈值（默认全部关闭）
 */
public class AdSettings2 {
    public static boolean flagEnabled;
    public static boolean primaryEnabled;
    public static boolean secondaryEnabled;
    public static boolean staticThresholdEnabled;
    public static boolean dynamicPriceEnabled;
    public static double staticThreshold;
    public static double dynamicPrice;

    public static boolean isFlagEnabled() {
        return flagEnabled;
    }

    public static boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public static boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    public static boolean isStaticThresholdEnabled() {
        return staticThresholdEnabled;
    }

    public static boolean isDynamicPriceEnabled() {
        return dynamicPriceEnabled;
    }

    /**
     * Autoboxes the primitive field, so this never returns null. An unset threshold comes back as
     * 0.0.
     */
    public static Double getStaticThreshold() {
        return staticThreshold;
    }

    public static double getDynamicPrice() {
        return dynamicPrice;
    }
}
