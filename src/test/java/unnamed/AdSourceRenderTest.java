package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Template rendering of a self-rendered ad: the factory picks the style view for the style type, which
 * fills its layout from the ad data and hands its clickable views to the ad data (which passes them to
 * the network SDK).
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourceRenderTest {

    /** Ad data as a network wrapper gives it: texts, images, and the views registered for clicks. */
    static class PlainAd extends NativeAdData<String> {
        final List<View> registered = new ArrayList<>();

        PlainAd() {
            super("slot-1", null);
        }

        @Override
        public String getTitle() {
            return "Quiz prize";
        }

        @Override
        public String getDescription() {
            return "Answer and win";
        }

        @Override
        public List<String> getImageUrls() {
            return new ArrayList<>();
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getAdSource() {
            return "test";
        }

        @Override
        public boolean isDownloadable() {
            return false;
        }

        @Override
        public void destroy() {
        }

        @Override
        public void bindViews(ViewGroup adView, List<View> clickViews) {
            registered.addAll(clickViews);
        }
    }

    @Test
    public void styleViewFillsItsLayoutAndRegistersClickViews() {
        Context context = RuntimeEnvironment.getApplication();
        PlainAd ad = new PlainAd();
        // interstitial style 8 is the style-4 layout
        NativeAdLayout view = AdViewFactory.createViewOfType(8, context, new FrameLayout(context), ad, false);
        assertTrue(view instanceof InteractionStyle4View);

        view.setNativeDate(ad);

        assertEquals("Quiz prize", view.getTitleView().getText().toString());
        assertEquals("Answer and win", view.getBodyView().getText().toString());
        ViewGroup imageArea = view.getBannerContainer();
        assertSame(view, imageArea.getTag(com.yao.guang.R.id.tag_native_render));
        assertSame(view, ad.adInfo);
        assertTrue(ad.registered.contains(view.getTitleView()));
        TextView button = view.getAdvertiserView();
        assertNotNull(button);
        assertTrue(ad.registered.contains(button));
    }

    /** The single-image news style (35) registers its whole layout for clicks, not only its image area. */
    @Test
    public void newsStyleRegistersItsWholeLayout() {
        Context context = RuntimeEnvironment.getApplication();
        PlainAd ad = new PlainAd();
        NativeAdLayout view = AdViewFactory.createAdViewOfType(35, context, new FrameLayout(context), ad, false);

        view.setNativeDate(ad);

        assertTrue(ad.registered.contains(view.getContainer()));
    }

    /**
     * A video ad whose view has no height on the first layout pass (its media not yet prepared): the
     * banner waits for the video's size and then takes its ratio, not a collapsed container.
     */
    @Test
    public void videoBannerTakesTheVideoRatioOnceItHasASize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(400, 300));
        final int[] videoHeight = {0};
        View video = new View(activity) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), videoHeight[0]);
            }
        };
        PlainAd ad = new PlainAd() {
            @Override
            public View getAdView() {
                return video;
            }
        };
        new BannerImageView(container).bindNativeAd(ad);
        shadowOf(Looper.getMainLooper()).idle();

        videoHeight[0] = 200; // the media is prepared: 400 x 200
        video.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200, container.getLayoutParams().height);
    }
}
