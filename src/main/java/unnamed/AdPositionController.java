/*
 * Keeps one mutable ApiResponse record per ad position, fills it in across the load lifecycle and
 * hands it to ReportUploader at fixed points. Strategy and position setters fill in static fields
 * first. requestAd then runs prepare, which ensures a record ID exists and starts loadAds; loadAds
 * stamps timing, listener and show-state fields and reports session data. onLoadSuccess and
 * onLoadResult add outcome fields, and handleCachedResult then computes a priority and may clear
 * both flags and report the session with a result code. The loaded and requesting flags,
 * lastUptimeMillis and the record are shared state; reset clears record fields and the
 * first-request time but leaves the flags and ID alone.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位请求记录控制
 */
public class AdPositionController {

    /**
     * Tag passed to every LogUtil call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Source type for notifyFetch; onLoadFailed uses it, and this source never triggers
     * activateCache.
     */
    public static final int FROM_CACHE = 0;
    /**
     * Source type used by loadAds; together with an empty record ID it makes notifyFetch call
     * activateCache.
     */
    public static final int FROM_NETWORK = 1;
    /**
     * 广告位ID
     */
    private final String positionId;
    /**
     * 请求记录
     */
    private final ApiResponse record;
    /**
     * 首次请求的开机时长
     */
    private Long lastUptimeMillis;

    /**
     * 记录ID已生成标记
     */
    private final AtomicBoolean loaded;

    /**
     * 请求中标记
     */
    private final AtomicBoolean requesting;

    /**
     * 创建控制器并初始化请求记录
     *
     * @param positionId 广告位ID
     */
    public AdPositionController(String positionId) {
        // Kept so updatePositionInfo can write the same region back into the record.
        this.positionId = positionId;
        this.record = new ApiResponse();
        // The record's region is the position ID from construction on, before any config arrives.
        this.record.setRegion(positionId);
        // Both flags start false, so the first prepare generates a record ID before loading.
        this.loaded = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
    }

