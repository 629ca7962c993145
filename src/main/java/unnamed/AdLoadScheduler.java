/*
 * Coordinates ad loading for one ordered plan of slots. Timeouts and retries run through a
 * main-looper Handler, and each loading round runs on a worker thread. A request goes through
 * load, which lets only one round run at a time and marks any request arriving meanwhile as
 * pending. The round asks computeRange which positions to start, and loadRange marks those slots
 * started and arms a timeout message for each loader. Results and timeouts both feed
 * containsLoader, which walks the plan in order; once a succeeded slot has no unresolved earlier
 * position ahead of it, it sets the stopped flag and detaches idle loaders from the manager's
 * chain. These paths share the stopped, loading and pending flags and the set of requested loader
 * keys, and updatePlans must supply the plan list before any round runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static helpers getStopped, getInfoTag, getLogPrefix and startLoad are what the anonymous
 * Handler below uses to reach this instance's state and timeout path.
 */
public class AdLoadScheduler implements AdLoaderManager {
    /**
     * Message codes for the Handler: MSG_TRY_LOAD comes from enqueueLoader, MSG_RETRY starts a
     * round through load, and MSG_LOAD_LOADER fires a loader's timeout after the manager's
     * over-time delay.
     */
    private static final int MSG_LOAD_LOADER = 4;
    private static final int MSG_RETRY = 3;
    private static final int MSG_TRY_LOAD = 2;
    /**
     * Values carried in arg1 of MSG_TRY_LOAD. MODE_FORCED is chosen when enqueueLoader gets
     * isBackground true, and only then is the loader priority from arg2 forwarded to the retry.
     */
    private static final int MODE_FORCED = 2;
    private static final int MODE_NORMAL = 1;
    /**
     * Marks a retry not tied to any priority; it also reaches load as expectedPosition, where it
     * only selects log text.
     */
    private static final int NO_INDEX = -1;

