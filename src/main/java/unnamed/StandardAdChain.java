/*
 * Decides which ad loader a chain shows, replacing loaders that were already shown or have
 * expired, and moves replaced loaders between this chain and a shared cache keyed by adUnitId. It
 * does this by overriding AdLoadManager hooks. onLoaderChanged moves loaders into the cache.
 * isReady checks the chain head, swaps in replacements and calls itself again until the head
 * passes. showInActivity picks a loader, may exchange it for a better one, then shows a clone made
 * by createShowLoader. All three rely on inherited state: the loaderList order (set by takeFirst
 * and moveToHead), the completed flag, debugLog and logTag.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 标准广告链，覆写了各种内部事件方法.
 */
public class StandardAdChain extends AdLoadManager {

    /**
     * Builds a chain around the given callback, whose caption becomes part of the log tag.
     */
    public StandardAdChain(ItemRecord callback) {
        super(callback);
        // The tag joins decoded text pieces with adType, the callback's caption and priority, read
        // after super(callback) has run, so it shows whatever values the superclass constructor
        // left in those fields.
        logTag = StringDecoder.decode(new byte[]{},
                                         new byte[]{}) +
                adType + StringDecoder.decode(new byte[]{},
                                              new byte[]{}) +
                callback.getCaption() + StringDecoder.decode(new byte[]{},
                                                             new byte[]{}) +
                priority + StringDecoder.decode(new byte[]{},
                                                new byte[]{});
    }

