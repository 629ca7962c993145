package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The ad pools' jobs (unshown ads kept and reused, preload, high-eCPM pools, global config) as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolJobsTest {

    private int poolLimit;

    @Before
    public void sdk() throws Exception {
        poolLimit = AdConfigManager.getInstance().retryCount;
        Application app = RuntimeEnvironment.getApplication();
        AdConfigManager.getInstance().start();
        AppSdk.getAppConfig().setPlacementId("app-1");
        AdPlatformManager.createInstance(AppSdk.getAppConfig());
        AdCoreJobsTest.openBaidu();
        // The start's stores share one preferences file and key under their hidden names.
        app.getSharedPreferences("", 0).edit().clear().commit();
        // The bid-record store reads the same hidden key the configs below are saved under: load it while empty.
        BidRecordCache.getInstance();
        // A bid position's config turns the bid-cache mode on for the whole process (other test classes leave it on).
        java.lang.reflect.Field mode = AdConfigManager.class.getDeclaredField("killSwitchOn");
        mode.setAccessible(true);
        mode.set(AdConfigManager.getInstance(), false);
    }

    /** The pools and the global config's limit are the process's own: leave them as found for the next test. */
    @After
    public void emptyPools() {
        AdConfigManager.getInstance().retryCount = poolLimit;
        for (Object pool : new Object[]{AdLoaderCache2.getCache(), AdLoaderCache2.getKeyFactory(), AdLoaderCache2.getQueue(), AdLoaderCache2.getTracker()}) {
            ((AdLoaderCache2) pool).slots.clear();
        }
    }

    /** A loaded ad that its request never showed waits in the cache pool and answers the next request for the position. */
    @Test
    public void unshownAdServesTheNextRequestForItsPositionWithoutANewLoad() throws InterruptedException {
        PositionConfigBean bean = config("next", false);
        bean.setEnableCache(true);
        List<String> first = new ArrayList<>();
        request("pos-next", bean, first);
        LooperWait.settle(() -> !first.isEmpty());
        AdLoader kept = AdLoaderCache2.getCache().getLoader("pos-next");
        assertNotNull(kept);

        adstub.StandIn.NO_FILL.addAll(List.of("next-0", "next-1"));
        List<String> second = new ArrayList<>();
        AdRequestController2 next = request("pos-next", bean, second);
        LooperWait.settle(() -> !second.isEmpty());
        adstub.StandIn.NO_FILL.removeAll(List.of("next-0", "next-1"));

        assertEquals("[loaded]", second.toString());
        assertSame(kept, AdRequestController2.getAdChain(next).headLoader);
    }

    /** The ad service's init applies the global config kept from the last answer (the config request's URL is hidden). */
    @Test
    public void startAppliesTheCachedGlobalConfig() throws InterruptedException {
        AdConfigResponse global = new AdConfigResponse();
        global.bidCacheLimit = 2;
        // PositionConfigCache keeps the config and its save time under one hidden key (the time wins): put the config there.
        MmkvUtils.getMmkv("").encode("", com.alibaba.fastjson.JSON.toJSONString(global));

        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new SplashConfig());
        LooperWait.settle(() -> AdConfigManager.getInstance().getRetryCount() == 2);
        assertEquals(2, AdConfigManager.getInstance().getRetryCount());
    }

    /** Pool limit: past the global config's count, the cheaper unshown ad of a key leaves the pool. */
    @Test
    public void poolKeepsTheHigherPricedAdsUpToTheLimit() throws InterruptedException {
        PositionConfigBean bean = config("limit", false);
        bean.getAdConfig().add(item("limit-2", 2, 0));
        bean.getAdConfig().get(1).setThirdEcpm(2.0);
        bean.getAdConfig().get(2).setThirdEcpm(3.0);
        AdRequestChain chain = AdRequestController2.getAdChain(request("pos-limit", bean, new ArrayList<>()));
        AdLoader cheap = chain.getParent().headLoader;
        AdLoader dear = chain.getParent().getParent().headLoader;
        cheap.startLoad();
        dear.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        AdConfigResponse global = new AdConfigResponse();
        global.bidCacheLimit = 1;
        AdConfigManager.applyConfig(AdConfigManager.getInstance(), global);

        AdLoaderCache2 pool = (AdLoaderCache2) AdLoaderCache2.getCache();
        AdLoaderCache2.getCache().storeLoader("limit-key", cheap);
        AdLoaderCache2.getCache().storeLoader("limit-key", dear);
        assertEquals(1, pool.getLoaders("limit-key", false).size());
        assertSame(dear, pool.getLoaders("limit-key", false).iterator().next().loader);
    }

    /**
     * Preload from the start: the preload-config request stops at its hidden URL; past it, a config with no
     * positions left starts the queue, whose high-eCPM pool (from the cached pool config) loads its request.
     */
    @Test
    public void preloadStartsTheHighEcpmPoolOfTheCachedPoolConfig() throws InterruptedException {
        HighEcpmPositionConfigBean pools = new HighEcpmPositionConfigBean();
        HighEcpmPositionConfigBean.SuccessPositionConfigItem pool = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        pool.setAdConfig(config("high", true).getAdConfig());
        pool.setBidConfigs(new ArrayList<>());
        pool.setAdPoolId("pool-high");
        pool.setAdPositionType(7);
        pool.minCacheCount = 1;
        pool.minDuration = pool.maxDuration = 60; // a pool short of its cache loads again a minute on, past the wait
        pools.poolConfigs = new ArrayList<>(Collections.singletonList(pool));
        PositionConfigCache.saveHighEcpmConfig(pools);
        List<Integer> loadedPools = new ArrayList<>();
        AdPreloadManager.getInstance().addListener(snapshot -> loadedPools.add(snapshot.priority));

        ComponentManager.Companion.getInstance().getLifecycleService().onAppStart();
        assertTrue(AdPreloader.getInstance().isPreLoading());
        PreLoadBean preload = new PreLoadBean();
        preload.adLoadQueueSize = 2;
        preload.positionList = new ArrayList<>();
        AdPreloader.applyPreloadBean(AdPreloader.getInstance(), preload, true);
        LooperWait.settle(() -> !loadedPools.isEmpty());

        assertEquals("[7]", loadedPools.toString());
    }

    /** AdCacheManager4 preloads a position and hands its loaded ad out once. */
    @Test
    public void queuedPreloadKeepsTheLoadedAdUntilTaken() throws InterruptedException {
        PositionConfigCache.saveConfigToStore("pos-queue", config("queue", false));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCacheManager4.getInstance().loadAds(activity, Collections.singletonList("pos-queue"));
        LooperWait.settle(() -> AdCacheManager4.getInstance().getLoader("pos-queue") != null);
        assertTrue(AdCacheManager4.getInstance().getLoader("pos-queue").isLoadSucceeded());

        assertNotNull(AdCacheManager4.getInstance().takeLoader("pos-queue"));
        assertNull(AdCacheManager4.getInstance().getLoader("pos-queue"));
    }

    /** Two ads of one waterfall step load, the cheaper first: the step keeps the dearer as its current ad. */
    @Test
    public void waterfallStepKeepsTheDearerOfItsLoadedAds() throws InterruptedException {
        PositionConfigBean bean = config("dear", false);
        bean.getAdConfig().get(1).setPriorityS(0);
        bean.getAdConfig().get(1).setThirdEcpm(2.0);
        AdLoadManager step = (AdLoadManager) AdRequestController2.getAdChain(request("pos-dear", bean, new ArrayList<>()));
        LooperWait.settle(() -> step.loaderList.size() == 2);
        assertEquals("[1.0, 2.0]", List.of(step.loaderList.get(0).getPrice(), step.loaderList.get(1).getPrice()).toString());
        assertEquals(2.0, step.currentLoader.getPrice(), 0);
    }

    /** A server rule list with one rule lacking its user group still applies the rules after it. */
    @Test
    public void frequencyRulesAfterOneWithoutAUserGroupStillApply() throws Exception {
        // The rules apply once the user has agreed to the privacy terms and the device has a token; the agreement is
        // kept in a store that outlives the test (under the hidden key ""), so it is put back as found.
        java.lang.reflect.Field field = SharedPrefsHelper.class.getDeclaredField("prefs");
        field.setAccessible(true);
        android.content.SharedPreferences agreement = (android.content.SharedPreferences) field.get(SharedPrefsHelper.openSecondPrefs(AppHelper.getApplication()));
        Object agreed = agreement.getAll().get("");
        boolean pause = FeatureFlags2.isPauseEnabled();
        AppPrefs.getInstance().markFlagTrue();
        FeatureFlags2.setPauseEnabled(true);
        MediaStorePreferences.getInstance().putString("", "device-7");
        try {
            String group = String.valueOf(CodeUtils.getCurrentCheckDigit());
            AdFrequencyLimiter.getInstance().updateRules("[{\"adPlacement\":\"pos-a\",\"dayAndTimes\":\"99\"},"
                    + "{\"adPlacement\":\"pos-b\",\"dayAndTimes\":\"99\",\"userGroup\":\"" + group + "\"}]");
            assertTrue(AdFrequencyLimiter.getInstance().shouldShow("pos-b"));
        } finally {
            FeatureFlags2.setPauseEnabled(pause);
            android.content.SharedPreferences.Editor back = agreement.edit().remove("");
            if (agreed instanceof Boolean) back.putBoolean("", (Boolean) agreed);
            if (agreed instanceof String) back.putString("", (String) agreed);
            if (agreed instanceof Long) back.putLong("", (Long) agreed);
            if (agreed instanceof Integer) back.putInt("", (Integer) agreed);
            back.commit();
        }
    }

    /** A load asked for while the scheduler's round is running is kept for replay, with or without a message to log. */
    @Test
    public void loadAskedDuringARoundIsKeptForReplay() throws Exception {
        AdLoadScheduler scheduler = new AdLoadScheduler(null);
        java.lang.reflect.Field loading = AdLoadScheduler.class.getDeclaredField("loading");
        loading.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) loading.get(scheduler)).set(true);
        scheduler.load(null, -1);
        assertTrue(scheduler.pendingRetry.get());
    }

    /**
     * The pick across the pools (AdLoaderSelector.selectBestLoaders) sorts the pools' ads by price, then adds the
     * current ad: of three ads at one price, the current one (also in a pool) stays one entry and a backup follows it.
     */
    @Test
    public void poolAdsOfOnePriceKeepABackupAfterTheBest() throws InterruptedException {
        PositionConfigBean bean = config("tie", false);
        bean.getAdConfig().add(item("tie-2", 2, 0));
        AdRequestChain chain = AdRequestController2.getAdChain(request("pos-tie", bean, new ArrayList<>()));
        java.util.TreeSet<EcpmComparableAd> sorted = new java.util.TreeSet<>();
        for (AdLoader loader : List.of(chain.headLoader, chain.getParent().headLoader, chain.getParent().getParent().headLoader)) {
            loader.setPrice(1.0);
            sorted.add(new EcpmComparableAd(loader));
        }
        EcpmComparableAd best = sorted.first();
        sorted.add(new EcpmComparableAd(best.adLoader));
        assertEquals(3, sorted.size());
        assertNotNull(sorted.higher(best));
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int priority, int bid) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform(bid > 0 ? "bd" : "");
        item.setAdType(2);
        item.setPriorityS(priority);
        item.setBidStrategyType(bid);
        item.setThirdEcpm(1.0);
        return item;
    }

    /**
     * Two reward-video items of priorities 0 and 1, CSJ, or Baidu when bidding (see AdCoreJobsTest.Baidu); a
     * preload or pool request loads bidding items only.
     */
    private static PositionConfigBean config(String prefix, boolean bidding) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdConfig(new ArrayList<>(List.of(item(prefix + "-0", 0, bidding ? 1 : 0), item(prefix + "-1", 1, bidding ? 1 : 0))));
        bean.setBidConfigs(new ArrayList<>());
        bean.setBidStrategyType(bidding ? 1 : 0);
        return bean;
    }

    private static AdEventListener recorder(List<String> events) {
        return new AdEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String reason) { events.add("failed"); }
            @Override public void onAdClicked() { }
            @Override public void onAdClosed() { }
            @Override public void onVideoFinished() { }
            @Override public void onAdReward() { }
            @Override public void onSkippedVideo() { }
            @Override public void onAdError() { }
            @Override public void onAdShowed() { }
            @Override public void onAdImpression() { }
            @Override public void onSaved(LabeledId id) { }
            @Override public void onRemoved(LabeledId id) { }
            @Override public void onLoaded(EmptyAdPlaceholder placeholder) { }
        };
    }

    /** Saves the position's config in the position-config cache and loads the position as the app does. */
    private static AdRequestController2 request(String position, PositionConfigBean bean, List<String> events) throws InterruptedException {
        PositionConfigCache.saveConfigToStore(position, bean);
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), new SessionToken(position), new AdRequestState(), recorder(events));
        manager.loadAd();
        LooperWait.settle(() -> AdRequestController2.getAdChain(AdManager2.getLoader(manager)) != null);
        return AdManager2.getLoader(manager);
    }
}
