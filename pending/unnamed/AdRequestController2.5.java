package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController2 {

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_64 = 0x40;
    private final AdPositionController adManager;
    public String slotId;
    private AdLoadProvider adCache;
    private Context context;
    private String adPositionKey;
    private final String positionId;
    private String adUnitId;
    private boolean finished;
    private AdRequestChain adChain;
    private AdEventListener3 callback;
    private int flags = 0x0;
    private boolean initialized = false;
    private AdLoader activeLoader = null;
    private boolean bidEnabled;
    private AdRequestState loadCallback;
    private CompositeAdListener adListener;
    private List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;
    private long requestStartTime;
    private long expireTime;
    private int retryCount;
    private String adPositionTypeName;
    private String logTag;
    private final AtomicBoolean busy = new AtomicBoolean();
    private final AtomicBoolean loading;

    private void destroy() {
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

    public static AdPositionController getEventReporter(AdRequestController2 adRequestController2) {
        long st = System.currentTimeMillis();
        final AdPositionController adPositionController = adRequestController2.adManager;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionController;
    }

    private void stopLoading() {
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

    private void notifyFailure(LabeledId info) {
        long st = System.currentTimeMillis();
        adManager.reportFailure(this, getCurrentLoader(), info);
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

    private void loadAd(Activity activity, int adPositionType, PositionConfigBean positionConfig) {
        long st = System.currentTimeMillis();
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + finished + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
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
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getCodeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.isCached() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionKey);
                if (bestLoader.isCached()) {
                    bestLoader = bestLoader.copyForRequest(activity, this, loadCallback, adPositionKey, adListener);
                    if (bestLoader != null && adChain != null) {
                        bestLoader.setRequestChain(adChain);
                    }
                }

                if (bestLoader != null) {
                    adManager.requestAd(this, positionId, adPositionKey);
                    initialized = true;
                    activeLoader = bestLoader;
                    String sourceTag = adChain != null ? adChain.getPlacementId() : getSourceTag();
                    ReportUploader.reportEvent(positionId, sourceTag);
                    bestLoader.startLoad(activity, adPositionType, true);
                    ScheduleConfig actualStrategyConfig = getEntry(sourceTag);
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

            logAdRequest(positionConfig, adPositionType);
            if (adListener != null) {
                LabeledId ad = new LabeledId();
                ad.setItemId(701);
                ad.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adListener.loadAd(ad);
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

    private void clearSlot() {
        long st = System.currentTimeMillis();
        this.flags = 0x0;
        long cost = System.currentTimeMillis() - st;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