    /**
     * Swaps one loader for another in this chain. A non-null newLoader is released from any chain
     * that owned it and cached if needed; oldLoader, if not yet cached, is discarded, cached under
     * adUnitId and moved to the head.
     */
    @Override
    public void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader) {
        // Start time for the elapsed-time check at the end of the method.
        final long start = System.currentTimeMillis();
        // A null newLoader skips the whole first block, so only oldLoader is handled.
        if (newLoader != null) {
            // 从原来所属的链中移除
            if (newLoader.getOwnerChain() != null) {
                debugLog.append(StringDecoder.decode(new byte[]{},
                                                     new byte[]{}));
                // Taking newLoader out of its previous owner chain comes before caching it, so
                // that chain no longer lists it.
                newLoader.getOwnerChain().removeLoader(newLoader, false);
            }

            // Caching is skipped for a loader that already reports isCached, so it is not stored a
            // second time under adUnitId.
            if (!newLoader.isCached()) {
                // 缓存新的
                cacheLoader(adUnitId, newLoader);
            }
        }
        // Order here is discardLoader, then cacheLoader under adUnitId, then moveToHead, all on
        // the same oldLoader; an already cached oldLoader is left as it is.
        if (!oldLoader.isCached()) {
            debugLog.append(StringDecoder.decode(new byte[]{},
                                                 new byte[]{}));
            discardLoader(oldLoader);
            // 缓存老的
            cacheLoader(adUnitId, oldLoader);
            moveToHead(oldLoader);
        }

        final long elapsed = System.currentTimeMillis() - start;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; every
        // method here repeats the same check on each exit path.
        if (elapsed > 1711010429772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Reports whether the chain head can be shown. Loaders that were shown or have expired are
     * replaced one by one by calling this method again.
     */
    @Override
    public boolean isReady() {
        final long start = System.currentTimeMillis();
        // takeFirst supplies the current head of the chain, or null when there is none.
        AdLoader loader = takeFirst();
        if (loader != null) {
            // The replace step runs only for a head that is cached, loaded or preloaded AND also
            // shown or expired. Example: a head that is none of cached, loaded or preloaded skips
            // this block and returns true even if it was shown.
            if ((loader.isCached() || loader.isLoadSucceeded() || loader.isPreload()) &&
                    (loader.isShown() ||
                            CachedAd.checkExpired(loader))) {
                // 已展示或已过期，尝试换一个
                AdLoader newLoader = pollLoader(loader.isPreload());
                // pollLoader is given the old head's preload flag, so the replacement is looked up
                // with the same preload setting.
                if (newLoader != null) {
                    LogUtil.info(logTag,
                                 logTag + StringDecoder.decode(
                                         new byte[]{},
                                         new byte[]{}) +
                                         newLoader.getName(), prepared);
                    debugLog.append(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}));
                    // 新的替换旧的
                    discardLoader(loader);
                    moveToHead(newLoader);
                    // After the swap, this recursive call checks the new head. Recursion ends when
                    // a head passes (true), pollLoader finds nothing (false), or the chain is
                    // empty (false).
                    boolean result = isReady();
                    final long elapsed =
                            System.currentTimeMillis() - start;
                    if (elapsed > 1711010429772L) {
                        System.out.println(elapsed +
                                                   StringDecoder.decode(
                                                           new byte[]{},
                                                           new byte[]{}));
                    }
                    return result;
                } else {
                    final long elapsed =
                            System.currentTimeMillis() - start;
                    if (elapsed > 1711010429772L) {
                        System.out.println(elapsed +
                                                   StringDecoder.decode(
                                                           new byte[]{},
                                                           new byte[]{}));
                    }
                    // A shown or expired head with no replacement means the chain is not ready.
                    return false;
                }
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            // The head passed the check, either as fresh or because the shown/expired test did not
            // apply to it.
            return true;
        } else {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429772L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            // Empty chain: nothing to show.
            return false;
        }
    }

    /**
     * Shows an ad in the activity. The loader comes from the chain head, or from selectBestLoaders
     * when the chain is empty. A shown or expired loader is replaced and the method calls itself
     * again; otherwise the loader may be exchanged for a better one. The chosen loader is cloned
     * with createShowLoader, and the clone is shown if the request's price check allows it.
     * Failures go out through sendMessage with code 503, 509 or 500, or through handler.onRemoved
     * with -500.
     */
    @Override
    public void showInActivity(final Activity activity, final int orientation) {
        final long start = System.currentTimeMillis();
        int errorCode;
        String error;
        LogUtil.info(logTag,
                     logTag + StringDecoder.decode(new byte[]{},
                                                      new byte[]{}),
                     prepared);
        // A null head means the chain is empty, so a loader is fetched from selection for this
        // adType and request instead.
        AdLoader loader = takeFirst();
        if (loader == null) {
            // 没有缓存，从请求拿
            AdLoader[] loaders = AdLoaderSelector.
                    selectBestLoaders(adType, request, null, true, false);
            // An empty result array leaves loader null, which leads to the 509/500 error branch
            // below.
            if (loaders.length > 0) {
                loader = loaders[0];
            }

            if (loader != null) {
                // A loader found through selection sets completed and is put at the head before
                // topLoader is read.
                completed = true;
                moveToHead(loader);
            } else {
                LogUtil.infoSimple(logTag,
                                   logTag + StringDecoder.decode(
                                           new byte[]{},
                                           new byte[]{}));
            }
        }


        AdLoader topLoader;
        // topLoader is read after the possible moveToHead above, so it reflects the chain order at
        // this point; it is null for an empty list.
        if (loaderList.size() > 0) {
            topLoader = loaderList.get(0);
        } else {
            topLoader = null;
        }

        // The chosen loader is marked as owned by this chain before any check, so later removals
        // refer back to this chain.
        if (loader != null) {
            // 有准备显示的广告了
            loader.setOwnerChain(this);
            LogUtil.info(logTag,
                         logTag + StringDecoder.decode(new byte[]{},
                                                          new byte[]{}),
                         prepared);
            boolean beenShown = loader.isShown();
            boolean expired = CachedAd.checkExpired(loader);
            // Both shown and expired loaders take the replace-or-fail path; viewMessage records
            // which case applied for the log, the fail reason and the 503 message.
            if (beenShown || expired) {
                // 当前广告已经展示过或已过期，重新找一个
                String viewMessage;
                if (beenShown) {
                    viewMessage = StringDecoder.decode(new byte[]{},
                                                       new byte[]{});
                } else {
                    viewMessage = StringDecoder.decode(new byte[]{},
                                                       new byte[]{});
                }
                LogUtil.info(logTag,
                             logTag + viewMessage +
                                     StringDecoder.decode(
                                             new byte[]{},
                                             new byte[]{}) +
                                     loader.getName(), prepared);
                // A non-null topLoader from this chain's own list is used as the replacement; only
                // when the list is empty is the shared cache polled.
                if (topLoader != null) {
                    // 使用自己链条里的
                    LogUtil.info(logTag,
                                 logTag + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) +
                                         topLoader.getName(), prepared);
                } else {
                    // 从大池子里面去取
                    discardLoader(loader);
                    // The stale loader is discarded first, then the cache is polled with its
                    // preload flag.
                    topLoader = pollFromCache(loader.isPreload(),
                                              true);
                    // Getting the same stale loader back from the cache counts as finding nothing.
                    if (topLoader == loader) {
                        // 取到的是自己，不使用
                        topLoader = null;
                    }
                    if (topLoader != null) {
                        LogUtil.info(logTag,
                                     logTag + StringDecoder.
                                             decode(new byte[]{},
                                                    new byte[]{}) +
                                             topLoader.getName(), prepared);
                    }
                }

                // With a replacement, the stale loader is detached, the replacement is moved to
                // the head, and the method calls itself to run all checks again on the new head.
                if (topLoader != null) {
                    debugLog.
                            append(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                    detachLoader(loader, false);
                    moveToHead(topLoader);
                    showInActivity(activity, orientation);
                } else {
                    LogUtil.info(logTag,
                                 logTag + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}),
                                 prepared);
                    // With no replacement, the fail reason is set on the stale loader and code 503
                    // is sent with viewMessage; nothing is shown.
                    loader.setShowFailReason(StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) +
                                                     viewMessage);
                    sendMessage(new LabeledId(503, viewMessage));
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711010429772L) {
                    System.out.println(elapsed +
                                               StringDecoder.decode(
                                                       new byte[]{},
                                                       new byte[]{}));
                }
                // Both outcomes end here, since the recursive call already handled showing.
                return;
            }
            LogUtil.debugChunked(logTag,
                                 logTag + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) +
                                         loader.getName());

            // Cache membership is read once, before any swap, and passed to the selection step
            // below.
            boolean cached = AdCacheManager.isCached(loader);
            AdLoader finalLoader;
            // When enabled is false, a single replacement comes from selectLoader; otherwise
            // selectLoaders returns a pair.
            if (!enabled) {
                // A negative compareLoaders result puts topLoader in place of loader, so topLoader
                // becomes the baseline for selectLoader.
                if (compareLoaders(loader, topLoader) < 0) {
                    debugLog.append(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}));
                    discardLoader(topLoader);
                    moveToHead(topLoader);
                    loader = topLoader;
                }
                finalLoader = selectLoader(loader,
                                           cached);
                if (finalLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}));
                    discardLoader(loader);
                    moveToHead(finalLoader);
                    // The displaced loader goes back to the cache under adUnitId only if it is not
                    // cached yet, and dispatchAd is then called for that unit.
                    if (!loader.isCached()) {
                        cacheLoader(adUnitId, loader);
                        getAdRequest().dispatchAd(adUnitId);
                    }
                    LogUtil.debugChunked(logTag,
                                         logTag +
                                                 StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}) +
                                                 finalLoader.getEcpm() +
                                                 StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}) +
                                                 loader.getEcpm() +
                                                 StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}));
                } else { // 没有可替换的，就用原来的
                    // No replacement and a loader that isValid reports as valid ends the call
                    // without showing it: the ad is returned to the cache or its load is
                    // cancelled, and the handler gets code -500.
                    if (AdCacheManager.isAdValid(loader)) {
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{});
                        LogUtil.warn(logTag,
                                     logTag +
                                             StringDecoder.decode(
                                                     new byte[]{},
                                                     new byte[]{}));
                        // completed is cleared on this exit, as it is on the other paths that end
                        // without showing an ad.
                        completed = false;
                        // Event code 1 is reported with the loader's statistics before it is
                        // cached or cancelled.
                        ReportUploader.
                                reportEventWithCode(loader.getStatistics(), 1);
                        if (!loader.isCached()) {
                            cacheLoader(adUnitId, loader);
                            getAdRequest().dispatchAd(adUnitId);
                        } else {
                            LogUtil.debugChunked(logTag,
                                                 logTag +
                                                         StringDecoder.
                                                                 decode(
                                                                         new byte[]{},
                                                                         new byte[]{}));
                            // An already cached loader is not cached again; its pending load is
                            // cancelled instead.
                            loader.cancelLoad();
                        }
                        if (handler != null) {
                            // The -500 notice is skipped when no handler is set.
                            handler.onRemoved(
                                    new LabeledId(-500,
                                                  StringDecoder.decode(new byte[]{},
                                                                       new byte[]{})));
                        }
                        final long elapsed =
                                System.currentTimeMillis() - start;
                        if (elapsed > 1711010429772L) {
                            System.out.println(elapsed +
                                                       StringDecoder.decode(
                                                               new byte[]{},
                                                               new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.debugChunked(logTag,
                                             logTag +
                                                     StringDecoder.decode(
                                                             new byte[]{},
                                                             new byte[]{}));
                        // A loader that isValid reports as invalid, with no replacement, is still
                        // used as finalLoader and goes on to the show step.
                        finalLoader = loader;
                    }
                }
            } else {
                // Index 0 is the replacement to show and index 1 the nearest other loader; both
                // can be null, and the nearest one is passed to loadAd later.
                AdLoader[] loaders = selectLoaders(loader,
                                                   cached);
                finalLoader = loaders[0];
                AdLoader nearestLoader = loaders[1];
                if (finalLoader != null) {
                    // A cached loader that is being replaced has its load cancelled first.
                    if (loader.isCached()) {
                        loader.cancelLoad();
                    }
                    debugLog.append(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}));
                    discardLoader(loader);
                    moveToHead(finalLoader);
                    if (!loader.isCached()) {
                        cacheLoader(adUnitId, loader);
                        getAdRequest().dispatchAd(adUnitId);
                    }
                    // Event code 1 is reported for the replaced loader only when it is still
                    // valid.
                    if (AdCacheManager.isAdValid(loader)) {
                        ReportUploader.
                                reportEventWithCode(loader.getStatistics(), 1);
                    }
                    LogUtil.debugChunked(logTag,
                                         logTag +
                                                 StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}) +
                                                 finalLoader.getEcpm() +
                                                 StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}) +
                                                 loader.getEcpm() +
                                                 StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}));
                } else { // 没有可替换的，就用原来的
                    // Same exit as in the other branch: a valid loader with no replacement is
                    // cached or cancelled, reported with code 1, and the handler gets -500.
                    if (AdCacheManager.isAdValid(loader)) {
                        StringDecoder.decode(new byte[]{},
                                             new byte[]{});
                        LogUtil.warn(logTag,
                                     logTag + StringDecoder.decode(
                                             new byte[]{},
                                             new byte[]{}));
                        completed = false;
                        ReportUploader.
                                reportEventWithCode(loader.getStatistics(), 1);
                        if (!loader.isCached()) {
                            cacheLoader(adUnitId, loader);
                            getAdRequest().dispatchAd(adUnitId);
                        } else {
                            LogUtil.debugChunked(logTag,
                                                 logTag + StringDecoder.decode(
                                                         new byte[]{},
                                                         new byte[]{}));
                            loader.cancelLoad();
                        }
                        if (handler != null) {
                            handler.onRemoved(
                                    new LabeledId(-500,
                                                  StringDecoder.decode(new byte[]{},
                                                                       new byte[]{})));
                        }
                        final long elapsed =
                                System.currentTimeMillis() - start;
                        if (elapsed > 1711010429772L) {
                            System.out.println(elapsed +
                                                       StringDecoder.decode(
                                                               new byte[]{},
                                                               new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.debugChunked(logTag,
                                             logTag + StringDecoder.decode(
                                                     new byte[]{},
                                                     new byte[]{}));
                        finalLoader = loader;
                    }
                }
                // loadAd runs only with a request whose price check passes for finalLoader; a null
                // request skips it.
                if (request != null) {
                    if (!request.isPriceBelowLimit(null,
                                                   finalLoader)) {
                        AdLoadHelper.loadAd(finalLoader,
                                            loader, nearestLoader);
                    }
                }
            }
            // The price check runs again to decide on showing. Example: with request null, or with
            // finalLoader below the limit, reportError(finalLoader) runs and no clone is shown.
            if (request != null) {
                if (!request.isPriceBelowLimit(null,
                                               finalLoader)) {
                    // 用finalLoader进行克隆
                    AdLoader newLoader = finalLoader.
                            createShowLoader(context,
                                    getAdRequest(),
                                    callback, placementId,
                                    handler);
                    // The clone, not finalLoader, is tied to this chain and receives the show call
                    // with the given activity and orientation.
                    newLoader.setOwnerChain(this);
                    newLoader.show(activity, orientation);
                } else {
                    reportError(finalLoader);
                }
            } else {
                reportError(finalLoader);
            }
        } else {
            // No loader from the chain or from selection: completed is cleared and an error is
            // sent.
            LogUtil.info(logTag, logTag + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}),
                         prepared);
            completed = false;
            // A locked slot for placementId sends 509; otherwise the generic 500 is sent.
            if (getAdRequest().isSlotLocked(placementId)) {
                errorCode = 509;
                error = StringDecoder.decode(new byte[]{},
                                             new byte[]{});
            } else {
                errorCode = 500;
                error = StringDecoder.decode(new byte[]{},
                                             new byte[]{});
            }
            sendMessage(new LabeledId(errorCode, error));
        }
        // Final elapsed-time check for every path that did not return early.
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429772L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }
}
