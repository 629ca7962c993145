/*
 * Builds, once at class load, a two-level lookup from a decoded string key to a table of integer
 * codes, each mapped to an AdSourceType, and resolves a loader's type through it.
 * resolveSourceType takes the loader's ad source and skips it when it is absent or a
 * NoOpInterceptor. It picks the table by the source's getPath(), then the entry by the loader's
 * getSourceName(). Any miss along the way yields AdSourceType.OTHER, so callers never get null,
 * and the lookup is timed with the elapsed milliseconds printed only above a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告类型映射关系表
 */
public class AdSourceTypeMapping {

    /**
     * Outer key is a decoded string matched against an ad source's getPath(); the inner map takes
     * a code to its ad type. It is filled only in the static block below.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPE_MAP = new HashMap<>();

    static {

        Map<Integer, AdSourceType> tableMap = new HashMap<>();
        // The table is registered before it is filled; the outer map holds this same object, so
        // the puts that follow land in it. A put under a key already present would replace the
        // earlier table.
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);

        tableMap.put(3, AdSourceType.FEED);
        tableMap.put(5, AdSourceType.FEED);
        tableMap.put(6, AdSourceType.REWARD_VIDEO);
        tableMap.put(7, AdSourceType.FEED);
        tableMap.put(8, AdSourceType.SPLASH);
        tableMap.put(9, AdSourceType.INTERACTION);
        tableMap.put(10, AdSourceType.BANNER);
        tableMap.put(11, AdSourceType.INTERACTION);
        tableMap.put(12, AdSourceType.FULL_VIDEO);

        // Reassigning the local variable starts a fresh table and leaves the one already
        // registered untouched.
        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);

        tableMap.put(1, AdSourceType.INTERACTION);
        tableMap.put(2, AdSourceType.REWARD_VIDEO);
        tableMap.put(4, AdSourceType.FEED);
        tableMap.put(5, AdSourceType.FULL_VIDEO);
        tableMap.put(6, AdSourceType.INTERACTION);
        tableMap.put(7, AdSourceType.SPLASH);
        tableMap.put(8, AdSourceType.FEED);
        tableMap.put(12, AdSourceType.INTERACTION);
        tableMap.put(15, AdSourceType.INTERACTION);
        tableMap.put(16, AdSourceType.FEED);
        tableMap.put(17, AdSourceType.FEED);
        tableMap.put(20, AdSourceType.BANNER);
        tableMap.put(21, AdSourceType.BANNER);
        tableMap.put(23, AdSourceType.BANNER);


        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);

        tableMap.put(2, AdSourceType.SPLASH);
        tableMap.put(3, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so 9 sitting between 3 and 4 changes
        // nothing.
        tableMap.put(9, AdSourceType.FEED);
        tableMap.put(4, AdSourceType.FEED);
        tableMap.put(5, AdSourceType.FEED);
        tableMap.put(6, AdSourceType.REWARD_VIDEO);
        tableMap.put(7, AdSourceType.BANNER);
        tableMap.put(8, AdSourceType.INTERACTION);
        tableMap.put(10, AdSourceType.INTERACTION);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.REWARD_VIDEO);
        tableMap.put(2, AdSourceType.FEED);
        tableMap.put(3, AdSourceType.INTERACTION);
        tableMap.put(4, AdSourceType.BANNER);
        tableMap.put(5, AdSourceType.FULL_VIDEO);
        tableMap.put(6, AdSourceType.SPLASH);
        tableMap.put(7, AdSourceType.INTERACTION);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.FEED);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.FEED);
        tableMap.put(2, AdSourceType.INTERACTION);
        tableMap.put(3, AdSourceType.FEED);
        tableMap.put(4, AdSourceType.SPLASH);
        tableMap.put(5, AdSourceType.REWARD_VIDEO);
        tableMap.put(6, AdSourceType.FULL_VIDEO);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.REWARD_VIDEO);
        tableMap.put(2, AdSourceType.FULL_VIDEO);
        tableMap.put(3, AdSourceType.FEED);
        tableMap.put(4, AdSourceType.FEED);
        tableMap.put(5, AdSourceType.FEED);
        // An explicit OTHER here gives the same result resolveSourceType returns for a code that
        // is absent.
        tableMap.put(6, AdSourceType.OTHER);
        tableMap.put(7, AdSourceType.SPLASH);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.REWARD_VIDEO);
        tableMap.put(2, AdSourceType.INTERACTION);
        tableMap.put(3, AdSourceType.FEED);
        tableMap.put(4, AdSourceType.INTERACTION);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.SPLASH);
        tableMap.put(2, AdSourceType.REWARD_VIDEO);
        tableMap.put(3, AdSourceType.FULL_VIDEO);
        tableMap.put(5, AdSourceType.INTERACTION);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.SPLASH);
        tableMap.put(2, AdSourceType.REWARD_VIDEO);
        tableMap.put(3, AdSourceType.FULL_VIDEO);
        tableMap.put(4, AdSourceType.INTERACTION);
        tableMap.put(5, AdSourceType.BANNER);
        tableMap.put(6, AdSourceType.FEED);
        tableMap.put(7, AdSourceType.INTERACTION);

        tableMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);
        tableMap.put(1, AdSourceType.SPLASH);
        tableMap.put(2, AdSourceType.REWARD_VIDEO);
        tableMap.put(4, AdSourceType.INTERACTION);
        tableMap.put(5, AdSourceType.BANNER);
        tableMap.put(8, AdSourceType.FEED);


        tableMap = new HashMap<>();
        // This last table stays empty, so a loader whose path selects it always resolves to OTHER.
        SOURCE_TYPE_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tableMap);

    }

    public static AdSourceType resolveSourceType(AdLoader adLoader) {

        long starttime = System.currentTimeMillis();

        AdSourceType sourceType = null;

        // Both checks must pass before any lookup; a null source or a NoOpInterceptor goes
        // straight to the OTHER default.
        if (adLoader.getAdSource() != null
                && !(adLoader.getAdSource() instanceof NoOpInterceptor)) {

            Map<Integer, AdSourceType> tableMap = SOURCE_TYPE_MAP.get(adLoader.getAdSource().getPath());

            if (tableMap != null) {
                // The key is whatever getSourceName() returns, and a value not present in the
                // table leaves sourceType null. For example, code 4 looked up in the table holding
                // 1, 2, 3 and 5 gives null here and OTHER below.
                sourceType = tableMap.get(adLoader.getSourceName());
            }

        }

        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }

        long resolveTime = System.currentTimeMillis() - starttime;

        // Elapsed time is measured in wall-clock milliseconds, and the message is printed only
        // when it exceeds this fixed threshold.
        if (resolveTime > 1711010429780L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;

    }

}
