package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.view.TimeOutProgressBarView;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The quiz module's jobs, from the start (MainActivity) where the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    @Test
    public void timeoutRingFinishesAfterItsTimeUnlessCancelled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicInteger finished = new AtomicInteger();
        TimeOutProgressBarView ring = new TimeOutProgressBarView(activity);
        ring.startCountdown(1, 0, null, () -> { finished.incrementAndGet(); return null; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, finished.get());

        TimeOutProgressBarView cancelled = new TimeOutProgressBarView(activity);
        cancelled.startCountdown(1, 0, null, () -> { finished.incrementAndGet(); return null; });
        cancelled.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, finished.get());
    }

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
}
