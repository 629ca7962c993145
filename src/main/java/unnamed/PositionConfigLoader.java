/*
 * Loads the ad configuration for one position described by a Config and hands it to that Config's
 * listener, using a preset setting when one is enabled and a network request otherwise. A response
 * passes through onConfigResponse, which may swap in the locally cached bean, and then through
 * dispatchConfig, which copies position and strategy fields onto every ad and bid item before
 * notifying. After delivery, evaluateStrategy decides whether the bean goes to the persistent
 * store or only to memory. On a request error, onRequestError can fall back to the cached bean or
 * the preset setting, and otherwise reports a code and message built by toErrorPair. Three more
 * fetches return preload data, product-to-position mappings and high-ECPM pool configs through
 * ResultCallback5.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告位配置加载器
 * 使用预置配置或者加载广告位配置，请求失败时回退到本地缓存配置
 */
public class PositionConfigLoader {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed loader.
     */
    private static volatile PositionConfigLoader instance;
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Keeps the application context rather than the caller's context, because the single instance
     * lives as long as the class.
     */
    private final Context appContext;
    /**
     * Sends all four request kinds used here: position config, preload, status mapping and the
     * default high-ECPM config.
     */
    private final AdConfigClient configApi;
    private final BottomAdPoolLoader configCache;