    /**
     * Bound to the main looper, so every message handled below runs on the main thread even when
     * posted from the worker round.
     */
    public final Handler handler;
    /**
     * Keys of loaders already passed to enqueueLoader; a key present here makes later
     * enqueueLoader calls for it no-ops until release or destroy clears the set.
     */
    public final Set<String> loadedKeys;
    /**
     * Plan list set by updatePlans and iterated in order. containsLoader accepts it being null,
     * while computeRange, findCandidate, loadRange and isHigherPriority iterate it directly and so
     * need a list set first.
     */
    public List<AdSlotHolder> loadItems;
    /**
     * Set when load is called while a round is running; loadInBackground clears it and posts one
     * retry only after a round that actually started slots.
     */
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);

    /**
     * Owning manager; it supplies the over-time delay, the head of the loader chain, the pause
     * state and the selection hooks used by flushPending and startLoader.
     */
    private final AdLoadManager config;
    /**
     * True while a background round is queued or running. load sets it with compareAndSet so only
     * one round exists at a time, and loadInBackground clears it on both normal and thrown exits.
     */
    private final AtomicBoolean loading;
    /**
     * Picks the AdChannel for a loader in getChannel.
     */
    private final AdSourceSelector channelFactory;
    /**
     * Set by containsLoader when it finds a winning slot, or by reset. After that, rounds start
     * nothing, MSG_TRY_LOAD flushes instead of retrying, and containsLoader returns true without
     * walking. Nothing in this class sets it back to false.
     */
    private final AtomicBoolean stopped;

    /**
     * The three log fields are set together by reportEvent; infoTag and debugTag route messages to
     * different log tags.
     */
    private String infoTag;
    private String logPrefix;
    private String debugTag;
    /**
     * Only appears in the log line written when containsLoader picks a winner.
     */
    private String slotId;

    public AdLoadScheduler(AdLoadManager manager) {
        this.config = manager;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                // Dispatches on what. A try-load either flushes (when stopped) or becomes a retry,
                // a retry starts a round unless the manager is paused, and a load-loader message
                // runs the timeout path.
                int what = msg.what;
                if (what == MSG_TRY_LOAD) {
                    boolean isForced = msg.arg1 == MODE_FORCED;
                    // A forced request keeps the loader priority from arg2, and a normal one uses
                    // NO_INDEX. Example: setLoaderEnabled with reload true for a priority-7 loader
                    // sends arg1 2 and arg2 7, so the retry carries 7.
                    int retryIndex = isForced ? msg.arg2 : NO_INDEX;
                    String adLoadId = (String) msg.obj;

                    // After the scheduler has stopped, no new round is started; flushPending lets
                    // the manager move to a newer loader instead.
                    if (getStopped(AdLoadScheduler.this).get()) {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adLoadId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String state;
                        if (isForced) {
                            state = StringDecoder.decode(new byte[]{-56, -109, -101, -44, -80, -74, -33, -79, -90, -45, -69, -78}, new byte[]{});
                        } else {
                            state = StringDecoder.decode(new byte[]{-56, -109, -101, -44, -80, -74, -36, -99, -121, -34, -123, -120}, new byte[]{});
                        }
                        String text = builder.append(state).toString();
                        LogUtil.infoSimple(getInfoTag(AdLoadScheduler.this), getLogPrefix(AdLoadScheduler.this) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoadScheduler.this.flushPending();
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1711010429785L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Re-posted instead of calling load directly, so the round starts on a later
                    // turn of the main looper. arg1 carries the index and obj the source name, and
                    // load uses both only for logging.
                    obtainMessage(MSG_RETRY, retryIndex, 0, adLoadId).sendToTarget();
                } else if (what == MSG_RETRY) {
                    Object value = msg.obj;
                    String slotIdFilter = value == null ? null : (String) value;
                    int preloadIndex = msg.arg1;

                    // manager is the same object stored in config. While it is paused the retry is
                    // dropped rather than queued, so a later request has to start the round.
                    if (!manager.isPaused) {
                        AdLoadScheduler.this.load(slotIdFilter, preloadIndex);
                    }
                } else if (what == MSG_LOAD_LOADER) {
                    // obj is the exact loader instance given to scheduleLoader, which is also what
                    // cancelScheduled matches on.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadScheduler.startLoad(AdLoadScheduler.this, loader);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1711010429785L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        this.channelFactory = new AdSourceSelector();
    }

    public static AtomicBoolean getStopped(AdLoadScheduler recv) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean returnValue = recv.stopped;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Timeout path, run when the delayed MSG_LOAD_LOADER fires. The loader is told it timed out
     * and is requested through enqueueLoader if its key is not yet recorded. The plan is then
     * re-checked so a timeout can settle the winner, and finally the manager may apply the loader.
     */
    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.warn(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.onLoadTimeout();
        this.enqueueLoader(loader, false);
        // Called for its side effect: if a winning slot now exists, the scheduler stops and idle
        // loaders are detached before tryApplyLoader runs.
        this.containsLoader(loader);
        LogUtil.debugChunked(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.config.tryApplyLoader(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429785L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Worker-thread body of one round. Its arguments only shape log text; which slots load is
     * decided by computeRange from the current slot states.
     */
    private void loadInBackground(String slotIds, int preloadIndex) {
        long startTime = System.currentTimeMillis();
        boolean loaded;
        try {
            // A round that begins after stopping does nothing and counts as not loaded, so it
            // replays no pending retry.
            if (this.stopped.get()) {
                if (LogUtil.isDebugEnabled()) {
                    String message = new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(slotIds)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(preloadIndex > 0
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString();
                    LogUtil.infoSimple(this.infoTag, this.logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                loaded = false;
            } else {
                // A null range means no slot needs starting now, which also counts as not loaded.
                int[] processedIndices = this.computeRange();
                if (processedIndices == null) {
                    loaded = false;
                } else {
                    this.loadRange(processedIndices[0], processedIndices[1]);
                    LogUtil.infoSimple(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIds
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaded = true;
                }
            }
        } catch (Throwable e) {
            // Clearing the flag before rethrowing keeps a failed round from blocking every later
            // load call.
            this.loading.compareAndSet(true, false);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429786L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // The flag is cleared before the pending check, so a load call arriving from here on
        // starts its own round instead of setting pendingRetry.
        this.loading.compareAndSet(true, false);
        // a request that arrived while loading is replayed once this round is done
        if (loaded && this.pendingRetry.compareAndSet(true, false) && !this.stopped.get()) {
            LogUtil.infoSimple(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sent with NO_INDEX and no text, so it passes the Handler's pause check and then
            // calls load(null, -1). If loaded was false, the && short-circuits and pendingRetry
            // stays set for the next round that loads.
            this.handler.obtainMessage(MSG_RETRY, NO_INDEX, 0, null).sendToTarget();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the per-loader timeout. The loader itself is the message object, so cancelScheduled can
     * remove exactly this message when a result comes first; the delay is config.getOverTime() in
     * the milliseconds sendMessageDelayed takes.
     */
    private void scheduleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler handler = this.getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_LOAD_LOADER, loader), this.config.getOverTime());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getInfoTag(AdLoadScheduler recv) {
        long startTime = System.currentTimeMillis();
        String value = recv.infoTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the position of the first slot in list order whose loader finished successfully and
     * has not been consumed, or -1. computeRange uses it as the upper bound when a ready ad
     * already exists.
     */
    private int findReadyIndex() {
        long startTime = System.currentTimeMillis();
        for (AdSlotHolder item : this.loadItems) {
            AdLoader loader = item.adLoader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isConsumed()) {
                LogUtil.debugChunked(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.adLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.positionIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int index = item.positionIndex;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1711010429785L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return index;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711010429785L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public static void startLoad(AdLoadScheduler recv, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        recv.startLoader(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isDebugEnabled = LogUtil.isDebugEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDebugEnabled;
    }

    public static String getLogPrefix(AdLoadScheduler recv) {
        long startTime = System.currentTimeMillis();
        String value = recv.logPrefix;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429786L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Handler.removeMessages matches the object by identity, so only this loader's timeout is
     * removed and other loaders stay armed.
     */
    private void cancelScheduled(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.getHandler().removeMessages(MSG_LOAD_LOADER, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the inclusive position range for the next round, or returns null when no slot needs
     * starting. The lower bound is the first slot, in list order, that is unstarted or still
     * loading. If a ready ad sits at position r > 0, the range stops at r, so only earlier
     * positions are filled. Otherwise it extends by the configured sequence count (3 by default),
     * capped at the last list element's position.
     */
    @WorkerThread
    public int[] computeRange() {
        long startTime = System.currentTimeMillis();
        int[] result = new int[2];
        int firstPositionToLoad = this.findReadyIndex();
        AdSlotHolder lastItem = this.findCandidate(firstPositionToLoad);
        if (lastItem == null) {
            // This debug branch reads the last list element when nothing is ready, so it needs a
            // non-empty list.
            if (LogUtil.isDebugEnabled()) {
                int lastPosition;
                if (firstPositionToLoad == -1) {
                    List<AdSlotHolder> items = this.loadItems;
                    lastPosition = items.get(items.size() - 1).positionIndex;
                } else {
                    lastPosition = firstPositionToLoad;
                }
                String message = firstPositionToLoad > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPosition
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(this.infoTag, this.logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429785L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Example: a ready ad at position 4 and the first open slot at 1 give [1, 4]. A ready ad
        // at position 0 fails this test and takes the count-based branch instead.
        if (firstPositionToLoad > 0) {
            result[0] = lastItem.positionIndex;
            result[1] = firstPositionToLoad;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429785L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int startPosition = lastItem.positionIndex;
        // Without cached config the count falls back to 3.
        AdConfigResponse loadConfig = PositionConfigCache.loadSourceShowCounts();
        int maxLoadCount;
        if (loadConfig != null) {
            maxLoadCount = loadConfig.sequenceCounter;
        } else {
            maxLoadCount = 3;
        }
        // Example: a start of 2 with a count of 3 gives 5. With the last slot at 10 the range is
        // [2, 5], which loadRange treats inclusively as four positions; with the last slot at 4 it
        // becomes [2, 4].
        int calculatedEndPosition = startPosition + maxLoadCount;
        List<AdSlotHolder> items = this.loadItems;
        int finalEndPosition = Math.min(items.get(items.size() - 1).positionIndex, calculatedEndPosition);
        if (LogUtil.isDebugEnabled()) {
            LogUtil.debugChunked(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastItem.adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastItem.adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoadCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalEndPosition
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        result[0] = startPosition;
        result[1] = finalEndPosition;
        long calculationTime = System.currentTimeMillis() - startTime;
        if (calculationTime > 1711010429785L) {
            System.out.println(calculationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void updatePlans(List<AdSlotHolder> plans) {
        long startTime = System.currentTimeMillis();
        // Stores the caller's list reference itself, so later changes to that list are seen by the
        // next round and by containsLoader.
        this.loadItems = plans;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the slots in order and stops the scheduler once a loaded slot is found
     * before any gap; returns false when no such slot exists yet.
     */
    @Override
    public boolean containsLoader(AdLoader adLoader) {
        // The argument only feeds log text, and a null loader is accepted.
        long startTime = System.currentTimeMillis();
        String logId;
        if (adLoader != null) {
            logId = adLoader.getSourceName();
        } else {
            logId = "";
        }
        if (this.isLogEnabled()) {
            LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        List<AdSlotHolder> list = this.loadItems;
        boolean result = true;
        // A null or empty plan, or an already stopped scheduler, skips the walk and returns true.
        if (list != null && list.size() != 0 && !this.stopped.get()) {
            Iterator<AdSlotHolder> iterator = this.loadItems.iterator();
            // hasUnfinished records that some slot at lastPosition or earlier is unstarted or
            // still loading, and it is never reset during the walk.
            boolean hasUnfinished = false;
            int lastPosition = 0;
            AdSlotHolder target;

            while (true) {
                if (!iterator.hasNext()) {
                    target = null;
                    break;
                }
                AdSlotHolder item = iterator.next();
                int currentPosition = item.positionIndex;
                if (hasUnfinished) {
                    if (this.isLogEnabled()) {
                        LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPosition
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Example: A at position 1 still loading, then B at 2 succeeded. B's position
                    // differs from 1, so the walk ends with no target and returns false. Slots
                    // sharing the unfinished slot's position are still checked, so A loading at 2
                    // followed by C succeeded at 2 makes C the target.
                    if (lastPosition != currentPosition) {
                        if (this.isLogEnabled()) {
                            LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPosition
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        target = null;
                        break;
                    }
                }

                if (item.loading.get()) {
                    AdLoader loader = item.adLoader;
                    if (loader.loadFinished) {
                        // The first succeeded slot reached before such a position change wins.
                        if (loader.loadSucceeded) {
                            if (this.isLogEnabled()) {
                                String idInfo = this.getLoaderId(item.adLoader);
                                LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + idInfo
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            target = item;
                            break;
                        }
                        // A failed slot is passed over without setting hasUnfinished, so it does
                        // not block later positions.
                        if (this.isLogEnabled()) {
                            String idInfo = this.getLoaderId(item.adLoader);
                            LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + idInfo);
                        }
                    } else {
                        if (this.isLogEnabled()) {
                            LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        hasUnfinished = true;
                    }
                } else {
                    if (this.isLogEnabled()) {
                        LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPosition
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    hasUnfinished = true;
                }
                lastPosition = currentPosition;
            }

            if (target != null) {
                AdLoader loader = target.adLoader;
                // Setting stopped here ends further rounds and makes later try-load messages flush
                // instead of retrying.
                this.stopped.set(true);
                LogUtil.debugChunked(this.infoTag, this.logPrefix + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.priority
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdLoader following;
                // Walks the manager's loader chain from its head, reading getNext before
                // detachLoader runs so the walk does not depend on the detached loader's link.
                // Only loaders not loading at that moment are detached.
                for (AdLoader next = this.config.headLoader; next != null; next = following) {
                    following = next.getNext();
                    if (!next.isLoading()) {
                        this.config.detachLoader(next, true);
                        if (this.isLogEnabled()) {
                            LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + next.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.priority
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            if (target == null) {
                result = false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429785L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (this.isLogEnabled()) {
            LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Stops the scheduler the same way a found winner does, but detaches no loaders and leaves the
     * plan and keys in place.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        this.stopped.set(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Until this is called, all three log fields are null.
     */
    @Override
    public void reportEvent(String infoTag, String logPrefix, String debugTag) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.infoTag = infoTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A result first removes the loader's pending timeout, so startLoader does not also run for
     * it, then re-checks the plan for a winner.
     */
    @Override
    public void onLoaderResult(AdLoader loader, boolean showAsNext) {
        long startTime = System.currentTimeMillis();
        this.cancelScheduled(loader);
        this.containsLoader(loader);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1711010429785L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops all pending messages and requested keys and detaches the plan. containsLoader then
     * returns true early, while computeRange and loadRange need updatePlans to supply a list
     * again.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.loadItems = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; it neither cancels the loader's timeout nor re-checks the plan.
     */
    @Override
    public void onLoaderError(AdLoader loader, int errorCode) {
        long startTime = System.currentTimeMillis();
        boolean finished = loader.loadFinished;
        LogUtil.warnWithTitle(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first slot in list order that is unstarted or still loading, skipping finished
     * ones. With lastIndex > 0, the search returns null at the first finished slot whose position
     * is above lastIndex.
     */
    public AdSlotHolder findCandidate(int lastIndex) {
        long startTime = System.currentTimeMillis();
        for (AdSlotHolder item : this.loadItems) {
            if (!item.loading.get()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1711010429785L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
            if (!item.adLoader.loadFinished) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1711010429785L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
            if (lastIndex > 0 && item.positionIndex > lastIndex) {
                LogUtil.infoSimple(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Entry point for every round, reached from MSG_RETRY and loadAll. compareAndSet lets only one
     * caller start a worker round; a caller that loses only sets pendingRetry, so several
     * overlapping calls collapse into a single replay.
     */
    public void load(String logMessage, int expectedPosition) {
        long startTime = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            // TextUtils.isEmpty treats null as empty, so loadAll's null text skips this log line.
            if (LogUtil.isDebugEnabled() && !TextUtils.isEmpty(logMessage)) {
                String message = expectedPosition > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedPosition
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoSimple(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMessage
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
            ThreadUtils2.executeTask(() -> this.loadInBackground(logMessage, expectedPosition));
        } else {
            if (LogUtil.isDebugEnabled() && !TextUtils.isEmpty(logMessage)) {
                String message = expectedPosition > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + expectedPosition
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoSimple(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMessage
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
            this.pendingRetry.set(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a loader once per loader key. The key is recorded before the channel's loadAd call,
     * then a MSG_TRY_LOAD carries the mode, the loader priority and its source name to the
     * Handler. A repeated call with a recorded key does nothing and sends no message.
     */
    public void enqueueLoader(AdLoader loader, boolean isBackground) {
        long startTime = System.currentTimeMillis();
        if (this.isRequested(loader)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429785L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loadedKeys.add(loader.getLoaderKey());
        this.getChannel(loader).loadAd(loader, isBackground);
        this.handler.obtainMessage(MSG_TRY_LOAD, isBackground ? MODE_FORCED : MODE_NORMAL, loader.priority, loader.getSourceName()).sendToTarget();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When priorities differ, returns parent.priority > candidate.priority, so 5 against 3 is true
     * and 3 against 5 is false. On a tie it compares 1-based places in the plan list and returns
     * true only when the parent's place is greater: parent third and candidate first gives true. A
     * loader not in the list keeps place 0.
     */
    @Override
    public boolean isHigherPriority(AdLoader parent, AdLoader candidate) {
        long startTime = System.currentTimeMillis();
        int parentPriority = parent.priority;
        int candidatePriority = candidate.priority;
        boolean result = true;
        if (parentPriority == candidatePriority) {
            // same priority: the one placed earlier in the plan list wins
            int currentSequence = 0;
            int parentIndex = 0;
            int candidateIndex = 0;
            for (AdSlotHolder currentHolder : this.loadItems) {
                currentSequence++;
                AdLoader holderLoader = currentHolder.adLoader;
                if (holderLoader == parent) {
                    parentIndex = currentSequence;
                } else if (holderLoader == candidate) {
                    candidateIndex = currentSequence;
                }
                // The walk ends as soon as both places are known.
                if (parentIndex > 0 && candidateIndex > 0) {
                    break;
                }
            }
            if (parentIndex <= candidateIndex) {
                result = false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1711010429785L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (parentPriority <= candidatePriority) {
            result = false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a status label for debug logs: an optional consumed marker, then one of five states
     * chosen in this order: finished and succeeded, finished and timed out, finished otherwise,
     * loading, or none of these.
     */
    @Override
    public String getLoaderId(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String prefix = (adLoader.isConsumed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "")
                + (adLoader.loadFinished
                ? adLoader.loadSucceeded
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : adLoader.isTimedOut()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})
                : adLoader.isLoading()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }

    /**
     * Returns the stopped flag, so it is true after reset or after containsLoader has chosen a
     * winner.
     */
    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean value = this.stopped.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks the key up among those recorded by enqueueLoader; loaders with equal keys count as the
     * same request.
     */
    public boolean isRequested(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean contains = this.loadedKeys.contains(adLoader.getLoaderKey());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Starts a round with no log text and -1; while a round runs, this only sets pendingRetry.
     */
    @Override
    public void loadAll() {
        long startTime = System.currentTimeMillis();
        this.load(null, -1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag becomes enqueueLoader's isBackground argument, so true sends MODE_FORCED and makes
     * the retry carry the loader priority. A key already recorded makes the call a no-op.
     */
    @Override
    public void setLoaderEnabled(AdLoader adLoader, boolean reload) {
        long startTime = System.currentTimeMillis();
        this.enqueueLoader(adLoader, reload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChannel getChannel(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdChannel channel = this.channelFactory.loadSource(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Starts each unstarted slot whose position lies in the inclusive range, in list order, and
     * skips slots already marked loading. It runs on the worker thread, so the slot flag is atomic
     * and the timeout is posted through the main-looper Handler.
     */
    public void loadRange(int startPosition, int endPosition) {
        long startTime = System.currentTimeMillis();
        for (AdSlotHolder item : this.loadItems) {
            int position = item.positionIndex;
            if (position >= startPosition && position <= endPosition) {
                if (item.loading.get()) {
                    if (LogUtil.isDebugEnabled()) {
                        String state = this.getLoaderId(item.adLoader);
                        LogUtil.debugChunked(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.positionIndex
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }
                AdChannel channel = this.getChannel(item.adLoader);
                // A slot whose channel is unavailable stays unstarted, so a later round can pick
                // it again through findCandidate.
                if (channel.isAvailable(item.adLoader)) {
                    // Session stats are reported once for each slot started here.
                    ReportUploader.reportSessionData(this.config.getAdRequest().getStats());
                    // Marked started before the timeout is armed, so from now on findCandidate and
                    // containsLoader treat it as in flight.
                    item.loading.set(true);
                    // The delayed MSG_LOAD_LOADER is the only work posted for the slot here. When
                    // it fires, startLoader calls enqueueLoader, which requests the ad only if its
                    // key is not yet recorded.
                    this.scheduleLoader(item.adLoader);
                    LogUtil.infoSimple(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.positionIndex
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                LogUtil.debugChunked(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.positionIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Handler calls this when a try-load arrives after stopping; the manager's selection is
     * updated only when it reports a newer loader.
     */
    public void flushPending() {
        long startTime = System.currentTimeMillis();
        if (this.config.isNewerLoaderAvailable()) {
            LogUtil.debugChunked(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.config.updateSelection();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike destroy, keeps the plan list so a later round can still walk it. Pending timeouts and
     * retries are dropped, and every loader key can be requested again.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1711010429785L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
