/*
 * Tracks ad revenue for the current calendar day and persists it in an MMKV store so totals
 * survive restarts. Each load call takes the loader's source name and eCPM, turns the price into a
 * BigDecimal through emit, and hands it to recordRevenue. recordRevenue resets the counters when
 * the stored day is not today, adds the new revenue, derives a scaled value, and may report it
 * through the callback. It then writes a JSON RevenueSnapshot back to the store. The constructor
 * restores that snapshot, and a single instance is shared through InstanceHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 收益追踪服务：负责累计收益与快照持久化。
 */
public class WalletService implements AdLoadStrategy {
    /**
     * The log tag and the three store keys are resolved once, when the class is initialized, and
     * are used by every read and write below.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FIRST_DAY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SNAPSHOT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 锁：读写锁，用于保护共享资源 */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 日期格式化：用于生成日期字符串 */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /** 键值存储：用于存取收益快照等 */
     private final MMKV mmkv;
    /** 广告展示次数 */
    private int showCount = 0;
    /** 累计 eCPM（广告千次展示收益） */
    private BigDecimal totalRevenue;
    /** 累计 ARPU（每日人均收益） */
    private BigDecimal lastEcpm;
    /** 缓存日期 */
    private String lastDate;

    /**
     * 私有构造函数，防止外部实例化
     */
    private WalletService() {
        // The store is opened before anything else, because both the snapshot read and every later
        // putString depend on it.
        mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueSnapshot snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                // 读取累计展示次数
                showCount = snapshot.currentAdShowCount;
                // 将字符串转化为 BigDecimal 类型
                totalRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                lastEcpm = new BigDecimal(snapshot.accumulativeArpu);
                // 读取上次缓存日期
                lastDate = snapshot.cacheDayArpu;
            }
        }
        // 没有读取到缓存值时，初始化为 0
        if (totalRevenue == null) {
            // If there is no snapshot or it fails to parse, both running values start at zero so
            // that add and compareTo never see null.
            totalRevenue = new BigDecimal(0);
        }
        // 没有读取到缓存值时，初始化为 0
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * 单例获取
     */
    public static WalletService getInstance() {
        // The nested holder class is initialized by the JVM only on the first call, so the
        // constructor and its store read run exactly once.
        return InstanceHolder.getInstance();
    }

    /**
     * 判断给定日期字符串是否为今天。
     */
    private boolean isSameDay(String day) {
        // 验证参数
        if (TextUtils.isEmpty(day)) return false;
        // 格式化当前日期
        String currentData = this.dateFormat.format(System.currentTimeMillis());
        // 判断给定日期是否与当前日期相同
        return day.equals(currentData);
    }

    /**
     * 判断首次记录日期是否为今天；尚未记录时写入今天并返回 true
     */
    private boolean checkAndMarkToday() {
         // The first-day key is written only when it is empty, so it keeps the date of the first
         // check ever made.
         String firstDay = this.mmkv.getString(FIRST_DAY_KEY, null);
        if (TextUtils.isEmpty(firstDay)) {
            this.mmkv.putString(FIRST_DAY_KEY, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        // After that first day, this returns false for good. For example, if the first mark was
        // made on day D, every call on D returns true and every call on any later day returns
        // false.
        return firstDay.equals(this.dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 记录收益数据
     */
    private void recordRevenue(String provider, LoadCallback callback, BigDecimal revenue) {
        // The write lock serializes the read-modify-write of the counters and the snapshot write,
        // so two loads cannot lose an increment.
        lock.writeLock().lock();
        try {
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + provider);
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            // 判断是否是同一天
            if (!(isSameDay(this.lastDate))) {
                this.showCount = 0;
                this.totalRevenue = new BigDecimal(0);
                this.lastEcpm = new BigDecimal(0);
            }
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastEcpm.toString());
            this.showCount += 1;
            this.totalRevenue = totalRevenue.add(revenue);
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            // This scales the running total, not a per-show average, and rounds away from zero to
            // three places. For example, a total of 12.3456 becomes 1234.56 / 1000 = 1.23456,
            // which rounds to 1.235.
            BigDecimal ecpm = this.totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
            // The callback fires only during the first recorded day, and only when the value
            // differs from the previous one. Equal values such as 1.2 and 1.200 compare as
            // unchanged here.
            if (this.checkAndMarkToday()) {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ecpm.compareTo(this.lastEcpm) != 0) {
                    LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onError(ecpm.toString());
                    }
                }
            } else {
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 存储本次计算值
            this.lastEcpm = ecpm;
            // 给 lastDate 赋值为当前日期
            this.lastDate = this.dateFormat.format(System.currentTimeMillis());
            // 序列化本次缓存对象
            String json = RevenueSnapshot.serialize(this.showCount, this.totalRevenue.toString(), this.lastEcpm.toString(), this.lastDate);
            // 缓存本次对象
            mmkv.putString(SNAPSHOT_KEY, json);
        }finally {
            // Unlocking in finally releases the lock even if logging, formatting or serialization
            // throws.
            lock.writeLock().unlock();
        }
    }

    /**
     * 计算收益
     */
    private void trackRevenue(String provider, double price, LoadCallback callback) {
        // 将价格转换为 BigDecimal 后记录
        emit(price, revenue -> recordRevenue(provider, callback, revenue));
    }

    @Override
    public void load(AdLoader loader, LoadCallback callback) {
        // A null loader is ignored, so nothing is counted or saved.
        if (loader == null) return;
        trackRevenue(loader.getSourceName(), loader.getEcpm(), callback);
    }

    @Override
    public void preload(LoadCallback callback) {
        // 空实现
    }

    /**
     * BigDecimal.valueOf uses the double's canonical string form, so 0.1 becomes exactly 0.1
     * rather than its binary expansion. The callback runs synchronously on the caller's thread.
     */
    public void emit(double priceMicros, DecimalCallback callback) {
        BigDecimal revenue = BigDecimal.valueOf(priceMicros);
        callback.onRevenue(revenue);
    }

    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * This is read without the lock. BigDecimal is immutable, so callers cannot change the stored
     * value.
     */
    public BigDecimal getLastEcpm() {
        return this.lastEcpm;
    }

    /**
     * 收益缓存快照结构。
     */
    public static class RevenueSnapshot {
        /**
         * 当前广告展示次数
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        /**
         * 累计 eCPM（广告千次展示收益）
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        /**
         * 累计 ARPU（每日人均收益）
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        /**
         * ARPU 缓存日期（用于判断是否同一天）
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueSnapshot() {
        }

        /**
         * 将快照序列化为 JSON 字符串。
         */
        public static String serialize(int currentAdShowCount, String ecpm, String arpu, String day) {
            // The values are stored as strings so that they parse back into BigDecimal without
            // losing precision. The JSONField names must stay the same, or snapshots that were
            // already saved will no longer restore.
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.currentAdShowCount = currentAdShowCount;
            snapshot.accumulativeEcpm = ecpm;
            snapshot.accumulativeArpu = arpu;
            snapshot.cacheDayArpu = day;
            return JSON.toJSONString(snapshot);
        }
    }

    /**
     * 延迟初始化单例，保证线程安全。
     */
    public static class InstanceHolder {
        /**
         * The instance is created when the holder class is first used, which is the first call to
         * getInstance.
         */
        private static final WalletService INSTANCE = new WalletService();

        private InstanceHolder() {
        }

        public static WalletService getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 计算收益回调接口
     */
    public interface DecimalCallback {
        /**
         * 计算回调。
         */
        void onRevenue(BigDecimal value);
    }
}
