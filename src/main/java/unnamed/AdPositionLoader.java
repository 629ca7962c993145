/*
 * Adapts a base ad position so that only loadable loaders get scheduled and ready loaders are
 * cached under this position's ad unit id. scheduleLoad filters loaders before handing them to the
 * base class. notifyLoaderReady caches the loader first and only then notifies the base class. The
 * fill, readiness, precondition and show overrides return fixed answers. Each method times itself
 * and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPositionLoader extends BaseAdPosition {

    public AdPositionLoader(ItemRecord record, PositionConfigBean configBean) {
        super(record, configBean);

        // Built once here, so every log line from this position carries the position id, the
        // record's caption and the ad unit id.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getCaption() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean tryFill(AdLoader loader) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No fill is ever attempted, so callers always get false.
        return false;
    }

    @Override
    public void scheduleLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader that reports it cannot load is logged and dropped without reaching the base
        // class scheduling.
        if (!loader.isLoadable()) {
            // 不支持时跳过加载
            LogUtil.infoSimple(logKey, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711010429771L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.scheduleLoad(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always ready, whatever has been loaded.
        return true;
    }

    @Override
    public boolean checkPreconditions() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always fails, so any caller gating work on this check never proceeds.
        return false;
    }

    @Override
    public void showInActivity(Activity activity, int event) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        // With no pending loader the ready loader is cached as is; otherwise it is unlocked and
        // noted in the debug log before being cached under the same ad unit id.
        if (pendingLoader == null) {
            cacheLoader(adUnitId, loader);
        } else {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.setLocked(false);
            cacheLoader(adUnitId, loader);
            LogUtil.infoSimple(logKey, String.valueOf(loader));
        }
        // The base class is notified only after the loader is cached.
        super.notifyLoaderReady(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711010429771L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
