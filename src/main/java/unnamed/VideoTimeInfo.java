/*
 * Plain data holder: two long bounds and a price kept as a String.
 */
package unnamed;

/**
 * 激励视频的一段完播次数区间与该区间的投放价格
 */
public class VideoTimeInfo {
    public long startVideoTimes;
    public long endVideoTimes;
    public String ecpm;
}
