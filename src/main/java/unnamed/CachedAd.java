/*
 * Wraps an ad loader together with the moment it was cached, measured on the
 * SystemClock.elapsedRealtime() clock, plus a lock flag and a log tag. The factories create and
 * createNow build wrappers, and the constructor writes the timestamp back into the loader, so the
 * static checkExpired can later rebuild a wrapper from the loader alone. compareTo hands off to
 * compareWith, which orders cached ads for selection: same-kind bidding ads by eCPM and cache
 * time, priority-0 ads by eCPM, and the rest by priority, weight and hash. isExpired picks a
 * timeout in minutes, compares the ad's age against it, and for priority-0 loaders may re-check
 * against the loader's own cache minutes, depending on its request controller.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 缓存广告封装类
 * @description 记录广告加载器及其缓存时间，支持排序和过期判断
 */
public class CachedAd implements Comparable {

    /**
     * 广告加载器实例
     */
    public final AdLoader loader;
    /**
     * Only ever compared against SystemClock.elapsedRealtime() in isExpired and
     * getRemainingMillis, so any value passed to create must come from that same clock, not from
     * System.currentTimeMillis().
     */
    private final long loadTimestamp;
    private final String tag;
    /**
     * Written only by setLocked and read only by isLocked; neither ordering nor expiry in this
     * class looks at it.
     */
    private boolean locked;

    /**
     * The timestamp is also stored into the loader through setCacheTime, which is what
     * checkExpired reads back; building a second wrapper for the same loader overwrites that
     * stored time.
     */
    private CachedAd(AdLoader loader, long timeElapsedRealtime) {
        this.loader = loader;
        this.loadTimestamp = timeElapsedRealtime;
        loader.setCacheTime(timeElapsedRealtime);
        locked = false;
        // The loader must be non-null here because its position id is read; the resulting tag is
        // the log tag used by isExpired.
        tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 检查广告是否已过期（静态方法）
     * @param loader 广告加载器
     * @return 是否过期
     */
    public static boolean checkExpired(AdLoader loader) {
        long timestampMillis = System.currentTimeMillis();
        // A null loader, or one whose cache time was never set (still 0), is reported as not
        // expired rather than expired.
        if (loader == null || loader.getCacheTime() == 0) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return false;
        }
        // Rebuilds a wrapper from the stored cache time; the constructor writes that same value
        // back, so the loader's state is left as it was.
        boolean expired = create(loader, loader.getCacheTime()).isExpired();
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return expired;
    }

    /**
     * 判断广告加载器是否存在且优先级为0
     * @param loader 广告加载器
     * @return 判断结果
     */
    private boolean isLoaderReady(AdLoader loader) {
        long timestampMillis = System.currentTimeMillis();
        // Ready means priority exactly 0; a null loader is never ready. This one test both changes
        // the ordering rule in compareWith and selects the timeout source in isExpired.
        boolean ready = loader != null && loader.getPriority() == 0;
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return ready;
    }

