/*
 * Maps an AdLoader's position id to a cached AdChannel whose load limit comes from stored limit
 * counters. loadSource compares the id with four decoded ids in turn. On the first match it builds
 * that selector's channel once and keeps it in a field, so later calls return the same object.
 * Each selector subclass differs only in which counter of the cached LimitCounters it reads.
 * AbstractSlotSelector.getPositionConfig creates a ChannelAdLoader, sets that count as its load
 * limit and logs the pair. With no counters cached, every selector uses DEFAULT_VALUE, 1.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdSourceSelector {

    /**
     * Channel built by SlotTwoSelector, from firstCount; null until its position is first
     * requested.
     */
    private AdChannel loader1;
    /**
     * Channel built by SlotFourSelector, from secondCount.
     */
    private AdChannel loader2;
    /**
     * Channel built by SlotFiveSelector, from thirdCount.
     */
    private AdChannel loader3;
    /**
     * Channel built by FallbackSlot, from fourthCount, shared by every position that matches none
     * of the four ids.
     */
    private AdChannel loader4;
    /**
     * Channel built by SlotThreeSelector, from fifthCount.
     */
    private AdChannel loader5;

    // One channel per known ad position, created on first use; unknown positions share the fallback
    public AdChannel loadSource(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        AdChannel result;
        String posID = loader.getPositionId();
        // The checks run in this order and the first equal id wins. The decoded id is the receiver
        // of equals, so a null posID fails every check and reaches the fallback instead of
        // throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(posID)) {
            // The channel is built only on the first call for this id. Its load limit is fixed
            // from the counters cached at that moment, and later changes to the cache do not reach
            // it.
            if (loader3 == null) {
                SlotFiveSelector SlotFiveSelector = new SlotFiveSelector();
                loader3 = SlotFiveSelector.getPositionConfig(posID);
            }
            result = loader3;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(posID)) {
            if (loader2 == null) {
                SlotFourSelector SlotFourSelector = new SlotFourSelector();
                loader2 = SlotFourSelector.getPositionConfig(posID);
            }
            result = loader2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(posID)) {
            if (loader5 == null) {
                SlotThreeSelector SlotThreeSelector = new SlotThreeSelector();
                loader5 = SlotThreeSelector.getPositionConfig(posID);
            }
            result = loader5;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(posID)) {
            if (loader1 == null) {
                SlotTwoSelector SlotTwoSelector = new SlotTwoSelector();
                loader1 = SlotTwoSelector.getPositionConfig(posID);
            }
            result = loader1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reached only when posID matched none of the four decoded ids.
        if (loader4 == null) {
            FallbackSlot fallbackSlot = new FallbackSlot();
            // Built with a decoded fixed id, not the caller's posID, so the shared channel carries
            // that id whatever position first reached it.
            loader4 = fallbackSlot.getPositionConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        result = loader4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Base for the five selectors: subclasses supply getPositionType, and this class turns that
     * number into a configured channel. The private constructor means only classes nested in
     * AdSourceSelector can extend it.
     */
    public static abstract class AbstractSlotSelector implements AdPositionLookup {

        /**
         * Load limit used whenever the cache has no config or no limitCounters.
         */
        public static final int DEFAULT_VALUE = 1;

        private AbstractSlotSelector() {
        }

        @Override
        public AdChannel getPositionConfig(String adPosId) {
            long startTime = System.currentTimeMillis();
            AdChannel adLoader = new ChannelAdLoader(adPosId);
            // Example: if the cached counters hold thirdCount 3, a SlotFiveSelector yields a
            // channel for adPosId with load limit 3; with nothing cached the limit is 1.
            int positionType = getPositionType(adPosId);
            adLoader.setLoadLimit(positionType);
            // Logs the position id together with the chosen limit, so the counter actually applied
            // can be checked.
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        /**
         * Reads the cached config on every call and returns its limitCounters. It returns null
         * when the config or its counters are missing, and callers then fall back to
         * DEFAULT_VALUE.
         */
        public AdConfigResponse.LimitCounters getCurrentEntry() {

            long startTime = System.currentTimeMillis();
            AdConfigResponse adShowInfo = PositionConfigCache.loadSourceShowCounts();

            if (adShowInfo != null && adShowInfo.limitCounters != null) {
                AdConfigResponse.LimitCounters limitCounts = adShowInfo.limitCounters;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429811L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return limitCounts;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static final class SlotTwoSelector extends AbstractSlotSelector {

        private SlotTwoSelector() {
        }

        @Override
        public int getPositionType(String adPosId) {

            long startTime = System.currentTimeMillis();
            // Takes firstCount when counters are cached, otherwise 1. getCurrentEntry is called
            // twice here, so the cache is read twice.
            int result = getCurrentEntry() != null ? getCurrentEntry().firstCount : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class SlotFourSelector extends AbstractSlotSelector {

        private SlotFourSelector() {
        }

        @Override
        public int getPositionType(String adPosId) {

            long startTime = System.currentTimeMillis();
            // Takes secondCount when counters are cached, otherwise 1.
            int result = getCurrentEntry() != null ? getCurrentEntry().secondCount : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class SlotThreeSelector extends AbstractSlotSelector {

        private SlotThreeSelector() {
        }

        @Override
        public int getPositionType(String adPosId) {

            long startTime = System.currentTimeMillis();
            // Takes fifthCount when counters are cached, otherwise 1.
            int result = getCurrentEntry() != null ? getCurrentEntry().fifthCount : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class SlotFiveSelector extends AbstractSlotSelector {

        private SlotFiveSelector() {
        }

        @Override
        public int getPositionType(String adPosId) {

            long startTime = System.currentTimeMillis();
            // Takes thirdCount when counters are cached, otherwise 1.
            int result = getCurrentEntry() != null ? getCurrentEntry().thirdCount : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class FallbackSlot extends AbstractSlotSelector {

        private FallbackSlot() {
        }

        @Override
        public int getPositionType(String adPosId) {

            long startTime = System.currentTimeMillis();
            // Takes fourthCount when counters are cached, otherwise 1.
            int result = getCurrentEntry() != null ? getCurrentEntry().fourthCount : DEFAULT_VALUE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429811L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
