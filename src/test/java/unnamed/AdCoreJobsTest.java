package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad core's jobs through the first commit's own classes, as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreJobsTest {

    /**
     * Request frequency: the global config's cap (2 requests in 90 s, handed on as AdConfigManager does) is
     * asked before every network load; the position's third load fails, and after the window a load goes through.
     */
    @Test
    public void thirdLoadPastTheFrequencyCapFailsUntilTheWindowPasses() throws InterruptedException {
        TimedServiceCalls.dispatchBatch(90, 2, 0, new ArrayList<>());
        try {
            List<String> events = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                if (i == 4) ShadowSystemClock.advanceBy(Duration.ofSeconds(91)); // past the window
                int answers = i;
                requestWithCachedConfig("pos-freq", events);
                LooperWait.settle(() -> events.size() == answers);
            }
            assertEquals("[loaded, loaded, failed, loaded]", events.toString());
        } finally {
            TimedServiceCalls.dispatchBatch(0, 0, 0, null);
        }
    }

    /**
     * A position's config: the config request fails (its URL is a hidden string), the loader reads the
     * position's config from PositionConfigCache and the builder makes one chain per priority, each with the
     * network loader the factory creates for the config item.
     */
    @Test
    public void positionConfigFromTheCacheBuildsTheLoaderChain() throws InterruptedException {
        AdRequestController2 controller = requestWithCachedConfig("pos-chain");

        AdRequestChain first = AdRequestController2.getAdChain(controller);
        AdRequestChain second = first.getParent();
        assertEquals("slot-0", first.headLoader.getConfigItem().getAdId());
        assertEquals("slot-1", second.headLoader.getConfigItem().getAdId());
        assertTrue(first.headLoader instanceof TtRewardVideoAd);
    }

    /** A loaded ad kept in the cache stays good for the slot config's expiry minutes, then expires. */
    @Test
    public void cachedAdExpiresAfterTheSlotExpiryTime() throws InterruptedException {
        AdLoader loader = AdRequestController2.getAdChain(requestWithCachedConfig("pos-expiry")).headLoader;
        CachedAd.createNow(loader);
        assertFalse(CachedAd.checkExpired(loader));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        assertTrue(CachedAd.checkExpired(loader));
    }

    /**
     * A network loader of the chain loads (CSJ stand-in): its success reaches the caller's listener through
     * its chain; kept unshown in the shared cache pool, it stays there loaded, marked cached.
     */
    @Test
    public void loadedAdReachesTheCallerAndIsKeptInThePool() throws InterruptedException {
        List<String> events = new ArrayList<>();
        AdLoader loader = AdRequestController2.getAdChain(requestWithCachedConfig("pos-pool", events)).headLoader;
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded]", events.toString());

        AdLoaderCache2.getCache().storeLoader("pos-pool", loader);
        AdLoaderCache2 pool = (AdLoaderCache2) AdLoaderCache2.getCache();
        assertSame(loader, pool.getLoaders("pos-pool", false).iterator().next().loader);
        assertTrue(loader.isLoadSucceeded());
        assertTrue(loader.isCached());
    }

    /**
     * The waterfall: of the position's two priorities the first network answers no ad, the next one loads and
     * the success reaches the request's listener.
     */
    @Test
    public void failingLoaderHandsOnToTheNextAndTheSuccessReachesTheCaller() throws InterruptedException {
        adstub.StandIn.NO_FILL.add("slot-0");
        List<String> events = new ArrayList<>();
        AdRequestController2 controller = requestWithCachedConfig("pos-waterfall", events);
        LooperWait.settle(() -> !events.isEmpty());
        adstub.StandIn.NO_FILL.remove("slot-0");

        AdRequestChain first = AdRequestController2.getAdChain(controller);
        assertTrue(first.headLoader.isFailed());
        assertTrue(first.getParent().headLoader.isLoadSucceeded());
        assertEquals("[loaded]", events.toString());
    }

    /**
     * Client-side bidding: the app's load-and-show request (AdManager2.loadAdAndShow; with nothing cached it
     * reloads in the background) builds the position's bid group; both sources load, the higher bid wins as the
     * request's current loader and the caller's onAdLoaded fires.
     */
    @Test
    public void bidGroupWinnerReachesTheCaller() throws InterruptedException {
        List<String> events = new ArrayList<>();
        AdRequestController2 controller = request("pos-bid", bidConfig(1.0, 3.0), events, true);
        LooperWait.settle(() -> !events.isEmpty());

        assertTrue(AdRequestController2.getAdChain(controller) instanceof AdLoadStrategy2);
        assertEquals("[loaded]", events.toString());
        assertEquals("bid-1", controller.getCurrentLoader().getConfigItem().getAdId());
    }

    /** The position's bid floor (bidEcpmLimit): a winning bid under it reaches the caller as a failure. */
    @Test
    public void winningBidUnderTheFloorFails() throws InterruptedException {
        PositionConfigBean bean = bidConfig(1.0, 3.0);
        bean.setBidEcpmLimit(4.0);
        List<String> events = new ArrayList<>();
        request("pos-floor", bean, events, true);
        LooperWait.settle(() -> !events.isEmpty());

        assertEquals("[failed]", events.toString());
    }

    /** AdManager2.showAd(activity) = loadAndShow(activity, -1): a loaded request shows its ad through its chain. */
    @Test
    public void loadAndShowShowsTheLoadedAd() throws InterruptedException {
        List<String> events = new ArrayList<>();
        AdRequestController2 controller = requestWithCachedConfig("pos-load-show", events);
        LooperWait.settle(() -> !events.isEmpty());
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        controller.loadAndShow(activity, -1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(adstub.StandInAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Show (as AdManager2.showInActivity calls it): after the chain loaded, the request shows the winning CSJ ad
     * through the stand-in's full-screen activity; its show (the CSJ loader reports it as onAdShowed) and close
     * reach the caller's listener.
     */
    @Test
    public void loadedAdIsShownAndItsCallbacksReachTheCaller() throws InterruptedException {
        List<String> events = new ArrayList<>();
        AdRequestController2 controller = requestWithCachedConfig("pos-show", events);
        LooperWait.settle(() -> !events.isEmpty());
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        controller.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent shown = shadowOf(activity).getNextStartedActivity();
        org.robolectric.Robolectric.buildActivity(adstub.StandInAdActivity.class, shown).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loaded, shown, started, closed]", events.toString());
    }

    /**
     * Load-and-show (AdManager2.showAd) while the position's config is not cached yet waits for the config
     * request: its answer, here its failure (hidden URL, no config anywhere), reaches the caller as removed.
     */
    @Test
    public void loadAndShowBeforeTheConfigIsCachedHearsTheConfigAnswer() throws InterruptedException {
        requestWithCachedConfig("pos-config-late"); // the SDK's init, as the app runs it
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdRequestController2 controller = new AdRequestController2(RuntimeEnvironment.getApplication(),
                new SessionToken("pos-no-config"), new AdRequestState(), recorder(events));
        controller.initState();
        controller.loadAndShow(activity, -1);
        LooperWait.settle(() -> events.contains("failed"));
        assertEquals("[removed, failed]", events.toString());
    }

    /**
     * The waterfall's order (AdWaterfall2: its items by price, highest first, then their price grades) for a
     * position of 40 items at three prices: equal prices keep the config's order, and the grades follow the prices.
     */
    @Test
    public void waterfallSortsItemsOfEqualPricesInTheirConfigOrder() {
        PositionConfigBean bean = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("w-" + i);
            item.setThirdEcpm(i % 3 + 1.0);
            items.add(item);
        }
        for (int price = 3; price >= 1; price--) {
            for (int i = price - 1; i < 40; i += 3) expected.add("w-" + i + "@" + (4 - price));
        }
        bean.setAdConfig(items);
        AdWaterfall2 waterfall = new AdWaterfall2(null, bean, null, false);
        List<String> order = new ArrayList<>();
        for (AdSlotHolder holder : waterfall.filterValid(waterfall.sortAds(waterfall.getAds(), null))) {
            order.add(holder.positionConfig.getAdId() + "@" + holder.positionIndex);
        }
        assertEquals(expected, order);
    }

    /**
     * MessageHub: a receiver registered there hears of each ad a high-eCPM pool preloads, as a snapshot of its
     * network, price and the pool's position type.
     */
    @Test
    public void preloadedPoolAdReachesTheMessageReceiverWithItsNetwork() throws Exception {
        requestWithCachedConfig("pos-hub"); // the SDK's init, as the app runs it
        // A bid position's config (the bid tests above) turns the bid-cache mode on for the whole process.
        java.lang.reflect.Field mode = AdConfigManager.class.getDeclaredField("killSwitchOn");
        mode.setAccessible(true);
        mode.set(AdConfigManager.getInstance(), false);
        BidRecordCache.getInstance(); // it reads the hidden key the pool config is saved under: load it while empty
        HighEcpmPositionConfigBean.SuccessPositionConfigItem pool = new HighEcpmPositionConfigBean.SuccessPositionConfigItem();
        pool.setAdConfig(bidConfig(2.0).getAdConfig());
        pool.setBidConfigs(new ArrayList<>());
        pool.setAdPositionType(8);
        pool.minCacheCount = 1;
        pool.minDuration = pool.maxDuration = 60; // a pool short of its cache loads again a minute on, past the wait
        HighEcpmPositionConfigBean pools = new HighEcpmPositionConfigBean();
        pools.poolConfigs = new ArrayList<>(List.of(pool));
        // In the bid-cache mode too, a pool's bid ad, with no price limit on the pool request, is taken.
        for (boolean bidCacheMode : new boolean[] {false, true}) {
            mode.set(AdConfigManager.getInstance(), bidCacheMode);
            pool.setAdPoolId("pool-hub-" + bidCacheMode);
            PositionConfigCache.saveHighEcpmConfig(pools);
            List<String> snapshots = new ArrayList<>();
            Callback3<AdSnapshot> receiver = snapshot -> snapshots.add(snapshot.platformName + " " + snapshot.ecpm + " " + snapshot.priority);
            MessageHub.getInstance().register(receiver);
            try {
                AdPreloadManager.getInstance().startPreload(1);
                LooperWait.settle(() -> !snapshots.isEmpty());
            } finally {
                MessageHub.getInstance().unregister(receiver);
                mode.set(AdConfigManager.getInstance(), false);
            }
            assertEquals("[bd 2.0 8]", snapshots.toString());
        }
    }

    /**
     * The component banner (FallbackAdLoader.loadBanner, a first and a fallback position): the first ad loads,
     * then the fallback has no ad; the caller hears "loaded" once.
     */
    @Test
    public void bannerWhoseFallbackFailsAfterTheFirstLoadedReportsTheLoadOnce() throws Exception {
        requestWithCachedConfig("pos-banner"); // the SDK's init, as the app runs it
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        FallbackAdLoader banner = new FallbackAdLoader();
        banner.setLoadCallback(new FallbackAdLoader.LoadListener() {
            @Override public void onAdReady() { }
            @Override public void onAdStateChanged(boolean loaded) { }
            @Override public void onSecondAdRequested() { }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onFallbackShown() { events.add("failed"); }
            @Override public void onAdDismissed() { events.add("dismissed"); }
        });
        banner.loadBanner(activity, "pos-banner", "pos-backup", new android.widget.FrameLayout(activity));
        // The networks' answers as each slot's ad manager passes them on to the slot's controller.
        java.lang.reflect.Field manager = AdSlotController.class.getDeclaredField("adController");
        manager.setAccessible(true);
        for (String slot : new String[] {"firstAd", "secondAd"}) {
            java.lang.reflect.Field controller = FallbackAdLoader.class.getDeclaredField(slot);
            controller.setAccessible(true);
            AdEventListener answers = AdManager2.getCallback((AdManager2) manager.get(controller.get(banner)));
            if (slot.equals("firstAd")) answers.onAdLoaded(); else answers.onAdFailed("no ad");
        }
        assertEquals("[loaded]", events.toString());
    }

    /**
     * Reward-video bid eligibility against the recent eCPMs kept from the stats answer: a history whose entry is
     * empty answers "not eligible".
     */
    @Test
    public void bidEligibilityWithAnEmptyEcpmEntryAnswersNotEligible() {
        String kept = ConfigStore.loadRawConfig(); // the store's hidden key is shared: put it back as found
        AdStatsData stats = new AdStatsData();
        stats.lastRewardVideoEcpms = "";
        ConfigStore.saveConfig(com.alibaba.fastjson.JSON.toJSONString(stats));
        UsageStats recent = new UsageStats();
        recent.recentTimes = 1;
        recent.beyondPercent = "100";
        try {
            assertFalse(BidEligibilityChecker.isEligible(null, recent, "5"));
        } finally {
            ConfigStore.saveConfig(kept);
        }
    }

    /**
     * The queue pool's put (AdCacheManager3 hands it a ready ad priced at the share floor, then drops it from
     * its own set): the loader is kept in the queue pool under the position.
     */
    @Test
    public void loaderPutInTheQueuePoolIsKept() throws InterruptedException {
        AdLoader loader = AdRequestController2.getAdChain(requestWithCachedConfig("pos-queue")).headLoader;
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        AdLoaderCache2.getQueue().putLoader("pos-queue", loader);
        assertSame(loader, AdLoaderCache2.getQueue().getLoaderEntries("pos-queue").iterator().next().loader);
    }

    /** A network's app key is the one its source config from the server gives, not its app id. */
    @Test
    public void appKeyOfANetworkIsItsConfiguredAppKey() {
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "app-1";
        ids.appKey = "key-1";
        AdConfigCenter.getInstance().getAdSourceConfigs().put("", ids);
        try {
            assertEquals("key-1", AdConfig.builder().build().getResolvedAppKey());
        } finally {
            AdConfigCenter.getInstance().getAdSourceConfigs().remove("");
        }
    }

    private static AdEventListener recorder(List<String> events) {
        return new AdEventListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String reason) { events.add("failed"); }
            @Override public void onAdClicked() { }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onVideoFinished() { events.add("started"); }
            @Override public void onAdReward() { }
            @Override public void onSkippedVideo() { }
            @Override public void onAdError() { }
            @Override public void onAdShowed() { events.add("shown"); }
            @Override public void onAdImpression() { }
            @Override public void onSaved(LabeledId id) { }
            @Override public void onRemoved(LabeledId id) { events.add("removed"); }
            @Override public void onLoaded(EmptyAdPlaceholder placeholder) { }
        };
    }

    private AdRequestController2 requestWithCachedConfig(String position) throws InterruptedException {
        return requestWithCachedConfig(position, new ArrayList<>());
    }

    /**
     * Two CSJ reward-video items (ad type 2) of priorities 0 and 1, saved in the position-config cache, of a
     * position that does not bid.
     */
    private AdRequestController2 requestWithCachedConfig(String position, List<String> events) throws InterruptedException {
        PositionConfigBean bean = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("slot-" + i);
            item.setAdPlatform("");
            item.setAdType(2);
            item.setPriorityS(i);
            items.add(item);
        }
        bean.setAdConfig(items);
        bean.setBidConfigs(new ArrayList<>());
        return request(position, bean, events);
    }

    /**
     * Baidu under a name of its own, "bd", which bids with its own ad's price. The app's network names are
     * hidden (""): for those the chain makes CSJ loaders, which bid through the server-to-server request, whose
     * host is hidden too. Registered as the app registers a network, and opened from its source config.
     */
    public static class Baidu extends AdSdkInitializer {
        @Override public String getPath() { return "bd"; }
    }

    static void openBaidu() {
        AdPlatformManager.cacheConfig(new TypePair("bd", BaiduAdLoaderFactory.class, Baidu.class));
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = "bd";
        ids.appId = "app-1";
        AdConfigCenter.getInstance().getAdSourceConfigs().put("bd", ids);
        AdPlatformManager.getInstance().loadSourceConfigs();
    }

    /** Baidu reward-video items of one priority, each a bid of the given price (the item's bid strategy type). */
    private static PositionConfigBean bidConfig(double... prices) {
        PositionConfigBean bean = new PositionConfigBean();
        ArrayList<PositionConfigBean.PositionConfigItem> bids = new ArrayList<>();
        for (int i = 0; i < prices.length; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("bid-" + i);
            item.setAdPlatform("bd");
            item.setAdType(2);
            item.setThirdEcpm(prices[i]);
            item.setBidStrategyType(1);
            bids.add(item);
        }
        bean.setAdConfig(bids);
        bean.setBidConfigs(new ArrayList<>());
        bean.setBidStrategyType(1);
        return bean;
    }

    private AdRequestController2 request(String position, PositionConfigBean bean, List<String> events) throws InterruptedException {
        return request(position, bean, events, false);
    }

    /**
     * Saves the position's config in the position-config cache and loads the position as the app does
     * (AdManager2.loadAd, or loadAdAndShow).
     */
    private AdRequestController2 request(String position, PositionConfigBean bean, List<String> events, boolean andShow) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The ad service's init (after consent) and the platform registry the SDK config answer opens.
        AdConfigManager.getInstance().start();
        AppSdk.getAppConfig().setPlacementId("app-1");
        AdPlatformManager.createInstance(AppSdk.getAppConfig());
        openBaidu();
        PositionConfigCache.saveConfigToStore(position, bean);
        // The start's stores share one preferences file and key under their hidden names; the config
        // request's device info reads a string there where another store put a long.
        app.getSharedPreferences("", 0).edit().clear().commit();

        AdManager2 manager = new AdManager2(app, new SessionToken(position), new AdRequestState(), recorder(events));
        if (andShow) manager.loadAdAndShow(); else manager.loadAd();
        // The config request's failure comes back from Volley's threads.
        LooperWait.settle(() -> AdRequestController2.getAdChain(AdManager2.getLoader(manager)) != null);
        return AdManager2.getLoader(manager);
    }
}
