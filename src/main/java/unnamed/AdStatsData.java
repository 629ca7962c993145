/*
 * Holds one snapshot of ad statistics: splash-ad show count, total and same-day rewarded-video
 * completion counts, early and recent rewarded-video eCPM text, a realtime ARPU figure and a data
 * timestamp. Every @JSONField name equals its Java field name, so fastjson reads and writes keys
 * spelled exactly like the fields. The fields are public and plain, so callers fill or read them
 * directly, and toString only formats them for display.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告统计数据
 */
public class AdStatsData {

    /**
     * 开屏广告展示次数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;

    /**
     * 激励视频完成次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;

    /**
     * 当日激励视频完成次数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;

    /**
     * 激励视频前几次的ecpm
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;

    /**
     * 最近的激励视频ecpm
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    /**
     * 实时全量ARPU
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;

    /**
     * 数据时间
     */
    @JSONField(name = "dataTime")
    public long dataTime;


    /**
     * Prints fields in a fixed order that differs from declaration order: dataTime,
     * realtimeAllArpu, rewardVideoFinishCount, todayRewardVideoFinishCount, splashShowCount,
     * firstRewardVideoEcpm, lastRewardVideoEcpms.
     */
    @Override
    public String toString() {
        // Decoded label pieces sit between values; a literal quote follows each of the three
        // String values, the text ends with a closing brace, and a null String prints as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dataTime + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                realtimeAllArpu + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                rewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                todayRewardVideoFinishCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                splashShowCount + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                firstRewardVideoEcpm + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                lastRewardVideoEcpms + "'}";
    }
}
