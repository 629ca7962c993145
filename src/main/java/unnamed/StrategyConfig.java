package unnamed;

/**
 * 广告策略配置（AdConfig.strategy）
 */
public class StrategyConfig {
}
