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

public class AdRequestController2 {


    private Context context;

    private final AdPositionController adManager;
    private SessionToken adCallback;
    private final String appKey;
    private final String positionId;

    private String adPositionTypeName;
    private SdkInfo adCache2;
    private AdRequestState loadCallback;
    private String adPositionKey;

    private final AtomicBoolean loading = new AtomicBoolean();
    private BottomAdPoolHolder adResponse;

    public AdRequestController2(Context context, @NonNull SessionToken callback) {
        this(context, callback, null, null);
    }

    @Deprecated
    public static final String DEFAULT_TEXT =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_32 = 32;
    private static final int FLAG_16 = 16;
    private static final int FLAG_8 = 8;
    private static final int FLAG_4 = 4;

    private static final int FLAG_LOG = 1;
    private static final int FLAG_INIT = 2;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;

    private final Handler handler;
    private boolean adShown;

    private int retryCount;
    private long requestStartTime;
    private long lastLoadTime;
    private long lastLoadTime2;
    public volatile boolean abortFlag;

    private final AtomicBoolean busy;
    private boolean bidEnabled;
    private AdLoader adLoader;


    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long expireTime;
    private int flags = 0;

    public String slotId;

    private CompositeAdListener adListener;

    private AdRequestChain adChain;

    private StringBuilder logBuilder;

    private static final int BUFFER_SIZE_2048 = 2048;

    private static final int BUFFER_SIZE_1024 = 1024;

    private static final int BUFFER_SIZE_512 = 512;

    private final Map<String, ScheduleConfig> loaderCache = new ConcurrentHashMap<>();

    private boolean initialized = false;
    private AdLoader activeLoader = null;

    private String logTag;

    private AdEventListener3 eventListener;
    private AdLoadListener loadListener;
    private boolean released;
    private String sessionId;
    private List<RequestObserver> observers = new CopyOnWriteArrayList<>();

    private void applyLoadType(AdStatRecord record, AdSourceInfo source) {
        long currentTimeMillis = System.currentTimeMillis();
        record.setSourceId(source.getSourceId());
        if (isHighEcpmRequest()) {
            record.setLoadType(3);
        } else if (isBottomRequest()) {
            record.setLoadType(4);
        } else if (!isPreloadRequest() && !isCachePreloadRequest()) {
            record.setLoadType(0);
        } else if (isNormalPreload()) {
            record.setLoadType(1);
        } else if (isPushPreload()) {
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
        AdLoader[] loaders = AdLoaderPool.findLoaders(positionId, this, null, true, false);
        AdLoader loader;
        if (loaders != null && loaders.length > 0) {
            loader = loaders[0];
        } else {
            loader = null;
        }
        if (loader != null) {
            LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        }
        String backupPositionId = getBackupPositionId();
        AdLoader cachedLoader;
        AdLoader primaryLoader;
        if (backupPositionId != null) {
            primaryLoader = findCachedLoader(backupPositionId, logTag, 0);
            if (primaryLoader != null) {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
            }
            cachedLoader = findCachedLoader(backupPositionId, logTag, 1);
            if (cachedLoader != null) {
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getWeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSessionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
            }
        } else {
            cachedLoader = null;
            primaryLoader = null;
        }
        if (cachedLoader == null || primaryLoader != null && primaryLoader.getEcpm() > cachedLoader.getEcpm()) {
            cachedLoader = primaryLoader;
        }
        if (cachedLoader != null && (loader == null || !(loader.getEcpm() > cachedLoader.getEcpm()))) {
            loader = cachedLoader;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static AdRequestChain getAdChain(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestChain chain = controller.adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public static void callOnLoadFailed(AdRequestController2 controller, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader callCreateLoader(AdRequestController2 controller, PositionConfigBean bean, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = controller.createLoader(bean, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void callFinishRequest(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.finishRequest();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void callShowAd(AdRequestController2 controller, Activity activity, int index, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showAd(activity, index, bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429830L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdRequestController2 recreate(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppContextHolder.getContext();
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

    public static AdEventListener3 getEventListener(AdRequestController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 listener = controller.eventListener;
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
            String requestId = RequestIdGenerator.next();
            getScheduleConfig(requestId).setRequestTime(requestStartTime);
            if (highEcpmItem.isSuccess()) {
                new AdFailureCallback(this, requestId).onConfigLoaded(highEcpmItem);
            } else {
                new AdFailureCallback(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            AdLoadListener listener = this.loadListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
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

}
