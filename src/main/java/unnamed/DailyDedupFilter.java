/*
 * Tracks, for the current day of the month, a set of tags taken from matching error reports, and
 * uses that set to decide whether later reports from those tags are sampled out. reportError adds
 * a tag when the code is 20001 and the channel equals targetTag, and removes it for any other code
 * or channel. submitReport consults the same set for listed, non-critical, non-debug categories
 * and returns 5 at the configured rate. Both paths act only after configure has enabled the
 * filter, and both first run checkDayRollover, which shares seenKeys and lastDayOfMonth with them.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyDedupFilter implements EventReporter {
    // 命中条件：code 为 20001 且 channel 等于 targetTag
    private final int targetType = 20001;
    /**
     * Decoded once per instance and compared as targetTag.equals(channel), so a null channel fails
     * the match rather than throwing.
     */
    private final String targetTag = StringDecoder.Decoder(new byte[]{}, new byte[]{});
    /**
     * Compared with nextInt(100), whose range is 0 to 99: a value of 0 never returns 5, 100 or
     * more always does, and 30 does so on about 30 of 100 calls.
     */
    private int samplePercent;            // 采样百分比
    private List<String> filterList;      // 需要过滤的 category 列表
    /**
     * Stays false until configure receives a non-empty list, so a new instance ignores every
     * report.
     */
    private boolean enabled;              // 配置是否启用本拦截器

    // 当天去重基准天与已记录集合
    private int lastDayOfMonth = -1;
    /**
     * Holds the keys built by keyOf. Because it is a set, a repeated tag is stored once.
     */
    private Set<String> seenKeys = new HashSet<>();


    public DailyDedupFilter() {
        enabled = false;
    }

    /**
     * 提取去重 key
     */
    private String keyOf(String tag) {
        long startTime = System.currentTimeMillis();
        String keyOf;
        // The key is the tag unchanged, so a null tag gives a null key, which HashSet accepts.
        keyOf = tag;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429749L) {
            System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
        }
        return keyOf;
    }

    private void checkDayRollover() {
        long startTime = System.currentTimeMillis();
        // Only the day-of-month number is compared, so the set is cleared only when a call sees a
        // number different from the stored one.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDayOfMonth == -1) {
            lastDayOfMonth = today;
        } else if (lastDayOfMonth != today) {
            // 跨天了：清空去重集合
            seenKeys.clear();
            lastDayOfMonth = today;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429749L) {
            System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String s, String s1, String s2) {
        // reportEvent reads and changes no dedup state.
        long startTime = System.currentTimeMillis();


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429749L) {
            System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportError(String s, String tag, String type, int code, String channel) {
        long startTime = System.currentTimeMillis();
        // When disabled, the method returns before the day check, so seenKeys is not cleared even
        // across days.
        if (!enabled) {

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429749L) {
                System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The constant is the receiver here, so a null type simply skips the update.
        if (StringDecoder.Decoder(new byte[]{}, new byte[]{}).equals(type)) {
            // 命中条件时把 tag 加入当天去重集合，否则从集合中移除

            checkDayRollover();

            // For example, code 20001 with the matching channel adds the tag, while code 20001
            // with any other channel removes it.
            if (targetType == code && targetTag.equals(channel)) {
                final String k = keyOf(tag);
                // add returns false for a tag already seen today, so the message is logged only on
                // its first sighting.
                boolean added = seenKeys.add(k);
                if (added) {
                    EventDispatcher.getInstance().logMessage(
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}),
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}) + tag + "   " + s
                    );
                }
            } else {
                final String k = keyOf(tag);
                // remove returns true only if the tag was present, so unseen tags produce no log
                // line.
                boolean removed = seenKeys.remove(k);
                if (removed) {
                    EventDispatcher.getInstance().logMessage(
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}),
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}) + tag + "   " + s + code + "  " + channel
                    );
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429749L) {
            System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int submitReport(String tag, final String type, String category, boolean critical, boolean debug) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429749L) {
                System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // This is the same type filter as in reportError, so only reports of that type can be
        // sampled.
        if (!StringDecoder.Decoder(new byte[]{}, new byte[]{}).equals(type)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429749L) {
                System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // 仅对非 critical、非 debug 且 category 在过滤列表中的情况做采样处理
        if (!critical && !debug && !TextUtils.isEmpty(category) && filterList != null && filterList.contains(category)) {
            checkDayRollover();
            final String k = keyOf(tag);
            // A tag not in today's set always falls through and gets 0.
            if (seenKeys.contains(k)) {
                // 按采样百分比决定是否返回 5
                int rnd = new Random().nextInt(100);
                if (rnd < samplePercent) {
                    EventDispatcher.getInstance().logMessage(
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}),
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}) + tag
                    );
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1711010429749L) {
                        System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
                    }
                    // This is the only path that returns 5. Every other path returns 0.
                    return 5;
                } else {
                    EventDispatcher.getInstance().logMessage(
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}),
                            StringDecoder.Decoder(new byte[]{}, new byte[]{}) + tag
                    );
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429749L) {
            System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    // 设置采样百分比与过滤列表；列表非空时启用
    public void configure(int samplePercent, List<String> filterList) {
        long startTime = System.currentTimeMillis();
        this.samplePercent = samplePercent;
        // The list is stored by reference, but enabled is worked out only here, so later changes
        // to the list's size do not change it.
        this.filterList = filterList;
        // A null or empty list disables the filter, yet samplePercent is still stored for a later
        // configure.
        this.enabled = (filterList != null && filterList.size() > 0);
        String logInfo = filterList != null ? filterList.toString() : StringDecoder.Decoder(new byte[]{}, new byte[]{});
        EventDispatcher.getInstance().logMessage(
                StringDecoder.Decoder(new byte[]{}, new byte[]{}),
                StringDecoder.Decoder(new byte[]{}, new byte[]{}) + samplePercent + StringDecoder.Decoder(new byte[]{}, new byte[]{}) + logInfo + StringDecoder.Decoder(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.Decoder(new byte[]{}, new byte[]{}) : StringDecoder.Decoder(new byte[]{}, new byte[]{})) + StringDecoder.Decoder(new byte[]{}, new byte[]{})
        );

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429749L) {
            System.out.println(duration + StringDecoder.Decoder(new byte[]{}, new byte[]{}));
        }
    }
}
