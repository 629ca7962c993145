/*
 * Decides whether a rewarded ad priced at curECPM may be served, using stats loaded from
 * ConfigStore. Two rules are tried in turn: a tier rule, where the first VideoTimeInfo whose range
 * holds the finished-video count sets a minimum ecpm, and an average rule, where curECPM must
 * reach the mean of the last recentTimes stored ecpms scaled by beyondPercent and a constant
 * factor. Either rule passing returns true; no config, no rule inputs, or any parse failure ends
 * in false. The FeatureFlags2 branches only build values that are discarded and never change the
 * result.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 用于激励广告的投放判断
 */
public class BidEligibilityChecker {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     *
     * 判断是否可以进行竞价
     *
     * @param timeInfos 时间信息列表
     * @param percentInfo 盈利百分比信息
     * @param curECPM 当前价格
     * @return 是否满足投放条件
     */
    public static boolean isEligible(List<VideoTimeInfo> timeInfos, UsageStats percentInfo, String curECPM) {

        if (FeatureFlags2.isPauseEnabled()) { // 测试
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (timeInfos != null) {
                timeInfos.toString();
            }
            if (percentInfo != null) {
                percentInfo.toString();
            }
        }
        // With no stored config both rules are skipped and the result is false.
        AdStatsData configData = ConfigStore.loadConfig();

        if (configData != null) {
            String toString1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + configData.toString();
            // 根据不同的条件来判断是否是投放广告
            if (timeInfos != null) {
                // 播放次数 满足次数
                long rewardVideoFinishCount = configData.rewardVideoFinishCount;
                // 只判断第一个满足次数区间的视频配置
                for (VideoTimeInfo timeInfo : timeInfos) {
                    // Bounds are inclusive and only the first matching entry is used because of
                    // the break below; with count 3, entries [1,5] with ecpm "10" and [3,8] with
                    // ecpm "5", only the first is checked, so curECPM "8" fails this rule.
                    if (timeInfo.startVideoTimes <= rewardVideoFinishCount && rewardVideoFinishCount <= timeInfo.endVideoTimes) {
                        if (FeatureFlags2.isPauseEnabled()) { // 测试
                            String toString2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeInfo.toString();
                        }
                        // A null or non-numeric curECPM or ecpm throws, is swallowed, and falls
                        // through to the average rule; compareTo ignores scale, so "10" and
                        // "10.00" count as equal.
                        try {
                            // 投放条件：curECPM 不小于配置的 ecpm
                            BigDecimal s = new BigDecimal(curECPM);
                            BigDecimal m = new BigDecimal(timeInfo.ecpm);
                            if (s.compareTo(m) >= 0) {
                                if (FeatureFlags2.isPauseEnabled()) { // 测试
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    }
                }
            }

            if (FeatureFlags2.isPauseEnabled()) { // 测试
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (percentInfo != null) { // 判断当前广告的价格是否达到前几次广告的平均值乘以百分比
                String everyRewardVideoEcpm = configData.lastRewardVideoEcpms;
                if (everyRewardVideoEcpm != null) {
                    String temp6 = StringDecoder.decode(new byte[] { },
                            new byte[] {  });
                    // Arrays.asList gives a fixed-size list; the subList below is only a view,
                    // which is enough because the list is only read.
                    List<String> everyRewardVideoEcpms = Arrays.asList(everyRewardVideoEcpm.split(temp6));
                    // 比较次数
                    int recentTimes = percentInfo.recentTimes;
                    // 比较
                    if (FeatureFlags2.isPauseEnabled()) { // 测试
                        String toString3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + everyRewardVideoEcpms.size();
                    }
                    // With fewer stored values than recentTimes the average rule is skipped; a
                    // recentTimes of zero leads to an empty list and a division by zero, which is
                    // caught and gives false.
                    if (everyRewardVideoEcpms.size() >= recentTimes) {
                        // 有 recentTimes 次数据
                        if (FeatureFlags2.isPauseEnabled()) { // 测试
                            String toString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // 只取最后几个
                        int size = everyRewardVideoEcpms.size();
                        // Keeps only the newest recentTimes values: five stored values 1, 2, 3, 4,
                        // 5 with recentTimes 3 leave 3, 4, 5.
                        if (size  > recentTimes){
                            everyRewardVideoEcpms = everyRewardVideoEcpms.subList(size - recentTimes,
                                    everyRewardVideoEcpms.size());
                        }
                        try {
                            BigDecimal count = new BigDecimal(0);
                            // 先累加
                            for (String ecpm : everyRewardVideoEcpms) {
                                BigDecimal x = new BigDecimal(ecpm);
                                BigDecimal z = count.add(x);
                                count = z;
                            }
                            // 取平均值，注意除数
                            BigDecimal average = (count.divide(new BigDecimal(everyRewardVideoEcpms.size()),
                                    RoundingMode.HALF_UP)).multiply(new BigDecimal(percentInfo.beyondPercent)
                                    .multiply(new BigDecimal(StringDecoder.decode(new byte[] { }, new byte[] { }))));

                            if (FeatureFlags2.isPauseEnabled()) { // 测试
                                String toString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                String toString9 = StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + average.toString();
                            }
                            // An unparsable curECPM throws here and is caught, so this rule fails
                            // and the method returns false.
                            BigDecimal t1 = new BigDecimal(curECPM);
                            BigDecimal t2 = average;
                            if (t1.compareTo(t2) >= 0) {
                                // curECPM 不小于 平均值乘以盈利的百分比
                                if (FeatureFlags2.isPauseEnabled()) { // 测试
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        // 没有配置信息 || 没有配置任何条件
        if (FeatureFlags2.isPauseEnabled()) { // 测试
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
