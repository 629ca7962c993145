/*
 * Checks that a page's resetVideoAnswer call, sent through the DSBridge web view, reaches the
 * video layer and clears its answered flag. The test hosts VideoWebViewFragment in a bare
 * FragmentActivity, runs the page-finished step by hand, and sends videoInit so a layer appears in
 * container_fl. It then marks that layer answered and sends the reset.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.answer.R;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.video.BaseAnswerVideoView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/**
 * Interfaces whose caller and implementer use two vocabularies, joined so the caller's calls reach the implementer.
 */
@RunWith(RobolectricTestRunner.class)
public class InterfaceJoinsTest {

    /** The page's resetVideoAnswer (VideoContainer.resetAnswer) reaches the video layer's resetAnswerState. */
    @Test
    public void pageResetOfTheAnswerLetsTheVideoLayerBeAnsweredAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoWebViewFragment fragment = new VideoWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CommonWebViewFragment.KEY_URL, "file:///android_asset/quiz.html");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        VideoQuanWebView page = activity.findViewById(R.id.video_quan_web_view);
        // Robolectric's web view loads no page, so the client's page-finished handling is invoked
        // directly before any bridge call.
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), "file:///android_asset/quiz.html");
        DWebView web = (DWebView) page.getWebView();
        web.call("videoInit", "{\"data\":{\"gameType\":0,\"examGroupInfo\":{\"exams\":[{\"examId\":1,\"playUrl\":\"http://127.0.0.1:9/a.mp4\"}]}}}");
        // Idling the main looper lets work posted by videoInit run, so the layer exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BaseAnswerVideoView layer = (BaseAnswerVideoView) ((ViewGroup) page.findViewById(R.id.container_fl)).getChildAt(0);
        // Starting from answered makes the final assertFalse meaningful; a fresh layer could
        // already read false.
        layer.setAnswered(true);

        web.call("resetVideoAnswer", "{\"data\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layer.getAnswered());
    }
}
