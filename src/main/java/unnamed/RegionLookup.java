/*
 * Picks the strategy group for an ad position from the cached app configuration. findConfig
 * selects a record by category or by position title, and ensureRegions asks the shared
 * AdStrategyManager to fetch groups when that record has none. findRegion then chooses a group by
 * label and ratio and wraps it in a RegionInfo, which findRegionOrDefault and matchOffsetRange
 * build on, the latter picking a measurement rule from the chosen group. The only shared state is
 * the lazily cached manager. Each method also times itself and prints the elapsed milliseconds
 * only past a fixed threshold, without affecting its result.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告位策略组查找
 */
public class RegionLookup {
    private static final int INVALID_ID = -1;
    /**
     * Label that marks a fallback group; findRegion also substitutes it for the incoming label
     * when that label equals a fixed decoded string.
     */
    private static final String defaultLabel = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Filled once by getInstance and only assigned inside that synchronized method.
     */
    private static AdStrategyManager cache;

    /**
     * 校验广告位分类
     *
     * @param type 分类
     * @return 分类有效时原样返回，否则返回 -1
     */
    private static int checkType(int type) {
        long _ts = System.currentTimeMillis();
        // Categories 1 to 6 and 8 pass through unchanged; anything else, including 0 and 7,
        // becomes -1, so findConfig can then only match a record whose level is -1.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                long _ts_ = System.currentTimeMillis() - _ts;
                    if (_ts_ > 1711010429808L)
                        System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return type;
        }

        long _ts2 = System.currentTimeMillis() - _ts;
            if (_ts2 > 1711010429808L)
                System.out.println(_ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return -1;
    }

