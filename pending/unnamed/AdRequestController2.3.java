package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController2 {

    private static final int FLAG_8 = 8;

    private static final int FLAG_16 = 16;

    private static final int FLAG_128 = 128;

    @Deprecated
    public static final String DEFAULT_TEXT = StringUtils.decode(new byte[] {},new byte[] {});

    private final String positionId;

    private final AtomicBoolean loading;

    private final AdPositionController adManager;

    private String logTag;

    private int flags = 0;

    private long lastLoadTime;

    private int retryCount;

    private AdRequestState loadCallback;

    private CompositeAdListener adListener;

    private AdLoader adLoader;

    private String adUnitId;

    private Context context;

    private AdRequestChain adChain;

    private boolean finished;

    private String adPositionKey;

    private void finishLoad() {
        long beginMillis = System.currentTimeMillis();
        loading.compareAndSet(true, false);
        if (!finished) {
            AdLoaderCache.getInstance().failAd(this);
        }
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429829L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    private void postLoadTask() {
        long beginMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::handleResponse);
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429829L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    public static int setRetryCount(AdRequestController2 controller, int retryCount) {
        long beginMillis = System.currentTimeMillis();
        controller.retryCount = retryCount;
        long endtMillis = System.currentTimeMillis();
        long offset = endtMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
        return retryCount;
    }

    private void clearFlags(int flags) {
        long beginMillis = System.currentTimeMillis();
        this.flags &= ~flags;
        long endMillis = System.currentTimeMillis();
        long durationMillis = endMillis - beginMillis;
        if (durationMillis > 1711010429829L) {
            System.out.println(durationMillis + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    public static String getLogTag(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        String string = controller.logTag;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - beginMillis;
        if (elapsedMillis > 1711010429830L) {
            System.out.println(elapsedMillis + StringUtils.decode(new byte[] {},new byte[] {}));
        }
        return string;
    }

    private void checkLoadTimeout(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adManager.loadAds(this);
        if (loading.get()) {
            LabeledId param = new LabeledId(500,StringUtils.decode(new byte[] {},new byte[] {}));
            runOnWorker(param);
        }
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1711010429830L) {
            System.out.println(durationTime + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    public static AdLoader getAdLoader(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        AdLoader adLoader = controller.adLoader;
        long endMillis = System.currentTimeMillis();
        long duration = endMillis - beginMillis;
        if (duration > 1711010429830L) {
            System.out.println(duration + StringUtils.decode(new byte[] {},new byte[] {}));
        }
        return adLoader;
    }

    private void showAd(Activity activity, int index) {
        long beginMillis = System.currentTimeMillis();
        if (!isBusy() && adChain != null) {
            adManager.requestAd(this, positionId, adChain.getPlacementId());
            ReportUploader.reportEvent(positionId, adChain.getPlacementId());
            adChain.showInActivity(activity, index);
        }
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    public static void requestLoad(AdRequestController2 controller, PositionConfigBean bean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        controller.loadAdWithLoader(bean, adLoader);
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1711010429830L) {
            System.out.println(durationTime + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    public static void dispatchToWorker(AdRequestController2 controller, LabeledId labeledId) {
        long beginMillis = System.currentTimeMillis();
        controller.runOnWorker(labeledId);
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    public static AdRequestState getPositionConfig(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        AdRequestState adRequestState = controller.loadCallback;
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
        return adRequestState;
    }

    public static String getPositionName(AdRequestController2 controller) {
        long beginMillis = System.currentTimeMillis();
        String name = controller.adUnitId;
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
        return name;
    }

    private void reportStatus(String key) {
        long beginMillis = System.currentTimeMillis();
        boolean hasShallow = false;
        boolean hasDeep = false;
        AdRequestChain chain = adChain;
        final boolean singleton = chain instanceof AbstractAdManager;
        // Walk the chain until both a level with fewer than two entries and one with more are seen
        while (null != chain) {
            if (chain.size() < 2) {
                hasShallow = true;
            } else {
                hasDeep = true;
            }
            if (hasShallow && hasDeep) {
                break;
            }
            chain = chain.getParent();
        }
        final String name;
        if (hasDeep) {
            if (singleton) {
                name = StringUtils.decode(new byte[] {},new byte[] {});
            } else {
                name = StringUtils.decode(new byte[] {},new byte[] {});
            }
        } else {
            if (singleton) {
                name = StringUtils.decode(new byte[] {},new byte[] {});
            } else {
                name = StringUtils.decode(new byte[] {},new byte[] {});
            }
        }
        ScheduleConfig config = getEntry(key);
        config.setName(name);
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429829L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

    private void logAdRequest(PositionConfigBean bean, int num) {
        long beginMillis = System.currentTimeMillis();
        AdPositionConfig log = new AdPositionConfig();
        if (loadCallback != null) {
            log.setSlotId(loadCallback.getSlotId());
            log.setPositionId(positionId);
            log.setHost2(loadCallback.getSlotId());
            log.setPayload(loadCallback.getExtras());
        }
        PositionConfigBean insertBean;
        if (bean == null) {
            insertBean = PositionConfigCache.getPositionConfig(positionId);
        } else {
            insertBean = bean;
        }
        if (insertBean != null) {
            log.setCpAdPosId(insertBean.getCpAdPosId());
            log.setVAdPosId(insertBean.getVAdPosId());
            log.setVadPosName(insertBean.getVadPosName());
            log.setAdPosName(insertBean.getAdPosName());
            log.setAdPositionType(insertBean.getAdPositionType());
            log.setAdPositionTypeName(insertBean.getAdPositionTypeName());
            log.setSummary2(StringUtils.decode(new byte[] {},new byte[] {}));
            log.setDescription(String.valueOf(num));
            log.setTag2(StringUtils.decode(new byte[] {},new byte[] {}));
            log.setPath2(insertBean.getStgId());
            log.setType(insertBean.getStgName());
            log.setSubject(insertBean.getCrowdId());
            log.setNote(insertBean.getModuleId());
            log.setModuleNameValue(insertBean.getModuleName());
            log.setCeiling(insertBean.getEcpmLimit());
            log.setAdPositionKey(adPositionKey);
        }
        ReportUploader.reportRequest(log, getStats(), 701, StringUtils.decode(new byte[] {},new byte[] {}));
        long endMillis = System.currentTimeMillis();
        long offset = endMillis - beginMillis;
        if (offset > 1711010429830L) {
            System.out.println(offset + StringUtils.decode(new byte[] {},new byte[] {}));
        }
    }

}
