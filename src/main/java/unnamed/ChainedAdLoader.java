/*
 * Ad position that decides readiness from the head loader of its chain and falls back to a parent
 * position when it has no loader. isReady takes the loader from findLoader(true). A loader that
 * has not been shown, clicked or completed counts as ready. One that has been used is ready only
 * if it is not consumed and not expired; otherwise it is discarded, the next loader is moved to
 * the head, and the check repeats. Showing is delegated to WaterfallAdChain.doShowAd.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends BaseAdPosition {

    public ChainedAdLoader(ItemRecord request, PositionConfigBean positionConfig) {
        super(request, positionConfig);
        // Built once from the ad type, the request caption and the ad unit id, and used as the
        // prefix of the log line in isReady.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getCaption() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader child = findLoader(true);
        if (child != null) {
            // A loader with none of these flags skips to the final return true below. So a fresh
            // head loader is ready without the consumed or expiry checks.
            if (child.isShown() || child.hasClicked() || child.hasCompleted()) {
                // An already used loader stays usable only while it is not consumed and
                // CachedAd.checkExpired reports it as not expired.
                if (!child.isConsumed() && !CachedAd.checkExpired(child)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429771L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                } else {
                    AdLoader nextAdLoader = findNextLoader();
                    if (nextAdLoader != null) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getName(), logEnabled);
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Order matters: the stale head is discarded before its successor is
                        // promoted. isReady then recurses on the new head, moving loader by loader
                        // until one is usable or findNextLoader returns null.
                        discardLoader(child);
                        moveToHead(nextAdLoader);
                        boolean ready = isReady();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1711010429771L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ready;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429771L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // No successor is left; the used loader is kept in place and the position
                    // reports not ready.
                    return false;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (parent != null) {
            boolean ready = parent.isReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showInActivity(Activity activity, int showId) {
        long startTime = System.currentTimeMillis();
        WaterfallAdChain.doShowAd(this, activity, showId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkPreconditions() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429771L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
