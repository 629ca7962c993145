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
        public void onAdExpired() { events.add("show"); }
        public void onAdFailed(String msg) { events.add("fail"); }
        public void onAdImpression() { events.add("closing"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdReward() { events.add("reward"); }
        public void onAdStarted() { events.add("videoEnd"); }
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
        assertTrue(loader.getClass().getSimpleName() + " loaded " + loader.loadStarted + loader.loadFinished + loader.loadFailed + loader.getErrorMsg(), loader.isLoadSucceeded());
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
    private List<String> renderNative(AdLoader loader) {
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
        return events;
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

    private AdLoader gdtLoad(AdLoader loader) {
        return load(loader);
    }

    @Test
    public void gdtSplashBannerAndExpressFeedShowInTheContainer() {
        assertEquals(List.of("show", "click", "close"), showInContainer(
                gdtLoad(new SplashAdProvider(activity, gdt, item(8, "gdt-splash"), caller, state, "pos-1")), "gdt-splash"));
        assertEquals(List.of("show", "click", "close"), showInContainer(
                gdtLoad(new GdtBannerAdapter(activity, gdt, item(10, "gdt-banner"), caller, state, "pos-1")), "gdt-banner"));
        assertEquals(List.of("show", "click", "close"), showInContainer(
                gdtLoad(new ExpressNativeAd(activity, gdt, item(3, "gdt-express"), caller, state, "pos-1")), "gdt-express"));
    }

    @Test
    public void gdtRewardVideoAndInterstitialPlayInTheirActivity() {
        assertEquals(List.of("show", "videoEnd", "reward", "click", "closing", "close"), showFullScreen(
                gdtLoad(new RewardVideoAdapter(activity, gdt, item(6, "gdt-reward"), caller, state, "pos-1")), "gdt-reward"));
        assertEquals(List.of("show", "videoEnd", "click", "closing", "close"), showFullScreen(
                gdtLoad(new InterstitialAdAdapter(activity, gdt, item(12, "gdt-full"), caller, state, "pos-1")), "gdt-full"));
        assertEquals(List.of("show", "click", "close"), showFullScreen(
                gdtLoad(new GdtInterstitialAd(activity, gdt, item(9, "gdt-half"), caller, state, "pos-1")), "gdt-half"));
    }

    @Test
    public void gdtNativeAdIsRenderedByTheApp() {
        renderNative(
                gdtLoad(new GdtNativeUnifiedAd(activity, gdt, item(11, "gdt-native"), caller, state, "pos-1")));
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
}
