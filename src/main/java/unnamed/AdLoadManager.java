/*
 * Drives one ad placement's loading across a chain of AdLoader objects that can sit under a parent
 * AdRequestChain. onDestroy resets and schedules every loader in the chain and may post a delayed
 * performLoad on the main thread. Each loader's result comes back through onLoadStart or
 * onLoaderStarted into handleLoaded, which commits a loader, keeps the highest-priced one in
 * currentLoader, or falls to tryApplyLoader. A commit runs notifyLoaderReady, and finishing runs
 * showAd, which restarts the parent chain or calls startLoading to report to the AdEventListener2
 * on the main thread. While observers are registered, several steps publish an AdRequestConfig
 * event instead of acting themselves.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * onCycleEnd and onReset are empty here; as public methods of this abstract class they are the
 * points a subclass can override, the first running after startLoading and notifyLoaderReady, the
 * second when tryApplyLoader finds every loader done with no currentLoader.
 */
public abstract class AdLoadManager extends AbstractAdManager {

    /**
     * Shared pair that is never reassigned: updateSelection fills fallbackLoader and
     * primaryLoader, onDestroy overwrites primaryLoader with headLoader, and getLoaderSelection
     * may hand out an ancestor's pair instead of this one. Nothing here clears fallbackLoader, so
     * a value from an earlier call is the starting point of the next updateSelection walk.
     */
    public final AdLoaderPair loaderSelection = new AdLoaderPair();
    /**
     * Best successful loader held back while no commit has happened: handleLoaded replaces it only
     * when it is null or the new loader's price is strictly higher, and the two commit branches
     * set it outright. tryApplyLoader commits it later, and updateSelection prefers it as
     * primaryLoader.
     */
    public AdLoader currentLoader;
    /**
     * Created lazily by addObserver and null until then; every notifyObservers call in this class
     * sits behind hasObservers, which checks both for null and for the observer count. release
     * empties it but keeps the instance.
     */
    public TimedObservable eventObservable;
    /** 链上的加载器都已加载完 */
    public boolean hasFinished;
    /**
     * Set to true by addLoader when a non-null loader is appended; this class never sets it back
     * to false.
     */
    public boolean loaderAdded;
    /**
     * Bound to the main looper, so the delayed performLoad from scheduleLoad runs on the main
     * thread. removeCallbacksAndMessages(null) on it, used by the commit branches, tryApplyLoader
     * and release, drops every pending post, including any queued performLoad.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no price yet; onDestroy stores the ecpm of the chain's last loader, and showAd
     * publishes it only once it is at least zero, so a price of 0.0 is still sent.
     */
    public double lastPrice = -1;
    /**
     * Once true, the canInsertBefore commit paths in handleLoaded and tryApplyLoader are skipped.
     * This class only ever sets it to true: after such a commit and after the root's showAd.
     */
    public boolean reloadSuppressed;
    public volatile boolean loadingActive = false;

    /**
     * The field initializers above run only after this super call returns, so mainHandler and
     * loaderSelection are not yet set while the AbstractAdManager constructor runs.
     */
    public AdLoadManager(ItemRecord itemRecord) {
        super(itemRecord);
    }

