/*
 * Robolectric tests that start MainActivity and drive the quiz module's views through it: the
 * countdown ring, the in-page ad card, and the quiz web page with its video layer. The page tests
 * share one path. openQuizPage shows VideoWebViewFragment on a local asset page and fires
 * onPageFinished by hand. bridge sends a method and its data through DWebView.call and drains the
 * main looper. videoLayer reads the AnswerVideoView the page added. Time moves by idling the main
 * looper for set durations, or, in the timeout test, through a TestScheduler installed as RxJava's
 * computation scheduler and reset in finally.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.answer.video.AnswerVideoView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.view.TimeOutProgressBarView;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import wendu.dsbridge.DWebView;

/**
 * The quiz module's jobs, from the start (MainActivity) where the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /**
     * finished is a running total shared by all four phases, so each assertion expects the count
     * so far rather than a fresh count.
     */
    @Test
    public void timeoutRingFinishesAfterItsTimeUnlessCancelled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicInteger finished = new AtomicInteger();
        TimeOutProgressBarView ring = new TimeOutProgressBarView(activity);
        // A one-second countdown idled for 1100 ms leaves 100 ms of slack past its end.
        ring.startCountdown(1, 0, null, () -> { finished.incrementAndGet(); return null; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, finished.get());

        TimeOutProgressBarView cancelled = new TimeOutProgressBarView(activity);
        cancelled.startCountdown(1, 0, null, () -> { finished.incrementAndGet(); return null; });
        cancelled.cancel();
        // 1000 ms passes the cancelled countdown's one-second end, so the total staying at 1 shows
        // that cancel stopped its callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, finished.get());

        // a new countdown on the cancelled ring finishes again
        cancelled.startCountdown(1, 0, null, () -> { finished.incrementAndGet(); return null; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, finished.get());

        // a countdown started over a running one replaces it: only the new one finishes
        ring.startCountdown(3, 0, null, () -> { finished.incrementAndGet(); return null; });
        ring.startCountdown(1, 0, null, () -> { finished.incrementAndGet(); return null; });
        // 3100 ms also covers the replaced three-second countdown; a total of 3 rather than 4
        // shows that only the second start fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(3, finished.get());
    }

    /**
     * The title carries bold tags, and the expected text without them shows the card renders it as
     * HTML. The bar stays at 0 until the card is attached, then fills over progressTimeMillis:
     * 2000 ms, checked at 2100 ms.
     */
    @Test
    public void inPageAdCardShowsItsTextAndFillsItsBarOnceShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.title = "<b>Ad</b> break";
        bean.desc = "next question soon";
        bean.progressTimeMillis = 2000;
        AnswerAView card = new AnswerAView(activity);
        card.bindData(bean);
        ((FrameLayout) activity.findViewById(R.id.main_fragment_container)).addView(card);
        TextView title = card.findViewById(R.id.title_tv);
        ProgressBar bar = card.findViewById(R.id.progress_bar);
        assertEquals("Ad break", title.getText().toString());
        assertEquals(0, bar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(bar.getMax(), bar.getProgress());
    }

    /**
     * Same fill with the order reversed: the card is attached first and bound afterwards, so
     * binding alone must also start the fill.
     */
    @Test
    public void inPageAdCardBoundAfterItIsShownFillsItsBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AnswerAView card = new AnswerAView(activity);
        ((FrameLayout) activity.findViewById(R.id.main_fragment_container)).addView(card);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 2000;
        card.bindData(bean);
        ProgressBar bar = card.findViewById(R.id.progress_bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(bar.getMax(), bar.getProgress());
    }

    /**
     * The exam URLs are only compared as strings in these tests; nothing here fetches them.
     */
    private static final String EXAM1 = "http://127.0.0.1:9/exam1.mp4";
    private static final String EXAM2 = "http://127.0.0.1:9/exam2.mp4";
    // videoInit as the page sends it; its hidden keys ("" here) read the flags
    private static final String INIT = "{\"gameType\":0,\"height\":300,\"examGroupInfo\":{\"exams\":["
            + "{\"examId\":1,\"playUrl\":\"" + EXAM1 + "\"},{\"examId\":2,\"playUrl\":\"" + EXAM2 + "\"}]}}";

    /** The quiz page in its host: MainActivity shows VideoWebViewFragment, and its page finishes loading. */
    private static VideoQuanWebView openQuizPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoWebViewFragment fragment = new VideoWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CommonWebViewFragment.KEY_URL, "file:///android_asset/quiz.html");
        fragment.setArguments(args);
        activity.showMainFragment(fragment);
        VideoQuanWebView page = activity.findViewById(R.id.video_quan_web_view);
        // Robolectric's WebView does not finish loading the page, so the fragment's own
        // WebViewClient is called directly to run its page-loaded path.
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), "file:///android_asset/quiz.html");
        return page;
    }

    /** What the page's dsBridge.call(method, data) reaches. */
    private static void bridge(VideoQuanWebView page, String method, String data) {
        ((DWebView) page.getWebView()).call(method, "{\"data\":" + data + "}");
        // Running the posted main-looper work lets callers assert on the bridge call's effects
        // right after it returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AnswerVideoView videoLayer(VideoQuanWebView page) {
        ViewGroup container = page.findViewById(R.id.container_fl);
        // Null means the page added no layer yet, which the unreadable-videoInit test relies on;
        // otherwise the first child is taken as the layer.
        return container.getChildCount() == 0 ? null : (AnswerVideoView) container.getChildAt(0);
    }

    @Test
    public void quizPageBuildsItsVideoLayerOnVideoInitAndPlaysTheFirstExamWhenShown() {
        VideoQuanWebView page = openQuizPage();
        assertEquals("file:///android_asset/quiz.html", shadowOf(page.getWebView()).getLastLoadedUrl());
        bridge(page, "videoInit", INIT);
        AnswerVideoView layer = videoLayer(page);
        // INIT's height of 300 is in dp, so the layer's pixel height is 300 × density. At density
        // 2.0 that is 600 px, and the delta of 1 allows for rounding.
        assertEquals(300 * page.getResources().getDisplayMetrics().density, layer.getLayoutParams().height, 1);
        bridge(page, "videoShow", "{\"\":true}");
        // Showing the layer plays the first exam of the group, EXAM1.
        assertEquals(EXAM1, layer.getVideoView().getUrl());
    }

    @Test
    public void newChallengeDataReplacesTheExamsTheLayerPlays() {
        VideoQuanWebView page = openQuizPage();
        bridge(page, "videoInit", INIT);
        String exam3 = "http://127.0.0.1:9/exam3.mp4";
        // The new group holds a single exam, so after showing, the layer plays exam3 instead of
        // EXAM1.
        bridge(page, "setNewChallengeData", "{\"gameType\":0,\"examGroupInfo\":{\"exams\":[{\"examId\":3,\"playUrl\":\"" + exam3 + "\"}]}}");
        bridge(page, "videoShow", "{\"\":true}");
        assertEquals(exam3, videoLayer(page).getVideoView().getUrl());
    }

    @Test
    public void resetCallWithoutDataIsAnsweredWithoutFailure() throws Exception {
        VideoQuanWebView page = openQuizPage();
        // The bridge helper is skipped so the call's return value can be read; code 0 in it marks
        // success even though no data field was sent.
        String answer = ((DWebView) page.getWebView()).call("resetVideoAnswer", "{}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
    }

    @Test
    public void unreadableVideoInitLeavesThePageWithoutVideoLayer() {
        VideoQuanWebView page = openQuizPage();
        // examGroupInfo is a string where an object is expected; the call must add no layer and
        // throw nothing out of the bridge.
        bridge(page, "videoInit", "{\"examGroupInfo\":\"not a group\"}");
        assertNull(videoLayer(page));
    }

    @Test
    public void touchesReachTheVideoOnlyOutsideTheAreasThePageDisables() {
        VideoQuanWebView page = openQuizPage();
        bridge(page, "videoInit", INIT);
        AtomicInteger touches = new AtomicInteger();
        videoLayer(page).setOnTouchListener((v, e) -> { touches.incrementAndGet(); return false; });
        bridge(page, "videoCanAnswer", "{\"\":true}");
        // One disabled rectangle, 100 × 100 dp at the origin, sent as a JSON string inside the
        // data.
        bridge(page, "videoDisableTouchArea", "{\"\":\"[{\\\"x\\\":0,\\\"y\\\":0,\\\"w\\\":100,\\\"h\\\":100}]\"}");
        // 50 dp falls inside the rectangle; inside * 3 is 150 dp, which falls outside it.
        float inside = 50 * page.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // Robolectric's WebView has no size and takes no touch, so each touch also falls through to the layer
        // once; the page hands it a second copy only outside the disabled areas
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, inside, inside, 0));
        // Inside the disabled area only the fall-through touch arrives, so the count is 1.
        assertEquals(1, touches.get());
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, inside * 3, inside * 3, 0));
        // Outside the area two more touches arrive, the fall-through and the page's copy, giving 1
        // + 2 = 3.
        assertEquals(3, touches.get());
    }

    @Test
    public void unansweredExamTimesOutAfter30sAndAnAnsweredOneMovesOnWhenItsClipEnds() {
        TestScheduler clock = new TestScheduler();
        // The exam timer now runs on clock and moves only with advanceTimeBy; trampoline runs io
        // work at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            VideoQuanWebView page = openQuizPage();
            bridge(page, "videoInit", INIT);
            bridge(page, "videoShow", "{\"\":true}");
            AnswerVideoView layer = videoLayer(page);
            String examStarted = shadowOf(page.getWebView()).getLastLoadedUrl();
            // At 29 s the exam is still unanswered. The 30th second marks it answered and loads a
            // new URL in the page, so the last loaded URL differs from examStarted.
            clock.advanceTimeBy(29, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(layer.getAnswered());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(layer.getAnswered());
            assertNotEquals(examStarted, shadowOf(page.getWebView()).getLastLoadedUrl());

            // pageSelect moves the quiz on, but the layer keeps EXAM1 until its clip completes;
            // onCompletion then advances it to EXAM2.
            bridge(page, "pageSelect", "{\"correctTotal\":1,\"exams\":[]}");
            assertEquals(EXAM1, layer.getVideoView().getUrl());
            layer.getVideoView().onCompletion();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(EXAM2, layer.getVideoView().getUrl());
        } finally {
            // Resetting restores the default schedulers so later tests do not run their timers on
            // clock.
            RxJavaPlugins.reset();
        }
    }

    // The gate runs as far as its hidden strings let it: its statement texts are "" (creating it stops at the
    // bold span over their first characters), and its denial time goes under the key "" that AppPrefs reads
    // as a boolean.
    @Test
    public void startAsksThePermissionGateWhileNothingIsGranted() {
        // Clearing the static first keeps a callback left by another test from satisfying the
        // assertion.
        AnswerCheckPermissionActivity.mAnswerPermissionCallback = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        // the gate is started (through utilcode's ActivityUtils, on the app it first saw) with the start's callback
        assertNotNull(AnswerCheckPermissionActivity.mAnswerPermissionCallback);
    }
}
