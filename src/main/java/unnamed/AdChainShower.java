/*
 * Wraps an ad chain item and its position config as an ad slot that judges readiness from a queue
 * of ad loaders and hands showing to WaterfallAdChain. isReady looks at the head loader and
 * accepts it when it has not failed, has not been shown and has not expired. Otherwise it discards
 * that loader, promotes the next polled one and checks again. With no loader at all it reports the
 * parent slot's readiness, or false when there is no parent. The log tag built in the constructor
 * prefixes the message logged each time a loader is replaced.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 通过广告队列展示广告
 */
public class AdChainShower extends AbstractAdSlot {

    public AdChainShower(ItemRecord adChain, PositionConfigBean positionConfigBean) {
        super(adChain, positionConfigBean);
        // The tag joins positionId, the chain caption and placementId, and it is reused as the
        // prefix of the replacement message logged in isReady.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getCaption()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkPreconditions() {
        long startTs = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false on every call, so the precondition check for this slot never passes.
        return false;
    }

    /**
     * 逐个检查队列中的广告，当前广告不可用时丢弃并换下一个
     */
    @Override
    public boolean isReady() {
        long startTs = System.currentTimeMillis();
        // A null loader skips the queue logic and sends the check to the parent slot, or to false
        // when there is no parent.
        final AdLoader loader = findLoader(true);
        if (loader != null) {
            // The head loader counts as usable only if it has not failed and has not been shown,
            // and if neither its own expired flag nor CachedAd.checkExpired reports it expired.
            if (!loader.isFailed() && !loader.isShown() && !loader.isExpired()
                    && !loader.isExpired() && !CachedAd.checkExpired(loader)) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711010429771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The rejected loader's expired flag is passed to pollLoader when picking a
            // replacement; a null replacement means no candidate is left, and readiness is false.
            final AdLoader nextLoader = pollLoader(loader.isExpired());
            if (nextLoader != null) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(), logEnabled);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The rejected loader is discarded before the replacement is moved to the head, so
                // the recursive check below examines the replacement first.
                discardLoader(loader);
                moveToHead(nextLoader);

                // Recursion repeats the whole test on the new head, discarding one unusable loader
                // per round, until a usable loader is found or polling returns null.
                boolean ready = isReady();
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711010429771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            } else {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711010429771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (parent != null) {
            // This slot has no loader of its own, so it reports whatever the parent slot reports.
            boolean ready = parent.isReady();
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1711010429771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showInActivity(Activity activity, int showType) {
        long startTs = System.currentTimeMillis();
        // Showing is delegated to WaterfallAdChain.doShowAd with this slot, the activity and
        // showType.
        WaterfallAdChain.doShowAd(this, activity, showType);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