    private synchronized static AdStrategyManager getInstance() {
        long _ts = System.currentTimeMillis();
        // Synchronized so that two concurrent first calls cannot both assign the cache; later
        // calls reuse the stored manager.
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }
        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cache;
    }

    /**
     * 获取策略组
     *
     * @param type           策略类型
     * @param title          广告位置名字
     * @param adProviderType 广告位分类
     * @param ratio          比例
     * @param label          应用的场景
     * @return 返回当前范围策略组，找不到时返回 null
     */

    public static RegionInfo findRegion(int type, @Nullable String title, int adProviderType, double ratio, String label) {
        long _ts = System.currentTimeMillis();
        RegionInfo region = null;
        boolean find = false;
        // A null record, from a missing app config or no match, leaves region null and skips the
        // strategy request below.
        Catalog.Record config = findConfig(type, PositionConfigCache.loadAppConfig(), title, adProviderType);
        if (config != null) {
            // 没有策略组配置时主动拉取，以便下次使用
            ensureRegions(config);
        }
        String groupLabel = label;
        // A label equal to this decoded string is replaced by defaultLabel for matching only; the
        // original label still goes into the built RegionInfo.
        if ( StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(label)) {
            groupLabel = defaultLabel;
        }
        if (hasRegions(config)) {
            for (Catalog.Group r : config.getGroups()) {
                // The first group carrying the label sets find even when its ratio range misses,
                // so later groups with the same label are still tried, but the default fallback is
                // skipped and null is returned if none fits.
                if (r.getLabels() != null && r.getLabels().size() > 0 && r.getLabels().contains(groupLabel)) {
                    find = true;
                    if (!inRange(ratio, r.getTotal(), r.getCount())) continue;
                    region = buildRegion(config.getTitle(), label, r, ratio);
                    break;
                }
            }
            // Runs only when no group carried the label at all, and takes the first
            // default-labelled group whose range holds the ratio.
            if (!find) {//默认策略组
                for (Catalog.Group group : config.getGroups()) {
                    if (group.getLabels() != null
                            && group.getLabels().size() > 0
                            && group.getLabels().contains(defaultLabel)
                            && inRange(ratio, group.getTotal(), group.getCount())) {
                        region = buildRegion(config.getTitle(), label, group, ratio);
                        break;
                    }
                }
            }
        }

        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return region;
    }

    /**
     * 返回不为空的结果，找不到策略组时返回不带策略组的默认结果
     */

    @NonNull
    public static RegionInfo findRegionOrDefault(int type, @Nullable String title, int adProviderType, double ratio, String label) {
        long _ts = System.currentTimeMillis();
        RegionInfo region = findRegion(type, title, adProviderType, ratio, label);


        // The default result has a null config, so matchOffsetRange returns null for it, and its
        // regionCode is the caller's title rather than a record title.
        if (region == null) {//默认策略组
            region = buildRegion(title, label, null, ratio);
        }
        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return region;
    }

    /**
     * 确保有详细的策略组配置，如果没有配置，就主动请求更新
     */

    private static void ensureRegions(Catalog.Record config) {
        long _ts = System.currentTimeMillis();
        // Only a record with null or empty groups triggers requestStrategy, keyed by the record's
        // title and note.
        if (config != null && (config.getGroups() == null || config.getGroups().size() == 0)) {
            LogUtil.warn( StringDecoder.decode(new byte[]{},
                    new byte[]{}),  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + config.getTitle()
                    +  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            getInstance().requestStrategy(config.getTitle(), config.getNote());
        }
        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean hasRegions(Catalog.Record config) {
        long _ts = System.currentTimeMillis();
        boolean _boo = config != null && config.getGroups() != null && config.getGroups().size() > 0;

        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _boo;
    }

    /**
     * 判断 ratio 是否在 [start, max) 之间
     */

    private static boolean inRange(double ratio, double total, double count) {
        long _ts = System.currentTimeMillis();
        // Taking min and max makes the bound order irrelevant and the range is half-open: ratio
        // 0.5 with bounds 1.0 and 0.2 gives [0.2, 1.0) and true, while ratio 1.0 gives false.
        final double start = Math.min(total, count);
        final double max = Math.max(total, count);
        boolean _boo = ratio >= start && ratio < max;

        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _boo;
    }

    @Nullable
    public static Catalog.Measurements matchOffsetRange(double value, RegionInfo region) {
        long _ts = System.currentTimeMillis();
        Catalog.Measurements _mea = null;
        if (region != null && region.config != null && region.config.getMeasurements() != null) {
            // Negative values never match, and a region without config or measurements also yields
            // null.
            if (value >= 0.0) {
                double offset = region.offset;
                for (Catalog.Measurements rule : region.config.getMeasurements()) {

                    // Each rule's width and height are shifted by the region offset: offset 0.1,
                    // width 0.2 and height 0.5 give [0.3, 0.6), so value 0.4 matches; the first
                    // matching rule wins.
                    if (inRange(value, rule.getWidth() + offset, rule.getHeight() + offset)) {
                        _mea = rule;
                        break;
                    }
                }
            }
        }

        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _mea;
    }

    /**
     * 通过广告位和分类查找策略配置
     */

    @Nullable
    private static Catalog.Record findConfig(int ad_type, Catalog config, @Nullable String positionName,
                                             int category) {
        long _ts = System.currentTimeMillis();

        Catalog.Record rule = null;
        // Normalised before matching, so an unknown category becomes -1 instead of its raw value.
        category = checkType(category);
        // Type 5 matches a record's level against the category and ignores the title; other types
        // match the exact title and return null for a null or empty title.
        if (ad_type == 5) {
            if (config != null && config.getArchive() != null && config.getArchive().size() > 0) {
               LogUtil.debugChunked( StringDecoder.decode(new byte[]{},
                        new byte[]{}), 
                 StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                for (Catalog.Record r : config.getArchive()) {
                    if (category == r.getLevel()) {
                        rule = r;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(positionName)) {
            if (config != null && config.getArchive() != null) {
                for (Catalog.Record r : config.getArchive()) {
                    if (positionName.equals(r.getTitle())) {
                        rule = r;
                        break;
                    }
                }
            }
        }
        long _ts_ = System.currentTimeMillis() - _ts;
        if (_ts_ > 1711010429808L)
            System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rule;
    }


    /**
     * Builds from its arguments alone; a null group is accepted and used for the default result.
     */
    private static RegionInfo buildRegion(String title, String label, Catalog.Group group, double type) {
        long _ts = System.currentTimeMillis();

        RegionInfo region = new RegionInfo();
        region.regionCode = title;
        // description keeps the caller's label unless it equals the fixed decoded string, in which
        // case a second fixed string is stored.
        region.description =  StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(label) ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : label;
        region.config = group;
        // offset stores the ratio, which matchOffsetRange later adds to both bounds of each
        // measurement rule.
        region.offset = type;

        long _ts_ = System.currentTimeMillis() - _ts;
            if (_ts_ > 1711010429808L)
                System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return region;
    }

    /**
     * > 查询是否有策略 <
     */
    public static boolean isRegionEnabled(int type, String title, int category) {

        long _ts = System.currentTimeMillis();
        // Uses the same lookup as findRegion, so this check may also start a strategy request for
        // a record without groups.
        Catalog.Record rule = findConfig(type, PositionConfigCache.loadAppConfig(), title, category);
        if (rule != null) {
            ensureRegions(rule);
        }
        boolean _boo = hasRegions(rule);

        long _ts_ = System.currentTimeMillis() - _ts;
        if (_ts_ > 1711010429808L)
            System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _boo;
    }

    /**
     * Result holder: buildRegion fills regionCode, description, config and offset, while create
     * fills the name and range fields instead.
     */
    public final static class RegionInfo {
        public String regionCode;
        public String name;
        public String description;
        public String displayName;

        public Catalog.Group config;
        public double offset;
        public double rangeEnd;
        public double rangeStart;

        /**
         * Sets rangeStart and offset to ratio and rangeEnd to the third argument, copies the last
         * argument into name, displayName and description, and leaves config null.
         */
        public static RegionInfo create(String type, double ratio, double rangeStart, String config) {
            long _ts = System.currentTimeMillis();
            RegionInfo region = new RegionInfo();
            region.regionCode = type;
            region.rangeStart = ratio;
            region.rangeEnd = rangeStart;
            region.name = config;
            region.displayName = config;
            region.description = config;
            region.offset = ratio;

            long _ts_ = System.currentTimeMillis() - _ts;
                if (_ts_ > 1711010429808L)
                    System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return region;
        }

        public String describe() {
            long _ts = System.currentTimeMillis();

            // With a null config, string concatenation writes the text null for total, count and
            // the group itself.
            String _str = StringDecoder.decode(new byte[]{}, new byte[]{}) + offset +  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (config == null ? null : config.getTotal())
                    +  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (config == null ? null : config.getCount())
                    +  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + config;

            long _ts_ = System.currentTimeMillis() - _ts;
                if (_ts_ > 1711010429808L)
                    System.out.println(_ts_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _str;
        }
    }
}
