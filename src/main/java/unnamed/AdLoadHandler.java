/*
 * Implements an ad-load strategy that handles only loaders of type 5: it passes the loader's eCPM
 * to the WalletService singleton's emit call and forwards what that call delivers back to the
 * caller. A null loader, or any other type, ends load without ever invoking the callback.
 * getPriority reports a fixed 6, and preload does nothing apart from timing itself.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载策略：类型为5的加载器按其分数查询后回调结果
 */
public class AdLoadHandler implements AdLoadStrategy {

    /**
     * Shared by both debugChunked calls inside the emit listener, so all of its log lines carry
     * the same tag.
     */
    private static final String logTag= StringDecoder.decode(new byte[]{},  new byte[]{});
    @Override
    public void load(AdLoader loader, final LoadCallback callback) {
        long start = System.currentTimeMillis();
        // A null loader returns at once, so the caller receives neither a result nor an error.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429842L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 仅处理类型为5的加载器
        if (loader.getAdType() == 5) {
            // Copied into a final local so the lambda below can include the ad id in its first log
            // line.
            final String adUnitId = loader.getAdId();
            // The listener logs the ad id, then logs the received data, and then passes
            // data.toString() to callback.onError.
            WalletService.getInstance().emit(loader.getEcpm(), data -> {
                long callbackStart = System.currentTimeMillis();
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);

                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                callback.onError(data.toString());
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1711010429842L) {
                    System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // The listener keeps its own start mark, so this measures load's own body; it includes the
        // listener only if emit runs it before returning.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429842L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429842L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }

    /**
     * The callback is neither used nor invoked here.
     */
    @Override
    public void preload(LoadCallback callback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429842L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
