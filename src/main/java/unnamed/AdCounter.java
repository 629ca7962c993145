/*
 * Counts ad shows per day, and keeps a running total by ad type, in three records loaded lazily
 * from PositionConfigCache: per-type, per-source and per-position counts. recordAdLoad and
 * incrementCount are the writers. Each reads its record through a private getter, bumps entries
 * and saves the whole record back through PositionConfigCache. The getters load a record on first
 * use. When its creationTime is not the same day as now, they stamp the current time and replace
 * its daily maps with empty ones, so every read or write first rolls stale data over. Callers
 * share one instance obtained through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The only constructor is private, so callers reach the single instance held by SingletonHolder.
 */
public class AdCounter {
    /**
     * Per-type record with two daily maps and one total map; null until getIntCounter first loads
     * it.
     */
    private PositionConfigCache.TypeShowCounts intCounter;
    /**
     * Per-source daily record keyed by source path; null until getStringCounter first loads it.
     */
    private PositionConfigCache.SourceShowCounts stringCounter;
    /**
     * Per-position daily record, also passed directly to the save in incrementCount, so it must
     * have been loaded through getStringCountMap before that save.
     */
    private PositionConfigCache.PositionShowCounts stringStats = null;

    /**
     * Returns the cached per-type record after rolling it over to today. The reset clears only the
     * two daily maps and leaves totalTypeShowCounts to accumulate across days. The reset lives
     * only in memory until recordAdLoad saves the record.
     */
    private PositionConfigCache.TypeShowCounts getIntCounter() {
        long startTime = System.currentTimeMillis();
        //数据未加载则先加载数据
        if (intCounter == null) {
            intCounter = PositionConfigCache.loadTypeShowCounts();
        }
        //查询存储的数据是否为当日数据，若不是则将之前数据清空
        long creationTime = intCounter.creationTime;
        if (!DeviceInfo2.isSameDay(System.currentTimeMillis(), creationTime)) {
            intCounter.creationTime = System.currentTimeMillis();
            intCounter.todayTypeShowCounts = new ConcurrentHashMap<>();
            intCounter.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PositionConfigCache.TypeShowCounts result = intCounter;
        // Times the method and prints the elapsed milliseconds with a decoded suffix only when
        // they exceed the fixed threshold; every method of the class ends with this same check.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same load-and-rollover as getIntCounter, for the per-source record, whose single daily map
     * todaySourcesShowCounts is replaced on a new day.
     */
    private PositionConfigCache.SourceShowCounts getStringCounter() {
        long startTime = System.currentTimeMillis();
        //数据未加载则先加载数据
        if (stringCounter == null) {
            stringCounter = PositionConfigCache.loadSourceCounts();
        }
        //查询存储的数据是否为当日数据，若不是则将之前数据清空
        long creationTime = stringCounter.creationTime;
        if (!DeviceInfo2.isSameDay(System.currentTimeMillis(), creationTime)) {
            stringCounter.creationTime = System.currentTimeMillis();
            stringCounter.todaySourcesShowCounts = new ConcurrentHashMap<>();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PositionConfigCache.SourceShowCounts result = stringCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCountMap() {
        long startTime = System.currentTimeMillis();
        //数据未加载则先加载数据
        if (stringStats == null) {
            stringStats = PositionConfigCache.loadPositionShowCounts();
        }
        //查询存储的数据是否为当日数据，若不是则将之前数据清空
        long creationTime = stringStats.creationTime;
        if (!DeviceInfo2.isSameDay(System.currentTimeMillis(), creationTime)) {
            stringStats.creationTime = System.currentTimeMillis();
            stringStats.adPositionShowCounts = new ConcurrentHashMap<>();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A loaded record may hold a null map even on the same day, so this check runs after the
        // day reset as well.
        if (stringStats.adPositionShowCounts == null) {
            stringStats.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = stringStats.adPositionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Delegates to the holder, whose static field is built when the holder class is first
     * initialised, so the instance is created on the first call rather than when AdCounter loads.
     */
    public static AdCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdCounter result = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private AdCounter() {
    }

    // 内部类持有单例，延迟加载，线程安全
    public static class SingletonHolder {
        private static final AdCounter instance = new AdCounter();

        private SingletonHolder() {
        }

        public static AdCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdCounter result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Lists each position with its daily count, joined by a decoded separator and followed by a
     * blank line. Entries follow the map's iteration order, which ConcurrentHashMap does not
     * define, and an empty map yields an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder positionBuilder = new StringBuilder();
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        for (String position : ((AbstractMap<String, Integer>) stringCountMap).keySet()) {
            Integer integer = stringCountMap.get(position);
            // A key removed between keySet iteration and get returns null here and is skipped.
            if (integer != null) {
                positionBuilder.append(position).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(integer).append("\n").append("\n");
            }
        }
        String result = positionBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Daily show count for a position: 0 when the map is empty, the key is absent or its value is
     * null. A null position returns 0 only while the map is empty; otherwise
     * ConcurrentHashMap.containsKey throws NullPointerException.
     */
    public int getCount(String position) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        if (stringCountMap.isEmpty() || !stringCountMap.containsKey(position)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Integer integer = stringCountMap.get(position);
        if (integer != null) {
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Today's count for an ad type from the daily per-type map, 0 when absent. Because of the
     * rollover in getIntCounter, a type counted yesterday reads 0 until it is shown again today.
     */
    public int getPrimaryCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getIntCounter().todayTypeShowCounts;
        if (todayTypeShowCounts.isEmpty() || !todayTypeShowCounts.containsKey(adType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Integer integer = todayTypeShowCounts.get(adType);
        if (integer != null) {
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Reads totalTypeShowCounts, which the daily rollover never clears, so the result spans every
     * day since the stored record began.
     */
    public int getSecondaryCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getIntCounter().totalTypeShowCounts;
        if (totalTypeShowCounts.isEmpty() || !totalTypeShowCounts.containsKey(adType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Integer integer = totalTypeShowCounts.get(adType);
        if (integer != null) {
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Adds one show for a position and persists the whole per-position record. A null position
     * returns before anything is loaded.
     */
    public void incrementCount(String position) {
        long startTime = System.currentTimeMillis();
        if (position == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // This call must come before the save below, because it loads stringStats and rolls it to
        // today; without it the save could receive a null or stale record.
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        int count;
        // 记录广告位
        if (stringCountMap.isEmpty() || !stringCountMap.containsKey(position)) {
            count = 1;
        } else {
            Integer integer = stringCountMap.get(position);
            count = integer != null ? integer + 1 : 1;
        }
        stringCountMap.put(position, count);
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), position + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        PositionConfigCache.saveAdPositionShowCounts(stringStats);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Daily per-source count under a fixed decoded key, read through getStringCount with its 0
     * defaults.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int result = getStringCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Today's per-type count from the filtered daily map, which recordAdLoad fills only when the
     * loader's source is absent or its path differs from one fixed decoded path.
     */
    public int getTertiaryCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi = getIntCounter().todayTypeShowCountsExcludeBingomobi;
        if (todayTypeShowCountsExcludeBingomobi.isEmpty() || !todayTypeShowCountsExcludeBingomobi.containsKey(adType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Integer integer = todayTypeShowCountsExcludeBingomobi.get(adType);
        if (integer != null) {
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Today's count for a source key, 0 when missing. As in getCount, a null key throws from
     * containsKey unless the map is empty.
     */
    public int getStringCount(String source) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todaySourcesShowCounts = getStringCounter().todaySourcesShowCounts;
        if (todaySourcesShowCounts.isEmpty() || !todaySourcesShowCounts.containsKey(source)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Integer integer = todaySourcesShowCounts.get(source);
        if (integer != null) {
            int count = integer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429779L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return count;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * Records one show for the loader. It bumps three per-type maps and saves the per-type record,
     * then, if the loader has a source, bumps that source's entry and an aggregate entry and saves
     * the per-source record. Per-position counts are left to incrementCount.
     */
    public void recordAdLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int adType = loader.getAdType();
        PositionConfigCache.TypeShowCounts intCounter = getIntCounter();
        // 按广告类型统计
        int count1;
        int count2;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = intCounter.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi = intCounter.todayTypeShowCountsExcludeBingomobi;
        if (todayTypeShowCounts.isEmpty() || !todayTypeShowCounts.containsKey(adType)) {
            count1 = 1;
        } else {
            Integer integer = todayTypeShowCounts.get(adType);
            count1 = integer != null ? integer + 1 : 1;
        }
        todayTypeShowCounts.put(adType, count1);
        // 排除特定来源之后的广告展示次数
        if (loader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getPath())) {
            int filteredCount;
            if (todayTypeShowCountsExcludeBingomobi.isEmpty() || !todayTypeShowCountsExcludeBingomobi.containsKey(adType)) {
                filteredCount = 1;
            } else {
                Integer integer = todayTypeShowCountsExcludeBingomobi.get(adType);
                filteredCount = integer != null ? integer + 1 : 1;
            }
            todayTypeShowCountsExcludeBingomobi.put(adType, filteredCount);
        }
        // 总的广告展示次数
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = intCounter.totalTypeShowCounts;
        if (totalTypeShowCounts.isEmpty() || !totalTypeShowCounts.containsKey(adType)) {
            count2 = 1;
        } else {
            Integer integer = totalTypeShowCounts.get(adType);
            count2 = integer != null ? integer + 1 : 1;
        }
        totalTypeShowCounts.put(adType, count2);
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count1);
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count2);
        // Saved once, after all three per-type maps have changed, so the stored record carries
        // them together.
        PositionConfigCache.saveTypeShowCounts(intCounter);
        // 按广告来源统计
        ContentLoader scope = loader.getAdSource();
        // Without a source, the per-source record is neither loaded, rolled over nor saved by this
        // call.
        if (scope != null) {
            String path = scope.getPath();
            PositionConfigCache.SourceShowCounts stringCounter = getStringCounter();
            ConcurrentHashMap<String, Integer> todaySourcesShowCounts = stringCounter.todaySourcesShowCounts;
            // Both start at 1, so a missing or null entry restarts its count; an empty map skips
            // both lookups and writes 1 for each.
            int count = 1;
            int allCount = 1;
            // 同一来源的广告展示次数
            if (!todaySourcesShowCounts.isEmpty()) {
                if (todaySourcesShowCounts.containsKey(path)) {
                    Integer integer = todaySourcesShowCounts.get(path);
                    count = integer != null ? integer + 1 : 1;
                }
                // 所有来源的广告展示次数
                if (todaySourcesShowCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer integer = todaySourcesShowCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    allCount = integer != null ? integer + 1 : 1;
                }
            }
            // The aggregate is written first, so if the path equals the fixed key, the second put
            // overwrites it with count.
            todaySourcesShowCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), allCount);
            todaySourcesShowCounts.put(path, count);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + allCount);
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            PositionConfigCache.saveTodaySourceCounts(stringCounter);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429779L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
