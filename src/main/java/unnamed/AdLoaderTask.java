/*
 * An ad slot that keeps only loaders which report ready. When a loader reports ready, it caches
 * that loader under the slot's placement id and, if a tail loader already exists, moves the loader
 * to the head of the slot's chain. Its own fill, readiness and display hooks do no real work:
 * tryFill and isReady return false, checkPreconditions returns true and showInActivity does
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderTask extends AbstractAdSlot {

    public AdLoaderTask(final ItemRecord record, final PositionConfigBean positionConfigBean) {
        super(record, positionConfigBean);
        // The log tag joins the ad type, the record caption and the placement id with fixed
        // decoded separators, so record must be non-null here.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getCaption() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false for any loader passed in, so this slot never reports a fill from this call.
     */
    @Override
    public boolean tryFill(final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711010429771L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void appendLoader(final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Loaders that are not ready are logged and dropped; only ready ones reach the superclass
        // through super.appendLoader.
        if (!adLoader.isReady()) {
            LogUtil.infoSimple(this.logTag, this.logTag + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1711010429771L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1711010429771L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean checkPreconditions() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711010429771L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns false, whatever loaders are cached.
     */
    @Override
    public boolean isReady() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711010429771L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Does no display work for any activity or int argument.
     */
    @Override
    public void showInActivity(final Activity activity, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1711010429771L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(final AdLoader adLoader) {
        final long currentTimeMillis = System.currentTimeMillis();
        LogUtil.info(this.logTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        // With no tail loader, the loader is only cached under placementId. Otherwise it is
        // detached (second argument false), cached, then moved to the head, in that order. In both
        // cases the superclass is notified only after these changes.
        if (this.tailLoader == null) {
            this.cacheLoader(this.placementId, adLoader);
        } else {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detachLoader(adLoader, false);
            this.cacheLoader(this.placementId, adLoader);
            this.moveToHead(adLoader);
        }
        super.notifyLoaderReady(adLoader);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711010429771L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
