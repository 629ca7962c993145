package unnamed;

/**
 * 领取激励奖励的页面类型（AdConfig.rewardClass 的上界）
 */
public interface RewardTarget {
}
