/*
 * Decides whether a log tag string is enabled by checking if it contains the value of any
 * LogConfigE in a mutable set seeded from a fixed default set. One instance is created through
 * SingletonHolder and reached via getInstance. setExcludedTags rebuilds the set from the defaults
 * minus the given entries, so exclusions do not pile up across calls.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * Log Tag 过滤器
 */
public class LogTagFilter {

    // 默认启用的 TAG
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<LogConfigE>();
    static {
        // Sixteen add calls fill the defaults; this set is not changed afterwards, and each
        // rebuild of enabledTags starts from it.
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    // 延迟初始化的实例持有者
    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely, so no explicit locking is needed.
         */
        private static final LogTagFilter INSTANCE = new LogTagFilter();

        private SingletonHolder() {}

        public static LogTagFilter getInstance() {
            // Elapsed time is measured and compared with a fixed threshold; crossing it only
            // prints to stdout and never changes the returned instance.
            long startTime = System.currentTimeMillis();
            LogTagFilter instance = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429268L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 获取单例实例
     */
    public static LogTagFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogTagFilter instance = SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429269L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Starts equal to DEFAULT_TAGS; only setExcludedTags changes it afterwards.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<LogConfigE>();

    private LogTagFilter() {
        // 初始化为默认启用的 TAG
        enabledTags.addAll(DEFAULT_TAGS);
    }

    /**
     * 检查给定的 tag 是否包含某个已启用 TAG 的值
     * @param tag 要检查的 tag
     * @return true 表示匹配到已启用的 TAG
     */
    public boolean matchesTag(String tag) {
        long startTime = System.currentTimeMillis();
        // A null tag matches nothing.
        if (tag == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429269L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE adTag : enabledTags) {
            // Substring match: a tag matches when it contains an enabled value anywhere, so "X" +
            // v + "Y" matches v. HashSet order is unspecified, but the result does not depend on
            // it because any hit returns true.
            if (tag.contains(adTag.getValue())) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1711010429269L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429269L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 设置要过滤的 tag 列表（从默认允许列表中移除）
     * @param excludedTags 要过滤的 tag 类型数组
     */
    public void setExcludedTags(LogConfigE[] excludedTags) {
        long startTime = System.currentTimeMillis();
        // Resetting to the defaults first makes each call absolute: passing [A] and then [B]
        // leaves only B excluded, and null or an empty array restores every default. Removing an
        // entry not in the set does nothing.
        enabledTags.clear();
        enabledTags.addAll(DEFAULT_TAGS);
        if (excludedTags != null) {
            for (LogConfigE adTag : excludedTags) {
                enabledTags.remove(adTag);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429269L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