    /**
     * 若记录ID尚未生成或尚未发起请求，则补齐后启动加载
     *
     * @param requestManager 广告请求控制器
     */
    private void prepare(AdRequestController2 requestManager) {
        long startTime = System.currentTimeMillis();
        // The flags are read once here; a change made by another thread during the rest of the
        // method is not seen.
        boolean downloadCompleted = loaded.get();
        boolean downloadInProgress = requesting.get();
        // Skips only when an ID exists and a load is already marked in progress. For example,
        // loaded=true and requesting=false reloads with the existing ID, while loaded=false
        // creates a new ID first.
        if (!downloadCompleted || !downloadInProgress) {
            if (!downloadCompleted) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 资源没有加载
                markLoaded();
            } else {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 启动加载流程
            startLoad(requestManager);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 优先级为0的管理节点取其上级节点，否则返回自身
     *
     * @param loaderItem 请求链节点
     * @return 解析后的节点
     */
    private AdRequestChain unwrapNode(AdRequestChain loaderItem) {
        long startTime = System.currentTimeMillis();
        // Only a priority-0 AbstractAdManager is replaced, by its getParent2. The result may be
        // null, and both resolvers turn that into -2.
        if (loaderItem.getPriority() == 0 && loaderItem instanceof AbstractAdManager) {
            loaderItem = ((AbstractAdManager) loaderItem).getParent2();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderItem;
    }

    /**
     * 生成新的记录ID并标记为已生成
     */
    private void markLoaded() {
        long startTime = System.currentTimeMillis();
        // Each call replaces any earlier ID, so every call starts a new record identity for later
        // reports.
        record.setSummary(IdGenerator.createUniqueId());
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getSummary());
        // The flag is set after the ID, so a thread that sees loaded=true also finds a summary in
        // place.
        loaded.set(true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * SDK就绪时启用配置，网络来源且尚无记录ID时激活缓存
     *
     * @param sourceType 来源类型
     * @param sourceId   来源ID
     */
    private void notifyFetch(int sourceType, String sourceId) {
        long startTime = System.currentTimeMillis();
        AdConfig sourceConfig = AppSdk.getAppConfig();
        // Needs a non-null config and a ready SDK. The config is then force-enabled, which later
        // enabled checks in requestAd, loadAds and activateCache depend on.
        if (sourceConfig != null && AppSdk.isSdkReady()) {
            sourceConfig.setEnabled(true);
            // Example: loadAds called directly on a fresh controller finds a null summary, so
            // activateCache runs with the slot ID as its message. It creates the ID, and loadAds
            // then passes its own null-summary check.
            if (sourceType == FROM_NETWORK && TextUtils.isEmpty(record.getSummary())) {
                activateCache(sourceId);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析广告请求状态获取槽位ID
     *
     * @param requestState 广告请求状态，用于提取槽位ID
     * @return 返回从请求状态中解析出的槽位ID，请求状态为空时返回null
     */
    private String extractId(AdRequestState requestState) {
        long startTime = System.currentTimeMillis();
        // With a null state the slot ID stays null, and activateCache then leaves the record
        // message unchanged.
        String slotId = null;
        if (requestState != null) {
            slotId = requestState.getSlotId();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * 处理加载结果，更新记录的优先级，必要时重置状态并上报
     *
     * @param requestManager 广告请求控制器
     */
    private void handleCachedResult(AdRequestController2 requestManager) {
        long startTime = System.currentTimeMillis();
        boolean loadTimeoutOccurred = false;
        // Level 500 marks the load for a reset. onLoadSuccess sets level 200 first, so a success
        // never takes this path.
        if (record.getLevel() == 500) {
            loadTimeoutOccurred = true;
            // The note is the requestId written by updatePositionInfo and is used here as the
            // schedule key.
            String scheduleId = record.getNote();
            if (!TextUtils.isEmpty(scheduleId)) {
                ScheduleConfig scheduleConfig = requestManager.getEntry(scheduleId);
                // A stopped schedule is re-enabled instead of resetting, so the current ID and
                // flags are kept.
                if (!scheduleConfig.isRunning()) {
                    scheduleConfig.setEnabled(true);
                    loadTimeoutOccurred = false;
                }
            }
        }
        // The priority is always recomputed from the settings chain, whichever branch follows.
        record.setPriority(resolveErrorCode(requestManager.getSettings()));
        if (loadTimeoutOccurred) {
            // Clearing both flags makes the next prepare generate a new ID and start a fresh load,
            // so the session reported next is the last one for the current ID.
            requesting.set(false);
            loaded.set(false);
            saveAdsToRecord(requestManager.getSettings());
        } else {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动加载过程
     *
     * @param requestManager 广告请求控制器
     */
    private void startLoad(AdRequestController2 requestManager) {
        long startTime = System.currentTimeMillis();
        // Thin wrapper kept so prepare's start path logs before delegating to loadAds.
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds(requestManager);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析并返回指定广告项的错误码
     *
     * @param item 广告项，用于解析错误码
     * @return 解析得到的错误码，如果无法解析则返回特定的负数错误码
     */
    private int resolveErrorCode(AdRequestChain item) {
        long startTime = System.currentTimeMillis();
        // Used only when the walk climbs past a released root. That branch sets it to -2 first, so
        // -1 is never returned through it.
        int fallbackStatus = -1;
        int status;
        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null chain returns -1 right away; a chain that unwraps to null returns -2.
        if (item == null) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            status = -1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            AdRequestChain rootItem = item;
            item = unwrapNode(item);
            // Stays -2 when the walk stops on a completed node, or on an invalid root with no
            // parent.
            status = -2;
            if (item == null) {
                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                status = -2;
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1711010429823L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return status;
            } else {
                while (true) {
                    LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPriority());
                    // Each pass looks at one node and either stops or moves to its parent.
                    // Completed is checked before released, and a completed node ends the walk at
                    // once.
                    boolean isCompleted = item.isCompleted();
                    boolean isReleased = item.isReleased();
                    // 加载完成
                    if (isCompleted) {
                        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPriority());
                        break;
                    }
                    else if (isReleased) {
                        // A released root has nowhere to climb, so the fallback becomes -2 and the
                        // null check below returns it.
                        if (item.getParent() == null) {
                            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            fallbackStatus = -2;
                        }
                        item = item.getParent();
                    }
                    // 没有完成的情况
                    else {
                        // True when validateChain returns false.
                        boolean valid = !item.validateChain();
                        // An empty node ends the walk with 0 when the starting node is flagged
                        // loaded or this node is an AbstractAdSlot.
                        if (item.isEmpty() && (rootItem.isLoadedFlag() || item instanceof AbstractAdSlot)) {
                            status = 0;
                            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                            break;
                        } else if (valid) {
                            // Example: a node that is not loaded with priority 3 gives 3. A loaded
                            // node gives its first available loader's priority, or keeps -2 if
                            // there is none.
                            if (!item.isLoadedFlag()) {
                                status = item.getPriority();
                                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                                break;
                            } else {
                                AdLoader availableSlot = item.getFirstAvailable();
                                if (availableSlot != null) {
                                    status = availableSlot.getPriority();
                                }
                                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                                break;
                            }
                        } else if (item.getParent() == null) {
                            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            break;
                        }
                        item = item.getParent();
                    }
                    // Only the released branch can leave item null here, because the other branch
                    // checks for a parent before it climbs.
                    if (item == null) {
                        status = fallbackStatus;
                        break;
                    }
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1711010429823L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return status;
            }
        }
    }

    /**
     * 将广告请求链的结果码保存到记录中，并上报记录
     *
     * @param requestChain 要保存结果的广告请求链实例
     */
    private void saveAdsToRecord(AdRequestChain requestChain) {
        long startTime = System.currentTimeMillis();
        // The result code is written before the report so the uploaded record carries it.
        record.setResultCode(resolveResultCode(requestChain));
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportUploader.reportSession(record);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用策略配置（标记值为1）
     *
     * @param config 广告位配置，包括策略ID、策略类型和广告配置列表
     */
    public void applyStrategyConfigOn(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Total is 1 here, 0 in applyStrategyConfigOff and 2 after reset. config must be non-null,
        // since it is dereferenced at once.
        record.setTotal(1);
        // 记录量级策略信息
        record.setLabel(config.getAutoStrategyId());
        record.setSize(config.getAutoStrategyType());
        // A non-empty ad config list gives retry count 1; a null or empty list gives 2. loadAds
        // reads that count when no listener alias is present.
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            setTypeDirect();
        } else {
            setTypeFallback();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置时间戳
     *
     * @param timestamp 时间戳，单位为毫秒
     */
    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        // Stored as given; reset sets it back to 0.
        record.setTimestamp(timestamp);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告请求链的结果保存到记录中
     *
     * @param requestResult 广告请求链
     */
    public void cacheAds(AdRequestChain requestResult) {
        long startTime = System.currentTimeMillis();
        // Public entry to the same save-and-report step that handleCachedResult uses after a
        // reset.
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveAdsToRecord(requestResult);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用策略配置（标记值为0）
     *
     * @param config 广告位配置，包括策略ID、策略类型和广告配置列表
     */
    public void applyStrategyConfigOff(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Same as applyStrategyConfigOn except for the total value written.
        record.setTotal(0);
        // 记录量级策略信息
        record.setLabel(config.getAutoStrategyId());
        record.setSize(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            setTypeDirect();
        } else {
            setTypeFallback();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告并记录首次请求时间
     *
     * @param manager    广告请求控制器，用于管理广告请求流程
     * @param sourceType 广告请求来源类型
     * @param scheduleId 请求调度ID
     */
    public void requestAd(final AdRequestController2 manager, String sourceType, String scheduleId) {
        long startTime = System.currentTimeMillis();
        // With the config disabled nothing happens: no load starts and no first-request time is
        // recorded.
        if (!AppSdk.getAppConfig().isEnabled()) {
            // 配置未启用
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The load starts before the first-request time is taken, so that time falls after prepare
        // has run.
        prepare(manager);

        // Captured only on the first call after construction or reset; getLoadTimeMillis returns
        // this value.
        if (lastUptimeMillis == null) {
            lastUptimeMillis = SystemClock.uptimeMillis();
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + scheduleId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUptimeMillis);
        } else {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + scheduleId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUptimeMillis);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告请求失败的情况
     *
     * @param reason 请求失败的原因描述
     */
    public void onLoadFailed(String reason) {
        long startTime = System.currentTimeMillis();
        // FROM_CACHE never triggers activateCache, so this can only force-enable the config when
        // the SDK is ready.
        notifyFetch(FROM_CACHE, reason);
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载结果
     *
     * @param requestManager 广告请求控制器，管理广告请求
     * @param adLoader       广告加载器，负责加载广告
     * @param loadResult     广告加载的结果
     */
    public void onLoadResult(AdRequestController2 requestManager, AdLoader adLoader, LabeledId loadResult) {
        long startTime = System.currentTimeMillis();
        // An item ID of 701 is ignored entirely: no record field changes and no report is made.
        if (loadResult != null && loadResult.getItemId() == 701) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Without a record ID or an enabled config, the result is only logged.
        if (record.getSummary() != null && AppSdk.getAppConfig().isEnabled()) {
            // 检查记录是否有效且配置是否启用
            if (adLoader != null) {
                // 设置广告加载器信息到广告记录中
                record.setWeight(adLoader.getStatistics().getScore2());
                record.setRatio(adLoader.getStatistics().getRatioValue());
            }

            // A failed or partial result is marked not visible, unlike onLoadSuccess.
            record.setVisible(false);
            // 记录加载结果
            if (loadResult != null) {
                // The error code and host come from the result only when it is non-null; otherwise
                // earlier values stay.
                record.setErrorCode(loadResult.getItemId());
                record.setHost(loadResult.getLabel());
            }
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Level is not set here, so whether a reset follows depends on the level the record
            // already holds.
            handleCachedResult(requestManager);
        } else {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新策略标识符，地区信息中的标识与记录中的不同时更新记录
     *
     * @param regionInfo 地区信息对象，用于获取策略标识符
     */
    public void updateStrategyId(RegionLookup.RegionInfo regionInfo) {
        long startTime = System.currentTimeMillis();

        String strategyId = null;

        if (regionInfo != null) {
            // A null regionInfo or an empty code leaves the label as is.
            strategyId = regionInfo.regionCode;
        }

        if (TextUtils.isEmpty(strategyId)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置策略标识
        String oldStrategyId = record.getLabel();
        // Example: old label null and code "x" sets "x"; an equal code leaves the record
        // untouched.
        if (TextUtils.isEmpty(oldStrategyId) || !strategyId.equals(oldStrategyId)) {
            // 当量级策略标识有变化时，重新设置更新
            record.setLabel(strategyId);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告位置信息
     *
     * @param config    广告位置配置信息，包含广告位置的详细配置
     * @param requestId 请求ID，用于标识这次广告请求
     */
    public void updatePositionInfo(PositionConfigBean config, String requestId) {
        long startTime = System.currentTimeMillis();

        // Writes the constructor's position ID again, whatever the record held before.
        record.setRegion(positionId);
        record.setToken(config.getAdPosName());
        record.setStatus(config.getAdPositionType());
        record.setUrl(config.getAdPositionTypeName());
        record.setVAdPosId(config.getVAdPosId());
        record.setRef(config.getVadPosName());
        record.setAlias(config.getStgId());
        record.setDescription(config.getStgName());
        record.setTitle(config.getCrowdId());
        // Stored as the note, which handleCachedResult later uses as the schedule key.
        record.setNote(requestId);
        PositionConfigBean.PositionConfigItem adConfigItem = null;
        // Only the last item of the ad config list supplies the limit; a null or empty list gives
        // 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            adConfigItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priorityS = 0;
        if (adConfigItem != null) {
            priorityS = adConfigItem.getPriorityS();
        }
        record.setLimit(priorityS);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载成功的回调，更新广告记录状态
     *
     * @param requestManager 广告请求控制器
     * @param adLoader       广告加载器
     */
    public void onLoadSuccess(AdRequestController2 requestManager, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Matches onLoadResult's guard: without an ID or an enabled config nothing is recorded.
        if (record.getSummary() == null || !AppSdk.getAppConfig().isEnabled()) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})); // 没有记录ID或配置未启用
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader != null) {
            // 设置广告加载器信息到广告记录中
            record.setWeight(adLoader.getStatistics().getScore2());
            record.setRatio(adLoader.getStatistics().getRatioValue());
        }

        // Visible, zero attempts, level 200 and an empty host mark a success. Level 200 keeps
        // handleCachedResult from resetting the flags.
        record.setVisible(true);
        record.setAttempts(0);
        record.setLevel(200);
        record.setHost("");
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleCachedResult(requestManager);

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析结果代码
     *
     * @param requestChain 广告请求链对象，用于解析结果代码
     * @return 解析得到的结果代码
     */
    public int resolveResultCode(AdRequestChain requestChain) {
        long startTime = System.currentTimeMillis();
        int status = -1;
        LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null chain returns -1; a chain that unwraps to null returns -2; an AdChainLoader
        // returns -1 without walking.
        if (requestChain == null) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            status = -1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            requestChain = unwrapNode(requestChain);
            if (requestChain == null) {
                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                status = -2;
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1711010429823L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return status;
            }
            if (requestChain instanceof AdChainLoader) {
                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                status = -1;
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1711010429823L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return status;
            }

            while (true) {
                LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestChain.getPriority());
                // Frozen is tested before the closed-root case, so a frozen root returns its
                // priority even when closed.
                if (requestChain.isFrozen()) {
                    status = requestChain.getPriority();
                    LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                    break;
                }
                boolean isRoot = requestChain.getParent() == null;
                boolean isReleased = requestChain.isClosed();
                // Only a closed root ends with -1 here; a closed node with a parent keeps
                // climbing.
                if (isRoot && isReleased) {
                    LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    status = -1;
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1711010429823L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return status;
                }
                // 本层加载完成
                else if (requestChain.isCompleted()) {
                    // Example: a leaf that is neither frozen nor completed, under a completed
                    // parent with priority 2, returns 2.
                    status = requestChain.getPriority();
                    LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);

                    break;
                }
                // 继续检查上级节点
                else {
                    requestChain = requestChain.getParent();
                }

                // Running out of parents leaves status at its initial -1.
                if (requestChain == null) {
                    break;
                }
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * 获取首次请求的开机时长，尚未请求时返回当前开机时长
     *
     * @param loadTimeKey 写入日志的标识
     * @return 开机时长（毫秒）
     */
    public long getLoadTimeMillis(String loadTimeKey) {
        long start = System.currentTimeMillis();
        // Before the first request, and after reset, the current uptime is returned instead of a
        // stored value.
        long loadTime = lastUptimeMillis != null ? lastUptimeMillis : SystemClock.uptimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime);

        long endTime = System.currentTimeMillis() - start;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTime;
    }

    /**
     * 加载广告的方法
     *
     * @param requestManager 广告请求管理器，负责处理广告请求逻辑
     */
    public void loadAds(AdRequestController2 requestManager) {
        long startTime = System.currentTimeMillis();

        // The current loader is read here and later decides between active retry count 4 and 3.
        AdLoader adLoader = requestManager.getCurrentLoader();
        AdRequestState requestState = requestManager.getAdPolicy();

        String scheduleId = "";

        // With no settings the schedule ID stays empty, and the load stops below.
        if (requestManager.getSettings() != null) {
            scheduleId = requestManager.getSettings().getPlacementId();
        }

        // Runs before the ID check so a network fetch can create the missing record ID first.
        notifyFetch(FROM_NETWORK, extractId(requestState));

        // Both early exits return before requesting is set, so a later prepare will try again.
        if (this.record.getSummary() == null) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (TextUtils.isEmpty(scheduleId)) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置广告正在请求
        requesting.set(true);

        // 记录本次加载时间
        long uptimeMillis = SystemClock.uptimeMillis();
        // End time is updated on every load. Expiry is set only on the first load after
        // construction or reset, since reset nulls it.
        record.setEndTime(uptimeMillis);
        if (record.getExpiry() == null) {
            record.setExpiry(uptimeMillis);
        }

        // Local cache time is measured from the start time that activateCache sets to this load's
        // uptime.
        long localCacheMillis = record.getEndTime() - record.getStartMillis();
        long realCacheMillis = record.getRemainingTime();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + localCacheMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + realCacheMillis);

        // Listener details for the schedule entry, looked up with the placement ID.
        AdPositionConfig listener = requestManager.getEntry(scheduleId).getListener();

        // A listener with an alias copies its scores, weight, alias and URL. Otherwise retry count
        // 1, the direct type, clears rate, key and path, and any other count gets rate 0.
        if (listener != null && !TextUtils.isEmpty(listener.getAlias2())) {
            record.setWeight(listener.getScore2());
            record.setRatio(listener.getRatioValue());
            record.setRate(listener.getWeight());
            record.setKey(listener.getAlias2());
            record.setPath(listener.getUrl());
        } else if (record.getRetryCount() == 1) {
            record.setRate(-1);
            record.setKey("");
            record.setPath("");
        } else {
            record.setRate(0);
        }
        // Cleared first so only a showable slot with a current loader marks the record active.
        record.setActive(false);
        AdRequestController2.AdSlotProxy adSlotProxy = new AdRequestController2.AdSlotProxy(requestManager);
        // When showable, the retry count is overwritten with 4 if a loader exists or 3 if not, and
        // the count is -2. Otherwise the count is the error code from resolveErrorCode.
        if (adSlotProxy.canShow()) {
            if (adLoader != null) {
                record.setActive(true);
                record.setRetryCount(4);
            } else {
                record.setRetryCount(3);
            }
            record.setCount(-2);
        } else {
            long startTime2 = System.currentTimeMillis();
            int resultCode = resolveErrorCode(requestManager.getSettings());
            record.setCount(resultCode);
            long endTime = System.currentTimeMillis() - startTime2;
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Enabled keeps the active state of the first load after reset, because reset sets it to
        // null.
        if (record.getEnabled() == null) {
            record.setEnabled(record.isActive());
        }

        // 记录ID尚未生成时生成
        if (loaded.compareAndSet(false, true)) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
        }
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reported on every load that gets past the ID and schedule checks.
        ReportUploader.reportSessionData(record);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置方法，用于重置加载统计信息
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        // Clears per-session values and the first-request time. The record ID and both flags are
        // kept, so an in-progress state survives a reset.
        record.setTimestamp(0);
        lastUptimeMillis = null;
        record.setTotal(2);
        record.setEnabled(null);
        record.setExpiry(null);
        record.setPriority(-1); // 将record的priority设置为-1
        record.setWeight(0); // 将record的weight设置为0
        record.setRatio(0); // 将record的ratio设置为0
        record.setRate(-1); // 将record的rate设置为-1
        record.setPath(""); // 将record的path设置为空字符串
        record.setKey(""); // 将record的key设置为空字符串
        record.setRetryCount(0); // 将record的retryCount设置为0
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置类型为直接请求的状态
     */
    public void setTypeDirect() {
        long startTime = System.currentTimeMillis();
        // Read by loadAds: with no listener alias, count 1 clears rate, key and path.
        record.setRetryCount(1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 激活缓存：记录消息，配置启用时生成记录ID并上报
     *
     * @param message 写入记录的消息
     */
    public void activateCache(String message) {
        long startTime = System.currentTimeMillis();
        // An empty message leaves the previous one in place, even when the config is disabled.
        if (!TextUtils.isEmpty(message)) {
            record.setMessage(message);
        }
        // When disabled, no ID is created and nothing is reported, so loadAds then stops on its
        // null-summary check.
        if (!AppSdk.getAppConfig().isEnabled()) {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1711010429823L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Becomes the base of the local cache time that loadAds computes.
        record.setStartMillis(SystemClock.uptimeMillis());
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always creates a new ID here, even if one already exists, and the report then carries
        // it.
        markLoaded();

        ReportUploader.reportBean(record);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置类型为兜底请求
     */
    public void setTypeFallback() {
        long startTime = System.currentTimeMillis();
        // Set when the strategy config has no ad config entries; loadAds later overwrites it for
        // showable slots.
        record.setRetryCount(2);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取记录ID
     *
     * @return String 记录的唯一标识符
     */
    public String getRecordId() {
        long startTime = System.currentTimeMillis();
        // Null until markLoaded has run; a flag reset keeps the old value until a new ID is made.
        String result = record.getSummary();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取请求记录对象
     *
     * @return 请求记录对象
     */
    public ApiResponse getRecord() {
        long startTime = System.currentTimeMillis();
        // The same instance the controller keeps changing, so callers see later updates and their
        // own edits affect later reports.
        ApiResponse result = record;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1711010429823L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
