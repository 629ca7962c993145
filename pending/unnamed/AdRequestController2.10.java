package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController2 {

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int FLAG_LOG = 0x1;
    private static final int FLAG_INIT = 0x2;
    private static final int FLAG_4 = 0x4;
    private static final int FLAG_8 = 0x8;
    private static final int FLAG_32 = 0x20;
    private static final int FLAG_256 = 0x100;


    /* ---------- 状态 ---------- */

    /** 上下文引用 */
    private Context context;

    private final AdPositionController adManager;

    private String logTag;
    private AdRequestState loadCallback;
    private InternalAdListener adCallback;

    private long lastLoadTime2;

    private String adUnitId;

    private CompositeAdListener adListener;

    private long requestStartTime;

    private SdkInfo adCache2;

    /** 监听器列表 */
    private List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loading;

    private final String positionId;

    private final String appKey;

    /** 高价配置项 */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public volatile boolean abortFlag;

    private final Handler handler;

    private AdLoader adLoader;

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

    public AdRequestController2(Context context, @NonNull InternalAdListener listener,
                                AdRequestState callback) {
        this(context, listener, callback, null);
    }

    public AdRequestController2(Context context, @NonNull InternalAdListener listener,
                                AdRequestState callback2, AdEventListener2 callback) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().containsAppKey(listener.getTokenText())) {
            this.appKey = listener.getTokenText();
            this.positionId = AdConfigManager.getInstance().getPosIdFor(appKey);
        } else {
            this.appKey = null;
            this.positionId = listener.getTokenText();
        }
        this.loadCallback = callback2;
        bindListener(callback);
        this.adCallback = listener;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.loading = new AtomicBoolean(false);
        this.adManager = new AdPositionController(positionId);
        abortFlag = false;
    }

    public Double getBidLimitEcpm() {
        long startNs = System.currentTimeMillis();
        try {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = highEcpmItem;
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
            PositionEntry entry = getEntry(adPosId);
            entry.setCount(entry.getCount() + 1);
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public void cacheAdLoader(String adPosId, AdLoader loader) {
        long startNs = System.currentTimeMillis();
        try {
            getLoaderCache().put(adPosId, loader);
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public BaseAdListener getListener() {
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
            showAd(activity, -1, callback);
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

    public StrategyInfo getStrategyInfo() {
        long startNs = System.currentTimeMillis();
        try {
            return adManager.getStrategyInfo();
        } finally {
            long endNs = System.currentTimeMillis();
            long costNs = endNs - startNs;
        if (costNs > 1711010429829L) {
            System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
    }

    public static class AdFailureCallback implements AdEventListener3 {

        private final AdRequestController2 owner;
        private final String positionName;

        public AdFailureCallback(AdRequestController2 owner, String positionName) {
            this.positionName = positionName;
            this.owner = owner;
        }

        private void notifyFailed(String text) {
            long startNs = System.currentTimeMillis();
            try {
                owner.appendLog(text);
                if (AdRequestController2.getAdListener(owner) != null) {
                    AdRequestController2.getAdListener(owner).onAdFailed(text);
                }
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429828L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        private void reportFailure() {
            long startNs = System.currentTimeMillis();
            try {
                if (owner.isPaused()) {
                    LogUtil.infoSimple(AdRequestController2.getAdId(owner), StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                    owner.reloadAd(positionName);
                }
                if (AdRequestController2.getAdListener(owner) != null) {
                    AdRequestController2.getAdListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{})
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

        private void reportBeanFailure(PositionConfigBean adInfo) {
            long startNs = System.currentTimeMillis();
            try {
                owner.appendLog(adInfo.getAdPosName());
                if (AdRequestController2.getAdListener(owner) != null) {
                    AdRequestController2.getAdListener(owner).onAdFailed(adInfo.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429828L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }
    }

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
                return AdRequestController2.isFinished(owner);
            } finally {
                long endNs = System.currentTimeMillis();
                long costNs = endNs - startNs;
            if (costNs > 1711010429827L) {
                System.out.println(costNs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
        }

        public void addCallback(AdStrategy.RegionInfo stats) {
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
}
