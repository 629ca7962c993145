/*
 * Chooses which of a chain of ad loaders becomes the head of the chain for one placement, by
 * comparing eCPM prices against each other, against a floor price, against a bid limit and against
 * a slot's current loader, and then reports success or failure to the listener and triggers the
 * next request. Loader callbacks (onLoadStart, onLoaderStarted, handleLoader2) go to handleLoader
 * when enabled is set, or to processLoader when it is not. Both paths end by posting
 * selectBestLoader or refreshAdSelection to the main thread; these reorder the chain with
 * moveToHead and finish through showBestLoader or the tail of refreshAdSelection. Observer updates
 * bind a slot, set a floor price or force a selection. The flags isFirstLoad, completed, attached
 * and isDestroyed, the loaderFlags map and two main-looper handlers are shared by every step, and
 * beginLoading must clear isFirstLoad before either selection method will do any work again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

public abstract class AbstractAdManager extends AdRequestChain implements Observer {
    /** 保留当前选中的加载器 */
    public boolean keepCurrent;
    /**
     * Message code that scheduleLoadTimeout posts to loaderHandler; handleMessage only acts on
     * code 1, which is this value.
     */
    public static final int STATE_READY = 1;
    private static final int MAX_LOAD_ATTEMPTS = 25;
    public static final int NO_INDEX = -1;
    /**
     * Set once a selection has dispatched its head loader, and when a pending or cached loader is
     * started with a timeout. While it is set, refreshAdSelection, selectBestLoader and
     * setFloorPrice return early and handleLoader does not move the best loader to the head.
     * beginLoading clears it.
     */
    public boolean isFirstLoad;
    /**
     * Set true by bindCallback. While it is false, refreshAdSelection compares its candidate with
     * the delegate's record and selectBestLoader compares with bestPrice instead of with
     * currentLoader.
     */
    public boolean attached;
    /**
     * Parent chain set by setParent2. Its record supplies the fallback and primary loaders that an
     * unattached refreshAdSelection must match or beat, and it is released together with this
     * manager.
     */
    public AdRequestChain delegate;
    /**
     * Set when the chosen head is a preferred lazy loader or a cacheable ready loader. It makes
     * the selection methods look for a next loader to start or keep aside, and it changes how
     * loadNextAd gates new requests.
     */
    private boolean isDestroyed;
    /**
     * Bidding mode: handleLoader2 zeroes each loader's price, handleLoader and processLoader take
     * a short path that only reports timeouts, and several readiness checks are skipped.
     */
    public boolean bidding;
    /**
     * Slot handed over by bindCallback; currentLoader comes from it, and updateState and
     * loadNextAd consult its validateChain, logEnabled and hasFinished.
     */
    public AdLoadManager adSlot;
    /**
     * Controller set by setCallback. handleLoader starts it when the chain validates and releases
     * it when every loader has failed; showAd cancels it and onDestroy checks isRunning.
     * setCallback has to run before any of these, because they call it without a null check.
     */
    private TaskController callback2;
    /**
     * Set by startLoading and startLoad. processLoader only restarts or reports the cached loader
     * while this is false; once it is true, later successful cached bidding loaders are queued in
     * loaderList instead.
     */
    public boolean busy;
    /**
     * Loader taken from the attached slot by bindCallback. Selection keeps it at the head whenever
     * no candidate beats its eCPM.
     */
    public AdLoader currentLoader;
    /**
     * Loader kept aside by a selection: a lazy preferred loader being started, or a cacheable
     * ready next loader. processLoader treats callbacks from it specially.
     */
    private AdLoader cachedLoader;
    /**
     * True when bindCallback received no slot or the slot had no available loader. With no current
     * loader to fall back on, selection then either takes the best loader outright or reports
     * failure.
     */
    public boolean hasFallbackLoader;
    /**
     * Lazy loader that refreshAdSelection started after keeping the current loader. processLoader
     * caches it once it succeeds and then clears this field.
     */
    public AdLoader pendingLoader;
    /**
     * Guard so that finishLoading only hands the winner to the other loaders and clears the chain
     * once.
     */
    public boolean finished = false;
    /**
     * Holds the timeout runnables posted by refreshAdSelection and the task posted by onDestroy.
     * Many result paths call removeCallbacksAndMessages(null), which cancels all of these at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the delayed code-1 messages from scheduleLoadTimeout. handleLoader removes a
     * loader's message when that loader reports back before the delay runs out.
     */
    public final Handler loaderHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Times the handler and prints the duration only when it is above the fixed
                    // threshold constant; the same pattern wraps every method below.
                    long startTime = System.currentTimeMillis();
                    // When the delay expires, the loader is marked TRUE in loaderFlags. A later
                    // success from a preload loader carrying that mark is treated by handleLoader
                    // as late and goes to the cache, and isAllReady counts the mark as ready.
                    if (msg.what == 1) {
                        AdLoader bidLoader = (AdLoader) msg.obj;
                        AbstractAdManager.getLoaderStates(
                                        AbstractAdManager.this)
                                .put(bidLoader, Boolean.TRUE);
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711010429753L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
    /**
     * Per-loader flag. handleLoader sets it to FALSE when it starts a bidding preload loader, the
     * timeout message sets it to TRUE, and applyLoadResult overwrites it with the loader's
     * success. handleLoader removes it once the loader has been handled, and onDestroy clears the
     * whole map.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /**
     * Floor eCPM stored by setFloorPrice. The value -1 means no floor has been set, and an
     * unattached selectBestLoader never goes past its price check until a non-negative floor
     * arrives.
     */
    private double bestPrice = -1;
    /** 回调由调度策略控制 */
    private boolean isControlledCallback;
    public boolean isPaused = false;

    /**
     * Passes the preset record to the chain superclass; no selection state is touched until
     * callbacks arrive.
     */
    public AbstractAdManager(ItemRecord preset) {
        super(preset);
    }

    // Walks the loader chain: stops at a loading bid loader that outprices the best finished one,
    // otherwise returns the highest-priced loader that finished successfully.
    private AdLoader findBestLoader(AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        // Example: with A finished and succeeded at 3.0, B bidding and still loading at 5.0, and C
        // finished at 8.0, the walk keeps A, then breaks at B because 5.0 > 3.0, so B is returned
        // and C is never considered.
        AdLoader current = headLoader;
        AdLoader result = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (current != null) {
            if (current != currentLoader) {
                // A price of null never wins either test. result only ever holds a loader with a
                // non-null price, so result.price is safe to unbox in the second comparison.
                if (current.isBidding() && current.isLoading() && (result == null && current.price != null || current.price != null && current.price > result.price)) {
                    break;
                }

                if (current.loadFinished && current.loadSucceeded && (result == null && current.price != null || current.price != null && current.price > result.price)) {
                    result = current;
                }
            }

            current = current.getNext();
        }
        // current is non-null only when the loop broke at a pricier bidding loader; otherwise the
        // best finished loader found is returned, which may be null.
        if (current == null) {
            current = result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    private boolean canLoadNext() {
        long startTime = System.currentTimeMillis();
        // Returns true only when every loader in the chain finished and failed, with no bid still
        // pending; an empty chain also yields true. processLoader uses this to decide that nothing
        // can fill the slot.
        AdLoader current = headLoader;

        while (current != null) {
            // A loader that is bidding, loading and has a pending bid blocks the result even
            // before its finished flag is checked.
            if (current.isBidding() && current.isLoading() && current.isBidPending()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!current.loadFinished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A single success means the chain can still serve, so the chain is not treated as
            // exhausted.
            if (current.loadSucceeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        // Timeout target posted by refreshAdSelection for a lazy cachedLoader. busy is set first,
        // so a late callback from that loader takes the queued path in processLoader instead of
        // restarting it.
        busy = true;
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
        beginLoading(cachedLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * When set, refreshAdSelection skips findBestLoader2 and continues as if no candidate
     * qualified.
     */
    private boolean skipCandidateLoader;

    /**
     * 计算最佳的加载器
     */
    private void refreshAdSelection() {
        // Runs on the main thread through scheduleNextShow. It picks the priciest usable loader
        // and weighs it against the delegate's record or the bid limit, or against currentLoader
        // when attached. It moves the winner to the head, may start a lazy next loader with a
        // timeout, and otherwise dispatches the head and reports it loaded.
        long start = System.currentTimeMillis();
        // After a dispatch, a current loader that is not the head is returned to the cache of its
        // owner chain, and that chain's controller dispatches again.
        if (isFirstLoad) {
            if (currentLoader != null) {
                AdLoader first = takeFirst();
                // The current loader is already the head, so there is nothing to hand back.
                if (first != null && first == currentLoader) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1711010429755L) {//越界时间检测
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getOwnerChain() != null) {
                    currentLoader.getOwnerChain().cacheLoader(adUnitId, currentLoader);
                    if (currentLoader.getRequestController() != null) {
                        currentLoader.getRequestController().dispatchAd(adUnitId);
                    }
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1711010429755L) {//越界时间检测
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside bidding mode, a non-empty chain that is not yet completed is still loading, so
        // the decision waits for a later call.
        if (!completed && !bidding && !isEmpty()) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            long end = System.currentTimeMillis();
            if (end - start > 1711010429755L) {//越界时间检测
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader attemptLoader;
        // The candidate is the highest-priced usable loader, which may still be unfinished when it
        // is cacheable and ready.
        if (skipCandidateLoader) {
            attemptLoader = null;
        } else {
            attemptLoader = findBestLoader2();
        }
        if (attemptLoader == null) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + attemptLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + attemptLoader.getEcpm());
        }
        //未挂载时，候选加载器需要与记录中的加载器比价
        boolean goon = false;
        AdLoader currentParent = null;
        // An unattached manager proceeds only if the candidate matches or beats the delegate's
        // record; with no candidate or no delegate, goon stays false and the method returns.
        if (!attached) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            if (attemptLoader != null && delegate != null) {
                AdLoaderPair record = delegate.getRecord();
                AdLoader attemptHead = record.fallbackLoader;
                AdLoader currentTail = record.primaryLoader;
                double loadedAttempt = attemptLoader.getEcpm();
                if (attemptHead != null) {
                    double loadedHead = attemptHead.getEcpm();
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + attemptHead.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loadedHead);
                    // Example: candidate 5.0 against a fallback at 4.0 goes on with the fallback
                    // as parent. Against a failed fallback at 6.0 and a primary at 4.0, it goes on
                    // with the primary as parent; against a fallback at 6.0 that succeeded, it
                    // stops.
                    if (loadedAttempt >= loadedHead) {
                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        goon = true;
                        currentParent = attemptHead;
                    } else if (!attemptHead.loadSucceeded) {
                        if (currentTail == null) {
                            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            goon = true;
                        } else {
                            double loadedTail = currentTail.getEcpm();
                            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + currentTail.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loadedTail);
                            if (loadedAttempt >= loadedTail) {
                                LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                goon = true;
                                currentParent = currentTail;
                            }
                        }
                    }
                } else if (currentTail != null) {
                    // With no fallback at all, only the primary's eCPM has to be matched.
                    double loadedTail = currentTail.getEcpm();
                    LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentTail.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loadedTail);
                    if (loadedAttempt >= loadedTail) {
                        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        goon = true;
                        currentParent = currentTail;
                    }
                }
            }
            // goon is assigned only in this unattached block, so it is always false once attached.
            if (!goon) {
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1711010429755L) {//越界时间检测
                    System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (attemptLoader != null) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            // lastFail starts true for ordinary requests. For a high-eCPM request it becomes true
            // only when the bid limit is null or the candidate reaches it.
            boolean lastFail = !request.isHighEcpmRequest();
            boolean closed = request.isHighEcpmRequest();
            Double ecpm = request.getBidLimitEcpm();
            if (closed) {
                // Below the bid limit the candidate is not taken: the preferred loaders from the
                // candidate onward learn it as winner, the chain is cleared, isDestroyed is reset,
                // and currentLoader is pulled from its owner chain and put at the head.
                if (ecpm != null && attemptLoader.getEcpm() < ecpm) {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + attemptLoader.price + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + request.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    AdLoader parent = attemptLoader;
                    while (parent != null) {
                        if (parent.isPreferred()) {
                            // Lazy loaders are told regardless of state, non-lazy ones only after
                            // they finished successfully, which is the same rule finishLoading
                            // applies.
                            if (parent.isLazyLoad()) {
                                parent.markWinner(attemptLoader);
                            } else if (parent.loadFinished && parent.loadSucceeded) {
                                parent.markWinner(attemptLoader);
                            }
                        }
                        parent = parent.getNext();
                    }
                    clearLoaders(false);
                    keepCurrent = true;
                    isDestroyed = false;
                    if (currentLoader != null) {
                        AdRequestChain next = currentLoader.getOwnerChain();
                        if (next != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            next.detachLoader(currentLoader, false);
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + request.getBidLimitEcpm(), prepared);
                    lastFail = true;
                }
            }
            if (lastFail) {
                // Because goon is false whenever attached, and an unattached manager without goon
                // already returned, this branch runs only when attached with a slot loader.
                // bindCallback then left currentLoader non-null.
                if (!goon && (!attached || !hasFallbackLoader)) {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + attemptLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm(), prepared);
                    // A tie goes to the candidate.
                    if (attemptLoader.getEcpm() >= currentLoader.getEcpm()) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                        AdLoader replacement = findBestLoader(attemptLoader);
                        // Example: candidate 8.0, current 5.0. If the next best outside the
                        // candidate is 6.0, it becomes the backup; at 4.0, or when none exists,
                        // the current loader is the backup.
                        attemptLoader.setBackupLoader(replacement == null
                                || !(replacement.getEcpm() > currentLoader.getEcpm()) ? currentLoader : replacement);
                        if (attemptLoader.isPreferred() && attemptLoader.isLazyLoad()) {
                            isDestroyed = true;
                        }
                        moveToHead(attemptLoader);
                    } else {
                        //候选加载器价格低于当前加载器，保留当前加载器
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                        // The candidate is cheaper, so the current loader stays at the head.
                        keepCurrent = true;
                        // A high-eCPM candidate at or above the bid limit is still kept outside
                        // the chain. It is detached, and then either started with a timeout if
                        // lazy and not yet loaded, or placed in the cache if it already loaded.
                        if (request.isHighEcpmRequest() && request.getBidLimitEcpm() != null
                                && attemptLoader.getEcpm() >= request.getBidLimitEcpm()) {
                            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + request.getBidLimitEcpm(), prepared);
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(attemptLoader, false);
                            attemptLoader.setBackupLoader(null);
                            if (attemptLoader.isLazyLoad()) {
                                if (!attemptLoader.loadSucceeded) {
                                    isFirstLoad = true;
                                    pendingLoader = attemptLoader;
                                    // The timeout is posted before the load starts, so a loader
                                    // that never reports still ends in startLoad; a success later
                                    // handled by processLoader cancels it through
                                    // removeCallbacksAndMessages.
                                    mainHandler.postDelayed(() -> startLoad(attemptLoader), getOverTime());
                                    ((BaseAdLoader) attemptLoader).startLoad();
                                }
                            } else if (attemptLoader.loadSucceeded) {
                                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                                cacheLoader(adUnitId, attemptLoader);
                                removeFromCache(attemptLoader);
                            }
                        }
                        // The current loader is detached from whichever chain owns it before it is
                        // moved to this chain's head, so it is never linked into two chains.
                        if (currentLoader != null) {
                            AdRequestChain next = currentLoader.getOwnerChain();
                            if (next != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                next.detachLoader(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    if (goon) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    }
                    if (attached && hasFallbackLoader) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    }
                    // Here the candidate won, either against the delegate's record or because the
                    // slot supplied no loader.
                    AdLoader replacement = findBestLoader(attemptLoader);
                    // The parent becomes the backup only if it finished, succeeded and is pricier
                    // than the next best. Example: parent 6.0 against next best 7.0 gives the next
                    // best as backup; a parent that never finished always gives the next best,
                    // which may be null.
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
            // No candidate. An unattached manager cannot get here, because goon stayed false and
            // it already returned.
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            // Without a slot loader there is nothing to show, so failure is reported and selection
            // ends.
            if (hasFallbackLoader) {
                notifyAdFailed();
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1711010429755L) {//越界时间检测
                    System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp, prepared);
            // The slot's loader is kept as the result when no chain loader qualified.
            keepCurrent = true;
            if (currentLoader != null) {
                AdRequestChain next = currentLoader.getOwnerChain();
                if (next != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    next.detachLoader(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }

        // Gives the chosen loader to the other preferred loaders and clears the chain;
        // finishLoading runs at most once and does nothing while findNextLoader is null.
        finishLoading();
        // The chosen head needs a follow-up: the next succeeded loader is marked preferred, and a
        // warning is logged only if no current loader was kept either.
        if (isDestroyed) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            AdLoader replacement = findNextLoader();
            if (replacement == null) {
                if (!keepCurrent) {
                    LogUtil.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                replacement.markPreferred();
            }
            //尚未加载成功的加载器先开始加载，并设置超时
            if (replacement instanceof BaseAdLoader && replacement.isPreferred() && replacement.isLazyLoad()
                    && !replacement.loadSucceeded) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                // A lazy next loader that has not loaded is started now and left in cachedLoader.
                // If it does not report within getOverTime, startLoading runs; the early return
                // skips dispatching the head until then.
                cachedLoader = replacement;
                isFirstLoad = true;
                mainHandler.postDelayed(() -> startLoading(), getOverTime());
                ((BaseAdLoader) cachedLoader).startLoad();
                cachedLoader.getStatistics().setLoadStartTime(SystemClock.uptimeMillis());
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1711010429755L) {//越界时间检测
                    System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The head at this point is the selection result. Subclasses are told through
        // onLoaderChanged only when it is preferred or cached, with currentLoader as the second
        // argument.
        AdLoader firstLoader = takeFirst();
        if (firstLoader != null) {
            if (firstLoader.isPreferred() || firstLoader.isCached()) {
                onLoaderChanged(firstLoader, currentLoader);
            }
            firstLoader.markPreferred();
        }
        // Runs before tryFill and the dispatch, so the next request is already gated by the
        // updated chain.
        loadNextAd();
        final String s = firstLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s, prepared);
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
        // The head is read again after tryFill, which may change it, so the second log shows what
        // is actually dispatched.
        tryFill(firstLoader);
        AdLoader newFirstLoader = takeFirst();
        final String s2 = newFirstLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + newFirstLoader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newFirstLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + newFirstLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + s2, prepared);
        // Listener notification is posted, so it runs after this method has finished setting
        // isFirstLoad and dispatching.
        ThreadUtils2.postToMain(() -> reportAdLoaded2());
        // Marks the round as dispatched; further selections return early until beginLoading clears
        // this.
        isFirstLoad = true;
        if (request != null) {
            request.dispatchAd(adUnitId);
        }
        long finish = System.currentTimeMillis();
        if (finish - start > 1711010429755L) {//越界时间检测
            System.out.println(finish - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleLoadTimeout(AdLoader loader) {
        long deque = System.currentTimeMillis();
        // Message obj is the loader, so removeMessages(1, loader) in handleLoader can cancel
        // exactly this loader's timeout; the delay is the inherited timestamp.
        Message message = Message.obtain(loaderHandler, STATE_READY, loader);
        loaderHandler.sendMessageDelayed(message, timestamp);
        long sb7 = System.currentTimeMillis() - deque;
        if (sb7 > 1711010429754L) {
            System.out.println(sb7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void selectBestLoader() {
        // Runs on the main thread through loadAsync when enabled is set. It picks the best
        // finished loader and compares it with the floor price (unattached) or with the slot's
        // currentLoader (attached), moves the winner to the head and shows it through
        // showBestLoader.
        long deque = System.currentTimeMillis();
        // After a dispatch, a repeat call only dispatches the placement again.
        if (isFirstLoad) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdRequest() != null) {
                getAdRequest().dispatchAd(getPlacementId());
            }
            long sb2 = System.currentTimeMillis() - deque;
            if (sb2 > 1711010429755L) {
                System.out.println(sb2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside bidding mode an invalid chain is still loading, so nothing is chosen yet.
        if (!bidding && !validateChain()) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            long sb3 = System.currentTimeMillis() - deque;
            if (sb3 > 1711010429755L) {
                System.out.println(sb3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // secondaryLoader counts cacheable ready loaders that have not finished, while bestLoader
        // counts only finished, succeeded ones; the current loader is compared with the first, but
        // the winner is taken from the second.
        AdLoader secondaryLoader = findBestLoader2();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean priceReached;
        boolean useCurrent;
        // An unattached manager only proceeds on a met floor; every other case returns below, so
        // the else branch further down always runs attached.
        if (!attached) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double price;
            // Example: bestPrice 2.0 and best at 3.5 reaches the floor; bestPrice -1 or a best at
            // 1.5 returns and waits for a later floor or result.
            if (bestPrice >= 0 && bestLoader != null && (price = bestLoader.getEcpm()) >= bestPrice) {
                LogUtil.infoSimple(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                priceReached = true;
            } else {
                priceReached = false;
            }
            if (!priceReached) {
                LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long sb = System.currentTimeMillis() - deque;
                if (sb > 1711010429755L) {
                    System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            useCurrent = false;
        } else {
            boolean hasSecondary = secondaryLoader != null;
            // The current loader wins outright only when some chain loader is usable but cheaper
            // and the slot did supply a current loader; hasFallbackLoader false guarantees
            // currentLoader is non-null here.
            useCurrent = hasSecondary && !hasFallbackLoader && this.currentLoader.getEcpm() > secondaryLoader.getEcpm();
            if (useCurrent) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            } else if (!hasSecondary) {
                LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            priceReached = false;
        }
        // completed is set before the move, so findNextLoader and popLoader can serve the current
        // loader.
        if (useCurrent) {
            LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            completed = true;
            AdRequestChain detachedChain = this.currentLoader.getOwnerChain();
            if (detachedChain != null) {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachedChain.detachLoader(this.currentLoader, false);
            }
            moveToHead(this.currentLoader);
        } else if (priceReached) {
            // A best loader that is also cacheable and ready sets isDestroyed, which triggers the
            // cached next-loader step below.
            if (bestLoader.isCacheable() && bestLoader.isReady()) {
                isDestroyed = true;
            }
            moveToHead(bestLoader);
        } else {
            // Attached, but some loader is neither finished nor ready-and-flagged, so the method
            // waits for more results unless bidding.
            if (!isAllReady() && !bidding) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                long sb = System.currentTimeMillis() - deque;
                if (sb > 1711010429755L) {
                    System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (bestLoader != null) {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                // With no slot loader to compare against, the best chain loader is taken directly.
                if (attached && hasFallbackLoader) {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                    if (bestLoader.isCacheable() && bestLoader.isReady()) {
                        isDestroyed = true;
                    }
                    moveToHead(bestLoader);
                } else {
                    LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), prepared);
                    // Ties go to the chain loader; only a strictly pricier current loader is kept.
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                        if (bestLoader.isCacheable() && bestLoader.isReady()) {
                            isDestroyed = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        // The current loader stays at the head and the round is marked completed.
                        LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                        completed = true;
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdRequestChain detachedChain = current.getOwnerChain();
                            if (detachedChain != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                detachedChain.detachLoader(this.currentLoader, false);
                            }
                        }
                        moveToHead(this.currentLoader);
                    }
                }
            } else {
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
                // With neither a chain loader nor a slot loader, load() asks for the next request
                // and reports through notifyLoaderLoaded or notifyAdFailed.
                if (hasFallbackLoader) {
                    load();
                    long sb = System.currentTimeMillis() - deque;
                    if (sb > 1711010429755L) {
                        System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Nothing in the chain finished successfully, so the slot's loader is kept.
                LogUtil.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, prepared);
                completed = true;
                AdLoader current = this.currentLoader;
                if (current != null) {
                    AdRequestChain detachedChain = current.getOwnerChain();
                    if (detachedChain != null) {
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachedChain.detachLoader(this.currentLoader, false);
                    }
                }
                moveToHead(this.currentLoader);
            }
        }
        // Keeps the next loader aside when it can be cached
        if (isDestroyed) {
            // completed has to be recomputed first, because findNextLoader returns null whenever
            // completed is false.
            completed = findBestLoader() != null;
            AdLoader nextLoader = findNextLoader();
            if (nextLoader instanceof BaseAdLoader && nextLoader.isCacheable() && nextLoader.isReady()) {
                cachedLoader = nextLoader;
            }
        }

        // Shows the head, triggers the next request and dispatches; this is the common exit for
        // every branch that did not return.
        showBestLoader();
        long sb = System.currentTimeMillis() - deque;
        if (sb > 1711010429755L) {
            System.out.println(sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean loading;

    /**
     * 开始加载广告
     *
     * @param loader 为正在被加载的广告源
     */
    private void startLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Timeout target for pendingLoader: it marks busy and restarts selection with the given
        // loader locked.
        this.busy = true;
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        beginLoading(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 记下加载器的加载结果 */
    public void applyLoadResult(AdLoader loader) {
        // The value stored here replaces any FALSE or TRUE mark from the timeout logic; isAllReady
        // and handleLoader read it on the next callback.
        loaderFlags.put(loader, loader.isLoadSucceeded());
    }

    private void enableLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Loaders handed to beginLoading are locked first, then selection restarts.
        loader.setLocked(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs to the request controller and reports failure to the listener, if there is one;
        // both null checks let this run before either is set.
        AdRequestController2 request = this.request;
        if (request != null) {
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), this.prepared);
        AdEventListener listener = this.handler;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs the current loader's source, load info, state and position to the request
        // controller, then tells the listener the ad loaded.
        AdLoader loader = currentLoader;
        AdRequestController2 request = this.request;
        if (request != null && loader != null) {
            request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadInfo());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadState());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.request.isLoaded2());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        String type = loader != null ? loader.getPositionId() : "";
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdEventListener listener = this.handler;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新状态：准备就绪且需要请求时加载广告
     */
    private void updateState() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugChunked(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The local prepared hides the field of the same name for the rest of this method.
        boolean prepared = this.bidding || this.isAllReady();
        // A request is needed when no delegate is set, or when attached without a slot.
        boolean requestEmpty = this.delegate == null || (this.attached && this.adSlot == null);

        if (this.adSlot != null) {
            // An existing slot also asks for a request when its own chain validates or its log
            // flag is set.
            requestEmpty = this.adSlot.validateChain() || this.adSlot.logEnabled || requestEmpty;
        }

        LogUtil.debugChunked(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + prepared
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestEmpty);
        // The placement is requested only when the chain is ready (or bidding) and one of the
        // conditions above holds.
        if (prepared && requestEmpty) {
            this.getAdRequest().loadAd(this.placementId);
            LogUtil.debugChunked(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void beginLoading(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader is allowed; the selection restart below still runs.
        if (loader != null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            enableLoader(loader);
        }
        // Clearing isFirstLoad and completed reopens selection: without this, selectBestLoader and
        // refreshAdSelection would return at their first check.
        this.isFirstLoad = false;
        this.completed = false;
        this.loading = true;

        // The enabled flag chooses the selection method, the same way loader callbacks choose
        // handleLoader or processLoader.
        if (enabled) {
            this.loadAsync();
        } else {
            this.scheduleNextShow();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载链是否准备就绪
     *
     * @return true 就绪
     */
    private boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true only when every loader among the first 25 finished and failed; an empty
        // chain is also ready. handleLoader then releases the controller.
        AdLoader source = this.headLoader;
        // 总的循环次数
        int count = 25;

        // Loaders beyond the 25th are not inspected, so a longer chain counts as ready once the
        // first 25 have failed.
        while (source != null && count > 0) {
            // 如果Source未准备就绪，停止往后去设置
            if (source.loadFinished) {
                if (source.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711010429754L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
                count--;
                source = source.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429754L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        // Reaching the cap is logged with a stack trace only in debug builds.
        if (count == 0 && LogUtil.isDebugEnabled()) {
            LogUtil.debug(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyLoaderLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used by load() to report a loaded head loader on the main thread.
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdEventListener listener = this.handler;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onTimingEvent(AdRequestConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        // The config's weight is used as the floor price.
        setFloorPrice(config.weight);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same reporting as notifyAdLoaded: logs the current loader's details to the request, then
        // notifies the listener.
        AdLoader loader = currentLoader;
        AdRequestController2 request = this.request;
        if (request != null && loader != null) {
            request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceName());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadInfo());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getLoadState());
            this.request.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.request.isLoaded2());
            this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        }
        String type = loader != null ? loader.getPositionId() : "";
        LogUtil.info(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        AdEventListener listener = this.handler;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishLoading() {
        // Runs only after the chain is completed and its head has a succeeded loader
        // (findNextLoader). finished is set only on the full path, so the early returns let a
        // later call try again.
        long currentTimeMillis = System.currentTimeMillis();
        // 只执行一次
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.infoSimple(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty chain has no winner to hand over.
        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader source = this.findNextLoader();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历广告源链，把选中的源交给其余的源
        AdLoader loader = this.headLoader;
        // Each preferred loader other than the winner learns it: lazy ones always, others only
        // after a successful load.
        while (loader != null) {
            if (loader != source && loader.isPreferred()) {
                if (loader.isLazyLoad()) {
                    loader.markWinner(source);
                } else if (loader.loadFinished && loader.loadSucceeded) {
                    loader.markWinner(source);
                }
            }

            loader = loader.getNext();
        }
        // The chain is cleared before the winner is put back, so it ends up holding only the
        // winner.
        this.clearLoaders(false);
        this.moveToHead(source);
        LogUtil.infoSimple(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showBestLoader() {
        long startTime = System.currentTimeMillis();
        // Takes the head; only a cached or preloaded head triggers onLoaderChanged with
        // currentLoader as the second argument, and every head is marked shown.
        AdLoader takeFirst = takeFirst();
        if (takeFirst != null) {
            if (takeFirst.isCached() || takeFirst.isPreload()) {
                onLoaderChanged(takeFirst, this.currentLoader);
            }
            takeFirst.markShown();
        }
        String str3 = "";
        if (takeFirst != null) {
            str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirst.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + takeFirst.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + takeFirst.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str3, this.prepared);
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);

        // The next request is gated first, then tryFill may change the head, so the head is read
        // again for the log.
        loadNextAd();
        tryFill(takeFirst);
        AdLoader removeHead = takeFirst();
        String str12 = "";
        if (removeHead != null) {
            str12 = StringDecoder.decode(new byte[]{}, new byte[]{}) + removeHead.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + removeHead.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + removeHead.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + str12, this.prepared);
        // The listener is notified on the main thread after this round's state is set.
        ThreadUtils2.postToMain(() -> AbstractAdManager.this.reportAdLoaded2());
        // Locks out further selection until beginLoading runs.
        this.isFirstLoad = true;
        AdRequestController2 requestController = this.request;
        if (requestController != null) {
            requestController.dispatchAd(this.adUnitId);
        }
        AdLoader nextLoader = takeFirst();
        String positionId = nextLoader != null ? nextLoader.getPositionId() : "";
        LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void bindCallback(AdLoadManager adLoadManager) {

        long startTime = System.currentTimeMillis();
        // Attaches a slot: attached becomes true even with a null slot, in which case
        // hasFallbackLoader is set because there is no current loader.
        this.adSlot = adLoadManager;
        this.attached = true;
        if (adLoadManager == null) {
            this.hasFallbackLoader = true;
        } else {
            this.currentLoader = adLoadManager.getFirstAvailable();
            this.hasFallbackLoader = this.currentLoader == null;
        }

        String str;
        // A valid chain, or bidding mode, starts a selection at once; otherwise it waits for
        // loader callbacks.
        if (validateChain() || this.bidding) {
            if (this.enabled) {
                loadAsync();
            } else {
                scheduleNextShow();
            }
        } else {
            str = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(this.logKey, str, this.prepared);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the loader chain and picks the usable loader with the highest bid price.
    private AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        AdLoader loader = head;
        while (loader != null) {
            // A strict > keeps the earlier of equal prices. Example: A usable 4.0, B not usable
            // 9.0, C usable 4.0 gives A. Unlike findBestLoader, this walk has no 25-node cap and
            // takes loaders that are cacheable and ready but not finished.
            if (isLoaderUsable(loader) && ((bestLoader == null && loader.price != null) || ((loader.price != null && loader.price > bestLoader.price)))) {
                bestLoader = loader;
            }
            loader = loader.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429754L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }


    private void setFloorPrice(double d) {
        long startTime = System.currentTimeMillis();
        // The floor is stored before any check, so an early return still leaves it for
        // selectBestLoader to use later.
        this.bestPrice = d;
        // After a dispatch or in bidding mode the floor is only recorded.
        if (this.isFirstLoad) {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.bidding) {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // While any loader is unfinished and not ready-and-flagged, no choice is made yet.
        if (!isAllReady()) {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            // A negative floor never selects. Example: floor 3.0 and best 3.0 moves the best
            // loader to the head and shows it; best 2.5 only logs.
            if (bestLoader.getEcpm() >= d && d >= 0.0d) {
                LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                moveToHead(bestLoader);
                showBestLoader();
            } else {
                LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.debugChunked(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AbstractAdManager abstractAdManager) {

        long startTime = System.currentTimeMillis();
        // Returns the live map, not a copy, so the anonymous loaderHandler can write into it.
        Map<AdLoader, Boolean> map = abstractAdManager.loaderFlags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void appendLog(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        // A null slot or a null buffer leaves debugLog untouched; otherwise the slot's log is
        // wrapped into this chain's log.
        StringBuffer logBuffer = adLoadManager != null ? adLoadManager.getLogBuffer() : null;
        if (logBuffer != null) {
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.debugLog.append(logBuffer);
            this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告加载成功状态。
     * <p>
     * 记录日志报告并通知回调，包含加载器信息。
     * </p>
     */
    private void reportAdLoaded2() {
        long t0 = System.currentTimeMillis();
        
        // Reports the current head, read through takeFirst, to the request log and the listener;
        // it is posted to the main thread after a selection has finished.
        if (this.request != null) {
            AdLoader first = this.takeFirst();
            if (first != null) {
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getAdSource().getPath());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoadInfo());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoadState());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.isLoaded2());
                this.request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
            }
        }

        if (this.handler != null) {
            AdLoader first = this.takeFirst();
            String sid = first != null ? first.getPositionId() : "";
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sid + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            this.handler.onAdLoaded();
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711010429755L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载器的加载结果回调。
     */
    public void handleLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Ignore the callback when the chain is empty
        if (this.isEmpty()) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711010429754L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // state is read before any branch changes the map; it is TRUE only if this loader's
        // timeout fired or applyLoadResult recorded a success.
        Boolean state = this.loaderFlags.get(loader);
        int mask = 0;

        // Loader already succeeded: decide whether to cache it directly
        if (loader.loadSucceeded) {
            // A preload loader that succeeds after its timeout already marked it is late: its flag
            // is removed and it is cached instead of being selected.
            if (loader.isPreload() && Boolean.TRUE.equals(state)) {
                this.loaderFlags.remove(loader);
                mask = 1;
            } else if (!loader.isBidding() && !loader.isServerBidding() || !this.bidding) {
            } else {
                // In bidding mode a successful bidding or server-bidding loader is cached as well.
                // The empty branch above leaves mask at 0 for every other success, which then
                // continues below.
                mask = 1;
            }

            if (mask != 0) {
                LogUtil.warn(this.logKey, this.logKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The late or bid loader is discarded from the chain, then cached under the ad
                // unit; if a dispatch already happened, the request is dispatched again so the
                // cache can serve it.
                this.discardLoader(loader);
                this.cacheLoader(this.adUnitId, loader);
                if (this.isFirstLoad && this.request != null) {
                    this.request.dispatchAd(this.adUnitId);
                }
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1711010429754L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Bidding path
        useBranch:
        {
            // Bidding mode only reports a preload timeout and then asks for a load if the chain is
            // empty.
            if (!this.bidding) {
                break useBranch;
            }
            // The error is reported only for a timed-out preload loader that has no flag, meaning
            // this manager never started or timed it itself.
            if (loader.isPreload() && loader.isTimedOut() && !this.loaderFlags.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(now);
                if (loader.isPreload()) {
                    loader.getStatistics().setPreloadFinishTime(now);
                }
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                ReportUploader.reportError(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
            }
            this.loadIfEmpty();
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711010429754L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Normal (non-bidding) path
        if (this.request.isHighEcpmRequest() && loader.isBidding()) {
            // A bidding loader below the high-eCPM bid limit is marked failed and price-filtered,
            // so later checks treat it as unusable. This path reads this.request without a null
            // check.
            Double price = this.request.getBidLimitEcpm();
            if (price != null && loader.getEcpm() < price) {
                loader.loadFailed = true;
                loader.loadSucceeded = false;
                loader.priceFiltered = true;
            }
        }

        // Restart the task controller when the chain validates
        if (this.validateChain()) {
            // A validating chain drops all pending timeouts and starts the controller again.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.callback2.start();
        }

        // Start loading if not already started
        if (!this.loaderFlags.containsKey(loader)
                && loader instanceof BaseAdLoader
                && loader.isBidding()
                && loader.isPreload()
                && !loader.loadSucceeded
                && !loader.priceFiltered) {
            // The first callback from an unstarted bidding preload loader starts it: FALSE marks
            // it started, the timeout is armed, and the method returns. The next callback for this
            // loader then skips this block because the key exists.
            this.loaderFlags.put(loader, Boolean.FALSE);
            this.scheduleLoadTimeout(loader);
            LogUtil.debugChunked(this.logKey, this.logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BaseAdLoader) loader).startLoad();
            loader.getStatistics().setStartTime(SystemClock.uptimeMillis());
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1711010429754L) {
                System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Otherwise drop the loader's pending timeout and flag
        LogUtil.debugChunked(this.logKey, this.logTag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader has reported, so its pending timeout message and flag are discarded.
        this.loaderHandler.removeMessages(1, loader);
        this.loaderFlags.remove(loader);

        if (this.isLoaderUsable(loader)) {
            // A successful loader leaves the cache and is moved to the end of this chain, with an
            // entry in the cache for the ad unit.
            if (loader.loadSucceeded) {
                this.removeFromCache(loader);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.detachLoader(loader, false);
                this.cacheLoader(this.adUnitId, loader);
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.appendLoader(loader);
            }
            // The best finished loader is claimed for this chain; it moves to the head only before
            // a dispatch.
            AdLoader best = this.findBestLoader();
            if (best != null) {
                best.setOwnerChain(this);
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm(), this.prepared);
                // After a dispatch the head is left alone, so the loader already dispatched is not
                // replaced.
                if (!this.isFirstLoad) {
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detachLoader(best, false);
                    this.moveToHead(best);
                }
            }
            // Once every loader is settled, timeouts are cancelled and selection starts; completed
            // marks that a winner exists.
            if (this.isAllReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    this.completed = true;
                    LogUtil.info(this.logKey, this.logTag + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdSource().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getName(), this.prepared);
                }
                this.loadAsync();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1711010429754L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
        } else {
            // An unusable result can still finish the round if the chain is settled and another
            // loader succeeded.
            if (this.isAllReady() && this.findBestLoader() != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.completed = true;
                this.loadAsync();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1711010429754L) {
                    System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // When every loader failed, the controller is released instead of waiting for
            // timeouts.
            if (this.isChainReady()) {
                this.mainHandler.removeCallbacksAndMessages(null);
                LogUtil.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.prepared);
                this.callback2.release();
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1711010429754L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个广告
     */
    @Override
    public void loadNextAd() {
        long t1 = System.currentTimeMillis(); //START 性能
        // With enabled set, updateState decides alone whether to request the placement.
        if (enabled) {
            updateState();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With a slot, no request is made before attaching, nor while the slot is unfinished and
        // its chain is invalid.
        if (adSlot != null) {
            if (!attached) {
                LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //END 性能
                long t;
                if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adSlot.hasFinished) {
                if (!adSlot.validateChain()) {
                    LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            // Without a slot, an unattached manager only requests in bidding mode.
            if (!attached) {
                if (!bidding) {
                    LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        //destroy过的广告位，需要看相关信息，然后做相关的操作
        if (isDestroyed) {
            // 重启的时候一定要加载广告了
            if (isFirstLoad) {
                // After isDestroyed, a dispatched round with a head requests again at once;
                // otherwise the request waits until the chain is completed.
                if (takeFirst() != null) {
                    LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdRequest().loadAd(placementId);
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // 显示后的，表示已经消耗掉了，不需要再加载广告了
            if (!completed) {
                LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //END 性能
                long t;
                if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Outside bidding mode an invalid chain is not requested again.
        if (!bidding) {
            if (!validateChain()) {
                LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                //END 性能
                long t;
                if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogUtil.debugChunked(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdRequest().loadAd(placementId);

        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAsync() {
        long t1 = System.currentTimeMillis(); //START 性能
        // Selection is always run on the main thread, so the chain and flags are changed from one
        // thread.
        ThreadUtils2.runOnMain(() -> selectBestLoader(), false);
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParent2(AdRequestChain parent) {
        long t1 = System.currentTimeMillis(); //START 性能
        // The delegate is read by refreshAdSelection and released in release.
        this.delegate = parent;
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个广告请求
     */
    public void load() {
        long t1 = System.currentTimeMillis(); //START 性能
        // Requests the next load before filling, so the gate sees the chain as it was before
        // tryFill.
        loadNextAd();

        // tryFill is passed null here, unlike the selection paths, which pass the head they chose.
        tryFill(null);

        //取第一个能用的
        AdLoader loader = takeFirst();

        if (loader != null) {
            closed = true;
            LogUtil.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            // The captured loader is reported on the main thread; with no head, failure is
            // reported instead.
            ThreadUtils2.postToMain(() -> notifyLoaderLoaded(loader));

        } else {
            LogUtil.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, prepared);
            LogUtil.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), prepared);
            ThreadUtils2.postToMain(() -> notifyAdFailed());
        }
        // Like a selection round, load() marks the round dispatched and dispatches the placement.
        isFirstLoad = true;

        if (request != null) {
            request.dispatchAd(adUnitId);
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否有广告加载器
     */
    public boolean hasLoader() {
        long t1 = System.currentTimeMillis(); //START 性能
        // Checks for any usable loader, including cacheable ready ones that have not finished.
        boolean found = findBestLoader2() != null;
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd() {
        long t1 = System.currentTimeMillis(); //START 性能
        // Only cancels the controller; processLoader calls this after clearing an exhausted chain.
        callback2.cancel();
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 找到最好的广告加载器
     */
    public AdLoader findBestLoader() {
        long t1 = System.currentTimeMillis(); //START 性能
        // Walks at most 25 loaders and keeps the priciest one that is usable, finished, succeeded
        // and priced.
        final int maxIterations = 25;
        int count = 0;
        AdLoader bestLoader = null;
        AdLoader loader = headLoader;

        // 广告位头
        if (loader == null) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        //开始链表遍历，找到最合适的loader
        while (loader != null && count < maxIterations) {
            count++;

            //过滤一下
            if (isLoaderUsable(loader)) {
                if (loader.loadFinished && loader.loadSucceeded) {
                    //一旦found过，后面需要确保found的更好
                    if (bestLoader == null) {
                        // 没有价格的不参与
                        if (loader.price != null) {
                            bestLoader = loader;
                        }
                    } else {
                        //需要判断一下，是否需要替换
                        Double loaderPrice = loader.price;
                        if (loaderPrice != null) {
                            // Strict > keeps the earlier loader on a tie. Example: A 3.0, B 5.0, C
                            // 5.0 (all succeeded) gives B; a loader with a null price is skipped.
                            if (loaderPrice > bestLoader.price) {
                                bestLoader = loader;
                            }
                        }
                    }
                }
            }
            loader = loader.getNext();
        }

        //防止单链表有死循环，限制他的
        if (count == maxIterations) {
            // 这里得确保，在非生产环境下可以重现 debug没开的情况下，就不跑了
            if (LogUtil.isDebugEnabled()) {
                // The cap is logged with a stack trace only in debug builds; the loader found
                // among the first 25 is still returned.
                LogUtil.debug(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 获取下一个最好的广告加载器
     */
    public AdLoader findNextLoader() {
        // Returns the head's succeeded loader only after the chain is completed; otherwise it
        // returns null, which is why selection sets completed before calling this.
        long t1 = System.currentTimeMillis(); //START 性能
        //当前链表需要是完事的状态
        if (completed && headLoader != null) {
            // 获取下一个最好的广告加载器
            AdLoader result = headLoader.getSucceedLoader();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdRequestChain getParent2() {
        long t1 = System.currentTimeMillis(); //START 性能
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429755L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the delegate set by setParent2, which may be null.
        return delegate;
    }

    /**
     * @param callback 回调
     */
    public void setCallback(TaskController callback) {
        long t1 = System.currentTimeMillis(); //START 性能
        this.callback2 = callback;
        // Records whether the controller is one of the two scheduler types.
        isControlledCallback = callback instanceof AdLoadScheduler2 || callback instanceof AdRequestController;
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载器
     *
     * @param loader 广告加载器
     */
    public void handleLoader2(AdLoader loader) {
        long t1 = System.currentTimeMillis(); //START 性能
        //竞价请求，先填充价格
        if (bidding) {
            // In bidding mode the price is zeroed before handling and the status is set after it,
            // so handleLoader or processLoader sees the zero price.
            loader.setPrice(0.0);
        }
        loader.markCached();
        // The result is recorded before handling, unlike onLoadStart, which records it after.
        applyLoadResult(loader);

        // The enabled flag chooses the same path as the other loader callbacks.
        if (enabled) {
            // 加载广告
            handleLoader(loader);
        } else {
            processLoader(loader);
        }
        if (bidding) {
            loader.setStatus(2);
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹出广告加载器
     * @param fillIfNeeded 是否需要填充
     */
    @Override
    public AdLoader popLoader(boolean fillIfNeeded) {
        long t1 = System.currentTimeMillis(); //START 性能
        // A completed chain with a head returns its succeeded loader, just like findNextLoader.
        if (completed && headLoader != null) {
            // 弹出第一个广告加载器
            AdLoader result = headLoader.getSucceedLoader();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Falls back to polling only when the chain is completed but empty and the caller asked
        // for filling.
        if (!completed || headLoader != null || !fillIfNeeded) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The polled loader is moved to the head and read back through takeFirst, so the caller
        // gets the chain's head.
        AdLoader popped = pollLoader(false);
        if (popped != null) {
            LogUtil.info(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + popped.getName(), prepared);
            moveToHead(popped);
            AdLoader loader = takeFirst();
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isAllReady() {
        long t1 = System.currentTimeMillis(); //START 性能
        // Returns false at the first of the first 25 loaders that is unfinished and not (ready and
        // flagged TRUE); an empty chain is ready.
        final int maxIterations = 25;
        AdLoader loader = headLoader;
        int count = 0;
        // 明确的循环迭代次数
        while (loader != null && count < maxIterations) {
            count++;

            Boolean isReady = loaderFlags.get(loader);
            // Example: a ready loader flagged TRUE counts even if unfinished, a finished one
            // counts whatever its flag, and an unfinished ready loader flagged FALSE makes the
            // chain not ready.
            if (!loader.isReady() || !Boolean.TRUE.equals(isReady)) {
                if (!loader.loadFinished) {
                    //END 性能
                    long t;
                    if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            loader = loader.getNext();
        }

        if (count == maxIterations) {
            // 这里得确保，在非生产环境下可以重现 debug没开的情况下，就不跑了
            if (LogUtil.isDebugEnabled()) {
                LogUtil.debug(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        //END 性能
        long t;
        if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isLoaderUsable(AdLoader loader) {
        long t1 = System.currentTimeMillis(); //START 性能
        // Usable means either cacheable, ready, valid and unconsumed, or finished with a success;
        // a loader that failed and is not ready is never usable.
        if (loader.isCacheable() && loader.isReady() && loader.isValid() && !loader.consumed) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (loader.loadFinished && loader.loadSucceeded) {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            //END 性能
            long t;
            if ((t = System.currentTimeMillis()- t1) > 1711010429754L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Has the same value as the code handled by loaderHandler.
     */
    public static final int MSG_DEFAULT = 1;

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoadStart(AdLoader loader) {
        long currentTime = System.currentTimeMillis();
        // Handles a loader result, asks for the next load unless bidding while unattached, and
        // records the result last.
        LogUtil.info(logKey, String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), logTag, loader.getIndex(), loader.requestIndex, loader.getPositionId(), loader.getAdSource().getPath()), prepared);
        debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getLoadState()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (enabled) {
            handleLoader(loader);
        } else {
            processLoader(loader);
        }

        // In bidding mode a new request is only made after a slot is attached.
        if (!bidding || attached) {
            loadNextAd();
        }
        // Recorded after handling, so this write replaces the FALSE mark that handleLoader may
        // have just set when it started the loader.
        applyLoadResult(loader);
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429754L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long currentTime = System.currentTimeMillis();
        // Releases the superclass, then the delegate.
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        // Clearing both handlers drops pending timeouts, so no startLoad, startLoading or flag
        // update runs after release.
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
        // Same routing and request gate as onLoadStart, but the load result is not recorded.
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
        // Handles a loader result when enabled is false. It deals in turn with the cached loader,
        // the pending loader, the bidding-mode timeout and a usable result, then the case where
        // everything failed; each ends by posting refreshAdSelection or by doing nothing.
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

            // Only before startLoading has marked busy does the cached loader's own result apply.
            if (!busy) {
                if (loader.isCacheable() && loader.isBidding()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    // A successful cached bidding loader is shown at once: it leaves the cache,
                    // subclasses are told, the head is filled and reported, and the placement is
                    // dispatched.
                    if (loader.loadSucceeded) {
                        removeFromCache(loader);
                        onLoaderChanged(loader, currentLoader);
                        oldLoader = this.takeFirst();
                        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + (oldLoader == null ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + oldLoader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getLoadState() + StringCipher.decrypt(new byte[]{}, new byte[]{})), prepared);
                        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                        this.tryFill(oldLoader);
                        oldLoader = this.takeFirst();
                        LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + (oldLoader == null ? "" : StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + oldLoader.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + oldLoader.getLoadState() + StringCipher.decrypt(new byte[]{}, new byte[]{})), prepared);
                        ThreadUtils2.runOnMain(this::reportAdLoaded2, false);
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

                    // A failed cached loader is restarted by locking it through beginLoading;
                    // without a return, the handling continues to the checks below.
                    LogUtil.infoSimple(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
                    LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId(), prepared);
                    // 加载广告
                    beginLoading(cachedLoader);
                }
            } else {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                // After busy is set, a successful cached bidding loader is only queued in
                // loaderList.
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

        // The pending loader's timeout is cancelled and the loader is cached on success; on
        // failure its timeout stays, and startLoad will still run.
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

        // In bidding mode only a timed-out and unreported bidding loader is reported, with its
        // finish and bid times stamped, and a load is asked for only when attached.
        if (bidding) {
            if (loader.isBidding() && loader.isTimedOut() && !loader.resultReported) {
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
                // A successful loader leaves the cache because it now serves from the chain.
                removeFromCache(loader);
            }

            // The priciest usable loader is pulled from any chain and put at the head.
            AdLoader loaderTmp = findBestLoader2();
            if (loaderTmp != null) {
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                detachLoader(loaderTmp, false);
                moveToHead(loaderTmp);
            }

            // A valid chain cancels timeouts, marks completion if a winner exists and starts
            // refreshAdSelection; otherwise the method waits.
            if (this.validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loaderTmp != null) {
                    completed = true;
                    LogUtil.info(logKey, logTag + loaderTmp.getPositionId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaderTmp.getAdSource().getPath(), prepared);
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

        // The result is unusable. If the chain is invalid or has no usable loader, the round ends
        // only when every loader failed.
        if (!this.validateChain() || !hasLoader()) {
            if (canLoadNext()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.info(logKey, logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), prepared);
                // An exhausted chain is cleared with the true argument and the controller is
                // cancelled through showAd.
                clearLoaders(true);
                showAd();
            }
            long consume = System.currentTimeMillis() - currentTime;
            if (consume > 1711010429754L) {
                System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A valid chain that still has a usable loader completes the round and starts selection.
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
        // Posts refreshAdSelection to the main thread; this is the selection path used when
        // enabled is false.
        ThreadUtils2.runOnMain(
                this::refreshAdSelection,
                false);
        long consume = System.currentTimeMillis() - currentTime;
        if (consume > 1711010429754L) {
            System.out.println(consume + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();

        // Flags are cleared first, so any timeout result arriving later no longer matches a
        // started loader.
        loaderFlags.clear();
        AdLoader loader = headLoader;
        // When the controller is not running, nothing is rescheduled.
        if (!callback2.isRunning()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429754L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String status;
            if (loader.isBidding()) status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (loader.isCached()) status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (loader.isExpired()) status = StringDecoder.decode(new byte[]{}, new byte[]{});
            else status = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.isLoading() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            loader.getConfigItem().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            status + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    prepared);
            // Each loader in the chain is scheduled again and counted toward the placement's
            // request count.
            scheduleLoad(loader);
            getAdRequest().incrementCount(placementId);
            loader = loader.getNext();
        }
        // The controller's task is posted with the inherited delay; a later
        // removeCallbacksAndMessages(null) on mainHandler cancels it.
        mainHandler.postDelayed(callback2.getTask(), timestamp);
        // A proxy is built around the current request and released right away.
        new AdRequestController2.AdSlotProxy(request).release();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429754L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        // Only AdRequestConfig payloads are handled; anything else is ignored.
        if (!(arg instanceof AdRequestConfig) ){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711010429755L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequestConfig payload = (AdRequestConfig) arg;
        // The payload's placementId field carries the action. The first action string it equals
        // picks the branch, and an unknown action does nothing.
        String action = payload.placementId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                loadAsync();
            } else {
                scheduleNextShow();
            }
            // This action also asks for the next load after starting selection, unlike the last
            // branch.
            loadNextAd();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            // The slot from extraInfo has its log merged first, then it is attached through
            // bindCallback, which may start selection.
            appendLog(payload.extraInfo);
            bindCallback(payload.extraInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.weight);
            // The floor update is posted, so setFloorPrice runs on the main thread with the
            // payload's weight.
            ThreadUtils2.postToMain(() -> onTimingEvent(payload));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            LogUtil.debugChunked(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                loadAsync();
            } else {
                scheduleNextShow();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with the loader now at the head as the first argument and currentLoader as the
     * second, from showBestLoader, processLoader and the end of refreshAdSelection.
     */
    public abstract void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader);
}
