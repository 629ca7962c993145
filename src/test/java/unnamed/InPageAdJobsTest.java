package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

/** The in-page ad: the page's JS bridge -> CPOnSPage2 -> AdLoader2 -> AdSlotController -> the SDK's loader chain. */
@RunWith(RobolectricTestRunner.class)
public class InPageAdJobsTest {

    private Activity activity;

    private FrameLayout answerContainer;

    private final List<String> progress = new ArrayList<>();

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerContainer = new FrameLayout(activity);
        activity.setContentView(answerContainer);
        // The SDK's debug "no ad" check compares hidden strings ("" equals ""), so it would always skip the ad
        FeatureFlags2.setPauseEnabled(false);
        // Every hidden preference key is "" in the file "": the start stores a launch time (a long) there, which
        // the config client's ConfigManager then reads as a string (the SDK keeps the first test's application)
        AppSdk.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    /** The page's container as the quiz web view gives it to the bridge. */
    private VideoContainer pageContainer() {
        return new VideoContainer() {
            public ViewGroup getAnswerContainer() { return answerContainer; }
            public void setVisible(boolean visible) { }
            public List<DisableTouchAreaBean> getDisabledTouchAreas() { return Collections.emptyList(); }
            public void onTouchEnabledChanged(boolean enabled) { }
            public void onInitBean(VideoInitBean bean) { }
            public void onDisableTouchAreas(List<? extends DisableTouchAreaBean> areas) { }
            public String getContainerSize() { return ""; }
            public void loadInitBean(VideoInitBean initBean) { }
            public void onVideoVisibleChanged(boolean visible) { }
            public void onAnswerCallback(AnswerWebCallbackBean bean) { }
            public void guideAnswer(boolean guide) { }
            public List<DisableTouchAreaBean> getSelectionBoxes() { return Collections.emptyList(); }
            public void resetAnswer() { }
        };
    }

    private final CompletionHandler<String> pageCallback = new CompletionHandler<String>() {
        public void complete(String retValue) { }
        public void complete() { }
        public void setProgressData(String value) { progress.add(value); }
    };

    /**
     * The page asks for an in-page ad for a position with no config (the config request's host is a hidden
     * string, and nothing is cached): the popup is put over the answer area, the chain's failure comes back
     * to the page's callback as progress, and the popup is taken away.
     */
    @Test
    public void pageAdWithoutConfigReportsFailureToThePageAndRemovesThePopup() throws Exception {
        VideoWebInterface bridge = new VideoWebInterface();
        bridge.setContainer(pageContainer());

        // The position and the load timeout are read under one hidden key: a numeric position id gives a
        // timeout (600 s) long past this test, so what comes back is the chain's own answer
        bridge.showSplashInnerA(new JSONObject().put("", "600000"), pageCallback);
        assertSame(CPOnSPage2.class, answerContainer.getChildAt(0).getClass());

        LooperWait.idleUntil(() -> progress.size() >= 1);
        assertEquals(1, progress.size());
        assertEquals(0, answerContainer.getChildCount());
    }

    /** The page takes its in-page ad away again: the popup leaves the answer area. */
    @Test
    public void pageHidesItsAdPopup() throws Exception {
        VideoWebInterface bridge = new VideoWebInterface();
        bridge.setContainer(pageContainer());
        bridge.showSplashInnerA(new JSONObject().put("", "600000"), pageCallback);
        assertEquals(1, answerContainer.getChildCount());

        bridge.hideSplashInnerA(new JSONObject());
        assertEquals(0, answerContainer.getChildCount());
    }

    /** The ad manager reports an error without an error object: the slot's callback still gets the error. */
    @Test
    public void errorWithoutItsObjectReachesTheSlotCallback() throws Exception {
        List<NamedValue> errors = new ArrayList<>();
        AdSlot2 slot = new AdSlot2();
        slot.setContext(activity);
        slot.setId("600000");
        slot.setCallback(new AdCallback() {
            @Override public void onAdError(NamedValue error) { errors.add(error); }
        });
        AdSlotController controller = new AdSlotController(slot);
        java.lang.reflect.Field manager = AdSlotController.class.getDeclaredField("adController");
        manager.setAccessible(true);
        AdManager2.getCallback((AdManager2) manager.get(controller)).onSaved(null);
        assertEquals(1, errors.size());
    }
}
