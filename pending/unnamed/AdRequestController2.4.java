package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController2 {

    private static final int BUFFER_SIZE_512 = 512;
    private static final int BUFFER_SIZE_1024 = 1024;
    private static final int BUFFER_SIZE_2048 = 2048;

    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;

    private static final int FLAG_LOG = 0x1;
    private static final int FLAG_INIT = 0x2;

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;

    public volatile boolean abortFlag;

    public String slotId;

    private final AtomicBoolean loading;

    private Context context;

    private final String appKey;

    private final String positionId;

    private CompositeAdListener adListener;

    private AdRequestState loadCallback;

    private final AdPositionController adManager;

    private String adPositionKey;

    private String adUnitId;

    private AdRequestChain adChain;

    private long expireTime;

    private AdLoader adLoader;

    private AdSlotConfig adCache2;

    private long lastLoadTime2;

    private long requestStartTime;

    private int retryCount;

    private String adPositionTypeName;

    private String logTag;

    private boolean initialized = false;

    // 请求广告：依次检查 SDK、关闭配置、策略与已有加载器后再发起加载
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // 检查 SDK 是否初始化
            if (!AppSdk.isSdkReady()) {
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

            abortFlag = false;
            initialized = false;

            // 检查缓存是否有关闭广告位配置
            boolean loadAd = false;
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
            adManager.reset();
            if (isClosed()) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                TaskExecutor.getInstance().execute(() -> loadAsync());
                return;
            }

            if (isPreferredMode()) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                TaskExecutor.getInstance().execute(() -> postLoadTask());
                return;
            }

            expireTime = SystemClock.uptimeMillis();

            PositionConfigBean entry = PositionConfigCache.getPositionConfig(positionId);

            int state = entry != null ? entry.getBidStrategyType() : 0;

            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Config.nameOf(state));
            String id = ReportUploader.getSessionId();
            adPositionKey = id;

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
                        if (AdLoaderCache.getInstance().loadAd(adUnitId, this)) {
                            LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        LogUtil.verbose(logTag, positionId + " " + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (!loading.compareAndSet(false, true)) {
                    LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 已有可用的加载器时不再加载广告
                if (!allLoadersReady()) {
                    AdLoader loader = getCurrentLoader();
                    if (loader != null && !loader.isInvalid() && !isPriceBelowLimit(entry, loader) && !CachedAd.checkExpired(loader)) {
                        LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        return;
                    }
                }

                String slotId = getAdPolicy() != null ? getAdPolicy().getSlotId() : null;
                adManager.activateCache(slotId);
                if (entry != null) {
                    adUnitId = entry.getVAdPosId();
                    retryCount = entry.getAdPositionType();
                    adPositionTypeName = entry.getAdPositionTypeName();
                    AdLoader loader = selectBestLoader(entry, false);
                    if (loader != null && !isPriceBelowLimit(entry, loader)) {
                        loadAdWithLoaderAndKey(entry, loader, id);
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

            if (isSecondaryMode() && entry != null) {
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
            AdPositionEntry entry1 = getEntry(id);
            entry1.setTimeoutMillis(SystemClock.uptimeMillis());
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

}
