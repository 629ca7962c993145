package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdWorker {
    private static final int FLAG_INIT = 2;
    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;

    @Deprecated
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private long requestStartTime;
    private AdRequestChain adChain;
    private BottomAdPoolHolder adResponse;
    private CompositeAdListener adListener;
    private AdLoadProvider adCache;
    public String slotId;
    private boolean adShown;
    private StringBuilder logBuilder;
    private int retryCount;
    private long expireTime;
    private boolean bidEnabled;
    private AdPositionController adManager;
    private String adUnitId;
    private int flags = 0;
    private final Map<String, ScheduleConfig> loaderCache = new ConcurrentHashMap<>();
    private AdLoader activeLoader = null;
    private Context context;
    private final String appKey;
    private AdRequestState adPolicy;
    private SessionToken adCallback;
    private String logTag;
    private final SdkInfo sdkInfo;

    private void dispatchLoad(PositionConfigBean config) {
        long startTs = System.currentTimeMillis();
        AdLoader loader = this.activeLoader;
        AdRequestChain chain;
        if (loader != null && (chain = this.adChain) != null) {
            loader.setAdChain(chain);
            if (this.activeLoader.getLinkedLoader() != null) {
                AdLoader adLoader = this.activeLoader;
                adLoader.setLoadState(adLoader.getLinkedLoader().getLoadState());
            } else {
                LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.infoSimple(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adChain);
        }
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runOnWorker(AdMessage message) {
        long startTs = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> {
            reportResult(message);
        });
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAd(String adUnitId, PositionConfigBean positionConfig) {
        long startTs = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.adChain != null) {
            if (AppSdk.isDebugBuild()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isShown() && !this.adShown) {
                    LogUtil.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.adShown = false;
            this.adChain.release();
        }
        long elapsed = SystemClock.uptimeMillis() - this.expireTime;
        boolean highPriority = isRequested() || isPaused() || isFlag32Set() || isClosed() || isPreferredMode();
        AdChainBuilder.AdRequestParams params = new AdChainBuilder.AdRequestParams();
        params.adKey = adUnitId;
        params.scene = this.appKey;
        params.isHighPriority = highPriority;
        params.context = this.context;
        params.sessionInfo = this;
        params.positionConfig = positionConfig;
        params.listener = this.adCallback;
        params.timeout = elapsed;
        this.adChain = AdChainBuilder.buildAdChain(params);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAsync() {
        long startTs = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> {
            dispatchLoadResult();
        });
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdWorker params) {
        long startTs = System.currentTimeMillis();
        Context result = params.context;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAppKey(AdWorker params) {
        long startTs = System.currentTimeMillis();
        String result = params.appKey;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void performLoad(AdWorker params, PositionConfigBean positionConfig, AdLoader loader, String adUnitId) {
        long startTs = System.currentTimeMillis();
        params.loadAdWithLoaderAndKey(positionConfig, loader, adUnitId);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse() {
        long startTs = System.currentTimeMillis();
        LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolHolder response = this.adResponse;
        if (response != null && response.getConfigItem() != null) {
            String keyId = ReportUploader.getSessionId();
            getEntry(keyId).setTimeoutMillis(SystemClock.uptimeMillis());
            if (this.adResponse.getConfigItem().isSuccess()) {
                new AdFailureCallback(this, keyId).onConfigLoaded(this.adResponse.getConfigItem());
            } else {
                new AdFailureCallback(this, keyId).onError(-1, this.adResponse.getConfigItem().errorMsg);
            }
        } else {
            CompositeAdListener callback = this.adListener;
            if (callback != null) {
                callback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasFlag(int flag) {
        long startTs = System.currentTimeMillis();
        boolean hasFlag = (this.flags & flag) == flag;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public boolean isSkipped() {
        long startTs = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getStartTimeText() {
        long startTs = System.currentTimeMillis();
        String result = String.valueOf(this.retryCount);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLoaderInfo(String key) {
        long startTs = System.currentTimeMillis();
        String result = getEntry(key).getName();
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdRequestState getAdPolicy() {
        long startTs = System.currentTimeMillis();
        AdRequestState result = this.adPolicy;
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429830L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRequestBlocked() {
        long startTs = System.currentTimeMillis();
        boolean blocked = hasFlag(2048);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    public String appendLog(String message) {
        long startTs = System.currentTimeMillis();
        if (!AppSdk.isDebugBuild()) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        this.logBuilder.append(message);
        this.logBuilder.append("\n");
        String result2 = this.logBuilder.toString();
        long cost2 = System.currentTimeMillis() - startTs;
        if (cost2 > 1711010429829L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean isLoading() {
        long startTs = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1);
        long cost = System.currentTimeMillis() - startTs;
        if (cost > 1711010429829L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public AdLoadProvider getAdStrategy() {
        long startTs = System.currentTimeMillis();
        AdLoadProvider cached = this.adCache;
        if (cached != null) {
            long cost = System.currentTimeMillis() - startTs;
            if (cost > 1711010429829L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        if (isClosed()) {
            this.adCache = AdLoaderCache2.newKeyFactory(this.slotId);
        } else if (isPreferredMode()) {
            this.adCache = AdLoaderCache2.newTracker(this.slotId);
        } else {
            this.adCache = AdLoaderCache2.newCacheFor(this.slotId);
        }
        AdLoadProvider result = this.adCache;
        long cost2 = System.currentTimeMillis() - startTs;
        if (cost2 > 1711010429829L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
