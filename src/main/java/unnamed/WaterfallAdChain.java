/*
 * Chooses and shows one ad from a waterfall of loaders, falling back to backup loaders, a global
 * selector or a parent chain when the current loader cannot be used. showInActivity hands off to
 * the static doShowAd, which takes the chain's current loader and replaces it if it was already
 * shown or has expired. It may then swap the loader for a better one, in one of two ways chosen by
 * the enabled flag. Finally it builds a show loader, or tells the handler the ad was removed with
 * a status code. isReady walks the same findLoader/pollLoader path without showing anything. Both
 * rely on inherited chain state: loaderList, currentLoader, loading, debugLog, handler and parent.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class WaterfallAdChain extends AdLoadManager {

    /**
     * adType, placementId and the caption are read only after super returns, so the tag holds
     * whatever values the superclass constructor assigned.
     */
    public WaterfallAdChain(ItemRecord selectedAd) {
        super(selectedAd);
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedAd.getCaption() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks the loader ranked highest by ecpm, then priority, then weight.
     */
    private static AdLoader pickBestLoader(List<AdLoader> loaders) {
        // A later loader replaces the current best only when it is strictly greater on the first
        // key that differs, so a full tie keeps the earlier one. Example: A(ecpm 10, priority 1,
        // weight 5) then B(10, 1, 7) gives B because 7 > 5; a following C(10, 1, 7) leaves B. An
        // empty list returns null.
        long ts1 = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader loader : loaders) {
            // The first loader is always taken, because bestLoader is still null on that pass.
            if (bestLoader != null) {
                if (bestLoader.getEcpm() == loader.getEcpm()) {
                    if (bestLoader.getPriority() == loader.getPriority()) {
                        if (bestLoader.getWeight() >= loader.getWeight()) {
                            continue;
                        }
                    } else if (bestLoader.getPriority() >= loader.getPriority()) {
                        continue;
                    }
                } else if (bestLoader.getEcpm() >= loader.getEcpm()) {
                    continue;
                }
            }
            bestLoader = loader;
        }
        // The elapsed milliseconds are printed only when they exceed the fixed constant; the same
        // check closes every method here.
        long costTime = System.currentTimeMillis() - ts1;
        if (costTime > 1711010429776L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Static so it can be given any AdLoadManager. Every path ends in one of four ways: a show
     * call, a recursive showInActivity on a backup or the parent, a reportError, or an onRemoved
     * notification to the handler.
     */
    public static void doShowAd(AdLoadManager requestChain, Activity act, int orientation) {
        long ts1 = System.currentTimeMillis();
        LogUtil.infoSimple(requestChain.logKey,
                requestChain.logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // This is the candidate to show; the fallbacks below apply only when it is null or
        // unusable.
        AdLoader match = requestChain.findLoader(true);
        // The backup is computed before any list changes, so it is the best of loaderList as it
        // stands now, and it may even be the same object as match.
        AdLoader nextBackupLoader = pickBestLoader(requestChain.loaderList);
        // dispatchAd runs only when the chain still holds loaders; an empty list skips it.
        if (requestChain.loaderList.size() > 0) {
            requestChain.getAdRequest().dispatchAd(requestChain.adUnitId);
        }
        if (match == null) {
            // Only the first loader returned by the selector is used. Setting loading and
            // currentLoader makes later findLoader and isReady calls see it.
            AdLoader[] rst = AdLoaderSelector.selectBestLoaders(requestChain.adType, requestChain.request, null, true, false);
            if (rst.length > 0) {
                match = rst[0];
            }
            if (match != null) {
                requestChain.loading = true;
                requestChain.currentLoader = match;
            } else {
                LogUtil.infoSimple(requestChain.logKey,
                        requestChain.logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        if (match != null) {
            match.setOwnerChain(requestChain);
            LogUtil.infoSimple(requestChain.logKey,
                    requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A loader that was already shown or has expired is not shown again; the chain tries a
            // backup instead.
            boolean adShown = match.isShown();
            boolean adExpired = CachedAd.checkExpired(match);
            if (adShown || adExpired) {
                String reasonStr;
                if (adShown) {
                    reasonStr = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    reasonStr = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                LogUtil.infoSimple(requestChain.logKey,
                        requestChain.logTag + reasonStr + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + match.getName());
                // The backup is taken out of loaderList so a later pickBestLoader cannot return it
                // again.
                if (nextBackupLoader != null) {
                    requestChain.loaderList.remove(nextBackupLoader);
                    LogUtil.info(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + nextBackupLoader.getName(), requestChain.prepared);
                } else {
                    // With no backup in the list, match is discarded first so findNextLoader can
                    // move past it. If match comes back anyway it is treated as no backup.
                    requestChain.discardLoader(match);
                    nextBackupLoader = requestChain.findNextLoader();
                    if (nextBackupLoader == match) {
                        nextBackupLoader = null;
                    }
                    if (nextBackupLoader != null) {
                        LogUtil.info(requestChain.logKey,
                                requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextBackupLoader.getName(), requestChain.prepared);
                    }
                }
                // match is detached, and currentLoader is pointed at the backup before the
                // recursive showInActivity, so the next doShowAd pass starts from the backup.
                if (nextBackupLoader != null) {
                    LogUtil.infoSimple(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextBackupLoader.getName());
                    requestChain.debugLog.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    requestChain.detachLoader(match, false);
                    requestChain.currentLoader = nextBackupLoader;
                    requestChain.showInActivity(act, orientation);
                } else {
                    // No replacement exists. The reason goes on the loader and the handler gets
                    // code 503 with the same reason text.
                    LogUtil.infoSimple(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    match.setShowFailReason(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + reasonStr);
                    AdEventListener adEventListener = requestChain.handler;
                    if (adEventListener != null) {
                        adEventListener.onRemoved(new LabeledId(503, reasonStr));
                    }
                }
                long costTime = System.currentTimeMillis() - ts1;
                if (costTime > 1711010429776L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            LogUtil.debugChunked(requestChain.logKey,
                    requestChain.logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + match.getName());
            // Whether match is in the ad cache shapes which replacement selectLoader or
            // selectLoaders offers.
            boolean betsCached = AdCacheManager.isCached(match);
            AdLoader newLoader;
            // When enabled is false, one replacement is asked for; otherwise selectLoaders returns
            // a pair whose second entry is used only for logging.
            if (!requestChain.enabled) {
                // A non-null result replaces match. match is discarded, and if it is not cached
                // yet it is put in the cache under adUnitId and dispatched, so its loaded ad stays
                // available.
                newLoader = requestChain.selectLoader(match, betsCached);
                if (newLoader != null) {
                    requestChain.debugLog.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    requestChain.discardLoader(match);
                    requestChain.currentLoader = newLoader;
                    if (!match.isCached()) {
                        requestChain.cacheLoader(requestChain.adUnitId, match);
                        requestChain.getAdRequest().dispatchAd(requestChain.adUnitId);
                    }
                    LogUtil.debugChunked(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + match.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No replacement but match is still valid. An event with code 1 is reported,
                    // match is cached or reset, loading is cleared and the handler gets -500. The
                    // method then returns without showing anything.
                    if (AdCacheManager.isAdValid(match)) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        LogUtil.warn(requestChain.logKey,
                                requestChain.logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ReportUploader.reportEventWithCode(match.getStatistics(), 1);
                        if (!match.isCached()) {
                            requestChain.debugLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            requestChain.discardLoader(match);
                            requestChain.cacheLoader(requestChain.adUnitId, match);
                            requestChain.getAdRequest().dispatchAd(requestChain.adUnitId);
                        } else {
                            LogUtil.debugChunked(requestChain.logKey,
                                    requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // match is already cached, so it is only reset rather than cached a
                            // second time.
                            match.reset();
                        }
                        requestChain.loading = false;
                        AdEventListener adEventListener = requestChain.handler;
                        if (adEventListener != null) {
                            adEventListener.onRemoved(new LabeledId(-500,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                        }
                        long costTime = System.currentTimeMillis() - ts1;
                        if (costTime > 1711010429776L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugChunked(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Neither branch applied, so match itself is shown.
                    newLoader = match;
                }
            } else {
                // The code reads indexes 0 and 1, so selectLoaders must return an array of at
                // least two entries.
                AdLoader[] numArr = requestChain.selectLoaders(match, betsCached);
                newLoader = numArr[0];
                AdLoader nextLoader2 = numArr[1];
                if (newLoader != null) {
                    // A cached match is reset before being discarded in favour of newLoader.
                    if (match.isCached()) {
                        match.reset();
                    }
                    requestChain.debugLog.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    requestChain.discardLoader(match);
                    requestChain.currentLoader = newLoader;
                    if (!match.isCached()) {
                        requestChain.cacheLoader(requestChain.adUnitId, match);
                        requestChain.getAdRequest().dispatchAd(requestChain.adUnitId);
                    }
                    // Unlike the branch with enabled false, the code-1 event is reported here only
                    // when match is still valid.
                    if (AdCacheManager.isAdValid(match)) {
                        ReportUploader.reportEventWithCode(match.getStatistics(), 1);
                    }
                    LogUtil.debugChunked(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + newLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + match.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same handling as the branch with enabled false when no replacement is found:
                    // report, cache or reset, clear loading, send -500, return.
                    if (AdCacheManager.isAdValid(match)) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        LogUtil.warn(requestChain.logKey,
                                requestChain.logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ReportUploader.reportEventWithCode(match.getStatistics(), 1);
                        if (!match.isCached()) {
                            requestChain.debugLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            requestChain.discardLoader(match);
                            requestChain.cacheLoader(requestChain.adUnitId, match);
                            requestChain.getAdRequest().dispatchAd(requestChain.adUnitId);
                        } else {
                            LogUtil.debugChunked(requestChain.logKey,
                                    requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            match.reset();
                        }
                        requestChain.loading = false;
                        AdEventListener adEventListener = requestChain.handler;
                        if (adEventListener != null) {
                            adEventListener.onRemoved(new LabeledId(-500,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                        }
                        long costTime = System.currentTimeMillis() - ts1;
                        if (costTime > 1711010429776L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debugChunked(requestChain.logKey,
                            requestChain.logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    newLoader = match;
                }
                // This logs all three loaders under the same price condition as the show step
                // below.
                if (requestChain.getAdRequest() != null && !requestChain.getAdRequest().isPriceBelowLimit(null, newLoader)) {
                    LogUtil.infoSimple(requestChain.logKey, newLoader + " " + match + " " + nextLoader2);
                }
            }
            // Showing needs a non-null request and a price that is not below the limit. A null
            // request goes to reportError.
            if (requestChain.getAdRequest() != null && !requestChain.getAdRequest().isPriceBelowLimit(null, newLoader)) {
                // The show loader gets the chain's context, request, callback, placementId and
                // handler. Its owner is set before show so its callbacks reach this chain.
                AdLoader showLoader = newLoader.createShowLoader(requestChain.context, requestChain.getAdRequest(),
                        requestChain.callback, requestChain.placementId, requestChain.handler);
                showLoader.setOwnerChain(requestChain);
                showLoader.show(act, orientation);
            } else {
                requestChain.reportError(newLoader);
            }
        } else if (requestChain.parent != null) {
            LogUtil.infoSimple(requestChain.logKey,
                    requestChain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestChain.parent.showInActivity(act, orientation);
        } else {
            LogUtil.infoSimple(requestChain.logKey,
                    requestChain.logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // This is the end of the waterfall: loading is cleared and the handler is told whether
            // the slot was locked (509) or no ad was available (500).
            requestChain.loading = false;
            int oriCode;
            String oriKey;
            if (requestChain.getAdRequest().isSlotLocked(requestChain.placementId)) {
                oriCode = 509;
                oriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                oriCode = 500;
                oriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdEventListener adEventListener = requestChain.handler;
            if (adEventListener != null) {
                adEventListener.onRemoved(new LabeledId(oriCode, oriKey));
            }
        }
        long costTime = System.currentTimeMillis() - ts1;
        if (costTime > 1711010429776L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        // Ready means the current loader can be shown now. If not, pollLoader replacements are
        // tried in turn, and finally the parent chain is asked.
        long ts1 = System.currentTimeMillis();
        AdLoader loader = findLoader(true);
        if (loader != null) {
            // && binds tighter than ||, so the loader is ready if it is neither cached, preloaded
            // nor bidding, or if it is unshown and not expired. Example: a cached loader that was
            // already shown fails both parts and falls through.
            if (!loader.isCached() && !loader.isPreload() && !loader.isBidding()
                    || !loader.isShown() && !CachedAd.checkExpired(loader)) {
                long costTime = System.currentTimeMillis() - ts1;
                if (costTime > 1711010429775L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return true;
            }
            // A replacement is polled using the old loader's bidding flag. The old loader is
            // discarded and the new one made current before the recursive call, so each level
            // checks a different loader.
            AdLoader nextLoader = pollLoader(loader.isBidding());
            if (nextLoader != null) {
                LogUtil.info(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + nextLoader.getName(), prepared);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(loader);
                currentLoader = nextLoader;
                boolean isReady = isReady();
                long costTime = System.currentTimeMillis() - ts1;
                if (costTime > 1711010429775L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return isReady;
            }
            long costTime2 = System.currentTimeMillis() - ts1;
            if (costTime2 > 1711010429775L) {
                System.out.println(costTime2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // No current loader, so readiness is whatever the parent chain reports; with no parent it
        // is false.
        AdRequestChain parent = this.parent;
        if (parent != null) {
            boolean readyVal = parent.isReady();
            long costTime0 = System.currentTimeMillis() - ts1;
            if (costTime0 > 1711010429775L) {
                System.out.println(costTime0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return readyVal;
        }
        long costTime4 = System.currentTimeMillis() - ts1;
        if (costTime4 > 1711010429775L) {
            System.out.println(costTime4
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showInActivity(Activity activity, int screenOrientation) {
        long ts1 = System.currentTimeMillis();
        // All of the display logic is in doShowAd; this override only passes itself in and times
        // the call.
        doShowAd(this, activity, screenOrientation);
        long costTime = System.currentTimeMillis() - ts1;
        if (costTime > 1711010429776L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