    /**
     * True only when the weight in priceInfo lies in (0, priority]: with priority 5, weight 3
     * gives true, while weight 0 or 6 gives false. onDestroy schedules the delayed performLoad
     * only when this is false, and handleLoaded's setWeight(priority) after a commit makes it true
     * whenever priority is positive.
     */
    private boolean isWithinLimit() {
        long findPartStart = System.currentTimeMillis();
        boolean z = false;
        if (this.priceInfo.getWeight() > 0 && this.priceInfo.getWeight() <= this.priority) {
            z = true;
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Posted to the main thread by startLoading when a first loader exists; the loader is used
     * only for its name in the log, and the listener call is skipped when handler is null.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdEventListener2 adEventListener2 = this.handler;
        if (adEventListener2 != null) {
            adEventListener2.onAdLoaded();
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs after the load delay: uses a cached or current ad, else falls back to loaders of the setting chains.
    private void performLoad() {
        // On a child manager that finds no loader, neither branch below commits anything, so
        // completed stays false and the showAd check at the end hands control to the parent.
        AdLoader findLoader;
        long findPartStart = System.currentTimeMillis();
        // Nothing in this class sets logEnabled back to false: from here on, later successes in
        // handleLoaded go straight to addLoader, failures are only logged, and onLoadStart and
        // onLoaderStarted stop calling loadNextAd.
        this.logEnabled = true;
        // Cleared first so that the final showAd check reflects only what this run committed.
        this.completed = false;
        // Both candidates are fetched. The request's current ad wins when its ad id equals
        // placementId; otherwise the result of findLoader(adUnitId, 0) is used, and either one may
        // be null.
        AdLoader findLoader2 = findLoader(this.adUnitId, 0);
        AdLoader currentAd = this.request.getCurrentAd();
        if (currentAd != null && currentAd.getAdId().equals(this.placementId)) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            findLoader = currentAd;
        } else {
            findLoader = findLoader2;
        }
        if (findLoader != null) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + findLoader.getName(), this.prepared);
            // moveToHead runs before notifyLoaderReady, whose non-observer path reads takeFirst,
            // and completed is set before that call so findLoader(boolean) can return results
            // during it.
            moveToHead(findLoader);
            this.completed = true;
            notifyLoaderReady(findLoader);
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Called after a commit as well, so the request may still be asked to load more; the
            // branch order in loadNextAd decides.
            loadNextAd();
        } else {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            // Only the root manager falls back to the settings chains; a child relies on its
            // parent through showAd.
            if (this.parent == null) {
                AdRequestChain settings = getAdRequest().getSettings();
                // Walks from the request's settings up through getParent, skipping chains with an
                // empty loaderList, and stops at the first chain where pickBest returns a loader
                // or when the parents run out. The clear below empties this manager's loaderList,
                // not the settings chain's.
                loop0:
                while (true) {
                    if (settings == null) {
                        break;
                    } else if (settings.loaderList.size() > 0) {
                        AdLoader pickBest = pickBest(settings.loaderList);
                        if (pickBest != null) {
                            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickBest.getName(), this.prepared);
                            moveToHead(pickBest);
                            this.completed = true;
                            this.loaderList.clear();
                            notifyLoaderReady(pickBest);
                            break loop0;
                        }
                        settings = settings.getParent();
                    } else {
                        settings = settings.getParent();
                    }
                }
                // Runs whether or not the walk found a loader.
                LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNextAd();
            }
        }
        // showAd runs when nothing was committed, or when fewer successes were counted than
        // sequence asks for: with sequence 3, a commit after 1 counted success still calls showAd,
        // while a commit at counter 3 does not.
        if (!this.completed || this.priceInfo.getCounter() < this.sequence) {
            showAd();
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread after notifyLoaderReady posts it, so takeFirst is read at run time,
     * not when the post was made. The request log lines are written only when both request and a
     * first loader exist; the name falls back to an empty string when there is none, and
     * onAdLoaded is still called.
     */
    private void reportAndNotifyLoaded() {
        AdLoader adLoader;
        long findPartStart = System.currentTimeMillis();
        if (!(this.request == null || (adLoader = takeFirst()) == null)) {
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfigItem().getAdId());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.getLoadStatus());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName());
        }
        AdLoader adLoader2 = takeFirst();
        String name = adLoader2 != null ? adLoader2.getName() : "";
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdEventListener2 adEventListener2 = this.handler;
        if (adEventListener2 != null) {
            adEventListener2.onAdLoaded();
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by startLoading when there is no first loader; it logs to the request if one is
     * present and reports failure to the listener if one is set.
     */
    private void notifyAdFailed() {
        long findPartStart = System.currentTimeMillis();
        AdRequestController2 adRequestController2 = this.request;
        if (adRequestController2 != null) {
            adRequestController2.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdEventListener2 adEventListener2 = this.handler;
        if (adEventListener2 != null) {
            adEventListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null input only logs, but loadIfEmpty still runs in both cases. A non-null loader goes
     * through the same discardLoader then cacheLoader pair used by handleLoaded, is appended to
     * the chain and to loaderList, and the request is asked to dispatch adUnitId only when
     * hasCache returns true.
     */
    public void addLoader(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        if (adLoader != null) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName(), this.prepared);
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(adLoader);
            cacheLoader(this.adUnitId, adLoader);
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(adLoader);
            this.loaderAdded = true;
            this.loaderList.add(adLoader);
            if (hasCache()) {
                this.request.dispatchAd(this.adUnitId);
            }
        } else {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        }
        loadIfEmpty();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook run at the end of startLoading and notifyLoaderReady, in both the observer and
     * the non-observer path.
     */
    public void onCycleEnd() {
        long findPartStart = System.currentTimeMillis();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNextAd() {
        long findPartStart = System.currentTimeMillis();
        // With observers, this only publishes an event and leaves the loading decision to them.
        if (hasObservers()) {
            AdRequestConfig c = new AdRequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObservable.notifyObservers(c);
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Branch order without observers: once allLoaded holds, only the root asks for more.
        // Otherwise a valid, uncommitted chain lets the root ask; with logEnabled, any manager
        // asks when takeFirst has a loader and the root asks anyway; last, any manager asks when
        // validateChain holds. A child with validateChain false and logEnabled true but no first
        // loader does nothing.
        if (allLoaded()) {
            if (this.parent == null) {
                getAdRequest().loadAd(this.placementId);
            }
        } else {
            // A valid chain that has not committed triggers loadAd only on the root; a child
            // returns here without asking.
            if (validateChain() && !this.completed) {
                if (this.parent == null) {
                    getAdRequest().loadAd(this.placementId);
                }
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // logEnabled, which performLoad sets, makes this branch apply once the delayed load
            // has run.
            if (this.logEnabled) {
                if (takeFirst() != null) {
                    getAdRequest().loadAd(this.placementId);
                    long findPartEnd = System.currentTimeMillis();
                    if (findPartEnd - findPartStart > 1711010429757L) {
                        System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.parent == null) {
                    getAdRequest().loadAd(this.placementId);
                    long findPartEnd = System.currentTimeMillis();
                    if (findPartEnd - findPartStart > 1711010429757L) {
                        System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Reached with a valid chain only when it is already committed, and only for a manager
            // without logEnabled or a child with no first loader.
            if (validateChain()) {
                getAdRequest().loadAd(this.placementId);
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts performLoad to the main thread after this.timestamp milliseconds; each call queues
     * another run, and every removeCallbacksAndMessages(null) on mainHandler cancels all of them.
     */
    public void scheduleLoad() {
        long findPartStart = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> {
            performLoad();
        }, this.timestamp);
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Recurses through AdLoadManager parents, so the result is the pair of the topmost ancestor
     * whose fallbackLoader is set, else this manager's own. With root A, child B and grandchild C,
     * C gets A's pair if A has a fallback, else B's if B has one, else its own; a parent of
     * another type is not consulted.
     */
    public AdLoaderPair getLoaderSelection() {
        long findPartStart = System.currentTimeMillis();
        AdRequestChain adRequestChain = this.parent;
        if (adRequestChain != null && (adRequestChain instanceof AdLoadManager)) {
            AdLoaderPair loaderSelection = ((AdLoadManager) adRequestChain).getLoaderSelection();
            if (loaderSelection.fallbackLoader != null) {
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderSelection;
            }
        }
        AdLoaderPair adLoaderPair = this.loaderSelection;
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderPair;
    }

    /**
     * When isEmpty holds, the loader is only cached, and only if it succeeded and has not expired;
     * selection, counters and commits are skipped.
     */
    public void handleLoaded(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        if (isEmpty()) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            if (adLoader.loadSucceeded && !adLoader.isExpired()) {
                discardLoader(adLoader);
                cacheLoader(this.adUnitId, adLoader);
                if (hasCache()) {
                    this.request.dispatchAd(this.adUnitId);
                }
            }
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Selection is refreshed before this result is judged, so updateSelection sees
        // currentLoader as it was before this loader arrived.
        updateSelection();
        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.debugLog.append(adLoader.getName());
        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.debugLog.append(adLoader.getPrice());
        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A success is counted in priceInfo before any choice is made, and that counter is what
        // checkLoadThreshold and performLoad compare with sequence.
        if (adLoader.loadSucceeded) {
            this.loaderList.add(adLoader);
            this.priceInfo.increment();
            // After performLoad has run, late successes skip the competition below and go through
            // addLoader instead.
            if (this.logEnabled) {
                addLoader(adLoader);
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A positive weight other than priority commits this loader at once without
            // notifyLoaderReady: pending performLoad posts are cancelled, it is moved to the head
            // and becomes currentLoader, and the request may dispatch.
            if (isNewerLoaderAvailable()) {
                LogUtil.infoSimple(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sequence + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priceInfo.getCounter());
                this.mainHandler.removeCallbacksAndMessages(null);
                this.completed = true;
                discardLoader(adLoader);
                cacheLoader(this.adUnitId, adLoader);
                moveToHead(adLoader);
                this.currentLoader = adLoader;
                if (hasCache()) {
                    this.request.dispatchAd(this.adUnitId);
                }
            } else if (!this.reloadSuppressed && canInsertBefore(adLoader)) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.completed = true;
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(adLoader);
                cacheLoader(this.adUnitId, adLoader);
                moveToHead(adLoader);
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName(), this.prepared);
                this.currentLoader = adLoader;
                notifyLoaderReady(adLoader);
                this.reloadSuppressed = true;
                this.priceInfo.setWeight(this.priority);
            } else {
                // No commit: the loader is cached, and it is kept as currentLoader only if there
                // is none yet or it is strictly more expensive, so on a price tie the earlier
                // loader stays.
                AdLoader adLoader2 = this.currentLoader;
                if (adLoader2 == null || isHigherPriced(adLoader2, adLoader)) {
                    this.currentLoader = adLoader;
                }
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName(), this.prepared);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                discardLoader(adLoader);
                cacheLoader(this.adUnitId, adLoader);
            }
            // Runs after every success branch except the addLoader one, and may end the cycle
            // through showAd.
            checkLoadThreshold(adLoader);
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Failure path: with logEnabled set, the failure is only logged; otherwise tryApplyLoader
        // gets a chance to commit the held currentLoader or finish the cycle.
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName(), this.prepared);
        LogUtil.infoSimple(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sequence + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priceInfo.getCounter());
        if (this.logEnabled) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tryApplyLoader(adLoader);
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns something only while completed is true. With a head loader it returns that head's
     * getSucceedLoader, which may be null; with no head it returns null unless z is true, in which
     * case it polls one loader with pollLoader(false), moves it to the head and recurses to read
     * headLoader again.
     */
    public AdLoader findLoader(boolean z) {
        long findPartStart = System.currentTimeMillis();
        if (this.completed) {
            AdLoader adLoader = this.headLoader;
            if (adLoader != null) {
                AdLoader cachedNext = adLoader.getSucceedLoader();
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cachedNext;
            }
            if (!z) {
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader pollLoader = pollLoader(false);
            if (pollLoader != null) {
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getName(), this.prepared);
                this.completed = true;
                moveToHead(pollLoader);
                AdLoader findLoader = findLoader(z);
                long findPartEnd = System.currentTimeMillis();
                if (findPartEnd - findPartStart > 1711010429757L) {
                    System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return findLoader;
            }
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void showAd() {
        long findPartStart = System.currentTimeMillis();
        // The price event is sent before the work below, not instead of it, and only once
        // onDestroy has stored a price.
        if (hasObservers() && this.lastPrice >= 0.0d) {
            AdRequestConfig c = new AdRequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            c.weight = this.lastPrice;
            eventObservable.notifyObservers(c);
        }
        // A child hands over by clearing its own debugLog and calling the parent's onDestroy,
        // which for an AdLoadManager parent resets and schedules that parent's loaders; the root
        // reports through startLoading and then suppresses further canInsertBefore commits.
        if (this.parent != null) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            this.debugLog.setLength(0);
            this.parent.onDestroy();
        } else {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            startLoading();
            this.reloadSuppressed = true;
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from headLoader while loaders have started. The first started loader becomes
     * fallbackLoader when none is set; a later one replaces it only while the current fallback has
     * not finished and the candidate has not failed. With L1 started and finished, then L2
     * started, L1 stays; had L1 not finished, L2 would take over. The walk stops at the first
     * loader that has not started.
     */
    public void updateSelection() {
        long findPartStart = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        while (current != null && current.loadStarted) {
            AdLoaderPair selection = this.loaderSelection;
            AdLoader fallBack = selection.fallbackLoader;
            if (fallBack != null) {
                if (!fallBack.loadFinished && !current.isFailed()) {
                    this.loaderSelection.fallbackLoader = current;
                }
            } else {
                selection.fallbackLoader = current;
            }
            current = current.getNext();
        }
        // primaryLoader is chosen only when a fallback exists: currentLoader first, else the
        // loader after the fallback, else the parent's headLoader; if all of these are null, the
        // old primaryLoader stays.
        AdLoaderPair selection = this.loaderSelection;
        AdLoader fallBack = selection.fallbackLoader;
        if (fallBack != null) {
            AdLoader adLoader = this.currentLoader;
            if (adLoader != null) {
                selection.primaryLoader = adLoader;
            } else {
                AdLoader adLoader2 = fallBack.getNext();
                if (adLoader2 != null) {
                    this.loaderSelection.primaryLoader = adLoader2;
                } else {
                    AdRequestChain adRequestChain = this.parent;
                    if (adRequestChain != null) {
                        AdLoader adLoader3 = adRequestChain.headLoader;
                        if (adLoader3 != null) {
                            this.loaderSelection.primaryLoader = adLoader3;
                        }
                    }
                }
            }
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final reporting for the root. Without observers, tryFill(null) can mark the cycle completed;
     * a first loader from takeFirst sets closed and completed and posts notifyAdLoaded, otherwise
     * notifyAdFailed is posted. In both cases the request dispatch happens synchronously here,
     * while the listener call is posted to the main thread.
     */
    public void startLoading() {
        long findPartStart = System.currentTimeMillis();
        if (hasObservers()) {
            AdRequestConfig c = new AdRequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventObservable.notifyObservers(c);
        } else {
            if (tryFill(null)) {
                this.completed = true;
            }
            AdLoader first = takeFirst();
            if (first != null) {
                this.closed = true;
                this.completed = true;
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                ThreadUtils2.postToMain(() -> notifyAdLoaded(first));
            } else {
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                ThreadUtils2.postToMain(() -> notifyAdFailed());
            }
            AdRequestController2 adRequestController2 = this.request;
            if (adRequestController2 != null) {
                adRequestController2.dispatchAd(this.adUnitId);
            }
        }
        onCycleEnd();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the weight is positive and differs from priority: with priority 5, weight 2 or 7
     * gives true, while weight 0 or 5 gives false.
     */
    public boolean isNewerLoaderAvailable() {
        long findPartStart = System.currentTimeMillis();
        boolean z = this.priceInfo.getWeight() > 0 && this.priceInfo.getWeight() != this.priority;
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the live debugLog, not a copy, so later appends and the clear in showAd are visible
     * to the caller.
     */
    public StringBuffer getLogBuffer() {
        long findPartStart = System.currentTimeMillis();
        StringBuffer stringBuffer = this.debugLog;
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * Searches this manager first with findLoader(z), then delegates to the parent's popLoader;
     * null comes back when this manager finds nothing and there is no parent, or when the parent
     * returns null.
     */
    @Override
    public AdLoader popLoader(boolean z) {
        long findPartStart = System.currentTimeMillis();
        AdLoader findLoader = findLoader(z);
        if (findLoader != null) {
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return findLoader;
        }
        AdRequestChain adRequestChain = this.parent;
        if (adRequestChain != null) {
            AdLoader popLoader = adRequestChain.popLoader(z);
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return popLoader;
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * With a valid chain and sequence 3, counter 2 calls showAd, while counter 3 or more only
     * logs. With sequence 1, counter 0 still calls showAd and a higher counter logs a different
     * line. An invalid chain does nothing.
     */
    public void checkLoadThreshold(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        if (this.priceInfo.getCounter() < this.sequence && validateChain()) {
            LogUtil.infoWithTitle(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priceInfo.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sequence + StringDecoder.decode(new byte[]{}, new byte[]{}));
            showAd();
        } else if (!validateChain() || this.sequence <= 1 || this.priceInfo.getCounter() < this.sequence) {
            if (validateChain() && this.sequence <= 1) {
                LogUtil.infoSimple(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.infoWithTitle(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priceInfo.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sequence + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same pair as getLoaderSelection, which is either an ancestor's or this manager's
     * own.
     */
    @Override
    public AdLoaderPair getRecord() {
        long findPartStart = System.currentTimeMillis();
        AdLoaderPair loaderSelection = getLoaderSelection();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSelection;
    }

    /**
     * Observer path: publishes an event carrying this manager as extraInfo. Otherwise the chain's
     * first loader, if any, is marked used and passed to tryFill, the listener report is posted to
     * the main thread, and the request dispatches right away; onCycleEnd runs in both paths.
     */
    public void notifyLoaderReady(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        if (hasObservers()) {
            if (this.sequence > 1) {
                LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sequence + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priceInfo.getCounter());
            }
            AdRequestConfig c = new AdRequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            c.extraInfo = this;
            eventObservable.notifyObservers(c);
        } else {
            AdLoader first = takeFirst();
            if (first != null) {
                first.markUsed();
            }
            tryFill(first);
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            ThreadUtils2.postToMain(() -> {
                reportAndNotifyLoaded();
            });
            AdRequestController2 adRequestController2 = this.request;
            if (adRequestController2 != null) {
                adRequestController2.dispatchAd(this.adUnitId);
            }
        }
        onCycleEnd();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 链上的当前加载器换成了另一个：按新加载器重新选择 */
    @Override
    public void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader) {
        // Only the new loader is passed on; it becomes the argument that tryApplyLoader hands to
        // checkLoadThreshold after a commit.
        tryApplyLoader(newLoader);
    }

    /**
     * Commits the held currentLoader, not the argument, when one exists, no commit has been
     * suppressed and canInsertBefore allows it; this mirrors the commit branch of handleLoaded and
     * returns without loadIfEmpty. Otherwise, once allLoaded holds with nothing held, pending
     * posts are cancelled, completed is cleared, onReset runs, hasFinished is set, and showAd ends
     * the cycle unless logEnabled is set.
     */
    public void tryApplyLoader(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        AdLoader current = this.currentLoader;
        if (current != null && !this.reloadSuppressed && canInsertBefore(current)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.completed = true;
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getName(), this.prepared);
            moveToHead(this.currentLoader);
            notifyLoaderReady(this.currentLoader);
            this.reloadSuppressed = true;
            this.priceInfo.setWeight(this.priority);
            checkLoadThreshold(adLoader);
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (allLoaded() && this.currentLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.completed = false;
            onReset();
            hasFinished = true;
            if (!this.logEnabled) {
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                showAd();
            }
        }
        // Runs on every path that did not commit, including when the chain is not yet finished.
        loadIfEmpty();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same handling as onLoaderStarted, except that the log shows getEcpm. After handleLoaded,
     * managers without logEnabled keep the chain moving: an empty head only publishes an event
     * when observed, otherwise loadNextAd runs.
     */
    @Override
    public void onLoadStart(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm(), this.prepared);
        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer sb = this.debugLog;
        sb.append(adLoader.getSourceName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adLoader.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adLoader.getPrice());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(adLoader);
        if (!this.logEnabled) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    AdRequestConfig c = new AdRequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventObservable.notifyObservers(c);
                }
            } else {
                loadNextAd();
            }
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pending posts are cancelled and observers dropped before the superclass releases, so
     * performLoad posts queued so far do not run.
     */
    @Override
    public void release() {
        long findPartStart = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        TimedObservable observable = this.eventObservable;
        if (observable != null) {
            observable.deleteObservers();
        }
        super.release();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook, called only from tryApplyLoader when every loader is done and there is no
     * currentLoader.
     */
    public void onReset() {
        long findPartStart = System.currentTimeMillis();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the observable on first use, which switches on the event paths guarded by
     * hasObservers.
     */
    @Override
    public void addObserver(Observer observer) {
        long findPartStart = System.currentTimeMillis();
        if (this.eventObservable == null) {
            this.eventObservable = new TimedObservable();
        }
        this.eventObservable.addObserver(observer);
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as onLoadStart apart from the log line.
     */
    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long findPartStart = System.currentTimeMillis();
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuffer sb = this.debugLog;
        sb.append(adLoader.getSourceName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adLoader.getName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(adLoader.getPrice());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(adLoader);
        if (!this.logEnabled) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    AdRequestConfig c = new AdRequestConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventObservable.notifyObservers(c);
                }
            } else {
                loadNextAd();
            }
        }
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only with a created observable that has at least one observer; release makes it false
     * again by deleting the observers.
     */
    public boolean hasObservers() {
        long findPartStart = System.currentTimeMillis();
        Observable observable = this.eventObservable;
        boolean z = observable != null && observable.countObservers() > 0;
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Strict comparison of the second loader's price against the first: equal prices give false.
     */
    public boolean isHigherPriced(AdLoader adLoader, AdLoader adLoader2) {
        long findPartStart = System.currentTimeMillis();
        boolean isHigherPriced = adLoader2.getPrice() > adLoader.getPrice();
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigherPriced;
    }

    /**
     * Clears loaderList and, when isEmpty holds, goes straight to showAd. Otherwise each loader
     * from headLoader along getNext is reset, passed to scheduleLoad(AdLoader) and counted on the
     * request for placementId; lastPrice takes the ecpm of the loader with no next, so a
     * one-loader chain uses the head's.
     */
    @Override
    public void onDestroy() {
        long findPartStart = System.currentTimeMillis();
        this.loaderList.clear();
        if (isEmpty()) {
            showAd();
            long findPartEnd = System.currentTimeMillis();
            if (findPartEnd - findPartStart > 1711010429757L) {
                System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfigItem().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader.reset();
            scheduleLoad(adLoader);
            getAdRequest().incrementCount(this.placementId);
            AdLoader next = adLoader.getNext();
            if (next == null) {
                this.lastPrice = adLoader.getEcpm();
            }
            adLoader = next;
        }
        // The delayed performLoad is queued only when isWithinLimit is false, so after a commit
        // has set the weight to a positive priority, no fallback load is scheduled.
        if (!isWithinLimit()) {
            scheduleLoad();
        } else {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Set after the walk and overrides whatever updateSelection chose, until the next
        // updateSelection finds a fallback.
        this.loaderSelection.primaryLoader = this.headLoader;
        long findPartEnd = System.currentTimeMillis();
        if (findPartEnd - findPartStart > 1711010429757L) {
            System.out.println((findPartEnd - findPartStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