    /**
     * 创建 CachedAd 实例（带指定加载时间戳）
     * @param loader 广告加载器
     * @param loadTime 加载时间戳
     * @return CachedAd实例
     */
    public static CachedAd create(AdLoader loader, long loadTime) {
        long timestampMillis = System.currentTimeMillis();
        CachedAd result = new CachedAd(loader, loadTime);
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 创建 CachedAd 实例（使用当前时间戳）
     * @param loader 广告加载器
     * @return CachedAd实例
     */
    public static CachedAd createNow(AdLoader loader) {
        long timestampMillis = System.currentTimeMillis();
        // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes, so
        // the ad's age is not affected by the user changing the time.
        CachedAd result = create(loader, SystemClock.elapsedRealtime());
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 获取加载时间戳
     * @return 加载时间戳
     */
    public long getLoadTimestamp() {
        long timestampMillis = System.currentTimeMillis();
        long value = loadTimestamp;
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return value;
    }

    /**
     * 比较两个 CachedAd 的优先级
     * @param other 另一个 CachedAd 实例
     * @return 比较结果
     */
    public int compareWith(CachedAd other) {
        long timestampMillis = System.currentTimeMillis();
        AdLoader a = this.loader;
        AdLoader b = other.loader;
        // The identity check returns 0 for the same loader before any of its getters are called.
        if (a == b) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 0;
        }
        // 1. 同类竞价广告按价格从高到低，价格相同时先缓存的在前
        if ((a.isClientBidding() && b.isClientBidding()) || (a.isServerBidding() && b.isServerBidding()) || (a.isMultiBidding() && b.isMultiBidding())) {
            // Applies only when both loaders use the same kind of bidding. For example, an eCPM of
            // 12.5 against 8.0 gives -1, so the higher-paying ad sorts first.
            if (a.getEcpm() > b.getEcpm()) {
                long duration = System.currentTimeMillis() - timestampMillis;
                if (duration > 1711010429800L) {
                    System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return -1;
            }
            if (a.getEcpm() < b.getEcpm()) {
                long duration = System.currentTimeMillis() - timestampMillis;
                if (duration > 1711010429800L) {
                    System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return 1;
            }
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            // Equal eCPM falls back to cache time, so the ad cached earlier sorts first; equal
            // timestamps also give -1.
            return this.loadTimestamp <= other.getLoadTimestamp() ? -1 : 1;
        }
        // 2. 任一方优先级为0时按价格从高到低
        if (isLoaderReady(a) || isLoaderReady(b)) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            // Reached when either side has priority 0 and they are not the same bidding kind; the
            // higher eCPM goes first, and a tie gives -1.
            return a.getEcpm() >= b.getEcpm() ? -1 : 1;
        }
        // 3. 按优先级从小到大
        if (a.getPriority() < b.getPriority()) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -1;
        }
        if (a.getPriority() > b.getPriority()) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 1;
        }
        // 4. 优先级相同则按权重从小到大
        if (a.getWeight() < b.getWeight()) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -1;
        }
        if (a.getWeight() > b.getWeight()) {
            long duration = System.currentTimeMillis() - timestampMillis;
            if (duration > 1711010429800L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 1;
        }
        // 5. 权重一样则比较 hashcode
        int hash = Integer.compare(a.hashCode(), b.hashCode());
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return hash;
    }

    /**
     * 判断是否处于锁定状态
     * @return 是否锁定
     */
    public boolean isLocked() {
        long timestampMillis = System.currentTimeMillis();
        boolean flag = locked;
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return flag;
    }

