package unnamed;
import android.content.Context;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器，用于管理广告请求的生命周期
 */
public class AdRequestController2 {

    private final AdPositionController adManager;
    public String slotId;
    private final Map<String, ScheduleConfig> loaderCache = new ConcurrentHashMap<>();
    private long lastLoadTime2;
    private final String appKey;
    private final String positionId;
    private boolean initialized = false;
    private Context context;
    private BottomAdPoolHolder adResponse;
    private SessionToken adCallback;
    private AdRequestChain adChain;
    private AdLoader adLoader;
    private boolean bidEnabled;
    private AdRequestState loadCallback;
    private CompositeAdListener adListener;
    private int retryCount;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String logTag;
    private String adPositionTypeName;
    private long requestStartTime;
    public static long DEFAULT_TIMEOUT_MILLIS = 5000;

    private final AtomicBoolean loading;
    private int flags = 0;

    private static final int FLAG_INIT = 1<<1;

    private static final int BUFFER_SIZE_512 = 512;

    private static final int BUFFER_SIZE_1024 = 1024;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * 使用指定广告加载器加载广告
     *
     * @param key 广告位配置
     * @param loader 广告加载器对象
     */
    private void loadAdWithLoader(PositionConfigBean key, AdLoader loader) {
        long startTime = System.currentTimeMillis();

            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setParent(this);
            itemRecord.setIdentifier(positionId);
            itemRecord.setLink(adListener);
            itemRecord.setContext(context);
            itemRecord.setHost(loadCallback);
            itemRecord.setCaption(key.getStgId());
            itemRecord.setIndex(key.getAdPositionType());
            itemRecord.setLevel(loader.getTypeCode() == 0 ? 0 : 1);
            itemRecord.setAlias(loader.getAlias());

            adChain = AdChainLoader.createChain(itemRecord, loader);
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getSource().getSourceName());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getTypeCode());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getState());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getLoaderId());

                adManager.applyStrategyConfigOff(key);
                adChain.onDestroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711010429829L){
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
    }

    private void loadAdWithLoaderAndKey(PositionConfigBean key, AdLoader loader,String initialKey) {
        long startTime = System.currentTimeMillis();

            ItemRecord itemRecord = new ItemRecord();
            itemRecord.setParent(this);
            itemRecord.setIdentifier(positionId);
            itemRecord.setLink(adListener);
            itemRecord.setContext(context);
            itemRecord.setHost(loadCallback);
            itemRecord.setCaption(key.getStgId());
            itemRecord.setIndex(key.getAdPositionType());
            itemRecord.setAlias(initialKey);
            itemRecord.setLevel(loader.getTypeCode() == 0 ? 0 : 1);
            AdRequestController2 requestController = loader.getController();
            if(requestController != null){
                requestController.bidEnabled = true;
                if(!requestController.isPaused() && !requestController.isClosed()){
                    if(key.isLocalCacheConfig()){
                        loader.getStatistics().setStatus(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));
                    }else{
                        loader.getStatistics().setStatus(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));

                    }

                }else if(requestController.isClosed()){
                    // 更新统计数据中的广告位信息
                    loader.getStatistics().setModuleId(key.getModuleId());
                    loader.getStatistics().setModuleName(key.getModuleName());
                    loader.getStatistics().setAdPosName(key.getAdPosName());
                    loader.getStatistics().setAdPositionType(key.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(key.getAdPositionTypeName());
                    
                }
            }

            adChain = AdChainLoader.createChain(itemRecord, loader);
            bidEnabled = true;
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getSource().getSourceName());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getTypeCode());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getState());
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            appendLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + loader.getLoaderId());

            adManager.applyStrategyConfigOn(key);
            adChain.onDestroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711010429829L){
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
    }

    public static void runHandlePositionConfig(AdRequestController2 controller, String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        controller.handlePositionConfig(key, bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429830L){
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * 选择最佳广告加载器
     *
     * @param positionConfig 广告位配置
     * @param skipConsume 为 true 时不标记选中的加载器为已使用
     * @return 最佳广告加载器
     */
    private AdLoader selectBestLoader(PositionConfigBean positionConfig, boolean skipConsume) {

        long startTime = System.currentTimeMillis();
        String slotKey = this.getEffectiveSlotId();
        String requestKey = this.getRequestCount();
        String queueKey = this.getPriorityText();
        boolean muted = this.getAdPolicy() != null && this.getAdPolicy().getMuted();

        // 1、拉取请求Key缓存（参与竞价）
        AdLoader keyLoader;
        if(!muted && AdPreloadManager.getInstance().isAllowedForPosition(this.positionId, positionConfig)){
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            keyLoader = AdLoaderCache2.getKeyFactory().findLoader(requestKey, false);
            if(keyLoader!=null){
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + keyLoader.getLoaderId());
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + keyLoader.getEcpm());
            }else{
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                AdPreloadManager.getInstance().preloadPosition(requestKey);
            }
        }else{
            if(muted){
                LogUtil.infoSimple(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }else{
                LogUtil.infoSimple(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            keyLoader = null;
        }

        // 2、拉取请求队列（参与竞价）
        AdLoader queueLoader = AdLoaderCache2.getQueue().findLoader(queueKey, this.getPositionId(), this.getCacheKey(), false);
        boolean queueAvailable = AdLoaderCache2.getQueue().isAvailable(slotKey, queueKey);
        if(queueLoader!=null){
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + queueLoader.getLoaderId());
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + queueLoader.getEcpm());
        }else{
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }

        // 3、检查缓存（参与竞价）
        AdLoader cacheLoader;
        if(positionConfig.isEnableCache()){
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            cacheLoader = AdLoaderCache2.getCache().getLoader(slotKey);
            if(cacheLoader!=null){
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + cacheLoader.getLoaderId());
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) + cacheLoader.getEcpm());
            }else{
                LogUtil.infoSimple(logTag,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }else{
            LogUtil.infoSimple(logTag,StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            cacheLoader = null;
        }

        // 4、选择竞价胜出的加载器
        AdLoader bestLoader = pickBetterLoader(cacheLoader, pickBetterLoader(keyLoader, queueLoader));
        if(keyLoader == null && cacheLoader == null && !queueAvailable){
            LogUtil.debugChunked(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            bestLoader = null;
        }

        if (bestLoader != null) {

            if(keyLoader!=null && bestLoader!=keyLoader) {
                // 请求Key加载器落选时，记录自身价格与胜出者价格
                keyLoader.getStatistics().setEcpm(keyLoader.getEcpm());
                double winnerEcpm = bestLoader.getEcpm();
                keyLoader.getStatistics().setWinnerEcpm(winnerEcpm);
            }
            LogUtil.infoSimple(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + bestLoader.getLoaderId());
            if (!skipConsume) {
                bestLoader.markConsumed();
            }
            if(bestLoader.isPreloaded()){
                slotId = requestKey;
            }
            if(bestLoader.isFromQueue()){
                slotId = queueKey;
            }
            slotId = slotKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1711010429829L){
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return bestLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429829L){
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return null;
    }

    /**
     * 添加标志位
     *
     * @param flag 标志位
     */
    private void addFlags(int flag){
        long startTime = System.currentTimeMillis();
        flags |= flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1711010429829L){
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

}
