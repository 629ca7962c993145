package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的加载控制。
 */
public class AdRequestController2 {

    /* ------------------------------------------------------------------ */
    /*  常量                                                                */
    /* ------------------------------------------------------------------ */

    // 状态标志位
    private static final int FLAG_INIT = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;

    private static final int FLAG_LOG = 1;

    private static final int BUFFER_SIZE_2048 = 2048;
    private static final int BUFFER_SIZE_1024 = 1024;
    private static final int BUFFER_SIZE_512 = 512;

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT_MILLIS = 5000L;

    /* ------------------------------------------------------------------ */
    /*  字段                                                                */
    /* ------------------------------------------------------------------ */

    private Context context;

    private AdCache adCache;
    private AdLoader adLoader;
    public String slotId;
    private AdRequestChain adChain;
    private String adUnitId;
    private final String appKey;
    private final String positionId;

    private List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean busy = new AtomicBoolean();
    private String adPositionTypeName;

    private long requestStartTime;
    private long lastLoadTime;
    private long expireTime;

    private boolean finished;

    private int retryCount;

    /**
     * 广告位配置加载完成后的回调：依配置读缓存、回退或发起加载。
     */
    public static class AdFailureCallback implements AdEventListener3 {

        private final String positionName;

        private final AdRequestController2 owner;

        AdFailureCallback(String positionName, AdRequestController2 owner) {
            this.positionName = positionName;
            this.owner = owner;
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
            if (( owner == null ) || owner.isBusy()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdRequestController2.callbackOf(owner) != null) {
                AdRequestController2.callbackOf(owner).onConfigLoaded(bean);
            }

            AdRequestController2.setVAdPosId(owner, bean.getVAdPosId());
            AdRequestController2.setRetryCount(owner, bean.getAdPositionType());
            AdRequestController2.setPositionTypeName(owner, bean.getAdPositionTypeName());

            // -------- 上报 --------
            AdRequestController2.eventReporterOf(owner).reportBeanAndName(bean, positionName);

            if (( owner.isClosed() ) || owner.isPreferredMode()) {
                owner.slotId = String.valueOf(bean.getAdPositionType());
            } else {
                owner.slotId = owner.getEffectiveSlotId();
            }

            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtil.infoSimple(ReportUploader.defaultValue, owner.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdConfigManager.getInstance().enableKillSwitch();
            }

            // -------- 优先读缓存 --------
            if (owner.isLoading()) {

                if (!TextUtils.isEmpty(AdRequestController2.positionNameOf(owner))) {
                    boolean cacheHit = AdLoaderCache.getInstance().loadAd(AdRequestController2.positionNameOf(owner), owner);

                    if (cacheHit) {
                        LogUtil.verbose(
                                AdRequestController2.adIdOf(owner),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + AdRequestController2.positionIdOf(owner)
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})
                                        + AdRequestController2.positionNameOf(owner)
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{})

                        );

                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1711010429828L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return;
                    }

