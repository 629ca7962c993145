package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import adstub.StandIn;
import adstub.StandInAdActivity;

/**
 * The four ad networks' jobs as the ad core runs them: the network's factory makes the loader for the ad
 * type, the loader loads through the network SDK (the stand-in answers through the loader's listener),
 * shows in the activity or the caller's container, and clicks, close, video end and reward reach the
 * caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkJobsTest {

    /** The caller's listener: records what reaches it. */
    static class Caller implements AdEventListener2 {
        final List<String> events = new ArrayList<>();

        public void onAdClicked() { events.add("click"); }
        public void onAdClosed() { events.add("close"); }
        public void onAdError() { events.add("error"); }
        public void onAdShowed() { events.add("show"); }
        public void onAdFailed(String msg) { events.add("fail"); }
        public void onAdImpression() { events.add("closing"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdReward() { events.add("reward"); }
        public void onVideoFinished() { events.add("videoEnd"); }
        public void onSkippedVideo() { events.add("skip"); }
    }

    private ActivityController<Activity> host;
    private Activity activity;
    private FrameLayout container;
    private Caller caller;
    private AdRequestState state;

    @Before
    public void setUp() {
        // the ad service's start (AppInitializer.initSdks, once the user agrees to the privacy terms) and the
        // networks' ids from the server's ad-source config (the network's name is hidden: "")
        AdConfigManager.getInstance().start();
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = "";
        ids.appId = "app-1";
        ids.appKey = "key-1";
        AdConfigCenter.getInstance().getAdSourceConfigs().put("", ids);
        // utilcode's activity tracking follows this test's application (AppSdk.getTopActivity reads it)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup();
        activity = host.get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        caller = new Caller();
        state = new AdRequestState();
        state.setContainer(container);
    }

    @After
    public void tearDown() {
        activity.finish();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PositionConfigBean.PositionConfigItem item(int adType, String slot) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(slot);
        return item;
    }

    /** Creates the loader through the network's factory and loads it. */
    private AdLoader load(AdLoaderFactory5 factory, ContentLoader network, int adType, String slot) {
        return load(factory.loadAd(activity, network, item(adType, slot), caller, state, "pos-1"));
    }

    private AdLoader load(AdLoader loader) {
        assertNotNull(loader);
        loader.startLoad();
        idle();
        assertTrue(loader.getClass().getSimpleName() + " loaded: " + loader.getErrorMsg(), loader.isLoadSucceeded());
        return loader;
    }

    /** The stand-in's ad view under root: "Ad <slot>" text with its close "x" beside it. */
    private static TextView find(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the ad shown under root and returns its slot id, then closes it. */
    private static String clickAndClose(View root) {
        TextView ad = find(root, "Ad ");
        assertNotNull("an ad view is shown", ad);
        ((View) ad.getParent()).performClick();
        find(root, "x").performClick();
        idle();
        return ad.getText().toString().substring(3);
    }

    /** A full-screen ad: the activity the SDK started; played to its end, clicked and closed. */
    private static String playFullScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a full-screen ad is started", intent);
        ActivityController<StandInAdActivity> ad = Robolectric.buildActivity(StandInAdActivity.class, intent).setup();
        idle();
        String slot = clickAndClose(ad.get().getWindow().getDecorView());
        ad.pause().stop().destroy();
        idle();
        return slot;
    }

    /** Shows the loaded ad in the caller's container, clicks and closes it: the events the caller got. */
    private List<String> showInContainer(AdLoader loader, String slot) {
        loader.doShow(activity);
        idle();
        assertEquals(slot, clickAndClose(container));
        return take();
    }

    /** Shows the loaded ad full-screen, plays it to its end, clicks and closes it. */
    private List<String> showFullScreen(AdLoader loader, String slot) {
        loader.doShow(activity);
        idle();
        assertEquals(slot, playFullScreen());
        return take();
    }

    /** Self-rendered: the app's view hands its clickable views to the ad data; a click on them clicks the ad. */
    private void renderNative(AdLoader loader) {
        NativeAdData<?> data = loader.nativeAdData;
        assertNotNull(loader.getClass().getSimpleName() + " gives ad data", data);
        loader.doShow(activity);
        TextView title = new TextView(activity);
        title.setText(data.getTitle());
        container.addView(title);
        data.bindViews(container, new ArrayList<>(List.of(title)));
        idle();
        title.performClick();
        idle();
        List<String> events = take();
        assertTrue(events.toString(), events.contains("show"));
        assertEquals(events.toString(), "click", events.get(events.size() - 1));
    }

    private List<String> take() {
        List<String> events = new ArrayList<>(caller.events);
        caller.events.clear();
        container.removeAllViews();
        return events;
    }

    // GDT's factory (AdLoaderFactory4) matches the network by its name's hash, which a hidden name never
    // has: GDT's loaders are made here as the factory makes them.
    private final GdtPlatformAdapter gdt = new GdtPlatformAdapter();

    @Test
    public void gdtSplashBannerAndExpressFeedShowInTheContainer() {
        assertEquals(List.of("show", "click", "close"), showInContainer(
                load(new SplashAdProvider(activity, gdt, item(8, "gdt-splash"), caller, state, "pos-1")), "gdt-splash"));
        assertEquals(List.of("show", "click", "close"), showInContainer(
                load(new GdtBannerAdapter(activity, gdt, item(10, "gdt-banner"), caller, state, "pos-1")), "gdt-banner"));
        assertEquals(List.of("show", "click", "close"), showInContainer(
                load(new ExpressNativeAd(activity, gdt, item(3, "gdt-express"), caller, state, "pos-1")), "gdt-express"));
    }

    @Test
    public void gdtRewardVideoAndInterstitialPlayInTheirActivity() {
        assertEquals(List.of("show", "videoEnd", "reward", "click", "closing", "close"), showFullScreen(
                load(new RewardVideoAdapter(activity, gdt, item(6, "gdt-reward"), caller, state, "pos-1")), "gdt-reward"));
        assertEquals(List.of("show", "videoEnd", "click", "closing", "close"), showFullScreen(
                load(new InterstitialAdAdapter(activity, gdt, item(12, "gdt-full"), caller, state, "pos-1")), "gdt-full"));
        assertEquals(List.of("show", "click", "close"), showFullScreen(
                load(new GdtInterstitialAd(activity, gdt, item(9, "gdt-half"), caller, state, "pos-1")), "gdt-half"));
    }

    @Test
    public void gdtNativeAdIsRenderedByTheApp() {
        renderNative(
                load(new GdtNativeUnifiedAd(activity, gdt, item(11, "gdt-native"), caller, state, "pos-1")));
    }

    // CSJ / Pangle: SwitchAdLoaderFactory
    private AdLoader csj(int adType, String slot) {
        return load(new SwitchAdLoaderFactory(), new TTAdInitializer(), adType, slot);
    }

    @Test
    public void csjSplashBannerAndExpressDrawShowInTheContainer() {
        assertEquals(List.of("show", "click", "close"), showInContainer(csj(7, "csj-splash"), "csj-splash"));
        assertEquals(List.of("show", "click", "close"), showInContainer(csj(21, "csj-banner"), "csj-banner"));
        // the express draw ad has no close of its own
        assertEquals(List.of("show", "click"), showInContainer(csj(17, "csj-draw-express"), "csj-draw-express"));
    }

    @Test
    public void csjFullScreenVideoAndInterstitialPlayInTheirActivity() {
        assertEquals(List.of("show", "videoEnd", "click", "closing", "close"), showFullScreen(csj(5, "csj-full"), "csj-full"));
        assertEquals(List.of("show", "click", "close"), showFullScreen(csj(1, "csj-interstitial"), "csj-interstitial"));
    }

    @Test
    public void csjFeedAndDrawAdsAreRenderedByTheApp() {
        renderNative(csj(4, "csj-feed"));
        renderNative(csj(16, "csj-draw"));
    }

    // Kuaishou: AdLoaderFactory6 -> AdLoaderFactory; its SDK answers once initialised
    private AdLoader ks(int adType, String slot) {
        KsAdProvider ks = new KsAdProvider();
        ks.fetch(activity, AppSdk.getAppConfig());
        return load(new AdLoaderFactory6(), ks, adType, slot);
    }

    @Test
    public void ksSplashAndFeedShowInTheContainer() {
        assertEquals(List.of("show", "click", "close"), showInContainer(ks(10, "4010"), "4010"));
        assertEquals(List.of("show", "click", "close"), showInContainer(ks(5, "4005"), "4005"));
        assertEquals(List.of("show", "click", "close"), showInContainer(ks(11, "4011"), "4011"));
    }

    @Test
    public void ksRewardAndFullScreenVideoPlayInTheirActivity() {
        assertEquals(List.of("show", "videoEnd", "reward", "click", "closing", "close"), showFullScreen(ks(1, "4001"), "4001"));
        assertEquals(List.of("show", "videoEnd", "click", "closing", "close"), showFullScreen(ks(3, "4003"), "4003"));
    }

    /** Its interstitials (InteractionAdLoader, KsInterstitialAdapter) are this native ad in an interstitial style. */
    @Test
    public void ksNativeAdIsRenderedByTheApp() {
        renderNative(ks(2, "4002"));
    }

    // Baidu: BaiduAdLoaderFactory
    private AdLoader baidu(int adType, String slot) {
        return load(new BaiduAdLoaderFactory(), new AdSdkInitializer(), adType, slot);
    }

    @Test
    public void baiduSplashShowsInTheTopActivity() {
        AdLoader splash = baidu(6, "bd-splash");
        assertEquals(activity, AppSdk.getTopActivity());
        splash.doShow(activity);
        idle();
        assertEquals("bd-splash", clickAndClose(activity.getWindow().getDecorView()));
        assertEquals(List.of("show", "click", "close"), caller.events);
    }

    @Test
    public void baiduFullScreenVideoAndInterstitialPlayInTheirActivity() {
        assertEquals(List.of("show", "videoEnd", "click", "close"), showFullScreen(baidu(5, "bd-full"), "bd-full"));
        assertEquals(List.of("show", "click", "close"), showFullScreen(baidu(7, "bd-interstitial"), "bd-interstitial"));
    }

    @Test
    public void baiduFeedAdIsRenderedByTheApp() {
        renderNative(baidu(2, "bd-feed"));
    }

    /** A Baidu interstitial with no ad to give: its no-fill reaches the caller as an error, not as a reward. */
    @Test
    public void baiduInterstitialNoFillIsAnErrorNotAReward() {
        StandIn.NO_FILL.add("bd-empty");
        try {
            new BaiduAdLoaderFactory().loadAd(activity, new AdSdkInitializer(), item(7, "bd-empty"), caller, state, "pos-1").startLoad();
            idle();
        } finally {
            StandIn.NO_FILL.remove("bd-empty");
        }
        assertEquals(List.of("error"), caller.events);
    }

    /** A GDT ad's failure while it plays reaches a plain listener as an error, not as a reward. */
    @Test
    public void gdtFailureWhilePlayingIsAnErrorNotAReward() {
        new RewardVideoAdapter(activity, gdt, item(6, "gdt-fail"), caller, state, "pos-1").notifyFailure(5002, "video error");
        assertEquals(List.of("error"), caller.events);
    }

    /** CSJ's older native loader (ad type 25) shows its loaded ad: the app renders it. */
    @Test
    public void csjOlderNativeAdIsRenderedByTheApp() {
        renderNative(csj(25, "csj-native"));
    }

    /** AdCounter.recordAdLoad counts a loader made without its network's entry (its ad source is null) as well. */
    @Test
    public void showOfALoaderWithoutItsNetworkIsCounted() {
        AdLoader loader = new SwitchAdLoaderFactory().loadAd(activity, null, item(2, "csj-count"), caller, state, "pos-1");
        int before = AdCounter.getInstance().getSecondaryCount(loader.getAdType());
        AdCounter.getInstance().recordAdLoad(loader);
        assertEquals(before + 1, AdCounter.getInstance().getSecondaryCount(loader.getAdType()));
    }

    // ---- initializers and bidding ----

    /**
     * Each network's initializer (what AdPlatformManager.initAllPlatforms runs for a registered network)
     * starts its SDK with the app id AdConfig resolves from AdConfigCenter (Kuaishou's: see ks()). From the start, the registry
     * stays empty: the networks' names are hidden (""), and AdPlatformManager keeps no entry without one.
     */
    @Test
    public void networkInitializersStartTheirSdkWithTheAppIdFromTheConfigCenter() {
        AdPlatformManager.createInstance(AppSdk.getAppConfig()).initAllPlatforms();
        assertTrue("registered: " + AdPlatformManager.getInstance().getPlatforms(),
                AdPlatformManager.getInstance().getPlatform("") instanceof StaticContentLoader);

        new AdSdkInitializer().fetch(activity, AppSdk.getAppConfig());
        assertEquals("app-1", com.baidu.mobads.sdk.api.BDAdConfig.getAppsid());
        gdt.fetch(activity, AppSdk.getAppConfig());
        assertEquals("app-1", gdt.getAppId());
        // the app secret (Kuaishou's web key, the API's key) is the config center's app secret, not its app id
        AdConfigCenter.getInstance().getAdSourceConfigs().get("").appSecret = "secret-1";
        assertEquals("secret-1", AppSdk.getAppSecret());
    }

    /**
     * A position's config with one of its two lists missing, as the position-config cache keeps it, builds its
     * chain when the app loads the position: a waterfall without a bid list, a bidding position without a plain list.
     */
    @Test
    public void positionConfigWithOneListBuildsItsChain() throws InterruptedException {
        PositionConfigBean.PositionConfigItem csj = item(2, "csj-chain");
        csj.setAdPlatform("");
        PositionConfigBean plain = new PositionConfigBean();
        plain.setAdConfig(List.of(csj));
        assertEquals("csj-chain", chainOf("pos-nobid", plain).headLoader.getConfigItem().getAdId());

        csj.setBidStrategyType(1);
        PositionConfigBean bids = new PositionConfigBean();
        bids.setBidStrategyType(1);
        bids.setBidConfigs(List.of(csj));
        assertEquals("csj-chain", chainOf("pos-bidonly", bids).headLoader.getConfigItem().getAdId());
    }

    private AdRequestChain chainOf(String position, PositionConfigBean bean) throws InterruptedException {
        AdPlatformManager.createInstance(AppSdk.getAppConfig());
        PositionConfigCache.saveConfigToStore(position, bean);
        // the start's stores share one preferences file under hidden keys (see AdCoreJobsTest.request)
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
        AdManager2 manager = new AdManager2(activity, new SessionToken(position), new AdRequestState(), null);
        manager.loadAd();
        LooperWait.settle(() -> AdRequestController2.getAdChain(AdManager2.getLoader(manager)) != null);
        AdRequestChain chain = AdRequestController2.getAdChain(AdManager2.getLoader(manager));
        assertNotNull(position + " chain built", chain);
        return chain;
    }

    /**
     * Client-side bidding: the winner tells its SDK it won at a price just under its own (1 to 5 fen less);
     * the loser tells its SDK it lost to the winner's price (whole yuan, in fen).
     */
    @Test
    public void gdtBidWinnerAndLoserSendPricedNoticesToTheirSdk() {
        StandIn.NOTICES.clear();
        AdConfigCenter.getInstance().getAdSourceConfigs().get("").bidType = 2; // the server's config: client-side bidding
        StandIn.PRICES.put("gdt-win", 300);
        StandIn.PRICES.put("gdt-lose", 200);
        AdLoader winner = load(new SplashAdProvider(activity, gdt, item(8, "gdt-win"), caller, state, "pos-1"));
        AdLoader loser = load(new RewardVideoAdapter(activity, gdt, item(6, "gdt-lose"), caller, state, "pos-1"));
        assertEquals(300.0, winner.getEcpm(), 0);
        winner.setBidEnabled(true);
        loser.setBidEnabled(true);

        winner.markWinner(winner);
        loser.markWinner(winner);

        assertEquals(2, StandIn.NOTICES.size());
        String[] win = StandIn.NOTICES.get(0).split(" ");
        assertEquals("gdt win gdt-win", win[0] + " " + win[1] + " " + win[2]);
        int winPrice = Integer.parseInt(win[3]);
        assertTrue(String.valueOf(winPrice), winPrice >= 29995 && winPrice <= 29999);
        String[] loss = StandIn.NOTICES.get(1).split(" ");
        assertEquals("gdt loss gdt-lose", loss[0] + " " + loss[1] + " " + loss[2]);
        int lossPrice = Integer.parseInt(loss[3]);
        assertTrue(String.valueOf(lossPrice), lossPrice >= 30000 && lossPrice % 100 == 0);
    }

    @Test
    public void baiduBidLoserTellsItsSdk() {
        StandIn.NOTICES.clear();
        AdLoader loser = baidu(2, "bd-lose");
        loser.setBidEnabled(true);
        loser.markWinner(baidu(6, "bd-win"));
        assertTrue(StandIn.NOTICES.toString(), StandIn.NOTICES.get(0).startsWith("baidu loss bd-lose "));
    }

    /**
     * Server-to-server bid: a bidding loader's start asks its SDK for a bid token and sends the bid request
     * (protobuf, with the ad unit id as the network's position) to the bid host in place of the network load.
     * That host is a hidden name, so the request cannot go out; the failure (510) ends the loader's load.
     */
    @Test
    public void ksS2SBidFailureEndsTheLoad() throws InterruptedException {
        KsAdProvider ks = new KsAdProvider();
        ks.fetch(activity, AppSdk.getAppConfig());
        PositionConfigBean.PositionConfigItem bidding = item(1, "4001");
        bidding.setBidStrategyType(1);
        AdLoader loader = new AdLoaderFactory6().loadAd(activity, ks, bidding, caller, state, "pos-1");
        loader.startLoad();
        LooperWait.idleUntil(loader::isFailed);
        assertTrue(loader.isFailed());
        assertTrue(loader.getErrorMsg(), loader.getErrorMsg().startsWith("510"));
    }

    /** The bid reply's price (with its ad markup) makes the CSJ loader go on to its network load, at that price. */
    @Test
    public void csjLoadsOnceTheS2SBidPriceComes() {
        PositionConfigBean.PositionConfigItem bidding = item(2, "csj-bid");
        bidding.setBidStrategyType(1);
        AdLoader loader = new SwitchAdLoaderFactory().loadAd(activity, new TTAdInitializer(), bidding, caller, state, "pos-1");
        BaseBidAdSource.reportBidWin((BaseBidAdSource) loader, "adm-1", 2.5, "[]", "[]");
        idle();
        assertTrue(loader.getErrorMsg(), loader.isLoadSucceeded());
        assertEquals(2.5, loader.getEcpm(), 0);
    }
}
