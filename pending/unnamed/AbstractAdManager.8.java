package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    public static final int MSG_DEFAULT = 1;
    private AdLoader cachedLoader;
    private AdLoader pendingLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());   //主线程

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPrice = -1.0;

    public boolean attached;
    public AdLoader currentLoader;
    public boolean busy;
    public boolean bidding;
    public boolean isFirstLoad;
    public AdRequestChain delegate;

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoadStart(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        LogUtil.info(logKey, String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), logTag, loader.getIndex(), loader.requestIndex, loader.getPositionId(), loader.getSource().getSourceType()), prepared);
        debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getLoadState()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (enabled) {
            handleLoader(loader);
        } else {
            processLoader(loader);
        }

        if (!bidding || attached) {
            loadNextAd();
        }
        applyLoadResult(loader);
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429754L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTime = System.currentTimeMillis();
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loaderHandler.removeCallbacksAndMessages(null);
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429755L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStarted(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getIndex() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
        debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getLoadState()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (enabled) {
            handleLoader(loader);
        } else {
            processLoader(loader);
        }

        if (!bidding || attached) {
            loadNextAd();
        }
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429754L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        // 检查加载器链是否为空
        if (isEmpty()) {
            long consume = System.currentTimeMillis() - currentTime;
            if (consume > 1711010429754L) {
                System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader oldLoader;
        // 检查当前加载的广告源是否是缓存中的广告源
        if (cachedLoader != null && loader == cachedLoader) {

            if (!busy) {
                if (loader.isCacheable() && loader.isBidding()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (loader.loadSucceeded) {
                        removeFromCache(loader);
                        onLoaderChanged(loader, currentLoader);
                        oldLoader = this.takeFirst();
                        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + (oldLoader == null ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + oldLoader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getLoadMode() + StringCipher.decrypt(new byte[]{}, new byte[]{})), prepared);
                        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                        this.tryFill(oldLoader);
                        oldLoader = this.takeFirst();
                        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + (oldLoader == null ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + oldLoader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getLoadMode() + StringCipher.decrypt(new byte[]{}, new byte[]{})), prepared);
                        ThreadUtils2.run(this::reportAdLoaded2);
                        isFirstLoad = true;
                        if (request != null) {
                            request.dispatchAd(adUnitId);
                        }
                        long consume = System.currentTimeMillis() - currentTime;
                        if (consume > 1711010429754L) {
                            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    LogUtil.infoSimple(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
                    LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId(), prepared);
                    // 加载广告
                    beginLoading(cachedLoader);
                }
            } else {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                if (loader.isCacheable() && loader.isBidding() && loader.loadSucceeded) {
                    loaderList.add(loader);
                }

                long consume = System.currentTimeMillis() - currentTime;
                if (consume > 1711010429754L) {
                    System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                this.cacheLoader(adUnitId, loader);
                pendingLoader = null;
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
            } else {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
            }

            long consume = System.currentTimeMillis() - currentTime;
            if (consume > 1711010429754L) {
                System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (bidding) {
            if (loader.isBidding() && loader.isTimeout() && !loader.resultReported) {
                long nano = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(nano);
                if (loader.isBidding()) {
                    loader.getStatistics().setBidFinishTime(nano);
                }
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                ReportUploader.reportError(
                        loader.getStatistics(),
                        500,
                        StringCipher.decrypt(new byte[]{}, new byte[]{})
                );
            } else {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
            }
            if (attached) {
                loadIfEmpty();
            }

            long consume = System.currentTimeMillis() - currentTime;
            if (consume > 1711010429754L) {
                System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查加载的广告是否满足展示条件
        if (isLoaderUsable(loader)) {
            // 检查当前加载器是否已经加载完成,从缓存列表中移除
            if (loader.loadSucceeded) {
                removeFromCache(loader);
            }

            AdLoader loaderTmp = findBestLoader2();
            if (loaderTmp != null) {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                detachLoader(loaderTmp, false);
                moveToHead(loaderTmp);
            }

            if (this.validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loaderTmp != null) {
                    completed = true;
                    LogUtil.info(logKey, logTag + loaderTmp.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaderTmp.getSource().getSourceType(), prepared);
                }
                scheduleNextShow();
            } else {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
            }
            long consume = System.currentTimeMillis() - currentTime;
            if (consume > 1711010429754L) {
                System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!this.validateChain() || !hasLoader()) {
            if (canLoadNext()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                clearLoaders(true);
                showAd();
            }
            long consume = System.currentTimeMillis() - currentTime;
            if (consume > 1711010429754L) {
                System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        mainHandler.removeCallbacksAndMessages(null);
        completed = true;
        this.scheduleNextShow();
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429754L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleNextShow() {
        long currentTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(
                this::refreshAdSelection,
                false);
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429754L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
