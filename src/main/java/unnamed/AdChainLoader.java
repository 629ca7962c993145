/*
 * Manages a chain of ad loaders for one item record and decides which loader, if any, gets shown.
 * createChain builds the chain and binds one loader as both head and tail. The load callbacks
 * onLoadStart and onLoaderStarted both funnel into performLoad, which sets the shared completed
 * flag and posts a loaded or failed notification to the handler on the main thread. isReady and
 * showInActivity inspect the first loader, swap out expired ones for a replacement polled from the
 * chain or cache, and retry by recursion. showInActivity refuses to show anything until completed
 * is true, so a successful load must come before a show.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Relies on state inherited from AdRequestChain: headLoader, tailLoader, completed, handler,
 * logKey, logTag, debugLog, enabled and request are all read or written here, not declared here.
 */
public class AdChainLoader extends AdRequestChain {

    /**
     * The super call must come first; the tag built below then reads adType and priority, which
     * come from the superclass.
     */
    public AdChainLoader(ItemRecord itemRecord) {
        super(itemRecord);
        String defaultTag = StringDecoder.consumeString(new byte[]{}, new byte[]{});
        // The tag suffix is one of two strings from StringDecoder, picked by
        // AdSettings2.isFlagEnabled(); defaultTag is used when the flag is off.
        String _TAG1 = AdSettings2.isFlagEnabled()
                ? StringDecoder.consumeString(new byte[]{}, new byte[]{}) : defaultTag;
        // Every log line in this class is prefixed with logTag, which joins adType, the record's
        // caption, priority and the chosen tag with StringDecoder pieces between them.
        logTag = StringDecoder.consumeString(new byte[]{}, new byte[]{}) + adType + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + itemRecord.getCaption() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + priority + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + _TAG1 + StringDecoder.consumeString(new byte[]{}, new byte[]{});
    }

    /**
     * Factory for a chain: it constructs the chain, then binds the loader through bindLoader.
     * loader must not be null, because bindLoader calls loader.getOwnerChain() without a check.
     */
    public static AdChainLoader createChain(ItemRecord itemRecord, AdLoader loader) {
        // Each method here records a start time and prints the elapsed milliseconds with a
        // StringDecoder suffix only when the duration exceeds the fixed constant. The same pattern
        // repeats before every return.
        long startTime = System.currentTimeMillis();

        AdChainLoader chain = new AdChainLoader(itemRecord);
        chain.bindLoader(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Turns a finished load into chain state and a handler callback. It does nothing when the
     * chain is empty. Otherwise the loader's loadSucceeded field alone decides the outcome, not
     * the state of the chain's first loader.
     */
    private void performLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711010429773L) {
                System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.loadSucceeded) {
            // completed is set before the notification is posted. A handler reacting to onAdLoaded
            // therefore already sees the chain as completed, and showInActivity will take its
            // showing branch.
            completed = true;
            // takeFirst may return null. In that case format is the empty string, and the second
            // log line below is still written with nothing appended.
            AdLoader firstLoader = takeFirst();
            final String format = firstLoader != null ? StringDecoder.consumeString(new byte[]{}, new byte[]{}) + firstLoader.getAdSourceType()
                    + StringDecoder.consumeString(new byte[]{}, new byte[]{})
                    + firstLoader.getPositionId()
                    + StringDecoder.consumeString(new byte[]{}, new byte[]{})
                    + firstLoader.getAdStyle()
                    + StringDecoder.consumeString(new byte[]{}, new byte[]{}) : "";
            // Logs the loading loader's source name and position id; the position id appears twice
            // in the message.
            LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getPositionId(), prepared);
            LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + format, prepared);