    /**
     * 比较优先级
     * @param other 另一个对象
     * @return 比较结果
     */
    @Override
    public int compareTo(Object other) {
        long timestampMillis = System.currentTimeMillis();
        // The argument is cast without a check, so comparing against anything that is not a
        // CachedAd throws ClassCastException.
        int result = compareWith((CachedAd) other);
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 判断缓存广告是否过期
     * @return 是否已过期
     */
    public boolean isExpired() {
        long timestampMillis = System.currentTimeMillis();
        boolean readyFlag = isLoaderReady(loader);
        int timeoutMinutes;
        // Only a priority-0 loader with the kill switch on takes bidCacheTime from the position
        // config. If that config is null it falls back to loader.getCacheMinutes(), and every
        // other case uses loader.getCacheMinutes() directly.
        if (readyFlag) {
            AdConfigManager controller2 = AdConfigManager.getInstance();
            if (controller2.isKillSwitchOn()) {
                timeoutMinutes = PositionConfigCache.loadSourceShowCounts() != null
                    ? PositionConfigCache.loadSourceShowCounts().bidCacheTime
                    : loader.getCacheMinutes();
            } else {
                timeoutMinutes = loader.getCacheMinutes();
            }
        } else {
            timeoutMinutes = loader.getCacheMinutes();
        }
        long now = SystemClock.elapsedRealtime();
        long diff = now - loadTimestamp;
        TimeUnit unit = TimeUnit.MINUTES;
        // The comparison is inclusive: with a 10-minute timeout, toMillis gives 600000 ms, so an
        // age of exactly 600000 ms already counts as expired.
        boolean timeout = diff >= unit.toMillis(timeoutMinutes);
        // The debug line reports the age in whole seconds (diff / 1000) along with the chosen
        // timeout in minutes.
        LogUtil.debugChunked(
            tag,
            StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + readyFlag
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + diff / 1000
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + timeoutMinutes
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        AdRequestController2 controller = loader.getRequestController();
        // The second pass runs only for priority-0 loaders that have timed out under the first
        // rule; for all other loaders the first result stands.
        if (timeout && readyFlag) {
            boolean shouldUseRefresh;
            // If there is no controller, or it is in any of the listed states, the result comes
            // straight from isRefreshEnabled(loader). Otherwise the else branch reaches the same
            // value through ctrl, and the two branches differ only in which message they log.
            if (controller == null
                || controller.isBusy()
                || controller.hasFlag16()
                || controller.isFailed()
                || controller.isHighEcpmRequest()
                || controller.isShown()
                || controller.isRequestBlocked()) {
                shouldUseRefresh = loader.getRequestController() != null && loader.getRequestController().isRefreshEnabled(loader);
                LogUtil.debugChunked(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldUseRefresh
                );
            } else {
                AdRequestController2 ctrl = loader.getRequestController() != null ? loader.getRequestController() : loader.getRequestController();
                shouldUseRefresh = ctrl != null && ctrl.isRefreshEnabled(loader);
                LogUtil.debugChunked(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldUseRefresh
                );
            }
            // When refresh is enabled, the timeout is re-judged against the loader's own cache
            // minutes. For example, with bidCacheTime 5, cacheMinutes 20 and an age of 8 minutes,
            // the first check says expired but this one sets timeout back to false.
            if (shouldUseRefresh) {
                int realTimeout = loader.getCacheMinutes();
                timeout = diff >= unit.toMillis(realTimeout);
                LogUtil.debugChunked(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + realTimeout
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timeout
                );
            } else {
                // Without refresh the expired verdict from the first rule is kept and only logged.
                LogUtil.debugChunked(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + timeoutMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        } else if (timeout) {
            // A non-ready loader keeps its first verdict; the expiry is only logged.
            LogUtil.debugChunked(
                tag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + timeoutMinutes
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return timeout;
    }

    /**
     * 设置锁定状态
     * @param value 是否锁定
     */
    public void setLocked(boolean value) {
        long timestampMillis = System.currentTimeMillis();
        // A plain field write with no synchronization; callers sharing a wrapper across threads
        // must coordinate access themselves.
        locked = value;
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 获取剩余缓存有效毫秒数
     * @return 剩余毫秒数
     */
    public long getRemainingMillis() {
        long timestampMillis = System.currentTimeMillis();
        // Uses only loader.getCacheMinutes(), never bidCacheTime, so for a priority-0 loader with
        // the kill switch on this can disagree with isExpired.
        long elapsed = SystemClock.elapsedRealtime() - loadTimestamp;
        // The cast to long before multiplying keeps large minute counts from overflowing int; for
        // example, 30 minutes gives 1800000 ms.
        long timeoutMillis = (long) loader.getCacheMinutes() * 60 * 1000;
        // The result is clamped at 0, so an ad past its timeout reports 0 rather than a negative
        // value; for example, an elapsed time of 1000000 ms against 1800000 ms leaves 800000.
        long result = Math.max(0, timeoutMillis - elapsed);
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 返回广告描述信息
     * @return 描述字符串
     */
    @Override
    public String toString() {
        long timestampMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(loader.getName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(loader.getPriority());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(loader.getWeight());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(loader.getSourceName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad source is dereferenced directly, so it must be non-null for toString to succeed.
        builder.append(loader.getAdSource().getPath());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(loader.getEcpm());
        builder.append('}');
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The position name is included only when the loader has a request controller; otherwise
        // an empty string goes in its place.
        builder.append(loader.getRequestController() != null ? AdRequestController2.getPositionName(loader.getRequestController()) : "");
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();
        long duration = System.currentTimeMillis() - timestampMillis;
        if (duration > 1711010429800L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }
}
