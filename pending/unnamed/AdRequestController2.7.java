package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController2 {

    // 广告管理器
    private final AdPositionController adManager;

    // 广告位id
    private final String positionId;

    private String adPositionKey;

    // 标记
    private int flags = 0;
    // 广告链
    private AdRequestChain adChain;

    private String adPositionTypeName;

    private SdkInfo adCache2;

    private boolean initialized = false;

    // 广告加载器
    private AdLoader adLoader;
    private AdLoader activeLoader = null;

    private int retryCount;

    private final Handler handler;

    // 日志标签
    private String logTag;

    private boolean bidEnabled;

    // 配置加载完成回调
    private AdEventListener3 callback;

    private BottomAdPoolHolder adResponse;

    private boolean finished;

    private final AtomicBoolean busy = new AtomicBoolean();

    // Flags常量定义
    private static final int FLAG_LOG = 1;
    private static final int FLAG_INIT = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 根据广告工厂返回一个xxLoader
     */
    public AdLoader createLoader(String adId, String protocol, int depth) {
        long ts9990 = System.currentTimeMillis();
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

    public void destroy() {
        long ts9990 = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> releaseLoader(), false);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
                        AdRequestController2.showFor(AdRequestController2.this, activity, activeId, config);
                        long costInner = System.currentTimeMillis() - tsInner;
                        if (costInner > 1711010429827L) {
                            System.out.println(costInner + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        long ts9991 = System.currentTimeMillis();
                        if (AdRequestController2.getAdListener(AdRequestController2.this) != null) {
                            LabeledId compatAdInfo = new LabeledId();
                            compatAdInfo.setItemId(errorCode);
                            compatAdInfo.setLabel(message);
                            AdRequestController2.getAdListener(AdRequestController2.this).loadAd(compatAdInfo);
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
                show(activity, activeId, cacheConfig);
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

    public void copyAdInfo(String label, AdLoader loader) {
        long ts9990 = System.currentTimeMillis();
        ScheduleConfig config = getEntry(label);
        AdSourceInfo source = loader.getSourceInfo();
        AdSourceInfo listener = config.getListener();
        if (listener != null) {
            listener.setLegacyId(source.getLegacyId());
            listener.setOwner(source.getCategory3());
            listener.setTitle(source.getTitle());
            listener.setMimeType(source.getSuffix());
            listener.setScale(source.getScore2());
            listener.setScore(source.getScoreOrDefault());
            listener.setDirty(source.isActive());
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
        if (chain instanceof ChainWrapper) {
            chain = ((ChainWrapper) chain).getInner();
        }
        int count = 0;
        while (chain != null) {
            chain = chain.getNext();
            count++;
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public void handleCurrentLoader() {
        long ts9990 = System.currentTimeMillis();
        handleLoader(getCurrentLoader());
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429830L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            info = adLoader.getContentLoader();
        }
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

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

    public boolean isInitFlagSet() {
        long ts9990 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_INIT);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag64Set() {
        long ts9990 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_64);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag4Set() {
        long ts9990 = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long cost9990 = System.currentTimeMillis() - ts9990;
        if (cost9990 > 1711010429829L) {
            System.out.println(cost9990
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
}