                    LogUtil.verbose(AdRequestController2.adIdOf(owner), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + AdRequestController2.positionIdOf(owner) + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + AdRequestController2.positionNameOf(owner) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                // -------- 发起加载任务 --------
                AdLoader adLoader = AdRequestController2.loadFromConfig(owner, bean, false);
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
            if (owner.isFailed() && ( AdRequestController2.adLoaderOf(owner) != null )) {

                AdRequestController2.applyPositionConfig(owner, bean, AdRequestController2.adLoaderOf(owner));

                LogUtil.verbose(AdRequestController2.adIdOf(owner), AdRequestController2.positionIdOf(owner) + " " + AdRequestController2.positionNameOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.isSecondaryMode()) {
                AdLoader adLoader2 = AdRequestController2.loadFromConfig(owner, bean, true);
                if (adLoader2 != null) {
                    LogUtil.debugChunked(AdRequestController2.adIdOf(owner), AdRequestController2.positionIdOf(owner) + " " + AdRequestController2.positionNameOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdRequestController2.eventReporterOf(owner).reportBasic(bean);

                    if (AdRequestController2.adListenerOf(owner) != null) {
                        AdRequestController2.adListenerOf(owner).onAdLoaded();
                    }

                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429828L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            AdRequestController2.eventReporterOf(owner).reportLimitState(bean);

            int positionType = bean.getAdPositionType();
            int maxHistory = AdConfigManager.getInstance().getSlotConfig(positionType).maxSize;
            ScheduleConfig limit = owner.getAdRecordForKey(positionName);
            long lastLoadTime = limit.getTimeoutMillis();

           if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                AdPositionConfig snapshot = AdPositionConfig.fromBean(bean);

                snapshot.setIndex(owner.hashCode());
                ReportUploader.fillCommonInfo(snapshot, bean);
                snapshot.setPositionName(positionName);
                snapshot.setPositionId(AdRequestController2.positionIdOf(owner));
                snapshot.setUsedQuota(SystemClock.uptimeMillis());

                if (owner.isPaused()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreferredMode()) {
                    snapshot.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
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
                if (owner.isClosed()) {
                    snapshot.setCacheTimeMillis(AdRequestController2.startTimeOf(owner));
                } else {
                    snapshot.setCacheTimeMillis(SystemClock.uptimeMillis());
                }
                snapshot.setCrowdLevel(0);
                snapshot.setOffset(maxHistory);
                snapshot.setStateBinary(owner.getStateBinary());
                if (AdRequestController2.positionConfigOf(owner) != null) {
                    snapshot.setPayload(AdRequestController2.positionConfigOf(owner).getPayload());
                }
                ReportUploader.reportFullInfo(snapshot);

                LogUtil.verbose(
                        AdRequestController2.adIdOf(owner),
                        AdRequestController2.positionIdOf(owner)
                                + " "
                                + AdRequestController2.positionNameOf(owner)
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
                limit.setLastModified(cacheTs);

                // 新建广告配置快照并缓存
                AdPositionConfig savedConfig = AdPositionConfig.fromBean(bean);
                savedConfig.setPositionName(positionName);
                savedConfig.setPositionId(AdRequestController2.positionIdOf(owner));
                savedConfig.setCount(bean.getFillAdTargetNum());
                savedConfig.setUsedQuota(cacheTs);

                if (owner.isPaused()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreferredMode()) {
                    savedConfig.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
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
                if (AdRequestController2.positionConfigOf(owner) != null) {
                    savedConfig.setPayload(AdRequestController2.positionConfigOf(owner).getPayload());
                }
                savedConfig.setScore(owner.getPrice());

                ReportUploader.fillCommonInfo(savedConfig, bean);
                limit.addConfig(savedConfig);


                AdPositionConfig bodyChunk = AdPositionConfig.fromBean(bean);
                ReportUploader.fillCommonInfo(bodyChunk, bean);
                bodyChunk.setPositionName(positionName);
                bodyChunk.setIndex(owner.hashCode());
                bodyChunk.setPositionId(AdRequestController2.positionIdOf(owner));
                bodyChunk.setUsedQuota(lastLoadTime);

                if (owner.isPaused()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreferredMode()) {
                    bodyChunk.setTag2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag256Set()) {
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

                if (owner.isClosed()) {
                    bodyChunk.setCacheTimeMillis(AdRequestController2.startTimeOf(owner));
                } else {
                    bodyChunk.setCacheTimeMillis(SystemClock.uptimeMillis());
                }

                bodyChunk.setCrowdLevel(0);
                bodyChunk.setOffset(maxHistory);
                bodyChunk.setStateBinary(owner.getStateBinary());
                if (AdRequestController2.positionConfigOf(owner) != null) {
                    bodyChunk.setPayload(AdRequestController2.positionConfigOf(owner).getPayload());
                }

                ReportUploader.reportFullInfo(bodyChunk);

                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.appKeyOf(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.positionIdOf(owner));
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getCpAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getAdPosName());
                owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId());


                LogUtil.debugChunked(AdRequestController2.adIdOf(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.appKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.positionIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                LogUtil.debugChunked(AdRequestController2.adIdOf(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.appKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.positionIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());

                AdRequestController2.prepareLoad(owner, positionName, bean);

                if (AdRequestController2.entryOf(owner) == null) {
                    LogUtil.error(AdRequestController2.adIdOf(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.appKeyOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.positionIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadUtils2.postToMain(() -> reportFailure());
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1711010429828L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                AdRequestController2.applyAdKey(owner, positionName);
                LogUtil.debugChunked(AdRequestController2.adIdOf(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController2.positionIdOf(owner));

                AdRequestController2.setLoadFinished(owner, false);

                AdRequestController2.entryOf(owner).getSource();
                int repeatCount = owner.getChainLength();

                // 延迟 (间隔 × 次数) 后继续加载
                AdRequestController2.handlerOf(owner).removeCallbacksAndMessages(null);
                AdRequestController2.handlerOf(owner).postDelayed(() -> {
                    long taskStart = System.currentTimeMillis();
                    AdRequestController2.continueLoad(owner);
                    long taskCost = System.currentTimeMillis() - taskStart;
                    if (taskCost > 1711010429828L) {
                        System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, AdRequestController2.entryOf(owner).getExpireTime() * repeatCount);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1711010429828L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            }

        }
    }

}
