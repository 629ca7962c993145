/*
 * Drives one ad position's request lifecycle. A bit set in flags records the request kind. Each
 * public entry point clears it, sets its own bits and calls loadAd(). loadAd() runs its guards,
 * then either reuses a pooled or cached loader chosen by eCPM or asks PositionConfigLoader for the
 * config; that config's AdFailureCallback builds an AdRequestChain through requestAd. Showing goes
 * through loadAndShow or startLoad, which post showAd to the main thread. The CompositeAdListener
 * from bindListener relays events and stores late loads in the shared pools. ScheduleConfig
 * entries in loaderCache carry timing and report data between these paths, and destroy() sets
 * busy, which they check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import com.blankj.utilcode.util.ToastUtils;

public class AdRequestController2 {


    /**
     * Cleared to null by releaseLoader. When recreate finds null here it falls back to the
     * application context, and requestAd passes the current value into the chain parameters.
     */
    private Context context;

    /**
     * Created in the constructor for this positionId and used as the per-position reporter and
     * strategy holder. Load results, strategy on and off, timestamps, cache activation and the
     * record behind getStats and getStrategyInfo all go through it.
     */
    private final AdPositionController adManager;
    /**
     * The token given to the constructor. requestAd passes it to AdChainBuilder as the chain
     * listener, and recreate reuses it so the copy resolves to the same position.
     */
    private SessionToken adCallback;
    /**
     * Set to the token text only when AdConfigManager knows it as a local key. Otherwise it is
     * null and the token text itself becomes positionId.
     */
    private final String appKey;
    private final String positionId;

    private String adPositionTypeName;
    /**
     * setReporter sets this and bit 4 in one call. getPrice reads its price, and loadAd(String)
     * dereferences its expire time, app name and placement fields only while isPaused() reports
     * bit 4.
     */
    private SdkInfo adCache2;
    /**
     * Request state supplied by the caller. startLoad replaces it when given a non-null one and
     * releaseLoader clears it; its slot id, extras and hidden flag feed reports and the config
     * request.
     */
    private AdRequestState loadCallback;
    /**
     * Session key for the current request. loadAd stores the fresh ReportUploader session id here,
     * and AdFailureCallback overwrites it with its positionName once a chain is built; show-time
     * reports and createShowLoader receive it.
     */
    private String adPositionKey;

    /**
     * True while a load started by the bit-1 path is in flight. loadAd claims it with
     * compareAndSet(false, true), and stopLoading and finishLoad release it. The constructor
     * replaces this initial instance.
     */
    private AtomicBoolean loading = new AtomicBoolean();
    /**
     * Bottom-pool result given to setCallback; handleResponse reads its config item on the main
     * thread.
     */
    private BottomAdPoolHolder adResponse;

    public AdRequestController2(Context context, @NonNull SessionToken callback) {
        this(context, callback, null, null);
    }

    @Deprecated
    public static String DEFAULT_TEXT =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Masks over flags. Bit 64 is what isHighEcpmRequest tests, bit 4 is tested by both isPaused
     * and isSkipped, and bit 256 is set by reset and tested by isNormalPreload. Other methods
     * write the bits 8, 16, 32, 128, 512, 1024 and 2048 as literals or shifts.
     */
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_32 = 32;
    private static final int FLAG_16 = 16;
    private static final int FLAG_8 = 8;
    private static final int FLAG_4 = 4;

    /**
     * FLAG_INIT is the bit isCachePreloadRequest tests. Bit 1, tested by isLoading, is written by
     * initState as 4 >> 2.
     */
    private static final int FLAG_LOG = 1;
    private static final int FLAG_INIT = 2;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;

    /**
     * Bound to the main looper in the constructor. AdFailureCallback posts the delayed chain
     * teardown on it, and stopLoading removes every pending callback and message.
     */
    private final Handler handler;
    /**
     * Set when the listener sees the ad closed. requestAd reads it in debug builds before dropping
     * the old chain and then resets it to false.
     */
    private boolean adShown;

    /**
     * Every assignment copies the config's ad position type into this field. getRequestCount,
     * getPriorityText and getStartTimeText all return it as text, so the request, queue and
     * placement keys are the same string. Example: type 5 gives "5" for all three.
     */
    private int retryCount;
    /**
     * Set by setHighEcpmConfig. deliverHighEcpmResult uses it as the entry's last-modified time,
     * and high-eCPM reports use it as the cache time.
     */
    private long requestStartTime;
    private long lastLoadTime;
    private long lastLoadTime2;
    /**
     * Cleared at the start of every loadAd pass and set by the listener's onAdFailed when the
     * failure text equals one fixed message. It is volatile so other threads read the latest
     * value.
     */
    public volatile boolean abortFlag;

    /**
     * Set once by releaseLoader and never cleared here. The load, show and config-callback paths
     * check it and return early, and onAdLoaded uses it to route late results into the shared
     * pools.
     */
    private final AtomicBoolean busy;
    /**
     * Set true by loadAdWithLoaderAndKey on this controller and on the controller owning the
     * chosen loader; isLoaded2 returns it.
     */
    private boolean bidEnabled;
    /**
     * Loader handed in by setCurrentLoader together with bit 8. The isFailed() branches of loadAd
     * and AdFailureCallback reuse it instead of selecting one.
     */
    private AdLoader adLoader;


    /**
     * High-eCPM result handed to setHighEcpmConfig. deliverHighEcpmResult turns it into a config
     * or error callback, and getBidLimitEcpm reads its bid limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Uptime recorded in loadAd just before the config lookup. requestAd subtracts it from the
     * current uptime to fill the chain's timeout parameter.
     */
    private long expireTime;
    /**
     * Bit set describing the request kind. Entry points call clearSlot and then addFlags, so only
     * their bits remain. hasFlag tests them and getStateBinary writes them into reports.
     */
    private int flags = 0;

    /**
     * Pool key under which loaders are stored and dispatched. It is set from the position type for
     * high-eCPM and bottom requests and from getEffectiveSlotId otherwise, and it is read when
     * getAdStrategy first builds its provider.
     */
    public String slotId;

    /**
     * Wrapper built in bindListener around the caller's listener and the listeners list. It adds
     * this controller's bookkeeping to each event before passing it on.
     */
    private CompositeAdListener adListener;

    /**
     * Current request chain, replaced by requestAd, loadAdWithLoader and loadAdWithLoaderAndKey.
     * getCurrentLoader takes its first loader from here.
     */
    private AdRequestChain adChain;

    /**
     * Created lazily by appendLog or getLog; appendLog grows it only in debug builds.
     */
    private StringBuilder logBuilder;

    private static final int BUFFER_SIZE_2048 = 2048;

    private static final int BUFFER_SIZE_1024 = 1024;

    private static final int BUFFER_SIZE_512 = 512;

    /**
     * One ScheduleConfig per key (session id, position id or loader key), created by getEntry.
     * Each carries timing, counters, the running and enabled marks and the AdPositionConfig used
     * in reports.
     */
    private final Map<String, ScheduleConfig> loaderCache = new ConcurrentHashMap<>();

    /**
     * Set once a loader is handed over for display and cleared at the start of loadAd. While it is
     * true, getCurrentLoader falls back to selectBestLoader when the chain has no valid loader.
     */
    private boolean initialized = false;
    /**
     * Loader most recently handed over for display. dispatchLoad links it to the chain, and
     * loadAd(String) may prefer it over the chain's first loader.
     */
    private AdLoader activeLoader = null;

    /**
     * Starts as a prefix plus positionId and is replaced by setSceneTag; the log calls throughout
     * use it as their tag.
     */
    private String logTag;

    private AdEventListener3 eventListener;
    /**
     * Notified by deliverHighEcpmResult when a high-eCPM request has no stored item.
     */
    private AdLoadListener loadListener;
    private boolean released;
    private String sessionId;
    private List<RequestObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Copies the source's id into key2 and picks a load type from flags, first match winning: 3
     * for bit 64, 4 for bit 1024, 0 when neither bit 32 nor bit 2 is set, then 1 for bit 256, 2
     * for bit 512 or bit 128, else 0. Example: reset() leaves 258, which passes the third test and
     * gives 1. resetState() leaves 544 and gives 2.
     */
    private void applyLoadType(AdPositionConfig record, AdPositionConfig source) {
        long currentTimeMillis = System.currentTimeMillis();
        record.setKey2(source.getSourceId());
        if (isHighEcpmRequest()) {
            record.setLoadType(3);
        } else if (isBottomRequest()) {
            record.setLoadType(4);
        } else if (!isPreloadRequest() && !isCachePreloadRequest()) {
            record.setLoadType(0);
        } else if (isNormalPreload()) {
            record.setLoadType(1);
        } else if (isShown()) {
            record.setLoadType(2);
        } else if (isBackgroundPreload()) {
            record.setLoadType(2);
        } else {
            record.setLoadType(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the best loader among the pooled one and the two cached ones of the backup position.
     */
    private AdLoader selectBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Takes only the first of the loaders AdLoaderSelector returns for this position. A null
        // or empty array leaves no pooled candidate.
        AdLoader[] loaders = AdLoaderSelector.selectBestLoaders(positionId, this, null, true, false);
        AdLoader loader;
        if (loaders != null && loaders.length > 0) {
            loader = loaders[0];
        } else {
            loader = null;
        }
        if (loader != null) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRequestId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        }
        // The backup position comes from AdConfigManager's mapping for positionId. Without one,
        // only the pooled loader can be returned.
        String backupPositionId = getBackupPositionId();
        AdLoader cachedLoader;
        AdLoader primaryLoader;
        if (backupPositionId != null) {
            // Kind 0 reads the backup position's cache pool; kind 1, below, reads its request
            // queue.
            primaryLoader = findCachedLoader(backupPositionId, logTag, 0);
            if (primaryLoader != null) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getAdSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getRequestId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
            }
            cachedLoader = findCachedLoader(backupPositionId, logTag, 1);
            if (cachedLoader != null) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getRequestId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
            }
        } else {
            cachedLoader = null;
            primaryLoader = null;
        }
        // Keeps the higher-eCPM of the two backup loaders, with the queue loader winning ties.
        // Example: pool 8.0 and queue 8.0 keep the queue loader; pool 9.0 and queue 8.0 switch to
        // the pool loader.
        if (cachedLoader == null || primaryLoader != null && primaryLoader.getEcpm() > cachedLoader.getEcpm()) {
            cachedLoader = primaryLoader;
        }
        // The backup winner replaces the pooled loader unless the pooled one is strictly higher,
        // so ties go to the backup. Example: pooled 10.0 against a backup of 12.0 returns the
        // backup, and pooled 12.0 against 12.0 also returns the backup.
        if (cachedLoader != null && (loader == null || !(loader.getEcpm() > cachedLoader.getEcpm()))) {
            loader = cachedLoader;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The nested AdFailureCallback and AdSlotProxy call static accessors like this one to read and
     * write this controller's private state. Each of them returns or stores one field, or forwards
     * one call.
     */
    public static AdRequestChain getAdChain(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestChain chain = controller.adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Wraps the message in a LabeledId with code -1 and reports it through notifyFailure, which
     * passes the current loader to adManager.onLoadResult.
     */
    public static void callOnLoadFailed(AdRequestController2 controller, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.notifyFailure(new LabeledId(-1, message));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the flag as skipConsume to selectBestLoader(bean, flag). AdFailureCallback passes
     * false on the normal path, which marks the winner consumed, and true on the
     * background-preload path, which only peeks.
     */
    public static AdLoader callCreateLoader(AdRequestController2 controller, PositionConfigBean bean, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = controller.selectBestLoader(bean, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Calls finishLoad, so a controller whose finished flag is still false reports itself to
     * AdLoaderCache as failed.
     */
    public static void callFinishRequest(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.finishLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for the config callback set up in loadAndShow: once the config arrives, display
     * continues in loadAd(Activity, int, PositionConfigBean).
     */
    public static void callShowAd(AdRequestController2 controller, Activity activity, int index, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAd(activity, index, bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh controller for the same token and request state. The old state is reset first
     * and then shared with the copy. After releaseLoader both fields are null, so the copy gets
     * the application context and no state.
     */
    public static AdRequestController2 recreate(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppHelper.getApplication();
        }
        AdRequestState state = controller.loadCallback;
        if (state != null) {
            state.reset();
        }
        AdRequestController2 copy = new AdRequestController2(context, controller.adCallback, controller.loadCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }

    /**
     * Returns the callback field, which only loadAndShow assigns. AdFailureCallback forwards
     * config and error events to it when it is set.
     */
    public static AdEventListener3 getEventListener(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = controller.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPositionId(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = controller.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String setAdPositionTypeName(AdRequestController2 controller, String typeName) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.adPositionTypeName = typeName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeName;
    }

    /**
     * Delivers the stored high-eCPM result, or reports a failure when there is none.
     */
    private void deliverHighEcpmResult() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem != null) {
            // The fresh session id keys both the entry touched here and the AdFailureCallback, so
            // both refer to the same ScheduleConfig.
            String requestId = ReportUploader.getSessionId();
            getEntry(requestId).setLastModified(requestStartTime);
            // A successful item goes through the same AdFailureCallback path that loadAd gives
            // PositionConfigLoader. An unsuccessful one reports its error message with code -1.
            if (highEcpmItem.isSuccess()) {
                new AdFailureCallback(this, requestId).onConfigLoaded(highEcpmItem);
            } else {
                new AdFailureCallback(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdLoadListener listener = this.loadListener;
            // Without an item, only the load listener hears of the failure; the composite listener
            // is not called.
            if (listener != null) {
                listener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isAdShown(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean shown = controller.adShown;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    public static AdLoadListener getLoadListener(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadListener listener = controller.loadListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static boolean setBidEnabled(AdRequestController2 controller, boolean bidEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.bidEnabled = bidEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidEnabled;
    }

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * 使用指定广告加载器加载广告
     *
     * @param key 广告位配置
     * @param loader 广告加载器对象
     */
    private void loadAdWithLoader(PositionConfigBean key, AdLoader loader) {
        long startTime = System.currentTimeMillis();

            // The ItemRecord carries what AdChainLoader needs to build the chain: this controller,
            // the position, the composite listener, context, request state, strategy id and
            // position type.
            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setParent(this);
            itemRecord.setIdentifier(positionId);
            itemRecord.setLink(adListener);
            itemRecord.setContext(context);
            itemRecord.setHost(loadCallback);
            itemRecord.setCaption(key.getStgId());
            itemRecord.setIndex(key.getAdPositionType());
            // Level is 0 for a priority-0 loader and 1 for any other priority. Example: priority 3
            // gives level 1.
            itemRecord.setLevel(loader.getPriority() == 0 ? 0 : 1);
            itemRecord.setAlias(loader.getName());

            // The new chain replaces adChain at once, so getCurrentLoader and showAd see it from
            // here on.
            adChain = AdChainLoader.createChain(itemRecord, loader);
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getAdSource().getPath());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getPriority());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getLoadState());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getLoaderKey());

                // Marks the strategy config off for this bean, then calls the chain's onDestroy.
                // loadAdWithLoaderAndKey follows the same order but with applyStrategyConfigOn.
                adManager.applyStrategyConfigOff(key);
                adChain.onDestroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711010429829L){
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
    }

    /**
     * Builds a chain around a chosen loader like loadAdWithLoader, but aliases the record with the
     * given session key, sets bidEnabled on both controllers and stamps the loader's statistics
     * first. For a loader whose controller is neither paused nor high-eCPM, the status text
     * depends on whether the bean is a local cache config. For a high-eCPM controller, the module
     * and position fields are copied from the bean instead.
     */
    private void loadAdWithLoaderAndKey(PositionConfigBean key, AdLoader loader,String initialKey) {
        long startTime = System.currentTimeMillis();

            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setParent(this);
            itemRecord.setIdentifier(positionId);
            itemRecord.setLink(adListener);
            itemRecord.setContext(context);
            itemRecord.setHost(loadCallback);
            itemRecord.setCaption(key.getStgId());
            itemRecord.setIndex(key.getAdPositionType());
            itemRecord.setAlias(initialKey);
            itemRecord.setLevel(loader.getPriority() == 0 ? 0 : 1);
            // The loader can belong to another controller, as pooled loaders do. A null owner
            // skips the statistics step.
            AdRequestController2 requestController = loader.getRequestController();
            if(requestController != null){
                requestController.bidEnabled = true;
                if(!requestController.isPaused() && !requestController.isHighEcpmRequest()){
                    if(key.isLocalCacheConfig()){
                        loader.getStatistics().setStatus(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));
                    }else{
                        loader.getStatistics().setStatus(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));

                    }

                }else if(requestController.isHighEcpmRequest()){
                    // 更新统计数据中的广告位信息
                    loader.getStatistics().setModuleId(key.getModuleId());
                    loader.getStatistics().setModuleName(key.getModuleName());
                    loader.getStatistics().setAdPosName(key.getAdPosName());
                    loader.getStatistics().setAdPositionType(key.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(key.getAdPositionTypeName());
                    
                }
            }

            adChain = AdChainLoader.createChain(itemRecord, loader);
            bidEnabled = true;
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getAdSource().getPath());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getPriority());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getLoadState());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getLoaderKey());

            // Unlike loadAdWithLoader, this path marks the strategy config on before the chain's
            // onDestroy call.
            adManager.applyStrategyConfigOn(key);
            adChain.onDestroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711010429829L){
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
    }

    /**
     * Gives AdFailureCallback access to requestAd, which rebuilds adChain from the bean.
     */
    public static void runHandlePositionConfig(AdRequestController2 controller, String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(key, bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429830L){
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * 选择最佳广告加载器
     *
     * @param positionConfig 广告位配置
     * @param skipConsume 为 true 时不标记选中的加载器为已使用
     * @return 最佳广告加载器
     */
    private AdLoader selectBestLoader(PositionConfigBean positionConfig, boolean skipConsume) {

        long startTime = System.currentTimeMillis();
        // Three pool keys: the slot key from getEffectiveSlotId, plus request and queue keys that
        // both format retryCount and so hold the same text.
        String slotKey = this.getEffectiveSlotId();
        String requestKey = this.getRequestCount();
        String queueKey = this.getPriorityText();
        // A null policy counts as not muted.
        boolean muted = this.getAdPolicy() != null && this.getAdPolicy().getMuted();

        // 1、拉取请求Key缓存（参与竞价）
        AdLoader keyLoader;
        // The request-key pool is consulted only when not muted and AdPreloadManager allows this
        // position for the config. Otherwise no request-key candidate joins the auction.
        if(!muted && AdPreloadManager.getInstance().isAllowedForPosition(this.positionId, positionConfig)){
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            keyLoader = AdLoaderCache2.getKeyFactory().getLoader(requestKey, false);
            if(keyLoader!=null){
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + keyLoader.getLoaderKey());
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + keyLoader.getEcpm());
            }else{
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                // A miss asks AdPreloadManager to preload under the request key, so a later call
                // may find one; this call goes on without it.
                AdPreloadManager.getInstance().preloadPosition(requestKey);
            }
        }else{
            if(muted){
                LogUtil.infoSimple(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }else{
                LogUtil.infoSimple(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            keyLoader = null;
        }

        // 2、拉取请求队列（参与竞价）
        AdLoader queueLoader = AdLoaderCache2.getQueue().createLoader(queueKey, this.getPositionId(), this.getCacheKey(), false);
        boolean queueAvailable = AdLoaderCache2.getQueue().isAvailable(slotKey, queueKey, null);
        if(queueLoader!=null){
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + queueLoader.getLoaderKey());
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + queueLoader.getEcpm());
        }else{
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }

        // 3、检查缓存（参与竞价）
        AdLoader cacheLoader;
        // The slot cache is read only when the config enables caching.
        if(positionConfig.isEnableCache()){
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            cacheLoader = AdLoaderCache2.getCache().getLoader(slotKey);
            if(cacheLoader!=null){
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + cacheLoader.getLoaderKey());
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + cacheLoader.getEcpm());
            }else{
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }else{
            LogUtil.infoSimple(logTag,StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            cacheLoader = null;
        }

        // 4、选择竞价胜出的加载器
        AdLoader bestLoader = pickHigherEcpm(cacheLoader, pickHigherEcpm(keyLoader, queueLoader));
        // With neither a key nor a cache loader, and the queue reported unavailable for the slot,
        // the result is dropped even if the queue produced a loader.
        if(keyLoader == null && cacheLoader == null && !queueAvailable){
            LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            bestLoader = null;
        }

        if (bestLoader != null) {

            // A losing request-key loader gets its own eCPM and the winning eCPM written into its
            // statistics.
            if(keyLoader!=null && bestLoader!=keyLoader) {
                // 请求Key加载器落选时，记录自身价格与胜出者价格
                keyLoader.getStatistics().setEcpm(keyLoader.getEcpm());
                double winnerEcpm = bestLoader.getEcpm();
                keyLoader.getStatistics().setWinnerEcpm(winnerEcpm);
            }
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + bestLoader.getLoaderKey());
            // Unless skipConsume is set, the winner is marked consumed. This lets the
            // background-preload path check availability without using the loader up.
            if (!skipConsume) {
                bestLoader.markConsumed();
            }
            if(bestLoader.isPreload()){
                slotId = requestKey;
            }
            if(bestLoader.isCached()){
                slotId = queueKey;
            }
            slotId = slotKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711010429829L){
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return bestLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429829L){
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return null;
    }

    /**
     * 添加标志位
     *
     * @param flag 标志位
     */
    private void addFlags(int flag){
        long startTime = System.currentTimeMillis();
        flags |= flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429829L){
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    private String adUnitId;

    private boolean finished;

    /**
     * Releases the loading claim. If stopLoading has not marked the request finished, it also
     * tells AdLoaderCache this controller failed. The static callFinishRequest and
     * invokeFinishLoad wrappers call it.
     */
    private void finishLoad() {
        long beginMillis = System.currentTimeMillis();
        loading.compareAndSet(true, false);
        if (!finished) {
            AdLoaderCache.getInstance().failAd(this);
        }
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429829L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Bottom-pool path: loadAd runs this on TaskExecutor, and it posts handleResponse to the main
     * thread.
     */
    private void postLoadTask() {
        long beginMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::handleResponse);
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429829L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static int setRetryCount(AdRequestController2 controller, int retryCount) {
        long beginMillis = System.currentTimeMillis();
        controller.retryCount = retryCount;
        long endtMillis = System.currentTimeMillis();
        long offset = endtMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return retryCount;
    }

    /**
     * Clears only the given bits. Example: flags 258 with clearFlags(2) leaves 256.
     */
    private void clearFlags(int flags) {
        long beginMillis = System.currentTimeMillis();
        this.flags &= ~flags;
        long endMillis = System.currentTimeMillis();
        long durationMillis = endMillis - beginMillis;
        if (durationMillis > 1711010429829L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static String getLogTag(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        String string = controller.logTag;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - beginMillis;
        if (elapsedMillis > 1711010429830L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return string;
    }

    /**
     * Asks adManager to load ads for this controller. If the loading claim is still held
     * afterwards, it reports a code-500 failure through runOnWorker on the main thread.
     */
    private void checkLoadTimeout(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adManager.loadAds(this);
        if (loading.get()) {
            LabeledId param = new LabeledId(500,StringDecoder.decode(new byte[] {},new byte[] {}));
            runOnWorker(param);
        }
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1711010429830L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static AdLoader getAdLoader(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        AdLoader adLoader = controller.adLoader;
        long endMillis = System.currentTimeMillis();
        long duration = endMillis - beginMillis;
        if (duration > 1711010429830L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return adLoader;
    }

    /**
     * Runs on the main thread via startLoad. It does nothing after destroy or before a chain
     * exists. Otherwise it records the request under the chain's placement id and asks the chain
     * to show in the activity.
     */
    private void showAd(Activity activity, int index) {
        long beginMillis = System.currentTimeMillis();
        if (!isBusy() && adChain != null) {
            adManager.requestAd(this, positionId, adChain.getPlacementId());
            ReportUploader.reportEvent(positionId, adChain.getPlacementId());
            adChain.showInActivity(activity, index);
        }
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Route for AdFailureCallback's failed-request fallback, which rebuilds the chain around the
     * loader stored by setCurrentLoader.
     */
    public static void requestLoad(AdRequestController2 controller, PositionConfigBean bean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        controller.loadAdWithLoader(bean, adLoader);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1711010429830L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    public static void dispatchToWorker(AdRequestController2 controller, LabeledId labeledId) {
        long beginMillis = System.currentTimeMillis();
        controller.runOnWorker(labeledId);
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Returns loadCallback, the request state. AdFailureCallback reads its extras for report
     * payloads.
     */
    public static AdRequestState getPositionConfig(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        AdRequestState adRequestState = controller.loadCallback;
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return adRequestState;
    }

    /**
     * Returns adUnitId, the config's ad position id, which AdFailureCallback uses as the
     * AdLoaderCache key.
     */
    public static String getPositionName(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        String name = controller.adUnitId;
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return name;
    }

    /**
     * Classifies the chain for the entry under key. It walks from adChain through getParent,
     * noting whether any level has fewer than two entries and whether any has two or more, and
     * stops once both are seen. One of four names is stored, chosen by whether a level of two or
     * more exists and whether the head chain is an AbstractAdManager. A null chain leaves both
     * marks false.
     */
    private void reportStatus(String key) {
        long beginMillis = System.currentTimeMillis();
        boolean hasShallow = false;
        boolean hasDeep = false;
        AdRequestChain chain = adChain;
        // Only the head chain is tested for AbstractAdManager; parents do not change this mark.
        final boolean singleton = chain instanceof AbstractAdManager;
        // Walk the chain until both a level with fewer than two entries and one with more are seen
        while (null != chain) {
            if (chain.size() < 2) {
                hasShallow = true;
            } else {
                hasDeep = true;
            }
            if (hasShallow && hasDeep) {
                break;
            }
            chain = chain.getParent();
        }
        final String name;
        if (hasDeep) {
            if (singleton) {
                name = StringDecoder.decode(new byte[] {},new byte[] {});
            } else {
                name = StringDecoder.decode(new byte[] {},new byte[] {});
            }
        } else {
            if (singleton) {
                name = StringDecoder.decode(new byte[] {},new byte[] {});
            } else {
                name = StringDecoder.decode(new byte[] {},new byte[] {});
            }
        }
        ScheduleConfig config = getEntry(key);
        config.setName(name);
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429829L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Reports a request record with code 701. It fills request-state fields when present, then
     * position fields from the given bean or, if that is null, from the cached config for
     * positionId, and writes num as the description. loadAd(Activity, ...) calls it when no loader
     * could be shown.
     */
    private void logAdRequest(PositionConfigBean bean, int num) {
        long beginMillis = System.currentTimeMillis();
        AdPositionConfig log = new AdPositionConfig();
        if (loadCallback != null) {
            log.setSlotId(loadCallback.getSlotId());
            log.setPositionId(positionId);
            log.setHost2(loadCallback.getSlotId());
            log.setPayload(loadCallback.getExtras());
        }
        PositionConfigBean insertBean;
        if (bean == null) {
            insertBean = PositionConfigCache.getPositionConfig(positionId);
        } else {
            insertBean = bean;
        }
        if (insertBean != null) {
            log.setCpAdPosId(insertBean.getCpAdPosId());
            log.setVAdPosId(insertBean.getVAdPosId());
            log.setVadPosName(insertBean.getVadPosName());
            log.setAdPosName(insertBean.getAdPosName());
            log.setAdPositionType(insertBean.getAdPositionType());
            log.setAdPositionTypeName(insertBean.getAdPositionTypeName());
            log.setSummary2(StringDecoder.decode(new byte[] {},new byte[] {}));
            log.setDescription(String.valueOf(num));
            log.setTag2(StringDecoder.decode(new byte[] {},new byte[] {}));
            log.setPath2(insertBean.getStgId());
            log.setType(insertBean.getStgName());
            log.setSubject(insertBean.getCrowdId());
            log.setNote(insertBean.getModuleId());
            log.setModuleNameValue(insertBean.getModuleName());
            log.setCeiling(insertBean.getEcpmLimit());
            log.setAdPositionKey(adPositionKey);
        }
        ReportUploader.reportRequest(log, getStats(), 701, StringDecoder.decode(new byte[] {},new byte[] {}));
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    // 请求广告：依次检查 SDK、关闭配置、策略与已有加载器后再发起加载
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // 检查 SDK 是否初始化
            if (!AppSdk.isSdkReady()) {
                // When the SDK is not ready, only the composite listener hears a failure; no state
                // is changed.
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 检查是否正在请求广告
            if (isBusy()) {
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // Per-attempt state is reset before any branch. Clearing initialized stops
            // getCurrentLoader's fallback until a loader is handed over again.
            abortFlag = false;
            initialized = false;

            // 检查缓存是否有关闭广告位配置
            boolean loadAd = false;
            // The local loadAd becomes true when the cached response lists positionId as closed. A
            // missing response or an empty list lets the request go on.
            AdConfigResponse response = PositionConfigCache.loadSourceShowCounts();
            List<String> closePositionList = response != null ? response.closePositionList : null;
            if (closePositionList != null && closePositionList.size() > 0) {
                if (closePositionList.contains(positionId)) {
                    loadAd = true;
                }
            }

            if (loadAd) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // adManager.reset runs for every request that passes the checks above, before
            // branching on the request kind.
            adManager.reset();
            // High-eCPM requests (bit 64) skip the config fetch: a worker posts
            // deliverHighEcpmResult to the main thread.
            if (isHighEcpmRequest()) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                TaskExecutor.getInstance().execute(() -> loadAsync());
                return;
            }

            // Bottom requests (bit 1024) go the same way, through postLoadTask and handleResponse.
            if (isBottomRequest()) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                TaskExecutor.getInstance().execute(() -> postLoadTask());
                return;
            }

            // Start time for the chain timeout that requestAd computes.
            expireTime = SystemClock.uptimeMillis();

            PositionConfigBean entry = PositionConfigCache.getPositionConfig(positionId);

            // Without a cached config, the bid strategy type is 0.
            int state = entry != null ? entry.getBidStrategyType() : 0;

            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Config.nameOf(state));
            // The new session id becomes adPositionKey and keys every entry and callback below.
            String id = ReportUploader.getSessionId();
            adPositionKey = id;

            // Bit-1 path (initState). It reports the request, tries AdLoaderCache for the ad
            // position id, claims loading, reuses a ready current loader, then auctions the pools.
            // Any miss falls through to the checks below.
            if (isLoading()) {
                AdPositionConfig report = new AdPositionConfig();
                report.setPositionId(positionId);
                report.setSessionId(id);
                ReportUploader.reportBasic(report);

                if (entry != null) {
                    adUnitId = entry.getVAdPosId();
                    retryCount = entry.getAdPositionType();
                    adPositionTypeName = entry.getAdPositionTypeName();
                    adManager.updatePositionInfo(entry, id);
                    slotId = getEffectiveSlotId();
                    if (!TextUtils.isEmpty(adUnitId)) {
                        // A true result from AdLoaderCache.loadAd ends this pass; false only logs
                        // and continues.
                        if (AdLoaderCache.getInstance().loadAd(adUnitId, this)) {
                            LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A second concurrent attempt loses the compareAndSet and returns, so only one
                // bit-1 load holds the claim at a time.
                if (!loading.compareAndSet(false, true)) {
                    LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 已有可用的加载器时不再加载广告
                if (!allLoadersReady()) {
                    AdLoader loader = getCurrentLoader();
                    // The current loader counts as ready when it is valid, not under the bid limit
                    // and not expired; the listener is then told it loaded, with no new request.
                    // When adListener is set, its onAdLoaded calls stopLoading, which releases the
                    // claim taken above. This check runs only while some chain level is not fully
                    // loaded.
                    if (loader != null && !loader.isInvalid() && !isPriceBelowLimit(entry, loader) && !CachedAd.checkExpired(loader)) {
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        return;
                    }
                }

                // activateCache gets the policy's slot id, or null when there is no policy.
                String slotId = getAdPolicy() != null ? getAdPolicy().getSlotId() : null;
                adManager.activateCache(slotId);
                if (entry != null) {
                    adUnitId = entry.getVAdPosId();
                    retryCount = entry.getAdPositionType();
                    adPositionTypeName = entry.getAdPositionTypeName();
                    // The auction consumes its winner. A loader under the bid limit is not used,
                    // and the request falls through to the config fetch.
                    AdLoader loader = selectBestLoader(entry, false);
                    if (loader != null && !isPriceBelowLimit(entry, loader)) {
                        loadAdWithLoaderAndKey(entry, loader, id);
                        // For a strategy type that Config.isActiveState rejects, the config is
                        // also requested, without a callback, after the chain is built.
                        if (!Config.isActiveState(state)) {
                            Config config = Config.builder().withTitle(appKey)
                                    .withName(positionId).withLabel(id)
                                    .withWeight(getPrice()).withCount(
                                            getLoadStatus())
                                    .withState(state).build();
                            PositionConfigLoader.getInstance(context)
                                    .loadAd(config);
                        }
                        return;
                    }
                }
            }

            // Bit 8 (setCurrentLoader): the chain is rebuilt around the stored adLoader. With no
            // stored loader, only the fields are set. Either way the pass ends here.
            if (isFailed() && entry != null) {
                adUnitId = entry.getVAdPosId();
                retryCount = entry.getAdPositionType();
                adPositionTypeName = entry.getAdPositionTypeName();
                slotId = getEffectiveSlotId();
                if (adLoader != null) {
                    loadAdWithLoader(entry, adLoader);
                    LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Bit 128 (reloadWith128): if the pools hold a usable loader, it is peeked at without
            // being consumed, the strategy is marked on and the listener is told it loaded.
            // Otherwise the pass falls through.
            if (isBackgroundPreload() && entry != null) {
                adUnitId = entry.getVAdPosId();
                AdLoader loader = selectBestLoader(entry, true);
                if (loader != null && !isPriceBelowLimit(entry, loader)) {
                    LogUtil.debugChunked(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adManager.applyStrategyConfigOn(entry);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
            }

            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Records the fetch start on the session entry; AdFailureCallback.onError later
            // subtracts it from the uptime to log how long the fetch took.
            ScheduleConfig entry1 = getEntry(id);
            entry1.setTimeoutMillis(SystemClock.uptimeMillis());
            // Every path that reaches here asks PositionConfigLoader for the config and has
            // AdFailureCallback receive the result. The enabled flag follows the request state's
            // hidden flag.
            Config config = Config.builder().withTitle(appKey).withName(positionId).withLabel(id)
                    .withWeight(getPrice()).withCount(getLoadStatus()).withState(state)
                    .withOptions(new AdFailureCallback(this, id))
                    .withEnabled(loadCallback != null && loadCallback.getHidden()).build();
            PositionConfigLoader.getInstance(context).loadAd(config);
        } finally {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    private AdLoadProvider adCache;
    private AdEventListener3 callback;
    private List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Main-thread part of destroy. Marking busy first makes the guarded paths return early, and
     * detaching the primary listener stops calls to the caller's listener. The current loader is
     * recycled only when AdLoaderCache still allows this controller to request and the loader has
     * expired. Context and request state are then dropped.
     */
    private void releaseLoader() {
        long st = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        busy.set(true);
        final CompositeAdListener listener = adListener;
        if (listener != null) {
            listener.setPrimaryListener(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdLoaderCache.getInstance().canRequest(this)) {
                LogUtil.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isExpired()) {
                LogUtil.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                recycleLoader(loader);
            }
        }

        context = null;
        loadCallback = null;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Releases and then destroys a loader; a null loader is ignored.
     */
    private void recycleLoader(AdLoader loader) {
        long st = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1711010429830L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        loader.release();
        loader.destroy();

        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static Handler getHandler(AdRequestController2 adRequestController2) {
        long st = System.currentTimeMillis();
        final Handler handler = adRequestController2.handler;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    /**
     * Returns adManager under the name the nested classes use.
     */
    public static AdPositionController getEventReporter(AdRequestController2 adRequestController2) {
        long st = System.currentTimeMillis();
        final AdPositionController adPositionController = adRequestController2.adManager;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionController;
    }

    /**
     * Ends the current attempt. Pending handler work, including a scheduled chain teardown, is
     * removed, loading is released and finished is set. With finished set, finishLoad skips its
     * failure report and loadAd(Activity, ...) reuses the current loader.
     */
    public void stopLoading() {
        long st = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);
        finished = true;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Returns the loader with the higher eCPM; the first one wins ties.
    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        long st = System.currentTimeMillis();
        if (second != null) {
            if (first != null) {
                // Example: first 6.0 against second 6.0 returns first, and 5.0 against 6.0 returns
                // second. A null on either side returns the other, and two nulls return null.
                if (first.getEcpm() >= second.getEcpm()) {
                    long cost = System.currentTimeMillis() - st;
                    if (cost > 1711010429829L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return first;
                }

                long cost = System.currentTimeMillis() - st;
                if (cost > 1711010429829L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return second;
            }

            long cost = System.currentTimeMillis() - st;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return second;
        }

        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return first;
    }

    /**
     * Reports a failure to adManager with whatever getCurrentLoader returns at that moment.
     * runOnWorker, checkLoadTimeout and callOnLoadFailed reach it.
     */
    private void notifyFailure(LabeledId info) {
        long st = System.currentTimeMillis();
        adManager.onLoadResult(this, getCurrentLoader(), info);
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static long getRequestStartTime(AdRequestController2 adRequestController2) {
        long st = System.currentTimeMillis();
        long startTime = adRequestController2.requestStartTime;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return startTime;
    }

    /**
     * Shows an ad for the given config, returning at once after destroy, when flags is 0, or with
     * no config. While the request is not finished or there is no current loader, it picks the
     * best pooled or backup loader, turns a cached one into a show loader, records the request and
     * starts it; a missing, expired or under-limit loader is reported as 701 through onRemoved. A
     * finished request with a current loader is shown through loadWithActivity instead.
     */
    private void loadAd(Activity activity, int adPositionType, PositionConfigBean positionConfig) {
        long st = System.currentTimeMillis();
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + finished + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        // flags stays 0 until an entry point has run, so a show call made before any load returns
        // here.
        if (isBusy() || flags == 0 || positionConfig == null) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1711010429830L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AdLoader loader = getCurrentLoader();
        if (!finished || loader == null) {
            adUnitId = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            AdLoader bestLoader = selectBestLoader();
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader);
            if (bestLoader != null && !bestLoader.isExpired() && !isPriceBelowLimit(positionConfig, bestLoader)) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isCached() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey);
                // A cached loader is replaced by the one createShowLoader builds for this
                // activity, controller, state, session key and listener. The new loader is tied to
                // the current chain when there is one.
                if (bestLoader.isCached()) {
                    bestLoader = bestLoader.createShowLoader(activity, this, loadCallback, adPositionKey, adListener);
                    if (bestLoader != null && adChain != null) {
                        bestLoader.setOwnerChain(adChain);
                    }
                }

                if (bestLoader != null) {
                    adManager.requestAd(this, positionId, adPositionKey);
                    // initialized and activeLoader are set before starting, so getCurrentLoader
                    // can fall back and dispatchLoad can link the loader.
                    initialized = true;
                    activeLoader = bestLoader;
                    String sourceTag = adChain != null ? adChain.getPlacementId() : positionId;
                    ReportUploader.reportEvent(positionId, sourceTag);
                    bestLoader.startLoad(activity, adPositionType, true);
                    ScheduleConfig actualStrategyConfig = getEntry(sourceTag);
                    // If the entry for the placement id (or the position id) is already marked
                    // running by loadAd(String), the shown loader is linked to the chain now.
                    if (actualStrategyConfig != null && actualStrategyConfig.isRunning()) {
                        dispatchLoad(positionConfig);
                    }

                    long cost = System.currentTimeMillis() - st;
                    if (cost > 1711010429830L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            // Nothing showable: the request is recorded and the listener is told with code 701.
            logAdRequest(positionConfig, adPositionType);
            if (adListener != null) {
                LabeledId ad = new LabeledId();
                ad.setItemId(701);
                ad.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adListener.onRemoved(ad);
            }

            long cost = System.currentTimeMillis() - st;
            if (cost > 1711010429830L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            initialized = true;
            activeLoader = loader;
            loadWithActivity(activity, adPositionType);
            long cost = System.currentTimeMillis() - st;
            if (cost > 1711010429830L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static boolean setLoadFinished(AdRequestController2 adRequestController2, boolean loadFinished) {
        long st = System.currentTimeMillis();
        adRequestController2.finished = loadFinished;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loadFinished;
    }

    public static void invokeFinishLoad(AdRequestController2 adRequestController2) {
        long st = System.currentTimeMillis();
        adRequestController2.finishLoad();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String setVAdPosId(AdRequestController2 adRequestController2, String adPositionId) {
        long st = System.currentTimeMillis();
        adRequestController2.adUnitId = adPositionId;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionId;
    }

    /**
     * Drops every flag bit. Entry points call it before setting their own bits, so request kinds
     * from an earlier call do not carry over.
     */
    private void clearSlot() {
        long st = System.currentTimeMillis();
        this.flags = 0x0;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the cached entry for the key, creating and caching one on first use.
     */
    public ScheduleConfig getEntry(String id) {
        long startNs = System.currentTimeMillis();
        ScheduleConfig config;
        // ConcurrentHashMap rejects null keys, so id must not be null.
        if (loaderCache.containsKey(id)) {
            config = loaderCache.get(id);
        } else {
            config = new ScheduleConfig();
            // A new entry is visible unless AdConfigManager denies this position; this is decided
            // only when the entry is created.
            config.setVisible(!AdConfigManager.getInstance().isDenied(positionId));
            loaderCache.put(id, config);
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return config;
    }

    /**
     * Hands the loaders held by this request's provider to the shared pool for its kind under
     * slotId: the key factory for high-eCPM, the tracker for bottom requests, the cache otherwise.
     * loadAd(String) calls it with the current slotId on every call.
     */
    public void dispatchAd(String slotId) {
        long startNs = System.currentTimeMillis();
        AdLoadProvider cache = getAdStrategy();
        if (isHighEcpmRequest()) {
            AdLoaderCache2.getKeyFactory().addLoadersFrom(slotId, cache);
        } else if (isBottomRequest()) {
            AdLoaderCache2.getTracker().addLoadersFrom(slotId, cache);
        } else {
            AdLoaderCache2.getCache().addLoadersFrom(slotId, cache);
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Appends to the list given to CompositeAdListener in bindListener. CopyOnWriteArrayList
     * allows an add while another thread iterates the list, without a
     * ConcurrentModificationException.
     */
    public void addListener(AdEventListener2 listener) {
        long startNs = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Load info of the current loader, or null when there is none.
     */
    public AdLoadInfo getAdInfo() {
        long startNs = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdLoadInfo info = loader.getLoadInfo();
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429830L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return info;
        } else {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429830L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return null;
        }
    }

    /**
     * Price from the SdkInfo given to setReporter, or null when none was given; loadAd passes it
     * as the config weight.
     */
    public Double getPrice() {
        long startNs = System.currentTimeMillis();
        if (adCache2 == null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429829L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return null;
        }
        Double result = adCache2.getPrice();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * 2048 >> 3 is bit 256, which restartLoad and reset set.
     */
    public boolean isNormalPreload() {
        long startNs = System.currentTimeMillis();
        boolean result = hasFlag(BUFFER_SIZE_2048 >> 3);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * getCurrentLoader runs twice here, so its fallback selection and logging can also run twice.
     */
    public boolean isLoaded() {
        long startNs = System.currentTimeMillis();
        boolean result = getCurrentLoader() != null && getCurrentLoader().isLoadSucceeded();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * Reads the running mark that loadAd(String) sets after its first report for the key, creating
     * the entry if needed.
     */
    public boolean isSlotReady(String position) {
        long startNs = System.currentTimeMillis();
        boolean ready = getEntry(position).isRunning();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return ready;
    }

    /**
     * 4 << 9 is 2048 and 4 >> 1 is 2, so the request runs with flags 2050: the cache-preload bit
     * plus the blocked mark that reports and getLoadStatus read.
     */
    public void reloadAll() {
        long startNs = System.currentTimeMillis();
        clearSlot();
        addFlags(4 << 9);
        addFlags(4 >> 1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Flags become 2 alone. AdFailureCallback.reportFailure calls this when a paused request
     * fails.
     */
    public void reloadSoft() {
        long startNs = System.currentTimeMillis();
        clearSlot();
        addFlags(4 >> 1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Reads the entry's enabled mark. loadAd(String) clears this mark on its first report and has
     * adManager cache the chain's ads.
     */
    public boolean isSlotLocked(String key) {
        long startNs = System.currentTimeMillis();
        boolean locked = getEntry(key).isEnabled();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return locked;
    }

    /**
     * Bit 1024, set by setCallback along with the bottom-pool holder.
     */
    public boolean isBottomRequest() {
        long startNs = System.currentTimeMillis();
        boolean result = hasFlag(BUFFER_SIZE_1024);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * 4 >> 2 is 1, which selects loadAd's bit-1 path: it tries AdLoaderCache, claims loading and
     * runs the consuming pool auction before fetching the config.
     */
    public void initState() {
        long startNs = System.currentTimeMillis();
        LogUtil.debugChunked(
            logTag,
            this + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        clearSlot();
        addFlags(4 >> 2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Shows the loaded ad through startLoad with the given mode, keeping the current request
     * state.
     */
    public void loadWithActivity(Activity activity, int mode) {
        long startNs = System.currentTimeMillis();
        startLoad(activity, mode, null);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Copies region info into the report config held by the entry for slot. Null info does
     * nothing, and an entry with no report config is left unchanged. The retry count ends as the
     * config's index when that is positive, else 2.
     */
    public void applyConfig(String slot, RegionLookup.RegionInfo info) {
        long startNs = System.currentTimeMillis();
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startNs;
            if (elapsed > 1711010429829L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return;
        }
        AdPositionConfig positionConfig = getEntry(slot).getListener();
        if (positionConfig != null) {
            positionConfig.setAdPosId(info.description);
            positionConfig.setStrategyKey(info.displayName);
            positionConfig.setRatio(info.offset);
            positionConfig.setEcpmLimitValue(info.rangeStart);
            positionConfig.setSubtitle(info.regionCode);
            positionConfig.setRetries(2);
            if (positionConfig.getIndex() > 0) {
                positionConfig.setRetries(positionConfig.getIndex());
            } else {
                positionConfig.setRetries(2);
            }
            // Crowd level and the combined totals come from the group only when the info carries
            // one.
            Catalog.Group stat = info.config;
            if (stat != null) {
                positionConfig.setCrowdLevel(stat.getCapacity());
                positionConfig.setCombined(info.config.getTotal(),
                    info.config.getCount());
            }
        }
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    public AdRequestChain getSettings() {
        long startNs = System.currentTimeMillis();
        AdRequestChain result = adChain;
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * 4 << 5 is bit 128, set by reloadWith128.
     */
    public boolean isBackgroundPreload() {
        long startNs = System.currentTimeMillis();
        boolean result = hasFlag(4 << 5);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * Replaces adListener with a CompositeAdListener around the given listener and the listeners
     * list. Each override below adds this controller's bookkeeping and then calls super, so the
     * wrapped listeners still hear the event. The constructor calls this method; a later call
     * replaces the earlier wrapper.
     */
    public void bindListener(AdEventListener2 adCallback) {
        long startNs = System.currentTimeMillis();
        adListener = new CompositeAdListener(adCallback, listeners) {

            @Override
            public void onAdImpression() {
                long startNs = System.currentTimeMillis();
                AdStatLogger.logEvent(getPositionId(AdRequestController2.this));
                // The success report goes to the main thread, while the impression is passed on at
                // once.
                ThreadUtils2.postToMain(() -> reportSuccess());
                super.onAdImpression();
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            private void reportSuccess() {
                long startNs = System.currentTimeMillis();
                getEventReporter(AdRequestController2.this).onLoadSuccess(
                    AdRequestController2.this,
                    getCurrentLoader());
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onRemoved(LabeledId adInfo) {
                long startNs = System.currentTimeMillis();
                AdStatLogger.logAdLoadResult(
                    getPositionId(AdRequestController2.this),
                    adInfo);
                // Reports the removal to adManager with the current loader before the wrapped
                // listeners hear it.
                getEventReporter(AdRequestController2.this).onLoadResult(AdRequestController2.this, getCurrentLoader(), adInfo);
                super.onRemoved(adInfo);
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long startNs = System.currentTimeMillis();
                LogUtil.debugChunked(
                    getLogTag(AdRequestController2.this),
                    AdRequestController2.this + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                // Queue statistics are logged only for bit-1 requests.
                if (isLoading()) {
                    AdStatLogger.logQueue(
                        getPositionId(AdRequestController2.this),
                        message);
                }
                // stopLoading runs before super, so pending teardown is cancelled and the request
                // is marked finished before the caller hears the failure.
                stopLoading();
                if (StringDecoder.decode(
                    new byte[] {},
                    new byte[] {})
                    .equals(message)) {
                    // One particular failure text marks the request as aborted.
                    abortFlag = true;
                }
                super.onAdFailed(message);
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startNs = System.currentTimeMillis();
                AdLoader loader = getCurrentLoader();
                LogUtil.debugChunked(
                    getLogTag(AdRequestController2.this),
                    AdRequestController2.this + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) +
                        (loader != null ? loader.getEcpm() : -1));
                // A bidding loader under the limit turns the load into a failure. The caller hears
                // onAdFailed instead, and the loader is not stored.
                if (isPriceBelowLimit(null, loader)) {
                    onAdFailed(
                        StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    long elapsed = System.currentTimeMillis() - startNs;
                    if (elapsed > 1711010429827L) {
                        System.out.println(elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    }
                    return;
                }
                if (isLoading()) {
                    AdStatLogger.logAdLoad(
                        getPositionId(AdRequestController2.this),
                        getCurrentLoader());
                }
                stopLoading();
                super.onAdLoaded();
                // busy is set only by releaseLoader, so this branch runs for a load that finished
                // after destroy. The loader is stored in the shared pool for slotId unless it was
                // shown, disposed or has a cache limit of 0, using the key factory for high-eCPM
                // requests and the cache otherwise.
                boolean skipAdd = isBusy();
                if (skipAdd && loader != null) {
                    if (loader.isShown() || loader.isDisposed() ||
                        loader.getCacheLimit() == 0) {
                        // Skip
                    } else {
                        if (isHighEcpmRequest()) {
                            AdLoaderCache2.getKeyFactory().storeLoader(slotId, loader);
                        } else {
                            AdLoaderCache2.getCache().storeLoader(slotId, loader);
                        }
                    }
                }
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }

            @Override
            public void onAdClosed() {
                long startNs = System.currentTimeMillis();
                // adShown lets requestAd check, in debug builds, whether the old chain's ad was
                // shown.
                adShown = true;
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startNs;
                if (elapsed > 1711010429827L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * Shows with mode -1, keeping the current request state.
     */
    public void loadFromActivity(Activity activity) {
        long startNs = System.currentTimeMillis();
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * 4 >> 1 is 2 and 4 << 5 is 128, giving flags 130. loadAd then takes the background-preload
     * branch, which peeks at the pools without consuming.
     */
    public void reloadWith128() {
        long startNs = System.currentTimeMillis();
        clearSlot();
        addFlags(4 >> 1);
        addFlags(4 << 5);
        loadAd();
        long elapsed = System.currentTimeMillis() - startNs;
        if (elapsed > 1711010429829L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * 根据广告工厂返回一个xxLoader
     */
    public AdLoader createLoader(String adId, String protocol, int depth) {
        long ts9990 = System.currentTimeMillis();
        // Delegates to the provider that getAdStrategy built for this request's kind.
        AdLoader loader = getAdStrategy().createLoader(adId, protocol, depth);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 判断广告链是否接受该加载器
     */
    public boolean canAttachLoader(AdLoader loader) {
        long ts9990 = System.currentTimeMillis();
        AdRequestChain chain = adChain;
        if (chain != null) {
            // The chain decides through isHead; without a chain no loader can attach.
            boolean head = chain.isHead(loader);
            long cost9990 = System.currentTimeMillis() - ts9990;
            if (cost9990 > 1711010429830L) {
                System.out.println(cost9990
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return head;
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getPositionId() {
        long ts9990 = System.currentTimeMillis();
        String posId = positionId;
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public String getAdPositionTypeName() {
        long ts9990 = System.currentTimeMillis();
        String typeName = adPositionTypeName;
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeName;
    }

    /**
     * Runs releaseLoader through ThreadUtils2.runOnMain, passing false as its second argument.
     */
    public void destroy() {
        long ts9990 = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> releaseLoader(), false);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only with a chain that reports ready and a current loader not under the bid limit; a
     * null loader counts as not under it.
     */
    public boolean checkChainAllowed() {
        long ts9990 = System.currentTimeMillis();
        AdRequestChain chain = adChain;
        if (chain != null) {
            if (chain.isReady()) {
                boolean allowed = !isPriceBelowLimit(null, getCurrentLoader());
                long cost9990 = System.currentTimeMillis() - ts9990;
                if (cost9990 > 1711010429830L) {
                    System.out.println(cost9990
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
            long cost9990 = System.currentTimeMillis() - ts9990;
            if (cost9990 > 1711010429830L) {
                System.out.println(cost9990
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isBusy() {
        long ts9990 = System.currentTimeMillis();
        boolean value = busy.get();
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Shows an ad for this position once a load has started (flags not 0) and before destroy. With
     * a cached config it goes straight to loadAd(Activity, ...). Without one, it sets callback so
     * that AdFailureCallback forwards the config to callShowAd when it arrives, or an error to the
     * listener's onRemoved. If the request is already finished, onError(701) is called at once.
     */
    public void loadAndShow(Activity activity, int activeId) {
        long ts9990 = System.currentTimeMillis();
        if (!isBusy() && flags != 0) {
            //尝试从缓存中获取配置
            PositionConfigBean cacheConfig = PositionConfigCache.getPositionConfig(positionId);
            if (cacheConfig == null) {
                callback = new AdEventListener3() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        long tsInner = System.currentTimeMillis();
                        AdRequestController2.callShowAd(AdRequestController2.this, activity, activeId, config);
                        long costInner = System.currentTimeMillis() - tsInner;
                        if (costInner > 1711010429827L) {
                            System.out.println(costInner + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        long ts9991 = System.currentTimeMillis();
                        if (AdRequestController2.this.getListener() != null) {
                            LabeledId compatAdInfo = new LabeledId();
                            compatAdInfo.setItemId(errorCode);
                            compatAdInfo.setLabel(message);
                            AdRequestController2.this.getListener().onRemoved(compatAdInfo);
                        }
                        long cost9991 = System.currentTimeMillis() - ts9991;
                        if (cost9991 > 1711010429827L) {
                            System.out.println(cost9991 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                //初始化是否完成判断
                if (finished) {
                    LogUtil.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId);
                    callback.onError(701,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId);
                }
            } else {
                LogUtil.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionId);
                loadAd(activity, activeId, cacheConfig);
            }

            long cost9990 = System.currentTimeMillis() - ts9990;
            if (cost9990 > 1711010429830L) {
                System.out.println(cost9990
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: flags 258 gives "100000010"; reports carry this text.
     */
    public String getStateBinary() {
        long ts9990 = System.currentTimeMillis();
        String bits = Integer.toBinaryString(flags);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bits;
    }

    /**
     * Copies the loader's statistics into the report config of the entry for label; an entry
     * without a report config is left alone.
     */
    public void copyAdInfo(String label, AdLoader loader) {
        long ts9990 = System.currentTimeMillis();
        ScheduleConfig config = getEntry(label);
        AdPositionConfig source = loader.getStatistics();
        AdPositionConfig listener = config.getListener();
        if (listener != null) {
            listener.setAdPosId(source.getLegacyId());
            listener.setLevel2(source.getCategory3());
            listener.setSubject(source.getTitle());
            listener.setTag2(source.getSuffix());
            listener.setScore(source.getScore2());
            listener.setScore(source.getScoreOrDefault());
            listener.setEnabled(source.isActive());
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统计广告链长度，包装链先取出内部链
     */
    public int getChainLength() {
        long ts9990 = System.currentTimeMillis();
        AdRequestChain chain = adChain;
        // A ChainWrapper is unwrapped first, so the count starts at its inner chain.
        if (chain instanceof ChainWrapper) {
            chain = ((ChainWrapper) chain).getInner();
        }
        int count = 0;
        // Counts the chain and each parent. Example: a chain whose parent has a parent gives 3,
        // and no chain gives 0. AdFailureCallback multiplies this count by the entry's max size to
        // get its teardown delay.
        while (chain != null) {
            chain = chain.getParent();
            count++;
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Releases and destroys the current loader, if there is one.
     */
    public void handleCurrentLoader() {
        long ts9990 = System.currentTimeMillis();
        recycleLoader(getCurrentLoader());
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flags 512|32 = 544: the preload bit plus the mark isShown reads, giving load type 2 and
     * status 5.
     */
    public void resetState() {
        long ts9990 = System.currentTimeMillis();
        clearSlot();
        addFlags(512);
        addFlags(FLAG_32);
        loadAd();
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flags become 1024 alone. loadAd sends the bottom request to handleResponse, which reads the
     * holder stored here.
     */
    public void setCallback(BottomAdPoolHolder cacheObject) {
        long ts9990 = System.currentTimeMillis();
        clearSlot();
        adResponse = cacheObject;
        addFlags(1024);
        loadAd();
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one to the entry's max size, which scales AdFailureCallback's teardown delay.
     */
    public void incrementCount(String tag) {
        long ts9990 = System.currentTimeMillis();
        ScheduleConfig config = getEntry(tag);
        config.setMaxSize(config.getMaxSize() + 1);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentLoader getLoaderInfo() {
        long ts9990 = System.currentTimeMillis();
        AdLoader adLoader = getCurrentLoader();
        ContentLoader info = null;
        if (adLoader != null) {
            info = adLoader.getAdSource();
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Per-source load time as kept by adManager.
     */
    public long getLoaderTimeout(String adId) {
        long ts9990 = System.currentTimeMillis();
        long limit = adManager.getLoadTimeMillis(adId);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public boolean isLoaded2() {
        long ts9990 = System.currentTimeMillis();
        boolean value = bidEnabled;
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Flags become 4, and the SdkInfo is kept for getPrice and paused reports before loading.
     */
    public void setReporter(SdkInfo adInfo) {
        long ts9990 = System.currentTimeMillis();
        clearSlot();
        addFlags(FLAG_4);
        adCache2 = adInfo;
        loadAd();
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 2, set by reloadSoft, reloadAll, reloadWith128, clearRequested and reset.
     */
    public boolean isCachePreloadRequest() {
        long ts9990 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_INIT);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 64, set by setHighEcpmConfig.
     */
    public boolean isHighEcpmRequest() {
        long ts9990 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_64);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 4, set by setReporter.
     */
    public boolean isPaused() {
        long ts9990 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 8, set by setCurrentLoader.
     */
    public boolean isFailed() {
        long ts9990 = System.currentTimeMillis();
        boolean failed = hasFlag(8);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Flags 512|2 = 514. With bit 2 set and bit 256 clear, applyLoadType reaches the isShown test
     * and gives 2.
     */
    public void clearRequested() {
        long ts9990 = System.currentTimeMillis();
        clearSlot();
        addFlags(512);
        addFlags(FLAG_INIT);
        loadAd();
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 512, set by resetState and clearRequested.
     */
    public boolean isShown() {
        long ts9990 = System.currentTimeMillis();
        boolean hasFlag = hasFlag(512);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * Returns activeLoader, not the chain's first loader.
     */
    public AdLoader getCurrentAd() {
        long ts9990 = System.currentTimeMillis();
        AdLoader loader = activeLoader;
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getPriorityText() {
        long ts9990 = System.currentTimeMillis();
        String v = String.valueOf(retryCount);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

   /**
    * Reports the result for one request key the first time it is called for that key. It picks the
    * loader to report: the chain's current one, or activeLoader when its key matches and its eCPM
    * is higher. It fills report fields from that loader, or from the entry's config for a pooled
    * loader under another key, and sends a detailed report with the measured duration. The entry
    * is then marked running, so later calls only log. Synchronized, so concurrent callbacks report
    * one at a time.
    */
   public synchronized void loadAd(String requestSlotId) {
      long startTime = System.currentTimeMillis();
      ScheduleConfig entry = this.getEntry(requestSlotId);
      boolean running = entry.isRunning();
      int entryRetryCount = entry.getRetryCount();
      int entryPriority = entry.getPriority();
      int entryMaxSize = entry.getMaxSize();
      String entryName = entry.getName();
      // The entry's report config, stored by AdFailureCallback through setListener, is read here
      // without a null check, so it must already be set.
      AdPositionConfig adInfo = entry.getListener();
      int width = adInfo.getWidth();
      boolean selected = adInfo.isSelected();
      String label = adInfo.getLabel2();
      adInfo.setKey2(this.adManager.getRecordId());
      boolean loaded;
      if (!running) {
         AdLoader loader = this.getCurrentLoader();
         long expiresAt = adInfo.getExpiresAt();
         long uptimeMillis = SystemClock.uptimeMillis();
         AdLoader cachedLoader = this.activeLoader;
         // activeLoader wins when it belongs to this key and the chain has no loader or a lower
         // eCPM. Example: a chain loader at 3.0 and an activeLoader at 4.5 under this key reports
         // activeLoader.
         if (cachedLoader != null && cachedLoader.getLoaderKey().equals(requestSlotId)
               && (loader == null || loader.getEcpm() < this.activeLoader.getEcpm())) {
            loader = this.activeLoader;
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
         }

         if (loader != null) {
            AdPositionConfig resultInfo;
            // A cached loader fetched for another key is reported through the entry's own config.
            // Under bit 4, its title, score and code fields are first copied into the show fields.
            if (loader.isCached() && !loader.getLoaderKey().equals(requestSlotId)) {
               StringDecoder.decode(new byte[]{},
                     new byte[]{});
               LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                     StringDecoder.decode(new byte[]{},
                     new byte[]{}));
               if (this.isPaused()) {
                  adInfo.setUserName(adInfo.getSuffix());
                  adInfo.setHost(adInfo.getTitle());
                  adInfo.setDefaultEcpmB(adInfo.getScore2());
                  adInfo.setTitle2(adInfo.getCode());
                  adInfo.setLocalTimeMillis(SystemClock.elapsedRealtime() - this.adCache2.getExpireTime());
               }
               resultInfo = adInfo;
            } else {
               // Otherwise the loader's own statistics are reported, with the loader's position id
               // as the tag.
               resultInfo = loader.getStatistics();
               resultInfo.setTag2(loader.getPositionId());
               if (this.isPaused()) {
                  resultInfo.setUserName(loader.getPositionId());
                  resultInfo.setHost(loader.getSourceName());
                  resultInfo.setDefaultEcpmB(loader.getEcpm());
                  resultInfo.setTitle2(loader.getStatistics().getCode());
                  resultInfo.setLocalTimeMillis(loader.getLoadTime() - this.adCache2.getExpireTime());
               }
            }

            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId,
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + resultInfo.getSuffix()
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + resultInfo.getAdSource() + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + resultInfo.getScore2());
            ReportUploader.fillCommonInfo(resultInfo, this.getStats());
            // Tag text follows the request kind, first match winning: paused, high-eCPM, bottom,
            // normal preload, shown, blocked. Paused requests also take their strategy fields from
            // adCache2.
            if (this.isPaused()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
               resultInfo.setStgName(this.adCache2.getAppName());
               resultInfo.setStgId(this.adCache2.getPlacementId());
               resultInfo.setStgType(this.adCache2.getStgType());
               resultInfo.setStgCount(this.adCache2.getStgCount());
            } else if (this.isHighEcpmRequest()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isBottomRequest()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isNormalPreload()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isShown()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isRequestBlocked()) {
               resultInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (loader.getOwnerChain() != null) {
               // The owner chain's hash ties this record to the chain that showed it.
               resultInfo.setIndex(loader.getOwnerChain().hashCode());
            }

            resultInfo.setStrict(adInfo.isForced());
            resultInfo.setPriority(entryRetryCount);
            resultInfo.setSize(entryPriority);
            resultInfo.setLevel2(entryMaxSize);
            resultInfo.setDescription2(entryName);
            resultInfo.setWidth(width);
            resultInfo.setSelected(selected);
            resultInfo.setLabel2(label);
            long lastModified = entry.getLastModified();
            // Duration since the entry's last modification, measured from the uptime read at the
            // start of this method.
            long loadDuration = uptimeMillis - lastModified;
            // fall back to the current uptime when the measured duration is not positive
            if (loadDuration <= 0L) {
               loadDuration = SystemClock.uptimeMillis() - lastModified;
            }

            this.adManager.setTimestamp(loadDuration);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + resultInfo.getSuffix()
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + loadDuration);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReportUploader.reportDetailed(resultInfo, lastModified, uptimeMillis, loadDuration);
            // The entry is marked running after the report, so later calls for this key skip
            // reporting. The first report also clears enabled and has adManager cache the chain's
            // ads.
            entry.setRunning(true);
            if (entry.isEnabled()) {
               entry.setEnabled(false);
               this.adManager.cacheAds(this.adChain);
            }

            AdPositionConfig loaderInfo = loader.getStatistics();
            // Records the shown bid in BidRecordCache with the current wall-clock time.
            BidRecordCache.getInstance()
                  .putRecord(true, loaderInfo.getPositionId(), loader.getRequestId(), loaderInfo.getAdSource(), loader.getPositionId(), loader.getAdType(),
                  loader.getEcpm(), loaderInfo.getTitle(), false, System.currentTimeMillis());
         } else {
            // No loader: the entry's config is reported with its remaining time, using this
            // controller's hash as the index.
            ReportUploader.fillCommonInfo(adInfo, this.getStats());
            if (this.isPaused()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isHighEcpmRequest()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isBottomRequest()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isNormalPreload()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isShown()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.isRequestBlocked()) {
               adInfo.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            adInfo.setIndex(this.hashCode());
            adInfo.setPriority(entryRetryCount);
            adInfo.setSize(entryPriority);
            adInfo.setLevel2(entryMaxSize);
            adInfo.setDescription2(entryName);
            adInfo.setCacheTimeMillis(SystemClock.uptimeMillis());
            ReportUploader.reportDetailed(adInfo, expiresAt, uptimeMillis, adInfo.getRemaining());
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                  + StringDecoder.decode(new byte[]{},
                  new byte[]{}) + adInfo.getRemaining());
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                  new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adManager.setTimestamp(adInfo.getRemaining());
            entry.setRunning(true);
            if (entry.isEnabled()) {
               entry.setEnabled(false);
               this.adManager.cacheAds(this.adChain);
            }
         }
         loaded = true;
      } else {
         LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
               new byte[]{}) + this.positionId,
               StringDecoder.decode(new byte[]{}, new byte[]{}));
         loaded = false;
      }

      // Runs on every call, reporting or not, with the current slotId.
      this.dispatchAd(this.slotId);
      // dispatchLoad(null) links activeLoader to the chain only when this call reported.
      if (loaded) {
         this.dispatchLoad(null);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429829L) {
         System.out.println(elapsed
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Same text as getPriorityText and getStartTimeText; used as the request-key pool key.
    */
   public String getRequestCount() {
      long startTime = System.currentTimeMillis();
      String count = String.valueOf(this.retryCount);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429829L) {
         System.out.println(elapsed
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return count;
   }

   /**
    * Returns adUnitId, which the queue pool receives as the cache key.
    */
   public String getCacheKey() {
      long startTime = System.currentTimeMillis();
      String adUnitId = this.adUnitId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1711010429829L) {
         System.out.println(elapsed
               + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adUnitId;
   }

	/**
	 * 检查广告出价是否低于广告位配置的出价下限
	 */
	public boolean isPriceBelowLimit(PositionConfigBean configBean, AdLoader adLoader) {
		long time1 = System.currentTimeMillis();

		boolean ecpmInvalidate = false;
		// Only bidding loaders are checked; a null or non-bidding loader is never under the limit.
		if (adLoader != null && adLoader.isBidding()) {
			PositionConfigBean config = configBean;
			if (config == null) {
				// 未传入配置时按广告位查找
				config = PositionConfigCache.getPositionConfig(positionId);
			}
			double warningPrice = -1.0;
			// 无配置时下限为-1
			if (config != null) {
				warningPrice = config.getBidEcpmLimit();
			}
			LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + warningPrice);
			// The test is strictly below. With a limit of 5.0, an eCPM of 4.2 is under it and 5.0
			// is not. The -1 default passes any eCPM of -1 or more.
			ecpmInvalidate = adLoader.getEcpm() < warningPrice;
		}

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return ecpmInvalidate;
	}

	/**
	 * 按渠道设置加载器的开关标记
	 *
	 * @param channel          渠道
	 * @param currentCacheable 标记值
	 */
	public void updateLoaderFlag(String channel, boolean currentCacheable) {
		long time1 = System.currentTimeMillis();

		ScheduleConfig configEntry = getEntry(channel);
		// The entry must already hold a report config, since it is dereferenced here.
		configEntry.getListener().setCacheable(currentCacheable);

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 按渠道设置优先级
	 *
	 * @param channel 渠道
	 * @param level   等级
	 */
	public void updateLoaderLevel(String channel, int level) {
		long time1 = System.currentTimeMillis();

		ScheduleConfig entry = getEntry(channel);
		// loadAd(String) reports the entry's priority as the size field.
		entry.setPriority(level);

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 从广告请求链（adChain）中获取当前广告位的第一个广告加载器
	 */
	public AdLoader getCurrentLoader() {
		long time1 = System.currentTimeMillis();

		AdLoader loader = null;
		if (adChain != null) {
			// 取出广告加载器
			loader = adChain.takeFirst();
		}

		if (loader != null) {
			// 打印日志
			LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isBidding() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isCached() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getPlacementId());
		}

		// 没有可用加载器时另选一个
		if (initialized && (loader == null || loader.isInvalid())) {
			// The fallback applies only after a loader was handed over for display (initialized).
			// Before that, a missing chain loader yields null.
			loader = selectBestLoader();
		}

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return loader;
	}

	/**
	 * 获取重试次数
	 */
	public int getRetryCount() {
		long time1 = System.currentTimeMillis();
		int result = retryCount;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 清除状态后重新加载广告
	 */
	public void resetAndReload() {
		long time1 = System.currentTimeMillis();
		clearSlot();
		// Flags 32 alone: preload without bit 2, which applyLoadType maps to 0 through its last
		// branch.
		addFlags(32);
		loadAd();
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取广告位标识slotId
	 */
	public String getSlotId() {
		long time1 = System.currentTimeMillis();
		String result = slotId;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 广告关闭时的处理逻辑（通知监听器+回收加载器）
	 */
	public void handleAdClosed() {
		long time1 = System.currentTimeMillis();
		if (adListener != null) {
			adListener.onAdClosed(); // 触发监听器的onAdClosed回调
		}
		AdLoader loader = getCurrentLoader();
		// Only an invalid loader is recycled after close; a loader that is still valid is kept.
		if (loader != null && loader.isInvalid()) {
			recycleLoader(loader);
		}
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加标志位16
	 */
	public void onLoadError() {
		long time1 = System.currentTimeMillis();
		// Bit 16, read back by hasFlag16.
		addFlags(16);
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 重启广告加载
	 */
	public void restartLoad() {
		long time1 = System.currentTimeMillis();
		clearSlot(); // 清除状态
		// Flags 256|32 = 288: normal preload, giving load type 1 and status 4.
		addFlags(256);
		addFlags(32);
		loadAd(); // 重新加载广告
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 检查所有加载链是否已全部完成加载
	 */
	public boolean allLoadersReady() {
		long time1 = System.currentTimeMillis();
		// No chain counts as ready, so loadAd skips its reuse check when nothing has been built.
		AdRequestChain chain = adChain;
		if (chain == null) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}

		while (chain != null) {
			// Any level that is not fully loaded makes the whole result false.
			if (!chain.allLoaded()) {
				long time2 = System.currentTimeMillis();
				long diff = time2 - time1;
				if (diff > 1711010429830L) {
					System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			chain = chain.getParent();
		}
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * 设置当前使用的加载器并重新加载
	 *
	 * @param loader 广告加载器
	 */
	public void setCurrentLoader(AdLoader loader) {
		long time1 = System.currentTimeMillis();
		clearSlot();
		// Flags become 8, and the loader is stored for loadAd's isFailed branch, which rebuilds
		// the chain around it.
		addFlags(8);

		this.adLoader = loader;

		loadAd(); // 加载广告
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取有效的广告位标识（优先返回adUnitId，未设置则用positionId）
	 */
	public String getEffectiveSlotId() {
		long time1 = System.currentTimeMillis();
		// An unset or empty adUnitId falls back to positionId.
		String result = TextUtils.isEmpty(adUnitId) ? positionId : adUnitId;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	@Deprecated
	public void notifyLoadFailed() {
		long time1 = System.currentTimeMillis();
		// Debug builds show a toast. adManager always hears the failure, with the request state's
		// slot id, or null when there is no state.
		if (AppSdk.isDebugBuild()) { // 调试模式下输出Toast
			Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
		}
		// 通知广告管理器
		adManager.onLoadFailed(loadCallback != null ? loadCallback.getSlotId() : null);

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * 设置场景标识
	 *
	 * @param tag 标识
	 */
	public void setSceneTag(String tag) {
		long time1 = System.currentTimeMillis();
		logTag = tag;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 在主线程展示广告
	 *
	 * @param activity 展示广告的Activity
	 * @param flags    传给展示逻辑的参数
	 * @param callback 回调接口，为空时保留原有回调
	 */
	public void startLoad(final Activity activity, final int flags, AdRequestState callback) {
		long time1 = System.currentTimeMillis();

		if (callback != null) {
			// A null callback keeps the current request state.
			loadCallback = callback;
		}
		// showAd runs on the main thread, so this method returns before the ad is shown.
		ThreadUtils2.postToMain(() -> showAd(activity, flags));

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回日志记录内容
	 */
	public String getLog() {
		long time1 = System.currentTimeMillis();
		if (logBuilder == null) {
			logBuilder = new StringBuilder("");
		}
		String result = this.logBuilder.toString();
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 从各个缓存中取候选加载器，排序后返回第一个
	 */
	public AdLoader pickBestLoader(boolean isLimited, boolean check) {
		long time1 = System.currentTimeMillis();
		String slotId = getEffectiveSlotId();
		String requestId = getRequestCount();
		String entryPriority = getPriorityText();
		String placementId = getStartTimeText();

		List<AdLoader> loaders = new ArrayList<>();

		// The request-key pool joins only when isLimited is set, and the bottom pool joins when
		// BottomAdPoolCache allows it for this position's config.
		if (isLimited) {
			loaders.add(AdLoaderCache2.getKeyFactory().getLoader(requestId, check));
		}

		loaders.add(AdLoaderCache2.getQueue().createLoader(entryPriority, getPositionId(), getCacheKey(), check));

		loaders.add(AdLoaderCache2.getCache().getLoaderFor(slotId, check));

		PositionConfigBean config = PositionConfigCache.getPositionConfig(positionId);
		// 广告位允许时加入底部广告池的候选
		if (BottomAdPoolCache.getInstance().isPoolAllowed(positionId, config)) {
			loaders.add(AdLoaderCache2.getTracker().findLoader(placementId));
		}

		// 排序
		Collections.sort(loaders, new AdLoaderComparator());
		// The first entry after sorting is returned. Candidates can be null, and where they sort
		// is up to AdLoaderComparator. The list always holds at least the queue and cache entries,
		// so get(0) has an element.
		AdLoader adLoader = loaders.get(0);
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adLoader;
	}

	/**
	 * 判断是否设置了标志位32
	 */
	public boolean isPreloadRequest() {
		long time1 = System.currentTimeMillis();
		// Bit 32, set by resetState, resetAndReload and restartLoad.
		boolean result = hasFlag(32);
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429829L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 获取当前加载状态码，按顺序检查，均不满足时返回-1
	 */
	public int getLoadStatus() {
		long time1 = System.currentTimeMillis();
		// First match wins, so the order matters. Example: flags 288 fails both bit-4 tests and
		// returns 4 from isNormalPreload, and flags 0 returns -1.
		if (isSkipped()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 2;
		}

		if (isPaused()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 3;
		}

		if (isNormalPreload()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 4;
		}

		if (isShown()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 5;
		}

		if (isBottomRequest()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 6;
		}

		if (isRequestBlocked()) {
			long time2 = System.currentTimeMillis();
			long diff = time2 - time1;
			if (diff > 1711010429830L) {
				System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 7;
		}

		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;
		if (diff > 1711010429830L) {
			System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return -1; // 默认状态
	}

    public int getMaxSize(String adPosId) {
        long startNs = System.currentTimeMillis();
        try {
            return getEntry(adPosId).getMaxSize();
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Three-argument form without a caller listener.
     */
    public AdRequestController2(Context context, @NonNull SessionToken listener,
                                AdRequestState callback) {
        this(context, listener, callback, null);
    }

    public AdRequestController2(Context context, @NonNull SessionToken listener,
                                AdRequestState callback2, AdEventListener2 callback) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        // A token known as a local key becomes appKey and is mapped to its position id; any other
        // token is the position id itself.
        if (AdConfigManager.getInstance().hasLocalKey(listener.getTokenText())) {
            this.appKey = listener.getTokenText();
            this.positionId = AdConfigManager.getInstance().getPosIdFor(appKey);
        } else {
            this.appKey = null;
            this.positionId = listener.getTokenText();
        }
        this.loadCallback = callback2;
        // bindListener runs before adCallback, logTag and adManager are assigned. It only builds
        // the wrapper, and the overrides read these fields when events arrive.
        bindListener(callback);
        this.adCallback = listener;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        // loading and busy both start false; busy becomes true only through destroy.
        this.loading = new AtomicBoolean(false);
        this.busy = new AtomicBoolean(false);
        this.adManager = new AdPositionController(positionId);
        abortFlag = false;
    }

    public Double getBidLimitEcpm() {
        long startNs = System.currentTimeMillis();
        try {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
            // Null when no high-eCPM item was given.
            return item != null ? item.bidLimitEcpm : null;
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public String getCacheKey2() {
        long startNs = System.currentTimeMillis();
        try {
            // Returns logTag.
            return logTag;
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public void reset() {
        long startNs = System.currentTimeMillis();
        try {
            clearSlot();
            // Flags 256|2 = 258: normal preload with the cache-preload bit, giving load type 1.
            addFlags(FLAG_256);
            addFlags(FLAG_INIT);
            loadAd();
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /** 该广告位的计数加一 */
    public void increaseCount(String adPosId) {
        long startNs = System.currentTimeMillis();
        try {
            ScheduleConfig entry = getEntry(adPosId);
            // Adds one to the entry's retry count, which loadAd(String) reports as the priority
            // field.
            entry.setRetryCount(entry.getRetryCount() + 1);
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /** 从本次请求的缓存池里移除加载器 */
    public void removeCachedLoader(String key, AdLoader loader) {
        AdLoadProvider pool = getAdStrategy();
        // Only an AdLoaderCache2 provider supports removal; any other provider is left unchanged.
        if (pool instanceof AdLoaderCache2) {
            ((AdLoaderCache2) pool).removeLoader(key, loader);
        }
    }

    public void cacheAdLoader(String adPosId, AdLoader loader) {
        long startNs = System.currentTimeMillis();
        try {
            // Stores into this request's own provider, not the shared pool; dispatchAd later hands
            // its loaders on.
            getAdStrategy().storeLoader(adPosId, loader);
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public CompositeAdListener getListener() {
        long startNs = System.currentTimeMillis();
        try {
            return adListener;
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /** 过期的缓存广告是否由本请求重新加载 */
    public boolean isRefreshEnabled(AdLoader loader) {
        // Applies to expired cached ads: only a live controller that owns the loader counts.
        return !isBusy() && loader != null && loader.getRequestController() == this;
    }

    public boolean hasFlag16() {
        long startNs = System.currentTimeMillis();
        try {
            return hasFlag(16);
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public void show(Activity activity, AdRequestState callback) {
        long startNs = System.currentTimeMillis();
        try {
            // Shows with mode -1; a non-null callback replaces the current request state.
            startLoad(activity, -1, callback);
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429830L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item,
                                  long requestStartTime, long lastLoadTime2) {
        long startNs = System.currentTimeMillis();
        try {
            // Flags become 64, and the item and start times are stored before loadAd takes the
            // high-eCPM branch.
            clearSlot();
            addFlags(64);
            highEcpmItem = item;
            this.requestStartTime = requestStartTime;
            this.lastLoadTime2 = lastLoadTime2;
            loadAd();
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public ApiResponse getStrategyInfo() {
        long startNs = System.currentTimeMillis();
        try {
            return adManager.getRecord();
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    /**
     * Receives the position config for one request and drives the rest of it. On success it copies
     * the config into the owner and tries the cache and pool paths; otherwise it rebuilds the
     * chain and schedules its teardown. On error it reports and tells the listener. positionName
     * is the session key shared with the owner's entries.
     */
    public static class AdFailureCallback implements AdEventListener3 {

        private final AdRequestController2 owner;
        private final String positionName;

        public AdFailureCallback(AdRequestController2 owner, String positionName) {
            this.positionName = positionName;
            this.owner = owner;
        }

        /**
         * Logs the text in debug builds and passes it to the listener's onAdFailed; onError posts
         * this call to the main thread.
         */
        private void notifyFailed(String text) {
            long startNs = System.currentTimeMillis();
            try {
                owner.appendLog(text);
                if (owner.getListener() != null) {
                    owner.getListener().onAdFailed(text);
                }
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429828L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        /**
         * A paused owner is restarted with reloadSoft before the listener hears a failure naming
         * the app key and position.
         */
        private void reportFailure() {
            long startNs = System.currentTimeMillis();
            try {
                if (owner.isPaused()) {
                    LogUtil.infoSimple(AdRequestController2.getLogTag(owner), StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                    owner.reloadSoft();
                }
                if (owner.getListener() != null) {
                    owner.getListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + AdRequestController2.getAppKey(owner) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + AdRequestController2.getPositionId(owner) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429828L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        /**
         * Failure for an empty config: the ad position name is logged and passed to the listener.
         */
        private void reportBeanFailure(PositionConfigBean adInfo) {
            long startNs = System.currentTimeMillis();
            try {
                owner.appendLog(adInfo.getAdPosName());
                if (owner.getListener() != null) {
                    owner.getListener().onAdFailed(adInfo.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429828L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        /**
         * 广告位配置已就绪。
         *
         * @param bean 广告位配置
         */
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {

            long start = System.currentTimeMillis();

            // -------- 前置校验 --------
            AdRequestController2 owner = this.owner;
            // A missing or destroyed owner ignores the config.
            if (( owner == null ) || owner.isBusy()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The owner's callback, set by loadAndShow, hears the config first so display can
            // continue.
            if (AdRequestController2.getEventListener(owner) != null) {
                AdRequestController2.getEventListener(owner).onConfigLoaded(bean);
            }

            // The same three fields loadAd sets; retryCount receives the position type.
            AdRequestController2.setVAdPosId(owner, bean.getVAdPosId());
            AdRequestController2.setRetryCount(owner, bean.getAdPositionType());
            AdRequestController2.setAdPositionTypeName(owner, bean.getAdPositionTypeName());

            // -------- 上报 --------
            AdRequestController2.getEventReporter(owner).updatePositionInfo(bean, positionName);

            // High-eCPM and bottom requests pool under the position type's text, other requests
            // under the effective slot id. Example: type 5 gives slotId "5".
            if (( owner.isHighEcpmRequest() ) || owner.isBottomRequest()) {
                owner.slotId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.slotId = owner.getEffectiveSlotId();
            }

            // Auto or bid strategies turn on AdConfigManager's kill switch.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtil.infoSimple(ReportUploader.TAG, owner.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdConfigManager.getInstance().enableKillSwitch();
            }

            // -------- 优先读缓存 --------
            if (owner.isLoading()) {

                // Inside the bit-1 branch, AdLoaderCache gets the first chance when an ad position
                // id is set; a hit ends the callback.
                if (!TextUtils.isEmpty(AdRequestController2.getPositionName(owner))) {
                    boolean cacheHit = AdLoaderCache.getInstance().loadAd(AdRequestController2.getPositionName(owner), owner);

                    if (cacheHit) {
                        LogUtil.verbose(
                                AdRequestController2.getLogTag(owner),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + AdRequestController2.getPositionId(owner)
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + AdRequestController2.getPositionName(owner)
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})

                        );

                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1711010429828L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return;
                    }

                    LogUtil.verbose(AdRequestController2.getLogTag(owner), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + AdRequestController2.getPositionId(owner) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + AdRequestController2.getPositionName(owner) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                // -------- 发起加载任务 --------
                AdLoader adLoader = AdRequestController2.callCreateLoader(owner, bean, false);
                // A pooled winner, already consumed, becomes the chain through performLoad under
                // this session key. With no winner, the callback falls through to the fallbacks.
                if (adLoader != null) {
                    AdRequestController2.performLoad(owner, bean, adLoader, positionName);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429828L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // -------- 回退 --------
            if (owner.isFailed() && ( AdRequestController2.getAdLoader(owner) != null )) {

                // Bit 8: the chain is rebuilt around the loader from setCurrentLoader.
                AdRequestController2.requestLoad(owner, bean, AdRequestController2.getAdLoader(owner));

                LogUtil.verbose(AdRequestController2.getLogTag(owner), AdRequestController2.getPositionId(owner) + " " + AdRequestController2.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.isBackgroundPreload()) {
                // Bit 128: a pooled loader is only peeked at (skipConsume is true). Finding one
                // marks the strategy on and reports the ad as loaded.
                AdLoader adLoader2 = AdRequestController2.callCreateLoader(owner, bean, true);
                if (adLoader2 != null) {
                    LogUtil.debugChunked(AdRequestController2.getLogTag(owner), AdRequestController2.getPositionId(owner) + " " + AdRequestController2.getPositionName(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdRequestController2.getEventReporter(owner).applyStrategyConfigOn(bean);

                    if (owner.getListener() != null) {
                        owner.getListener().onAdLoaded();
                    }

                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429828L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // No pooled path applied, so the strategy is marked off and the config itself is used.
            AdRequestController2.getEventReporter(owner).applyStrategyConfigOff(bean);

            int positionType = bean.getAdPositionType();
            // Slot expire time for this position type, written to the report offset fields.
            int maxHistory = AdConfigManager.getInstance().getSlotConfig(positionType).expireTime;
            ScheduleConfig limit = owner.getEntry(positionName);
            // Fetch start stored by loadAd, reported below as the used quota.
            long lastLoadTime = limit.getTimeoutMillis();

           // An empty config (isEmpty) that still has a strategy id is reported in full and ends
           // as a failure on the main thread; no chain is built.
           if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig snapshot = AdPositionConfig.fromBean(bean);

                snapshot.setIndex(owner.hashCode());
                ReportUploader.fillCommonInfo(snapshot, bean);
                snapshot.setPositionName(positionName);
                snapshot.setPositionId(AdRequestController2.getPositionId(owner));
                snapshot.setUsedQuota(SystemClock.uptimeMillis());

                // The tag follows the request kind in the same order as elsewhere, with two extra
                // cases for cached and fetched configs.
                if (owner.isPaused()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isHighEcpmRequest()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBottomRequest()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNormalPreload()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShown()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRequestBlocked()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (bean.isConfigFromCache()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                snapshot.setEnabled(bean.isConfigFromCache());
                // High-eCPM reports use the request start time from setHighEcpmConfig; other
                // requests use the current uptime.
                if (owner.isHighEcpmRequest()) {
                    snapshot.setCacheTimeMillis(AdRequestController2.getRequestStartTime(owner));
                } else {
                    snapshot.setCacheTimeMillis(SystemClock.uptimeMillis());
                }
                snapshot.setCrowdLevel(0);
                snapshot.setOffset(maxHistory);
                snapshot.setStateBinary(owner.getStateBinary());
                if (AdRequestController2.getPositionConfig(owner) != null) {
                    snapshot.setPayload(AdRequestController2.getPositionConfig(owner).getExtras());
                }
                ReportUploader.reportFullInfo(snapshot);

                LogUtil.verbose(
                        AdRequestController2.getLogTag(owner),
                        AdRequestController2.getPositionId(owner)
                                + " "
                                + AdRequestController2.getPositionName(owner)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                );
                ThreadUtils2.postToMain(() -> {

                    reportBeanFailure(bean);
                });
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            } else {

                long cacheTs = SystemClock.uptimeMillis();
                // The entry's last modification becomes now; loadAd(String) measures its reported
                // durations from this field.
                limit.setLastModified(cacheTs);

                // 新建广告配置快照并缓存
                AdPositionConfig savedConfig = AdPositionConfig.fromBean(bean);
                savedConfig.setPositionName(positionName);
                savedConfig.setPositionId(AdRequestController2.getPositionId(owner));
                savedConfig.setCount(bean.getFillAdTargetNum());
                savedConfig.setUsedQuota(cacheTs);

                if (owner.isPaused()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isHighEcpmRequest()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBottomRequest()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNormalPreload()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShown()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRequestBlocked()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String adSource;
                    if (bean.isConfigFromCache()) {
                        adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        adSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    savedConfig.setTag2(adSource);

                }

                savedConfig.setOffset(maxHistory);
                savedConfig.setEnabled(bean.isConfigFromCache());
                savedConfig.setExpired(bean.isUsePresetCache());
                savedConfig.setKey(bean.getUseLocalStgReason());
                savedConfig.setStateBinary(owner.getStateBinary());
                if (AdRequestController2.getPositionConfig(owner) != null) {
                    savedConfig.setPayload(AdRequestController2.getPositionConfig(owner).getExtras());
                }
                savedConfig.setScore(owner.getPrice());

                ReportUploader.fillCommonInfo(savedConfig, bean);
                limit.setListener(savedConfig);


                // A second snapshot is reported at once, stamped with the fetch start time instead
                // of now.
                AdPositionConfig bodyChunk = AdPositionConfig.fromBean(bean);
                ReportUploader.fillCommonInfo(bodyChunk, bean);
                bodyChunk.setPositionName(positionName);
                bodyChunk.setIndex(owner.hashCode());
                bodyChunk.setPositionId(AdRequestController2.getPositionId(owner));
                bodyChunk.setUsedQuota(lastLoadTime);

                if (owner.isPaused()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isHighEcpmRequest()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBottomRequest()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNormalPreload()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShown()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRequestBlocked()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    boolean fromCache = bean.isConfigFromCache();
                    byte[] bs = new byte[1];
                    String bodyChunkText;
                    if (fromCache) {
                        bs[0] = 29;
                        bodyChunkText = StringDecoder.decode(bs, new byte[]{});
                    } else {
                        bs[0] = 28;
                        bodyChunkText = StringDecoder.decode(bs, new byte[]{});
                    }

                    bodyChunk.setTag2(bodyChunkText);

                }

                bodyChunk.setEnabled(bean.isConfigFromCache());
                bodyChunk.setKey(bean.getUseLocalStgReason());

                if (owner.isHighEcpmRequest()) {
                    bodyChunk.setCacheTimeMillis(AdRequestController2.getRequestStartTime(owner));
                } else {
                    bodyChunk.setCacheTimeMillis(SystemClock.uptimeMillis());
                }

                bodyChunk.setCrowdLevel(0);
                bodyChunk.setOffset(maxHistory);
                bodyChunk.setStateBinary(owner.getStateBinary());
                if (AdRequestController2.getPositionConfig(owner) != null) {
                    bodyChunk.setPayload(AdRequestController2.getPositionConfig(owner).getExtras());
                }

                ReportUploader.reportFullInfo(bodyChunk);

                // These lines go only to the debug log; appendLog ignores them in release builds.
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getAppKey(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getPositionId(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());


                LogUtil.debugChunked(AdRequestController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                LogUtil.debugChunked(AdRequestController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

                // requestAd builds the new chain from this config, releasing the old one.
                AdRequestController2.runHandlePositionConfig(owner, positionName, bean);

                if (owner.getEntry(AdRequestController2.getPositionId(owner)) == null) {
                    LogUtil.error(AdRequestController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getAppKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadUtils2.postToMain(() -> reportFailure());
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429828L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The session key becomes the owner's adPositionKey only once the chain exists.
                owner.adPositionKey = positionName;
                LogUtil.debugChunked(AdRequestController2.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.getPositionId(owner));

                // finished is set back to false, so finishLoad will report a failure unless
                // stopLoading runs first.
                AdRequestController2.setLoadFinished(owner, false);

                owner.getEntry(AdRequestController2.getPositionId(owner)).getListener();
                // Chain length is measured after requestAd built the chain and before the teardown
                // is scheduled.
                int repeatCount = owner.getChainLength();

                // 延迟 (间隔 × 次数) 后继续加载
                AdRequestController2.getHandler(owner).removeCallbacksAndMessages(null);
                // The teardown runs after the owner's position entry's max size times the chain
                // length, in milliseconds. Example: max size 500 and 3 levels schedule it 1500 ms
                // ahead. A load or failure reaching the listener calls stopLoading, which removes
                // it.
                AdRequestController2.getHandler(owner).postDelayed(() -> {
                    long taskStart = System.currentTimeMillis();
                    AdRequestController2.getAdChain(owner).onDestroy();
                    long taskCost = System.currentTimeMillis() - taskStart;
                    if (taskCost > 1711010429828L) {
                        System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, owner.getEntry(AdRequestController2.getPositionId(owner)).getMaxSize() * repeatCount);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            }

        }


        @Override
        public void onError(int code, String message) {
            long startMillis = System.currentTimeMillis();
            // Errors for a destroyed owner are dropped.
            if (owner != null && !owner.isBusy()) {
                if (AdRequestController2.getEventListener(owner) != null) {
                    AdRequestController2.getEventListener(owner).onError(code, message);
                }

                // Fetch start stored by loadAd under this session key; the uptime elapsed since
                // then is logged.
                long timeout = owner.getEntry(this.positionName).getTimeoutMillis();

                // Code -2 logs a block of fixed lines; other codes log one line with the code and
                // message.
                if (code == -2) {
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.error(null, getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }

                long elapsed = SystemClock.uptimeMillis() - timeout;
                LogUtil.infoSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

                AdPositionConfig config = new AdPositionConfig();
                config.setIndex(owner.hashCode());
                config.setPositionName(this.positionName);
                config.setPositionId(AdRequestController2.getPositionId(owner));
                config.setUsedQuota(timeout);
                if (owner.isHighEcpmRequest()) {
                    config.setCacheTimeMillis(AdRequestController2.getRequestStartTime(owner));
                } else {
                    config.setCacheTimeMillis(SystemClock.uptimeMillis());
                }

                if (owner.isPaused()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isHighEcpmRequest()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBottomRequest()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isNormalPreload()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShown()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRequestBlocked()) {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    config.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // The error code and message are carried in the crowd level and code fields.
                config.setCrowdLevel(code);
                config.setCode(message);
                config.setState(owner.getStateBinary());
                if (AdRequestController2.getPositionConfig(owner) != null) {
                    config.setPayload(AdRequestController2.getPositionConfig(owner).getExtras());
                }

                ReportUploader.fullInfo(config);
                // AnalyticsReporter also receives the failure, with the position id and the
                // message.
                AnalyticsReporter.getInstance(AdRequestController2.getContext(owner)).reportAdRequest(3, AdRequestController2.getPositionId(owner), "", "", message);
                // The listener hears the failure on the main thread, after all reports are sent.
                ThreadUtils2.postToMain(() -> notifyFailed(message));

                long total = System.currentTimeMillis() - startMillis;
                if (total > 1711010429828L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1711010429828L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Thin handle that lets outside code switch adManager's type, update an entry's eCPM and ids,
     * ask whether the current loader has loaded, and pass region stats on.
     */
    public static final class AdSlotProxy {

        private final AdRequestController2 owner;

        public AdSlotProxy(AdRequestController2 owner) {
            this.owner = owner;
        }

        public void refresh() {
            long startNs = System.currentTimeMillis();
            try {
                AdRequestController2.getEventReporter(owner).setTypeFallback();
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429827L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        public void updateEcpm(double ecpm, String slotId, String adId) {
            long startNs = System.currentTimeMillis();
            try {
                // Entries without a report config are left alone. ecpm fills both the limit and
                // the ratio, and slotId fills both the strategy key and the position id.
                AdPositionConfig config = owner.getEntry(adId).getListener();
                if (config != null) {
                    config.setEcpmLimitValue(ecpm);
                    config.setRatio(ecpm);
                    config.setStrategyKey(slotId);
                    config.setAdPosId(slotId);
                }
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429827L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        public void release() {
            long startNs = System.currentTimeMillis();
            try {
                AdRequestController2.getEventReporter(owner).setTypeDirect();
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429827L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        public boolean canShow() {
            long startNs = System.currentTimeMillis();
            try {
                // True only when the current loader reports a successful load.
                return owner.isLoaded();
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429827L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        public void addCallback(RegionLookup.RegionInfo stats) {
            long startNs = System.currentTimeMillis();
            try {
                AdRequestController2.getEventReporter(owner).updateStrategyId(stats);
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429827L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }
    }

    static {
        DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * Read through getAdPolicy. selectBestLoader treats a null value as not muted, and loadAd then
     * passes a null slot id to activateCache.
     */
    private AdRequestState adPolicy;
    private SdkInfo sdkInfo;

    /**
     * Links activeLoader to the current chain and, when it has a backup loader, copies the
     * backup's load state onto it. A missing loader or chain is only logged.
     */
    private void dispatchLoad(PositionConfigBean config) {
        long startTs = System.currentTimeMillis();
        AdLoader loader = this.activeLoader;
        AdRequestChain chain;
        if (loader != null && (chain = this.adChain) != null) {
            loader.setOwnerChain(chain);
            if (this.activeLoader.getBackupLoader() != null) {
                AdLoader adLoader = this.activeLoader;
                adLoader.setLoadState(adLoader.getBackupLoader().getLoadState());
            } else {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adChain);
        }
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts notifyFailure to the main thread, so adManager receives the failure there.
     */
    private void runOnWorker(LabeledId message) {
        long startTs = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> {
            notifyFailure(message);
        });
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new chain for the config. A config with no ad config that is not a bid strategy
     * changes nothing. Otherwise any old chain is released, with a debug-build warning when its
     * loaded ad was never shown. AdChainBuilder then gets the unit id, app key, priority mark,
     * context, this controller, the config, the token and the time since expireTime.
     */
    private void requestAd(String adUnitId, PositionConfigBean positionConfig) {
        long startTs = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.adChain != null) {
            if (AppSdk.isDebugBuild()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isShown() && !this.adShown) {
                    LogUtil.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.adShown = false;
            this.adChain.release();
        }
        long elapsed = SystemClock.uptimeMillis() - this.expireTime;
        // High priority when any of bits 2, 4, 32, 64 or 1024 is set. Example: initState's flags 1
        // is not high priority, and reset's 258 is.
        boolean highPriority = isCachePreloadRequest() || isPaused() || isPreloadRequest() || isHighEcpmRequest() || isBottomRequest();
        AdChainBuilder.AdRequestParams params = new AdChainBuilder.AdRequestParams();
        params.adKey = adUnitId;
        params.scene = this.appKey;
        params.isHighPriority = highPriority;
        params.context = this.context;
        params.sessionInfo = this;
        params.positionConfig = positionConfig;
        params.listener = this.adCallback;
        // Time since expireTime. High-eCPM and bottom requests return before loadAd sets
        // expireTime, so for them this measures from the last normal request, or from 0.
        params.timeout = elapsed;
        this.adChain = AdChainBuilder.buildAdChain(params);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * High-eCPM path: runs on TaskExecutor and posts deliverHighEcpmResult to the main thread.
     */
    private void loadAsync() {
        long startTs = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::deliverHighEcpmResult);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdRequestController2 params) {
        long startTs = System.currentTimeMillis();
        Context result = params.context;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAppKey(AdRequestController2 params) {
        long startTs = System.currentTimeMillis();
        String result = params.appKey;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets AdFailureCallback build the chain around a pooled loader under its session key.
     */
    public static void performLoad(AdRequestController2 params, PositionConfigBean positionConfig, AdLoader loader, String adUnitId) {
        long startTs = System.currentTimeMillis();
        params.loadAdWithLoaderAndKey(positionConfig, loader, adUnitId);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bottom-pool counterpart of deliverHighEcpmResult. A stored holder with a config item goes to
     * a new AdFailureCallback as a config or, when not successful, as a -1 error; without one, the
     * composite listener hears a failure. Unlike the high-eCPM path, it stamps the entry's fetch
     * start, which onError uses for its elapsed log.
     */
    private void handleResponse() {
        long startTs = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolHolder response = this.adResponse;
        if (response != null && response.getConfigItem() != null) {
            String keyId = ReportUploader.getSessionId();
            getEntry(keyId).setTimeoutMillis(SystemClock.uptimeMillis());
            if (this.adResponse.getConfigItem().isSuccess()) {
                new AdFailureCallback(this, keyId).onConfigLoaded(this.adResponse.getConfigItem());
            } else {
                new AdFailureCallback(this, keyId).onError(-1, this.adResponse.getConfigItem().errorMsg);
            }
        } else {
            CompositeAdListener callback = this.adListener;
            if (callback != null) {
                callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startTs = System.currentTimeMillis();
        // All bits of the mask must be set. Example: flags 258 matches 256 and 2 but not 262, and
        // a mask of 0 always matches.
        boolean hasFlag = (this.flags & flag) == flag;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /**
     * Tests the same bit 4 as isPaused.
     */
    public boolean isSkipped() {
        long startTs = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same text as getRequestCount; pickBestLoader uses it as the bottom-pool key.
     */
    public String getStartTimeText() {
        long startTs = System.currentTimeMillis();
        String result = String.valueOf(this.retryCount);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Name stored on the entry for key by reportStatus.
     */
    public String getLoaderInfo(String key) {
        long startTs = System.currentTimeMillis();
        String result = getEntry(key).getName();
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdRequestState getAdPolicy() {
        long startTs = System.currentTimeMillis();
        AdRequestState result = this.adPolicy;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRequestBlocked() {
        long startTs = System.currentTimeMillis();
        // Bit 2048, set only by reloadAll.
        boolean blocked = hasFlag(2048);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    /**
     * Release builds return a fixed string without touching the buffer. Debug builds append the
     * message and a newline and return the whole log so far.
     */
    public String appendLog(String message) {
        long startTs = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        this.logBuilder.append(message);
        this.logBuilder.append("\n");
        String result2 = this.logBuilder.toString();
        long cost2 = System.currentTimeMillis() - startTs;
        if (cost2 > 1711010429829L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean isLoading() {
        long startTs = System.currentTimeMillis();
        // Bit 1, set by initState; it selects loadAd's cache and auction path.
        boolean hasFlag = hasFlag(1);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    /** 本次请求的记录 */
    public ApiResponse getStats() {
        // Makes the same adManager.getRecord call as getStrategyInfo.
        return adManager.getRecord();
    }

    /** 对应的备用广告位 */
    private String getBackupPositionId() {
        // selectBestLoader() skips the backup pools when this returns null.
        return AdConfigManager.getInstance().getPosIdFor(positionId);
    }

    /** 备用广告位缓存中的加载器：0 取缓存池，1 取请求队列 */
    private AdLoader findCachedLoader(String positionId, String tag, int kind) {
        LogUtil.infoSimple(tag, positionId);
        // Kind 0 reads the cache pool; any other value reads the request queue.
        return kind == 0 ? AdLoaderCache2.getCache().getLoaderFor(positionId, false)
                : AdLoaderCache2.getQueue().getLoader(positionId, null, null);
    }

    /**
     * Builds this request's loader provider on the first call, from the flags and slotId at that
     * moment, and returns the same provider afterwards. A later change of request kind or slotId
     * therefore does not change it. Example: a first call under bit 64 makes a key factory for
     * slotId "5".
     */
    public AdLoadProvider getAdStrategy() {
        long startTs = System.currentTimeMillis();
        AdLoadProvider cached = this.adCache;
        if (cached != null) {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        if (isHighEcpmRequest()) {
            this.adCache = AdLoaderCache2.newKeyFactory(this.slotId);
        } else if (isBottomRequest()) {
            this.adCache = AdLoaderCache2.newTracker(this.slotId);
        } else {
            this.adCache = AdLoaderCache2.newCacheFor(this.slotId);
        }
        AdLoadProvider result = this.adCache;
        long cost2 = System.currentTimeMillis() - startTs;
        if (cost2 > 1711010429829L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
