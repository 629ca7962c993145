/*
 * Pairs an AdPositionConfig with the time it was wrapped and keeps its heading as the identifier.
 * create is the only way to build one and returns null for a missing config or an empty heading.
 * Every instance therefore has a non-empty identifier.
 */
package unnamed;

import android.text.TextUtils;

public class TimestampedId {

    private final long createdAt;
    private final String identifier;
    /**
     * Public and final, so callers can reach the wrapped config directly.
     */
    public final AdPositionConfig source;

    private TimestampedId(AdPositionConfig source, long createdAt) {
        this.createdAt = createdAt;
        // The heading is read once; later changes made through the config do not reach identifier.
        this.identifier = source.getHeading();
        this.source = source;
    }

    /**
     * Returns null instead of throwing, so callers must check the result.
     */
    public static TimestampedId create(AdPositionConfig source) {
        long t0 = System.currentTimeMillis();
        if (source == null) {
            long t1 = System.currentTimeMillis();
            long delta = t1 - t0;
            if (delta > 1711010429747L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // A config whose heading is null or "" is rejected.
        if (TextUtils.isEmpty(source.getHeading())) {
            long t1 = System.currentTimeMillis();
            long delta = t1 - t0;
            if (delta > 1711010429747L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The creation time is taken after both checks pass and is fixed for the instance's life.
        TimestampedId timestampedAd = new TimestampedId(source, System.currentTimeMillis());
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429747L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestampedAd;
    }

    /**
     * Wall-clock creation time in milliseconds.
     */
    public long getCreatedAt() {
        long t0 = System.currentTimeMillis();
        long j = this.createdAt;
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429747L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public String getIdentifier() {
        long t0 = System.currentTimeMillis();
        String str = this.identifier;
        long t1 = System.currentTimeMillis();
        long delta = t1 - t0;
        if (delta > 1711010429747L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
