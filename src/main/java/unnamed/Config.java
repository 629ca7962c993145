/*
 * Parameters for one ad position config request, filled only through Builder, because the fields
 * have no setters. state decides real-time bidding, and any positive value counts as active.
 * isActiveWithValues also needs a non-empty map of the prices each source has already returned.
 */
package unnamed;

import java.util.Map;

/**
 * 一次广告位配置请求的参数
 */
public class Config {
    /** 应用 key */
    private String title;
    /** 广告位 ID */
    private String name;
    /** 请求 ID / 策略 ID */
    private String label;
    private String adPositionTypeName;
    /** 当前价格 */
    private Double weight;
    /** 加载状态 */
    private int count;
    /** 实时竞价类型 */
    private int state;
    private AdEventListener3 options;
    private boolean enabled;
    /** 各广告源已拿到的价格 */
    private Map<String, Double> values;

    /**
     * Each call gives a fresh Builder, which owns exactly one Config.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** 实时竞价策略是否生效 */
    public static boolean isActiveState(int state) {
        // Zero and negative states both mean no bidding.
        return state > 0;
    }

    public static String nameOf(int state) {
        // For example, state 2 gives "bid(2)", while state 0 or -1 gives "normal".
        return isActiveState(state) ? "bid(" + state + ")" : "normal";
    }

    public boolean isActiveWithValues() {
        // False for a null or empty map even when the state is active, for example state 1 with no
        // prices.
        return isActiveState(state) && values != null && !values.isEmpty();
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    /**
     * Boxed, so it is null when withWeight was never called.
     */
    public Double getWeight() {
        return weight;
    }

    public int getCount() {
        return count;
    }

    public int getState() {
        return state;
    }

    public AdEventListener3 getOptions() {
        return options;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Map<String, Double> getValues() {
        return values;
    }

    public static class Builder {
        /**
         * build() returns this same instance, so calling a with method after build() changes the
         * Config already handed out, and two build() calls return the same object.
         */
        private final Config config = new Config();

        public Builder withTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder withName(String name) {
            config.name = name;
            return this;
        }

        public Builder withLabel(String label) {
            config.label = label;
            return this;
        }

        public Builder withAdPositionTypeName(String adPositionTypeName) {
            config.adPositionTypeName = adPositionTypeName;
            return this;
        }

        public Builder withWeight(Double weight) {
            config.weight = weight;
            return this;
        }

        public Builder withCount(int count) {
            config.count = count;
            return this;
        }

        public Builder withState(int state) {
            config.state = state;
            return this;
        }

        public Builder withOptions(AdEventListener3 options) {
            config.options = options;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder withValues(Map<String, Double> values) {
            config.values = values;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
