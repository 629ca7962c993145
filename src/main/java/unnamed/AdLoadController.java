/*
 * Decides whether to re-request cached ads whose eCPM is above server-supplied per-platform
 * limits, and starts those re-requests. loadAds guards each run with a shared static flag and
 * compares the caller's threshold with a configured risk eCPM. It then calls fetchAbnormalParams,
 * whose callback receives the list of platform rules. toPlatformMap indexes that list by
 * lowercased platform name; filterAndMark walks four loader caches and locks and collects each
 * loader that matches a rule. loadEach passes each collected loader through isLoadable, and
 * loadSingle builds a fresh request controller for each one that passes.
 */
package unnamed;



import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {

    /**
     * Static, so every caller in the process shares it. loadAds sets it before its threshold check
     * and clears it at the threshold exit and at both ends of the fetch callback. A call that
     * arrives while it is set logs and returns without doing anything.
     */
    private static final AtomicBoolean loadInProgress = new AtomicBoolean(false);

    /**
     * Builds the request URL, sends it through HttpRequestBuilder2 and reports the outcome to
     * callback. On success the response text is parsed with fastjson into AbnormalParamResp and
     * its risk-platform list is passed on; on error null is passed. Volley's
     * DefaultRetryPolicy(15000, 3, 1.0f) starts with a 15 s timeout and allows three retries, each
     * adding the current timeout times the multiplier, so the attempts wait 15, 30, 60 and 120 s.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long time$logic$start = System.currentTimeMillis();
        // The first argument depends on SdkConfig2's status code, with one value for 0 and another
        // for any other code; the other two arguments are fixed.
        String url = DeviceInfoHelper2.buildUniqueToken(
                AdModuleRegistry.get(SdkConfig2.class).getStatusCode() == 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        ((HttpRequestBuilder2) HttpRequestBuilder2.create(AppSdk.getApplication())
                .setUrl(url)
                .onSuccess(response -> {
                    long time$logic$start1 = System.currentTimeMillis();
                    // Stays null when the response is null, when parsing gives null or when the
                    // parsed object holds no list, so the callback must handle null as well as an
                    // empty list.
                    List<AbnormalParamResp.AbnormalParam> params = null;
                    if (response != null) {
                        // The full response body is logged only in debug builds.
                        if(AppSdk.isDebugBuild()){
                            LogUtil.infoSimple(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            params = resp.getRiskPlatforms();
                        }
                    }
                    // A null callback is allowed; the parsed list is then dropped.
                    if (callback != null) {
                        callback.onChanged(params);
                    }
                    // Elapsed time is printed only when it exceeds this fixed limit; the same
                    // check closes every exit of every method in this class.
                    long cost$time$start2 = System.currentTimeMillis() - time$logic$start1;
                    if (cost$time$start2 > 1711010429792L) {
                        System.out.println(cost$time$start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error -> {
                    long time$logic$start1 = System.currentTimeMillis();

                    if (callback != null) {
                        // An HTTP failure reports null, which loadAds treats like an empty list:
                        // it clears the run flag and stops.
                        callback.onChanged(null);
                    }
                    long cost$time$start1 = System.currentTimeMillis() - time$logic$start1;
                    if (cost$time$start1 > 1711010429792L) {
                        System.out.println(cost$time$start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build()).execute();
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point. thresholdPrice must reach the risk eCPM for a run to go ahead. With no default
     * slot the limit is 500, so 300 returns at once, while 500 or 800 goes on to the fetch,
     * because the test is a strict less-than.
     */
    public static void loadAds(Context context, double thresholdPrice) {
        long time$logic$start = System.currentTimeMillis();
        // Only one run at a time
        if (loadInProgress.get()) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the threshold check, which is why that exit has to clear it again.
        loadInProgress.set(true);
        LogUtil.infoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Fallback used only when AdConfigManager has no default slot; a slot's riskEcpm replaces
        // it even if it is lower.
        double riskPrice = 500;
        AdConfigResponse.RiskEcpmConfig slot = AdConfigManager.getInstance().getDefaultSlot();
        if (slot != null) {
            riskPrice = slot.riskEcpm;
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPrice
            );
        }
        if (thresholdPrice < riskPrice) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPrice
            );
            // Cleared here because no fetch is started, so no callback would clear it later.
            loadInProgress.set(false);
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchAbnormalParams(params -> {
            long time$logic$start1 = System.currentTimeMillis();
            // Null covers both the error path and a response without a list; either way the run
            // ends here and the flag is released so a later call can start.
            if (params == null || params.size() < 1) {
                LogUtil.infoSimple(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                loadInProgress.set(false);
                long cost$time$start1 = System.currentTimeMillis() - time$logic$start1;
                if (cost$time$start1 > 1711010429792L) {
                    System.out.println(cost$time$start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Keys are lowercased so filterAndMark can match source names in any letter case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = toPlatformMap(params);
            if(AppSdk.isDebugBuild()) {
                LogUtil.infoSimple(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformMap)
                );
            }
            // One map collects matches from all four caches. It is keyed by loader key, so a
            // loader found under the same key in two caches is stored once, and the later cache's
            // entry wins.
            ArrayMap<String, AdLoader> reserveMap = new ArrayMap<>();
            // Scanned in this order: cache, key factory, queue, tracker; the last argument is only
            // a label for the log lines.
            filterAndMark(AdLoaderCache2.getCache().getAllLoaderSets(), platformMap, reserveMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterAndMark(AdLoaderCache2.getKeyFactory().getAllLoaderSets(), platformMap, reserveMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterAndMark(AdLoaderCache2.getQueue().getAllLoaderSets(), platformMap, reserveMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterAndMark(AdLoaderCache2.getTracker().getAllLoaderSets(), platformMap, reserveMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loading runs before the flag is cleared, so a new run cannot start while these
            // reloads are being issued.
            loadEach(context, reserveMap);
            loadInProgress.set(false);
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start1 = System.currentTimeMillis() - time$logic$start1;
            if (cost$time$start1 > 1711010429792L) {
                System.out.println(cost$time$start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans every loader in the given sets and keeps one only if its platform has a rule and its
     * ad id and position type pass the rule's lists. Its eCPM must also be strictly above the
     * rule's, and it must not be bidding or pending a bid unless the rule includes bids. Each kept
     * loader is locked and put into reserveMap under its loader key. A null or empty collection is
     * logged and ignored; null groups, entries and loaders are skipped.
     */
    private static void filterAndMark(
            Collection<? extends SortedSet<CachedAd>> cacheMap,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
            ArrayMap<String, AdLoader> reserveMap,
            String cacheType) {
        long time$logic$start = System.currentTimeMillis();
        if (cacheMap == null || cacheMap.isEmpty()) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<CachedAd> group : cacheMap) {
            if (group == null) {
                continue;
            }
            for (CachedAd entry : group) {
                if (entry == null) {
                    continue;
                }
                AdLoader adLoader = entry.loader;
                if (adLoader == null) {
                    continue;
                }
                LogUtil.infoSimple(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString()
                );
                // Without an ad source the platform falls back to a fixed value, which then has to
                // match a rule key like any other name.
                String platform = adLoader.getAdSource() != null ? adLoader.getSourceName() : StringDecoder.decode(new byte[]{}, new byte[]{});
                // The lookup is in lower case to match toPlatformMap, so a source name "ABC" finds
                // the key "abc".
                if (!platformMap.containsKey(platform.toLowerCase())) {
                    LogUtil.infoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformMap.keySet().toString()
                    );
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = platformMap.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }
                // The ad-id list passes if it holds a fixed decoded value or the loader's own ad
                // id; anything else skips the loader.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(adLoader.getAdId())) {
                    LogUtil.infoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    );
                    continue;
                }

                // -99 matches any ad position type
                if (!param.getAdPosTypes().contains(-99)
                        && !param.getAdPosTypes().contains(adLoader.getPositionType())) {
                    LogUtil.infoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType()
                    );
                    continue;
                }
                // Only loaders priced strictly above the rule survive: with a rule eCPM of 300, a
                // loader at 300 is skipped and one at 301 is kept.
                if (param.getEcpm() >= adLoader.getEcpm()) {
                    LogUtil.infoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm()
                    );
                    continue;
                }
                // When the rule excludes bids, a loader that is bidding or waiting on a bid result
                // is left alone.
                if (!param.isIncludeBid()
                        && (adLoader.isBidding() || adLoader.isBidPending())) {
                    LogUtil.infoSimple(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    continue;
                }
                String loaderKey = TextUtils.isEmpty(adLoader.getLoaderKey()) ? adLoader.getLoaderKey() : adLoader.getLoaderKey();
                LogUtil.infoSimple(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey
                );
                // Locked here at selection time, before loadEach checks isLoadable, so a loader
                // rejected there still stays locked after this pass.
                adLoader.setLocked(true);
                // A second loader with the same key replaces the first in the map.
                reserveMap.put(loaderKey, adLoader);
            }
        }
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when nothing already covers the loader's request. The controller must
     * exist and must not be a high-eCPM, bottom or normal-preload request. None of the cache
     * lookups below may return a loader for the controller's identifiers. Each refusal except the
     * null checks is logged with the loader key and ad id.
     */
    private static boolean isLoadable(AdLoader loader) {
        long time$logic$start = System.currentTimeMillis();
        if (loader == null) {
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdRequestController2 controller = loader.getRequestController();
        if (controller == null) {
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isHighEcpmRequest()) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean preferred = controller.isBottomRequest();
        if (preferred) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (controller.isNormalPreload()) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The cache is looked up by the controller's effective slot id; any hit means a loader is
        // already held for that slot.
        if (AdLoaderCache2.getCache().getLoader(controller.getEffectiveSlotId()) != null) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdRequestState adPolicy = controller.getAdPolicy();
        // preChain is true only for a non-null policy that reports enabled. It switches off the
        // key-factory lookup below, so such requests can pass even if that cache holds a loader.
        boolean preChain = adPolicy != null && adPolicy.getEnabled();
        if (!preChain && AdLoaderCache2.getKeyFactory().getLoader(controller.getRequestCount(), true) != null) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A non-null result from the queue for the priority text, position id and cache key counts
        // as an existing match.
        if (AdLoaderCache2.getQueue().createLoader(controller.getPriorityText(), controller.getPositionId(), controller.getCacheKey(), true) != null) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The tracker is searched by the controller's start-time text.
        if (AdLoaderCache2.getTracker().findLoader(controller.getStartTimeText()) != null) {
            LogUtil.infoSimple(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts a new request instead of reusing the loader. A SessionToken is built from the loader
     * key and handed, with the context, to a fresh AdRequestController2, whose reloadAll issues
     * the request. A null context or loader does nothing.
     */
    private static void loadSingle(Context context, AdLoader loader) {
        long time$logic$start = System.currentTimeMillis();
        if (context == null || loader == null) {
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoSimple(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        SessionToken token = new SessionToken(loader.getLoaderKey());
        AdRequestController2 controller = new AdRequestController2(context, token);
        controller.reloadAll();
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Visits every collected loader once, skipping null values and those isLoadable rejects; a
     * null or empty map returns at once.
     */
    private static void loadEach(Context context, ArrayMap<String, AdLoader> reserveMap) {
        long time$logic$start = System.currentTimeMillis();
        if (reserveMap == null || reserveMap.isEmpty()) {
            long cost$time$start = System.currentTimeMillis() - time$logic$start;
            if (cost$time$start > 1711010429792L) {
                System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Set<String> keys = reserveMap.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String loaderKey = iterator.next();
            AdLoader adLoader = reserveMap.get(loaderKey);
            if (adLoader == null) {
                continue;
            }
            if (!isLoadable(adLoader)) {
                continue;
            }
            loadSingle(context, adLoader);
        }
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an index of the rules keyed by lowercased platform name. If two rules share a
     * platform name in any letter case, the later one in the list replaces the earlier. An empty
     * list yields an empty map.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> original) {
        long time$logic$start = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : original) {
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long cost$time$start = System.currentTimeMillis() - time$logic$start;
        if (cost$time$start > 1711010429792L) {
            System.out.println(cost$time$start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }
}
