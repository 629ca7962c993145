/*
 * Static diagnostic logging helpers for the ad SDK. Each method first checks AppSdk.isLogEnabled()
 * and returns without output when it is off; otherwise it builds a message from decoded text
 * fragments plus its arguments and hands it to LogUtil, at info or error level depending on the
 * state being reported. Every method except logCode runs its body inside a try/finally that
 * measures elapsed milliseconds, so the timing step runs even on the early return. The only shared
 * state is the static reportedKeys set, which logUniqueAd fills so that each path is logged once.
 * logAdInfo also schedules two delayed main-thread checks that run after it has returned.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告统计日志工具类
 * 统一记录各种统计信息和广告状态
 */

public class AdStatLogger {
    
    // 去重记录，首次使用时创建
    public static HashSet<String> reportedKeys;
    
    /**
     * 记录启动信息
     */
    public static void logLaunch() {
        // The start time is taken before the try so that the finally block can compute elapsed
        // time on every exit path, including the return taken when logging is off.
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                // Returning here still runs the finally block below, so the timing check happens
                // whether or not anything was logged.
                return;
            }

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            // Elapsed milliseconds are compared against a fixed constant. Only above it is the
            // cost printed, with a decoded suffix, to standard output instead of through LogUtil.
            // Every other method in the class repeats this same pattern.
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 记录事件信息
     * 
     * @param event 事件内容
     */
    public static void logEvent(String event) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // The event is placed between a decoded prefix and suffix. By Java string
            // concatenation, a null event appears as the text "null" and does not throw.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 记录错误码与错误信息
     */
    public static void logCode(int code, String message) {
        // Unlike the other methods, this one has no try/finally timing. It only checks the switch,
        // then writes one info line.
        if (!AppSdk.isLogEnabled()) {
            return;
        }
        // The int code is appended in decimal, and the message follows after a decoded separator.
        // A null message is concatenated as "null".
        LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
    }

