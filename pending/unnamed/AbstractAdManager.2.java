package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {

    public static final int STATE_READY = 0x1;

    public boolean isFirstLoad;
    public boolean attached;
    public AdRequestChain delegate;
    private boolean isDestroyed;
    public boolean canShow;
    private boolean skipCandidateLoader;
    public boolean bidding;
    public AdLoader currentLoader;
    private AdLoader cachedLoader;
    public boolean hasFallbackLoader;
    private AdLoader pendingLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 计算最佳的加载器
     */
    private void refreshAdSelection() {
        long start = System.currentTimeMillis();
        if (isFirstLoad) {
            if (currentLoader != null) {
                AdLoader first = takeFirst();
                if (first != null && first == currentLoader) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1711010429755L) {//越界时间检测
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.findLoader() != null) {
                    currentLoader.findLoader().cacheLoader(adUnitId, currentLoader);
                    if (currentLoader.getRequest() != null) {
                        currentLoader.getRequest().dispatchAd(adUnitId);
                    }
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1711010429755L) {//越界时间检测
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!canShow && !bidding && !isEmpty()) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
            long end = System.currentTimeMillis();
            if (end - start > 1711010429755L) {//越界时间检测
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader attemptLoader;
        if (skipCandidateLoader) {
            attemptLoader = null;
        } else {
            attemptLoader = selectCandidateLoader();
        }
        if (attemptLoader == null) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + attemptLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + attemptLoader.getEcpm());
        }
        //未挂载时，候选加载器需要与记录中的加载器比价
        boolean goon = false;
        AdLoader currentParent = null;
        if (!attached) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
            if (attemptLoader != null && delegate != null) {
                AdLoaderPair record = delegate.getRecord();
                AdLoader attemptHead = record.fallbackLoader;
                AdLoader currentTail = record.primaryLoader;
                double loadedAttempt = attemptLoader.getBiddingEcpm();
                if (attemptHead != null) {
                    double loadedHead = attemptHead.getBiddingEcpm();
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + attemptHead.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loadedHead);
                    if (loadedAttempt >= loadedHead) {
                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        goon = true;
                        currentParent = attemptHead;
                    } else if (!attemptHead.loadSucceeded) {
                        if (currentTail == null) {
                            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            goon = true;
                        } else {
                            double loadedTail = currentTail.getBiddingEcpm();
                            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + currentTail.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loadedTail);
                            if (loadedAttempt >= loadedTail) {
                                LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                goon = true;
                                currentParent = currentTail;
                            }
                        }
                    }
                } else if (currentTail != null) {
                    double loadedTail = currentTail.getBiddingEcpm();
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentTail.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loadedTail);
                    if (loadedAttempt >= loadedTail) {
                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        goon = true;
                        currentParent = currentTail;
                    }
                }
            }
            if (!goon) {
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1711010429755L) {//越界时间检测
                    System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (attemptLoader != null) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
            boolean lastFail = !request.isClosed();
            boolean closed = request.isClosed();
            Double ecpm = request.getBidLimitEcpm();
            if (closed) {
                if (ecpm != null && attemptLoader.getEcpm() < ecpm) {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + attemptLoader.price + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + request.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                    AdLoader parent = attemptLoader;
                    while (parent != null) {
                        if (parent.isPreferred()) {
                            if (parent.isLazyLoad()) {
                                parent.markWinner(attemptLoader);
                            } else if (parent.loadFinished && parent.loadSucceeded) {
                                parent.markWinner(attemptLoader);
                            }
                        }
                        parent = parent.getNextLoader();
                    }
                    clearLoaders(false);
                    keepCurrent = true;
                    isDestroyed = false;
                    if (currentLoader != null) {
                        AdRequestChain next = currentLoader.findLoader();
                        if (next != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            next.detachLoader(currentLoader, false);
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + request.getBidLimitEcpm(), logFlag);
                    lastFail = true;
                }
            }
            if (lastFail) {
                if (!goon && (!attached || !hasFallbackLoader)) {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + attemptLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), logFlag);
                    if (attemptLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                        AdLoader replacement = findBestLoader(attemptLoader);
                        attemptLoader.setBackupLoader(replacement == null
                                || !(replacement.getEcpm() > currentLoader.getEcpm()) ? currentLoader : replacement);
                        if (attemptLoader.isPreferred() && attemptLoader.isLazyLoad()) {
                            isDestroyed = true;
                        }
                        moveToHead(attemptLoader);
                    } else {
                        //候选加载器价格低于当前加载器，保留当前加载器
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                        keepCurrent = true;
                        if (request.isClosed() && request.getBidLimitEcpm() != null
                                && attemptLoader.getBiddingEcpm() >= request.getBidLimitEcpm()) {
                            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + request.getBidLimitEcpm(), logFlag);
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(attemptLoader, false);
                            attemptLoader.setBackupLoader(null);
                            if (attemptLoader.isLazyLoad()) {
                                if (!attemptLoader.loadSucceeded) {
                                    isFirstLoad = true;
                                    pendingLoader = attemptLoader;
                                    mainHandler.postDelayed(() -> startLoad(attemptLoader), timeoutMillis);
                                    ((BaseAdLoader) attemptLoader).startLoad();
                                }
                            } else if (attemptLoader.loadSucceeded) {
                                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                                cacheLoader(adUnitId, attemptLoader);
                                removeFromCache(attemptLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdRequestChain next = currentLoader.findLoader();
                            if (next != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                next.detachLoader(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    if (goon) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                    }
                    if (attached && hasFallbackLoader) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                    }
                    AdLoader replacement = findBestLoader(attemptLoader);
                    attemptLoader.setBackupLoader(currentParent == null || !currentParent.loadFinished
                            || !currentParent.loadSucceeded
                            || replacement != null && !(currentParent.getEcpm() > replacement.getEcpm())
                            ? replacement : currentParent);
                    if (attemptLoader.isPreferred() && attemptLoader.isLazyLoad()) {
                        isDestroyed = true;
                    }
                    moveToHead(attemptLoader);
                }
            }
        } else {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
            if (hasFallbackLoader) {
                onNoLoaderAvailable();
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1711010429755L) {//越界时间检测
                    System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp, logFlag);
            keepCurrent = true;
            if (currentLoader != null) {
                AdRequestChain next = currentLoader.findLoader();
                if (next != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next.detachLoader(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }

        finishLoading();
        if (isDestroyed) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
            AdLoader replacement = findNextLoader();
            if (replacement == null) {
                if (!keepCurrent) {
                    LogUtil.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                replacement.onSelected();
            }
            //尚未加载成功的加载器先开始加载，并设置超时
            if (replacement instanceof BaseAdLoader && replacement.isPreferred() && replacement.isLazyLoad()
                    && !replacement.loadSucceeded) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
                cachedLoader = replacement;
                isFirstLoad = true;
                mainHandler.postDelayed(() -> startLoading(), timeoutMillis);
                ((BaseAdLoader) cachedLoader).startLoad();
                cachedLoader.loadStats.setLoadStartTime(SystemClock.uptimeMillis());
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1711010429755L) {//越界时间检测
                    System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AdLoader firstLoader = takeFirst();
        if (firstLoader != null) {
            if (firstLoader.isPreferred() || firstLoader.isFallback()) {
                onLoaderChanged(firstLoader, currentLoader);
            }
            firstLoader.onSelected();
        }
        loadNextAd();
        final String s = firstLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s, logFlag);
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), logFlag);
        tryFill(firstLoader);
        AdLoader newFirstLoader = takeFirst();
        final String s2 = newFirstLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + newFirstLoader.getLoaderTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newFirstLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newFirstLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s2, logFlag);
        ThreadUtils2.postToMain(() -> reportLoadedDetails());
        isFirstLoad = true;
        if (request != null) {
            request.dispatchAd(adUnitId);
        }
        long finish = System.currentTimeMillis();
        if (finish - start > 1711010429755L) {//越界时间检测
            System.out.println(finish - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
