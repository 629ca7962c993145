/*
 * Turns a position config into an ordered list of ad slots with bound loaders, off the main
 * thread. loadAds hands the work to a background task that runs getAds, sortAds, filterValid and
 * filterAds in that order, then posts the surviving slots to the caller's callback on the main
 * thread. Slots are sorted by descending getThirdEcpm value and given one tier number per distinct
 * price, and that tier is copied onto each built loader. Each built loader is also appended to the
 * shared request chain, and reportError sets the log tag and prefix used by all logging here.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdWaterfall2 implements AdListProcessor {

    /**
     * Copied into every loader's params as isHighPriority by createLoaderParams.
     */
    public boolean enabled;
    /**
     * Source of placement id, context, session, price handle and timeout for loader params, and
     * the chain that receives each built loader.
     */
    public AdRequestChain request;
    /**
     * Read by getAds for the slot list and passed into loader params; replaced by
     * applyPositionConfig.
     */
    public PositionConfigBean config;
    /**
     * logTag and logPrefix stay null until reportError assigns them; a null prefix prints as
     * "null" in the concatenated messages.
     */
    public String logTag;
    public String logPrefix;
    public ItemRecord listener;

    public AdWaterfall2(AdRequestChain request, PositionConfigBean config, ItemRecord listener, boolean enabled) {
        this.enabled = enabled;
        this.config = config;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Runs on a worker thread; the order matters because filterValid numbers tiers from the sorted
     * order and filterAds keeps that order when building loaders.
     */
    private void loadAdsInternal(FileCallback<List<AdSlotHolder>> adsLoadListener) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each call creates fresh holders, so tiers and loaders from earlier runs are not reused.
        List<AdSlotHolder> customCombineList = getAds();
        List<AdSlotHolder> sortedList = sortAds(customCombineList, new EcpmComparator());
        List<AdSlotHolder> unifiedList = filterValid(sortedList);
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unifiedList.size());
        List<AdSlotHolder> adsForBid = filterAds(unifiedList);
        // Only the callback hop goes to the main thread; list building and loader construction
        // stay on the worker.
        ThreadUtils2.postToMain(() -> {
            long startTime1 = System.currentTimeMillis();
            adsLoadListener.onResult(adsForBid);
            long endTime1 = System.currentTimeMillis();
            // Elapsed time is printed only when it exceeds the fixed threshold; every method in
            // this class repeats this check.
            if (endTime1 - startTime1 > 1711010429787L) {
                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logAds(List<AdSlotHolder> unifiedList) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread FileCallback<List<AdSlotHolder>> adsLoadListener) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.executeTask(() -> loadAdsInternal(adsLoadListener));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the holder's tier into the loader before linking, so the loader carries the same
     * positionIndex that filterValid assigned.
     */
    public void bindLoader(AdSlotHolder holder, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.positionIndex = holder.positionIndex;
        holder.adLoader = loader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdSlotHolder> getAds() {
        long startTime = System.currentTimeMillis();
        List<AdSlotHolder> adLoaders = new ArrayList<>();
        // A null or empty ad config yields an empty list, which flows through the rest of the
        // pipeline and gives the callback an empty result.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = config.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                AdSlotHolder adLoader = new AdSlotHolder();
                adLoader.positionConfig = configItem;
                adLoaders.add(adLoader);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public List<AdSlotHolder> sortAds(List<AdSlotHolder> list, Comparator<AdSlotHolder> ecpmComparator) {
        long startTime = System.currentTimeMillis();
        // Sorts in place and returns the same list, so the caller's list is reordered too.
        Collections.sort(list, new EcpmComparator());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public List<AdSlotHolder> filterAds(List<AdSlotHolder> unifiedList) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdSlotHolder> list = new ArrayList<>();
        // Slot-level config looked up by the request's level and passed to every buildLoader call.
        AdConfigResponse.PositionConfig positionConfig1 = AdConfigManager.getInstance().getSlotConfig(request.getLevel());
        //标识卡位是否被过滤
        boolean flag = false;
        //DEBUG模式下打开过滤器
        PositionItemFilter positionFilter = AppSdk.isDebugBuild() ? new PositionItemFilter() : null;
        // Records each successfully built loader for the request's ad type.
        AdChainTracker chainTracker = new AdChainTracker(request.getAdType());
        //根据接口构建Loader链条
        AdChainBuilder.AdRequestParams params = createLoaderParams();

        // Iterates in sorted order; a null loader drops the holder, so the result can be shorter
        // than the input and tier numbers may have gaps. Example: tiers 1, 2, 3 where tier 2 fails
        // to build leaves 1, 3.
        for (AdSlotHolder holder : unifiedList) {
            AdChainBuilder.LoadResult result = buildLoader(holder.positionConfig, positionConfig1, params, positionFilter);
            // Accumulates skips across all items, so any number of skipped slots triggers the
            // toast just once after the loop.
            flag |= result.skipped;
            AdLoader loader = result.loader;
            if (loader == null) {//构建失败
                continue;
            }
            // Binding happens before adding so the debug log below can read holder.adLoader for
            // every listed holder.
            bindLoader(holder, loader);
            list.add(holder);
            chainTracker.recordLoader(loader);
            // Side effect on the shared request: loaders are appended in descending price order,
            // and running filterAds again appends them again.
            request.appendLoader(loader);
        }
        if (flag) {
            //has filter, toast here
            ToastUtil.showToastText(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only logs when debug logging is on and at least one loader was built.
        if (LogUtil.isDebugEnabled() && list.size() > 0) {
            for (AdSlotHolder rewardHolderEntry : list) {
                LogUtil.infoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardHolderEntry.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardHolderEntry.adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardHolderEntry.adLoader.positionIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Callers get a read-only view; adding or removing throws UnsupportedOperationException.
        List<AdSlotHolder> realRewardList = Collections.unmodifiableList(list);
        logAds(realRewardList);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return realRewardList;
    }

    @Override
    //标识卡位,+1
    public List<AdSlotHolder> filterValid(List<AdSlotHolder> sorted) {
        long startTime = System.currentTimeMillis();
        // Tier counter; with the -999 starting price the first item gets tier 1 unless its price
        // is exactly -999, in which case it stays 0.
        int grade = 0;
        double lastPrice = -999;
        for (AdSlotHolder adSlotHolder : sorted) {
            double price = adSlotHolder.positionConfig.getThirdEcpm();
            // Requires sorted input, since only adjacent equal prices share a tier. Example:
            // prices 8, 8, 5, 3, 3 give tiers 1, 1, 2, 3, 3; unsorted 8, 5, 8 would give 1, 2, 3.
            if (lastPrice != price) {
                grade++;
            }
            adSlotHolder.positionIndex = grade;
            if (LogUtil.isDebugEnabled()) {
                LogUtil.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotHolder.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + grade);
            }
            lastPrice = price;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Holders are updated in place and the same list is returned.
        return sorted;
    }

    @Override
    public void applyPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        // Affects only later getAds and createLoaderParams calls.
        config = positionConfigBean;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw Comparator: any element that is not an AdSlotHolder throws ClassCastException in
     * compare.
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            long startTime = System.currentTimeMillis();
            int i = compareEcpm((AdSlotHolder) o1, (AdSlotHolder) o2);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429787L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }


        /**
         * Descending by getThirdEcpm because the arguments are swapped into Double.compare.
         * Example: holder1 at 5.0 and holder2 at 3.0 gives compare(3.0, 5.0) = -1, so the 5.0
         * holder sorts first. Both positionConfig values are read before the identity check, so a
         * holder with a null positionConfig fails even against itself.
         */
        public int compareEcpm(AdSlotHolder holder1, AdSlotHolder holder2) {
            long startTime = System.currentTimeMillis();
            double oneEcpm = holder1.positionConfig.getThirdEcpm();
            double oneAnotherEcpm = holder2.positionConfig.getThirdEcpm();
            if (holder1 == holder2) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1711010429787L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Double.compare ranks NaN above every number and -0.0 below 0.0, so here NaN prices
            // sort first.
            int i = Double.compare(oneAnotherEcpm, oneEcpm);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429787L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    //构建广告加载链条
    public AdChainBuilder.LoadResult buildLoader(PositionConfigBean.PositionConfigItem item, AdConfigResponse.PositionConfig slotConfig,
                                                 AdChainBuilder.AdRequestParams params, @Nullable PositionFilter positionFilter) {
        long startTime = System.currentTimeMillis();
        // The result carries the loader, the skipped flag and a reason; it is returned unchanged
        // either way, and only a missing loader with a non-empty reason is logged.
        AdChainBuilder.LoadResult result = AdChainBuilder.tryLoadItem(params, item, slotConfig, positionFilter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.reason)) {
                LogUtil.debugChunked(logTag, logPrefix + result.reason);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1711010429787L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //由请求的session创建参数
    public AdChainBuilder.AdRequestParams createLoaderParams() {
        long startTime = System.currentTimeMillis();
        // Built once per filterAds run and shared by every buildLoader call, so all loaders get
        // the same placement, context, session, price handle and timeout.
        AdChainBuilder.AdRequestParams params = new AdChainBuilder.AdRequestParams();
        params.adKey = request.placementId;
        params.isHighPriority = enabled;
        params.context = request.context;
        params.positionConfig = config;
        params.sessionInfo = request.request;
        // Both the listener and the timeout come from request.priceInfo, which must be set before
        // filterAds runs.
        params.listener = request.priceInfo.getHandle();
        params.timeout = request.priceInfo.getStamp();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }


    @Override
    public void reportError(String tag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        // Only stores the tag and prefix used by every log call here; calling it before loadAds
        // labels the pipeline's logs.
        this.logPrefix = logPrefix;
        this.logTag = tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711010429787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