    /**
     * 记录广告上报日志
     * 
     * @param target 上报内容
     */
    public static void logAdLoad(String target, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // 构建日志消息
            String baseMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + target + StringDecoder.decode(new byte[]{}, new byte[]{});

            String msg = baseMsg;
            // The crowd id is appended only when both the loader and its config item are present.
            // With a null loader, or one whose config has not loaded, the message is just the
            // target wrapped in its prefix and suffix. getConfigItem is called twice, once for the
            // check and once for the value.
            if (loader != null && loader.getConfigItem() != null) {
                // 配置已加载，添加组名
                msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getConfigItem().getCrowdId();
            }

            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录隐私政策或配置更新状态
     *
     * @param success 是否成功
     */
    public static void logConfigState(boolean success) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // Info is logged when success is true or, on failure, when PolicyManager reports a
            // revoked state. Because || short-circuits, PolicyManager is only consulted when
            // success is false. Example: success=false with revoked=false takes the error branch.
            if (success || PolicyManager.getInstance().isRevoked()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 记录用户状态
     * 
     * @param hasUserId 是否有 userID
     */
    public static void logUserState(boolean hasUserId) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // The user id is read from the tag store only on the true branch. The false branch
            // logs a fixed decoded message at error level and reads no user data.
            if (hasUserId) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getTagStore().getUserId();
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录广告类型信息
     * 
     * @param adType 广告类型
     * @param sdkName SDK名称
     * @param isSupported 为 true 时记录错误日志
     * @param isCsjEnabled 为 true 时记录普通日志，否则记录错误日志
     */
    public static void logAdType(int adType, String sdkName, boolean isSupported, boolean isCsjEnabled) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // The name starts empty, so an adType outside the switch (anything but 5, 6, 7, 10,
            // 10029 or 10030) logs only its number, with nothing appended after it.
            String adTypeName = "";
            // Each listed case picks its own decoded name. There is no default branch, so unknown
            // values fall through with the empty name.
            switch (adType) {
                case 5:
                    adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 6:
                    adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 7:
                    adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 10:
                    adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 10029:
                    adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 10030:
                    adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }

            // isSupported is tested first and takes precedence: when it is true, an error is
            // logged whatever isCsjEnabled is. Example: isSupported=false with isCsjEnabled=true
            // takes the info branch, and both false takes the final error branch. All three
            // branches build the same text and differ only in log level.
            if (isSupported) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isCsjEnabled) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + adTypeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 记录应用基本信息
     * 
     * @param appConfig 应用配置
     */
    public static void logAdInfo(AdConfig appConfig) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // A null config is ignored silently after the switch check, so no delayed checks are
            // scheduled in that case either.
            if (appConfig == null) {
                return;
            }
            
            // 应用基本信息
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // env and adStatus are each chosen from two decoded alternatives and joined after a
            // decoded label into one line.
            String env = appConfig.isTestMode() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            String adStatus = appConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            String envMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + env + adStatus;
            // Only the combination of test mode on and ads disabled logs at info. The other three
            // combinations, for example test mode off with ads enabled, log at error with an extra
            // decoded suffix.
            if (appConfig.isTestMode() && !appConfig.isEnabled()) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), envMsg);
            } else {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), envMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            // 获取当前实际渠道
            String currentChannel = AppSdk.getChannelName();
            
            // The trailing part is appended only when currentChannel differs from a decoded
            // reference value. equals is called on the decoded string, so a null channel counts as
            // different and also receives the suffix.
            String packageInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + appConfig.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel + 
                    (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentChannel) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo);

            // The location report flag selects one of two decoded words, which are appended to a
            // decoded label.
            String ipStatus = StringDecoder.decode(new byte[]{}, new byte[]{}) + (appConfig.isLocationReportEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), ipStatus);

            // 记录 androidId
            String deviceId = AppSdk.getDeviceId(AppSdk.getApplication());
            // The id returned by AppSdk.getDeviceId is compared with the Android id read by
            // DeviceInfo. A mismatch logs both values at error level, and a match logs the single
            // id at info. equals is invoked on deviceId, so that value is dereferenced here.
            String androidId = DeviceInfo.getAndroidId(AppSdk.getApplication());
            if (!deviceId.equals(androidId)) {
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }

            // Posted to the main thread with a 5000 ms delay, so it runs after this method has
            // returned. It does not recheck isLogEnabled; at that moment it logs an error if the
            // app is not in the foreground, and logs nothing otherwise.
            ThreadUtils2.postMainDelayed(() -> {
                long startTime1 = System.currentTimeMillis();
                // The delayed task has its own start time and threshold check, separate from the
                // outer method's timing.
                try {
                    if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } finally {
                    long endTime1 = System.currentTimeMillis();
                    long costTime1 = endTime1 - startTime1;
                    if (costTime1 > 1711010429863L) {
                        System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 5000L);
            
            // 预加载检查日志（延迟1分钟执行）
            ThreadUtils2.postMainDelayed(() -> {
                // The second task fires after 60000 ms. It logs an error only if AdPreloader
                // reports that no preload is in progress at that time, and like the first task it
                // does not recheck the logging switch.
                long startTime1 = System.currentTimeMillis();
                try {
                    if (!AdPreloader.getInstance().isPreLoading()) {
                        LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } finally {
                    long endTime1 = System.currentTimeMillis();
                    long costTime1 = endTime1 - startTime1;
                    if (costTime1 > 1711010429863L) {
                        System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 60000L);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 记录广告加载结果
     * 
     * @param target 目标内容
     * @param message 消息内容
     */
    public static void logAdLoadResult(String target, LabeledId message) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // When message is null, only the wrapped target is logged. Otherwise the item id and
            // then the label are appended, in that order, each after a decoded separator.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + target + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (message != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        message.getItemId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        message.getLabel() : "");
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录队列日志
     * @param queueId 队列ID
     * @param logContent 日志内容
     */
    public static void logQueue(String queueId, String logContent) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + queueId + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The cached position config is looked up by queueId. The strategy id is added only
            // when a config exists, so an unknown queue logs the queue id and content without it.
            PositionConfigBean config = PositionConfigCache.getPositionConfig(queueId);
            if (config != null) {
                msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
            }
            // logContent is used with contains below, so callers must pass a non-null value.
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + logContent;
            // The else-if chain appends at most one suffix. The first group with a keyword found
            // in logContent wins, so content that matches several groups gets only the earliest
            // group's suffix, and content that matches none gets no suffix. Reordering the
            // branches changes which suffix is chosen.
            if (logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) msg += StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) msg += StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) msg += StringDecoder.decode(new byte[]{}, new byte[]{});
            else if (logContent.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) msg += StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) , msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录一条带前后缀的信息
     *
     * @param note 信息内容
     */
    public static void logNote(String note) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // The note is wrapped between a decoded prefix and suffix and logged at info. A null
            // note appears as "null".
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + note + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录API请求编号日志
     */
    public static void logRequest(int requestType, String positionId) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // The mode text is empty by default, so request types other than 183002 and 183004 log
            // only the type and the position id.
            String welfareMode = "";
            // For 183002, the middle text depends on the app config's env type: a value of 1 picks
            // the first decoded alternative and any other value picks the second, with a decoded
            // prefix and suffix around it.
            if (requestType == 183002) {
                // 按环境值选择文案
                welfareMode = StringDecoder.decode(new byte[]{}, new byte[]{}) + (AppSdk.getAppConfig().getEnvType() == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (requestType == 183004) {
                welfareMode = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            // Example: requestType 183004 produces a prefix, then "183004", then a separator, then
            // positionId, then that type's fixed decoded text.
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + welfareMode;
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录唯一广告位日志，同一广告位同时记录到 reportedKeys
     */
    public static void logUniqueAd(ContentLoader config) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // The set is created lazily, only once logging is enabled. Because it is static,
            // deduplication lasts for as long as the class stays loaded in the process.
            if (reportedKeys == null) {
                reportedKeys = new HashSet<>();
            }
            // A null config is skipped without touching the set.
            if (config != null) {
                String key = config.getPath();
                // The key is recorded before the registry lookup and the message are built, so a
                // path is logged at most once even if a later step throws. Paths seen while
                // logging was disabled are never recorded, so they can still be logged once later.
                if (!reportedKeys.contains(key)) {
                    reportedKeys.add(key);
                    // 获取展示目标名称（优先从AdVersionRegistry，兜底用config.getTargetName()）
                    AdVersionRegistry.TargetInfo targetInfo = AdVersionRegistry.loadConfig(key);
                    // When the registry has no entry, the code falls back to the path itself, so
                    // the message then shows the same path twice.
                    String targetName = targetInfo != null ? targetInfo.getTargetName() : config.getPath();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetName;
                    LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 记录事件详情
     */
    public static void logAdEventDetail(PositionConfigBean config, String logContent) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // 记录日志内容（如果有）
            if (!TextUtils.isEmpty(logContent)) {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logContent);
            }

            // 记录逻辑信息和场景类型（如果有 config）
            if (config != null) {
                // The line contains the strategy id and name, then the position type and its name,
                // each preceded by its own decoded separator.
                String stats = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId() + 
                              StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgName() +
                              StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() +
                              StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionTypeName();
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), stats);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录广告标志
     * 
     * @param flag 标志
     * @param isSuccess 是否成功
     */
    public static void logFlag(String flag, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查日志控制开关
            if (!AppSdk.isLogEnabled()) {
                return;
            }

            // On success the flag is logged at info; on failure it is logged at error, using a
            // different decoded prefix and suffix.
            if (isSuccess) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1711010429863L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
