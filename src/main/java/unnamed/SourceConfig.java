/*
 * One shared instance whose getSourceValue returns the field, which starts as the empty string.
 */
package unnamed;

/**
 * 应用的投放来源；未设置时为空串，DeviceInfoHelper 随即回落到默认来源与渠道
 */
public class SourceConfig {
    private static final SourceConfig INSTANCE = new SourceConfig();
    private String sourceValue = "";

    public static SourceConfig getInstance() {
        return INSTANCE;
    }

    public String getSourceValue() {
        return sourceValue;
    }
}