    private PositionConfigLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.configApi = new AdConfigClient(this.appContext);
        this.configCache = new BottomAdPoolLoader();
    }

    /**
     * Success path for loadAd, reached with a network response or with the preset bean. It picks
     * which bean to deliver, passes it to dispatchConfig, and on delivery stores it persistently
     * or only in memory.
     */
    private void onConfigResponse(Config config, PositionConfigBean bean) {
        // Each method records its start time and prints the elapsed time only when it exceeds the
        // fixed constant; the timing never changes a result.
        long currentTimeMillis = System.currentTimeMillis();
        // Marked as loaded before the bean is checked, so this also happens for a null response.
        PositionConfigCache.markPositionLoaded(config.getName());
        PositionConfigBean loadPositionFromCache = null;
        if (bean != null) {
            // Any bean arriving here, from the network or from a preset, is flagged as not taken
            // from the local cache.
            bean.setLocalCacheConfig(false);
            // When the response sets usePreStg, the bean cached for this position is loaded; if
            // one exists it replaces the response bean in the dispatch below, otherwise the
            // response bean is still used.
            if (bean.isUsePreStg()) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getName());
                loadPositionFromCache = PositionConfigCache.loadPositionFromCache(config.getName());
                if (loadPositionFromCache != null) {
                    if (AppSdk.isDebugBuild()) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + JSON.toJSONString(loadPositionFromCache));
                    }
                    // The reason is set only on the cached bean, so a bean from the response keeps
                    // whatever reason it carried.
                    loadPositionFromCache.setUseLocalStgReason(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        } else {
            bean = null;
        }
        // Wraps the Config's own listener so that caching happens first; onConfigLoaded only runs
        // when dispatchConfig finds a non-null, non-empty bean.
        dispatchConfig(config, new AdEventListener3() {
            @Override
            public void onConfigLoaded(PositionConfigBean positionConfigBean) {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (positionConfigBean != null) {
                    // A true result sends the bean to the persistent store; false, as for
                    // usePreStg, a bid strategy without values or a preset bean, keeps it in
                    // memory only.
                    if (PositionConfigLoader.checkConfig(PositionConfigLoader.this, config, positionConfigBean)) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + config.getName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        PositionConfigCache.saveConfigToStore(config.getName(), positionConfigBean);
                    } else {
                        PositionConfigCache.putPositionConfigMemory(config.getName(), positionConfigBean);
                    }
                }
                // The Config's listener is optional; caching above still takes place when it is
                // null.
                if (config.getOptions() != null) {
                    config.getOptions().onConfigLoaded(positionConfigBean);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1711010429646L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (config.getOptions() != null) {
                    config.getOptions().onError(i, str);
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1711010429646L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, loadPositionFromCache != null ? loadPositionFromCache : bean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies position-level fields of the bean onto each item of the given list, changing the
     * items in place; str becomes the product ID and str2 the position ID. A null list is skipped.
     */
    private void applyConfigItems(String str, String str2, PositionConfigBean positionConfigBean,
            ArrayList<PositionConfigBean.PositionConfigItem> arrayList) {
        long currentTimeMillis = System.currentTimeMillis();
        if (arrayList == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429646L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem positionConfigItem : arrayList) {
            // Every item gets the same values, so all ad and bid items of one bean describe the
            // same position and strategy.
            positionConfigItem.setVAdPosId(positionConfigBean.getVAdPosId());
            positionConfigItem.setVadPosName(positionConfigBean.getVadPosName());
            positionConfigItem.setAdProductID(str);
            positionConfigItem.setAdPositionID(str2);
            positionConfigItem.setStgId(positionConfigBean.getStgId());
            positionConfigItem.setStgName(positionConfigBean.getStgName());
            positionConfigItem.setCrowdId(positionConfigBean.getCrowdId());
            positionConfigItem.setModuleId(positionConfigBean.getModuleId());
            positionConfigItem.setModuleName(positionConfigBean.getModuleName());
            positionConfigItem.setCpAdPosId(positionConfigBean.getCpAdPosId());
            positionConfigItem.setAdPosName(positionConfigBean.getAdPosName());
            positionConfigItem.setAdPositionType(positionConfigBean.getAdPositionType());
            positionConfigItem.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            // The bean's show limit becomes the item's maximum show count.
            positionConfigItem.setMaxShowCount(positionConfigBean.getShowLimit());
            positionConfigItem.setEcpmLimit(positionConfigBean.getEcpmLimit());
            positionConfigItem.setMuted(positionConfigBean.getMuted());
            positionConfigItem.setIp(positionConfigBean.getIp());
            positionConfigItem.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
            positionConfigItem.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
            positionConfigItem.setBidStrategyType(positionConfigBean.getBidStrategyType());
            positionConfigItem.setUsePresetCache(positionConfigBean.isUsePresetCache());
            positionConfigItem.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step before a listener sees a bean: trigger a sync for algorithmic strategies, fill in
     * the IP if missing, stamp the items, then notify either success or error.
     */
    private void dispatchConfig(Config config, AdEventListener3 adEventListener3, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // This sync runs before the null listener check, so it still happens when no one is
        // listening or the bean is empty.
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            SyncStatus.getInstance().sync();
        }
        if (adEventListener3 == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429646L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty bean always ends in onError with code -1 below.
        if (positionConfigBean != null && !positionConfigBean.isEmpty()) {
            // An empty IP is replaced by the slot key from AdConfigManager, and applyConfigItems
            // then copies that value onto the items.
            if (TextUtils.isEmpty(positionConfigBean.getIp())) {
                positionConfigBean.setIp(AdConfigManager.getInstance().getSlotKey());
            }
            // Ad items and bid items are both stamped with the Config's title as product ID and
            // its name as position ID.
            applyConfigItems(config.getTitle(), config.getName(), positionConfigBean, positionConfigBean.getAdConfig());
            applyConfigItems(config.getTitle(), config.getName(), positionConfigBean, positionConfigBean.getBidConfigs());
            adEventListener3.onConfigLoaded(positionConfigBean);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429646L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adEventListener3.onError(-1,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a request error to a code and message. A YGServerError keeps its own code with a
     * prefixed message; a ParseError keeps -500 and appends the stack trace; a TimeoutError gives
     * 500 with a fixed message; a NoConnectionError keeps -500 with a fixed message; any other
     * error gives -1.
     */
    private Pair<Integer, String> toErrorPair(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // Default message is the error's simple class name, a separator and its own message; only
        // server and parse errors keep it.
        String message = volleyError.getClass().getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        boolean isServerError = volleyError instanceof YGServerError;
        int code = -500;
        if (isServerError) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            code = ((YGServerError) volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each stack frame is written after a separator, so a trace of three frames adds three
            // separated entries.
            for (StackTraceElement element : volleyError.getStackTrace()) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(element.toString());
            }
            message = message + builder.toString();
        } else if (volleyError instanceof TimeoutError) {
            // A timeout thus yields the pair (500, fixed text), discarding the class name and the
            // original message.
            code = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (volleyError instanceof NoConnectionError) {
            message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            code = -1;
        }
        Pair<Integer, String> pair = new Pair<>(code, message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Prepares pool configs from the high-ECPM response: the pool ID serves as both position IDs
     * and as the position ID on every item, the pool name as the position name, and the product ID
     * is left null. A null list is skipped.
     */
    private void applyPoolConfigs(List<? extends PositionConfigBean> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (list != null) {
            for (PositionConfigBean bean : list) {
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                applyConfigItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                applyConfigItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the JSON into a HighEcpmPositionConfigBean and prepares its four pool lists in place
     * before handing it on.
     */
    private void parseHighEcpmConfig(ResultCallback5<HighEcpmPositionConfigBean> resultCallback5, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(jSONObject.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            applyPoolConfigs(bean.poolConfigs);
            applyPoolConfigs(bean.errorPoolConfigs);
            applyPoolConfigs(bean.bottomAdPoolConfigs);
            applyPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // Called even when parsing yields null, so the callback must accept a null bean as
        // success.
        resultCallback5.onSuccess(bean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry so the anonymous listener in onConfigResponse can reach evaluateStrategy on the
     * given loader.
     */
    public static boolean checkConfig(PositionConfigLoader positionConfigLoader, Config config, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = positionConfigLoader.evaluateStrategy(config, bean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 返回 true 表示该配置可以写入持久化缓存
    private boolean evaluateStrategy(Config config, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        // A bid strategy counts as lacking values when the Config's value list is null or has size
        // zero.
        boolean bidWithoutValues = bean.isBidStrategy() && (config.getValues() == null || config.getValues().size() == 0);
        boolean usePreStg = bean.isUsePreStg();
        boolean usePresetCache = bean.isUsePresetCache();
        // Any one of the three flags blocks caching; for example a bean with usePresetCache set
        // from loadAd returns false.
        boolean cacheable = !(usePreStg || bidWithoutValues || usePresetCache);
        // Only the usePreStg and missing-values cases are logged; the preset case returns false
        // silently.
        if (LogUtil.isDebugEnabled() && !cacheable) {
            if (usePreStg) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + config.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidWithoutValues) {
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + config.getName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheable;
    }

    /**
     * Error path for loadAd. A NoConnectionError or a Config active with values skips every
     * fallback; otherwise the cached bean is tried, then the preset setting at index 0. A found
     * bean is delivered as local cache, else the error is reported.
     */
    private void onRequestError(Config config, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        if (!(volleyError instanceof NoConnectionError)) {
            // Here the error is only logged as a warning and no fallback bean is looked up.
            if (config.isActiveWithValues()) {
                LogUtil.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + volleyError);
            } else {
                positionConfigBean = PositionConfigCache.loadPositionFromCache(config.getName());
                if (positionConfigBean == null) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + volleyError.getClass().getSimpleName());
                    positionConfigBean = AdConfigManager2.getInstance().getSettingValue(config.getName(), 0).getPositionConfig();
                    if (positionConfigBean == null) {
                        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + config.getName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }
        // Computed on both paths: it becomes the local reason on a fallback bean or the code and
        // message of onError.
        Pair<Integer, String> errorPair = toErrorPair(volleyError);
        if (positionConfigBean != null) {
            // Marks the fallback bean as local so consumers can tell it from a fresh response.
            positionConfigBean.setLocalCacheConfig(true);
            // The reason reads as the code, a separator and the message, for example 500, the
            // separator, then the timeout text.
            positionConfigBean.setUseLocalStgReason("" + errorPair.first
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + errorPair.second);
            // Dispatched straight to the Config's listener without onConfigResponse, so a fallback
            // bean is never written to the persistent store.
            dispatchConfig(config, config.getOptions(), positionConfigBean);
            PositionConfigCache.putPositionConfigMemory(config.getName(), positionConfigBean);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1711010429646L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no fallback bean the error pair goes to the listener, if there is one.
        if (config.getOptions() != null) {
            config.getOptions().onError(errorPair.first.intValue(), errorPair.second);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily creates the single loader under a class lock; the context of the first call is the
     * one used, and later contexts are ignored.
     */
    public static PositionConfigLoader getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PositionConfigLoader.class) {
                    if (instance == null) {
                        instance = new PositionConfigLoader(context);
                    }
                }
            } catch (RuntimeException | Error e) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1711010429646L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
        }
        PositionConfigLoader positionConfigLoader = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigLoader;
    }

    /**
     * Requests preload data and parses the whole response object as a PreLoadBean; a null parse
     * result fails with a fixed message and a request error fails with the error's message.
     */
    public void fetchPreLoad(ResultCallback5<PreLoadBean> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        configApi.requestConfig(object -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            PreLoadBean bean = JSON.parseObject(object.toString(), PreLoadBean.class);
            if (bean != null) {
                resultCallback5.onSuccess(bean);
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1711010429646L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            resultCallback5.onFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1711010429646L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            resultCallback5.onFailure(e.getMessage());
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1711010429646L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for loading one position's config; success and error both go to this loader's
     * handlers, which then notify config.getOptions().
     */
    public void loadAd(Config config) {
        long currentTimeMillis = System.currentTimeMillis();
        ResponseCallbacks.SuccessListener<PositionConfigBean> listener = bean1 -> onConfigResponse(config, bean1);
        ResponseCallbacks.ErrorListener errorListener = e -> onRequestError(config, e);
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looks up a preset setting by the position name, passing whether the Config is enabled.
        PositionConfigHolder presetResult = AdConfigManager2.getInstance().getSetting(config.getName(), config.isEnabled());
        PositionConfigBean bean;
        // 有可用的预置配置时直接使用，否则请求网络
        if (presetResult.enabled && (bean = presetResult.getPositionConfig()) != null) {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + config.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking the preset bean with usePresetCache makes evaluateStrategy return false, so
            // it is kept only in memory.
            bean.setUseLocalStgReason(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            bean.setUsePresetCache(true);
            // The listener runs directly on the calling thread, so the whole success path finishes
            // before loadAd returns.
            listener.onResponse(bean);
        } else {
            // Only this network path can reach onRequestError.
            configApi.requestAdConfig(config, listener, errorListener);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the product-to-position mapping and parses the array found under a fixed key into
     * beans.
     */
    public void fetchProdPosMapping(ResultCallback5<List<AdProdID2PosAdIDBean>> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        configApi.requestStatus(object -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A missing array and a failed request both report onFailure with null, so the caller
            // cannot tell them apart.
            if (array == null) {
                resultCallback5.onFailure(null);
            } else {
                resultCallback5.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1711010429646L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            resultCallback5.onFailure(null);
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1711010429646L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the default config and lets parseHighEcpmConfig prepare the pool lists; a request
     * error fails with the error's message.
     */
    public void fetchHighEcpmConfig(ResultCallback5<HighEcpmPositionConfigBean> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        configApi.requestDefaultConfig(object -> parseHighEcpmConfig(resultCallback5, object), e -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            resultCallback5.onFailure(e.getMessage());
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1711010429646L) {
                System.out.println(l1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429646L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
