/*
 * Base ad slot that ties a position configuration to the waterfall behaviour inherited from
 * AdWaterfall. The constructor gives the slot's pool an id and builds an AdWaterfall2 requester.
 * Later configuration updates are kept in this class and also forwarded to that requester.
 * shouldShowFallback decides from the stored copy alone.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Base ad slot holding the position configuration.
 */
public abstract class AbstractAdSlot extends AdWaterfall {

    /**
     * Initialized after the superclass constructor returns, so it combines a fixed prefix with
     * whatever logKey holds at that point; getDefaultTag returns it unchanged.
     */
    public final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + logKey;
    /**
     * Stays null until setPositionConfig is called; while it is null or empty, shouldShowFallback
     * reports true.
     */
    public PositionConfigBean positionConfig;
    public ItemRecord context2;

    /**
     * @param context       ad callback
     * @param slotIdentity  position configuration of the slot
     */
    public AbstractAdSlot(ItemRecord context, PositionConfigBean slotIdentity) {
        super(context, slotIdentity);
        context2 = context;
        // Assigns positionId and hands the same value to the pool in one expression, so both hold
        // an identical slot id.
        adPool.setSlotId(positionId = StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Built after super() and the slot id are set; it receives this slot and the result of
        // checkPreconditions(), which is evaluated once here.
        adRequester = new AdWaterfall2(this, slotIdentity, context, checkPreconditions());
    }

    @Override
    public String getDefaultTag() {
        final long startTime = System.currentTimeMillis();
        try {
            return logTag2;
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Applies a new position configuration.
     *
     * @param positionConfig latest position configuration
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        final long startTime = System.currentTimeMillis();
        try {
            // The field is updated before forwarding, so the requester and shouldShowFallback see
            // the same configuration; a null argument is stored and forwarded unchanged.
            this.positionConfig = positionConfig;
            adRequester.applyPositionConfig(positionConfig);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean shouldShowFallback() {
        final long startTime = System.currentTimeMillis();
        try {
            // Null and empty configurations are treated alike, and either one means the fallback
            // is shown.
            return positionConfig == null || positionConfig.isEmpty();
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void scheduleDelay(long delayTimeMillis) {
        final long startTime = System.currentTimeMillis();
        try {
            // loadNextAd runs on the main thread after delayTimeMillis; the method reference holds
            // this slot until it fires.
            ThreadUtils2.postMainDelayed(this::loadNextAd, delayTimeMillis);
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        final long startTime = System.currentTimeMillis();
        try {
            super.onDestroy();
        } finally {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
