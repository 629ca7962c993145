package unnamed;

/**
 * 激励回调的目标类型（AdConfig.rewardClass）
 */
public interface RewardTarget {
}
