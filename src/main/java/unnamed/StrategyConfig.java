package unnamed;

/**
 * SDK 初始化参数中的策略设置
 */
public class StrategyConfig {
}