            // Handler callbacks run later on the main thread through ThreadUtils2.postToMain, not
            // inside this call.
            ThreadUtils2.postToMain(() -> notifyAdLoaded());
        } else {
            // A failed load clears completed. Any later showInActivity then falls through to the
            // -500 message instead of showing.
            completed = false;
            ThreadUtils2.postToMain(() -> notifyAdFailed());
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports failure with a StringDecoder message. It does nothing beyond timing when no handler
     * is attached.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();

        if (handler != null) {
            handler.onAdFailed(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The log line is written even when no handler is attached; only the onAdLoaded call is
     * skipped.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();

        LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
        if (handler != null) {
            handler.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-runs the load path for whatever loader is at the head. onLoadStart accepts null, so a
     * chain whose head is gone just returns.
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();

        onLoadStart(headLoader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Head and tail are assigned before the ownership check. Even the early return therefore
     * leaves this loader as both ends of the chain.
     */
    private void bindLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        headLoader = loader;
        tailLoader = loader;
        // Only an owner that is an AdChainLoader, including this one, triggers the early return. A
        // loader owned by another kind of chain is taken over below.
        if (loader.getOwnerChain() != null && loader.getOwnerChain() instanceof AdChainLoader) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711010429773L) {
                System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        debugLog.append(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        // After discardLoader runs, head and tail are assigned again, so whatever discardLoader
        // changes, the loader ends as both ends. setOwnerChain(this) then makes a repeat bind of
        // the same loader take the early return above.
        discardLoader(loader);
        headLoader = loader;
        tailLoader = loader;
        loader.setOwnerChain(this);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNextAd() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when there is no first loader. For example, if the head is an expired bidding
     * loader and pollLoader(true) yields B, the head is discarded, B moves to the head, and the
     * recursive call judges B. Recursion stops when polling yields null, which returns false, or
     * when a non-expired head is found, which returns true.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = takeFirst();
        if (loader != null) {
            // A loader that is none of cached, preload or bidding counts as ready without any
            // expiry check. Expiry is either the loader's own flag or CachedAd.checkExpired.
            if ((loader.isCached() || loader.isPreload() || loader.isBidding())
                    && (loader.isExpired() || CachedAd.checkExpired(loader))) {
                // The replacement is requested with the expired loader's bidding flag, so a
                // bidding head is replaced by polling with true.
                AdLoader nextLoader = pollLoader(loader.isBidding());
                if (nextLoader != null) {
                    LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), prepared);
                    debugLog.append(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    discardLoader(loader);
                    moveToHead(nextLoader);
                    boolean isReady = isReady();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1711010429773L) {
                        System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    }
                    return isReady;
                }

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429773L) {
                    System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711010429773L) {
                System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Shows the chain's first usable loader in activity. Index is passed through unchanged to the
     * show loader. All outcomes other than showing go to the handler or to sendMessage, each with
     * a numeric code: 506, 509, 503 or -500.
     */
    @Override
    public void showInActivity(Activity activity, int index) {
        long startTime = System.currentTimeMillis();

        LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
        if (completed) {
            AdLoader loader = takeFirst();
            // With no first loader, a failed ad request with a handler present is reported as 506
            // through onRemoved. In every other case, including a failed request with no handler,
            // a 509 message is sent.
            if (loader == null) {
                if (getAdRequest() != null && getAdRequest().isFailed()) {
                    if (handler != null) {
                        handler.onRemoved(new LabeledId(506, StringDecoder.consumeString(new byte[]{}, new byte[]{})));

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429773L) {
                            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
                sendMessage(new LabeledId(509, StringDecoder.consumeString(new byte[]{}, new byte[]{})));

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429773L) {
                    System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The loader is claimed by this chain before any expiry or selection checks.
            loader.setOwnerChain(this);
            LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
            // Both checks are evaluated up front. When both are true, reason takes the first
            // branch, the loader's own expiry flag.
            boolean isExpired = loader.isExpired();
            boolean checkExpired = CachedAd.checkExpired(loader);
            if (isExpired || checkExpired) {
                String reason;
                if (isExpired) {
                    reason = StringDecoder.consumeString(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.consumeString(new byte[]{}, new byte[]{});
                }
                LogUtil.info(logKey, logTag + reason + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getPositionId(), prepared);
                discardLoader(loader);
                // The identity test is needed because a cache poll could return the very loader
                // just discarded. Moving it back to the head and recursing would then meet the
                // same expired loader again without end.
                AdLoader nextLoader = pollFromCache(loader.isBidding(), true);
                if (nextLoader == loader) {
                    nextLoader = null;
                }
                if (nextLoader != null) {
                    LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), prepared);
                    debugLog.append(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    removeLoader(loader, false);
                    moveToHead(nextLoader);
                    // Recursion runs the whole method again with the new head. It ends when the
                    // cache yields nothing new or a non-expired loader reaches the head.
                    showInActivity(activity, index);
                } else {
                    LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
                    // With no replacement, a failed request with a handler gets 506 and a fixed
                    // fail reason. Otherwise the loader's fail reason is a prefix plus reason, and
                    // a 503 message carries reason itself.
                    if (getAdRequest() != null && getAdRequest().isFailed() && handler != null) {
                        loader.setShowFailReason(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                        handler.onRemoved(new LabeledId(506, StringDecoder.consumeString(new byte[]{}, new byte[]{})));

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1711010429773L) {
                            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    loader.setShowFailReason(StringDecoder.consumeString(new byte[]{}, new byte[]{}) + reason);
                    sendMessage(new LabeledId(503, reason));
                }

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429773L) {
                    System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getPositionId());
            // The cache status comes from AdCacheManager, not from loader.isCached(). It is passed
            // to whichever selection method runs below.
            boolean isCached = AdCacheManager.isCached(loader);
            AdLoader selectedLoader;
            // When enabled is false, selectLoader offers at most one replacement. When it is true,
            // selectLoaders returns an array whose slot 0 is the replacement and slot 1 an extra
            // loader passed to AdLoadHelper.loadAd. The array must have at least two elements.
            if (!enabled) {
                selectedLoader = selectLoader(loader, isCached);
                if (selectedLoader != null) {
                    debugLog.append(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    discardLoader(loader);
                    moveToHead(selectedLoader);
                    // A displaced loader that was not already cached is stored under adUnitId, and
                    // the ad request dispatches that unit. This path calls getAdRequest() without
                    // a null check.
                    if (!loader.isCached()) {
                        cacheLoader(adUnitId, loader);
                        getAdRequest().dispatchAd(adUnitId);
                    }
                    LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager.isAdValid(loader)) {
                    StringDecoder.consumeString(new byte[]{}, new byte[]{});
                    LogUtil.warn(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    if (loader.isCached()) {
                        LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                        loader.removeCache();
                    }
                    ReportUploader.reportEventWithCode(loader.getStatistics(), 1);
                    completed = false;
                    if (handler != null) {
                        handler.onRemoved(new LabeledId(-500, StringDecoder.consumeString(new byte[]{}, new byte[]{})));
                    }

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1711010429773L) {
                        System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    selectedLoader = loader;
                }
            } else {
                AdLoader[] selectedLoaders = selectLoaders(loader, isCached);
                selectedLoader = selectedLoaders[0];
                AdLoader adLoader = selectedLoaders[1];
                if (selectedLoader != null) {
                    // In this branch the displaced loader's cache entry is dropped before it is
                    // discarded. Code 1 is reported only when AdCacheManager still deems the
                    // loader valid.
                    if (loader.isCached()) {
                        loader.removeCache();
                    }
                    debugLog.append(StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    discardLoader(loader);
                    moveToHead(selectedLoader);
                    if (!loader.isCached()) {
                        cacheLoader(adUnitId, loader);
                        getAdRequest().dispatchAd(adUnitId);
                    }
                    if (AdCacheManager.isAdValid(loader)) {
                        ReportUploader.reportEventWithCode(loader.getStatistics(), 1);
                    }
                    LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager.isAdValid(loader)) {
                    StringDecoder.consumeString(new byte[]{}, new byte[]{});
                    LogUtil.warn(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    if (loader.isCached()) {
                        LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                        loader.removeCache();
                    }
                    ReportUploader.reportEventWithCode(loader.getStatistics(), 1);
                    completed = false;
                    if (handler != null) {
                        handler.onRemoved(new LabeledId(-500, StringDecoder.consumeString(new byte[]{}, new byte[]{})));
                    }

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1711010429773L) {
                        System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.debugChunked(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                    selectedLoader = loader;
                }
                // Only in the enabled branch, and only when the price is not below the limit,
                // AdLoadHelper.loadAd receives the selected, original and second loaders before
                // the show.
                if (request != null && !request.isPriceBelowLimit(null, selectedLoader)) {
                    AdLoadHelper.loadAd(selectedLoader, loader, adLoader);
                }
            }

            // Showing requires request to be non-null and the selected loader's price to be at or
            // above the limit. A null request or a low price sends the loader to reportError
            // instead.
            if (request != null && !request.isPriceBelowLimit(null, selectedLoader)) {
                // Showing goes through a separate loader built from the selected one, with the
                // context, ad request, callback, placementId and handler. That loader is also
                // owned by this chain before show is called.
                AdLoader showLoader = selectedLoader.createShowLoader(context, getAdRequest(), callback, placementId, handler);
                showLoader.setOwnerChain(this);
                showLoader.show(activity, index);
            } else {
                reportError(selectedLoader);
            }
        } else {
            // Reached whenever no successful load has set completed. The caller gets a -500
            // message instead of an ad.
            LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
            sendMessage(new LabeledId(-500, StringDecoder.consumeString(new byte[]{}, new byte[]{})));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless completed is true. With a head present, the head's succeed loader is
     * returned, which may itself be null. With no head and isLoading false, null is returned.
     */
    @Override
    public AdLoader popLoader(boolean isLoading) {
        long startTime = System.currentTimeMillis();

        if (completed) {
            if (headLoader != null) {
                AdLoader succeedLoader = headLoader.getSucceedLoader();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429773L) {
                    System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                }
                return succeedLoader;
            }
            if (!isLoading) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429773L) {
                    System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // With no head and isLoading true, a non-bidding loader is polled and moved to the
            // head. The method returns whatever takeFirst yields after that move.
            AdLoader pollLoader = pollLoader(false);
            if (pollLoader != null) {
                LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + pollLoader.getPositionId(), prepared);
                moveToHead(pollLoader);
                AdLoader takeFirst = takeFirst();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1711010429773L) {
                    System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
                }
                return takeFirst;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null loader is tolerated and only timed. This is the entry point reloadCurrent relies on
     * when the head is gone.
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711010429773L) {
                System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
            performLoad(loader);

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711010429773L) {
                System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Follows the same log-then-performLoad path as onLoadStart, but loader is used without a null
     * check.
     */
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtil.info(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.consumeString(new byte[]{}, new byte[]{}), prepared);
        performLoad(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty chain returns at once. Otherwise the head's position id is logged, and
     * reloadCurrent is scheduled through ThreadUtils2.runOnMain with false as its second argument.
     */
    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();

        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1711010429773L) {
                System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey, logTag + StringDecoder.consumeString(new byte[]{}, new byte[]{}) + headLoader.getPositionId());
        ThreadUtils2.runOnMain(() -> reloadCurrent(), false);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711010429773L) {
            System.out.println(duration + StringDecoder.consumeString(new byte[]{}, new byte[]{}));
        }
    }
}
