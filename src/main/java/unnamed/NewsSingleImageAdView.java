/*
 * Binds a native ad to the style-15 single-image news layout by handing the base banner class the
 * views it needs, each found by id in bannerContainer on every call. The layout offers a title, a
 * body, a button and an image frame, and the icon, logo and close views come back null.
 * initCloseButton instead wraps the image frame in a BannerImageView with the style-15 corner
 * radius and passes it to setListener. getRootView reuses getButtonView, so the button also serves
 * as the root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends BaseBannerView {

    public NewsSingleImageAdView(Context context, ViewGroup contentAdView) {
        super(context, contentAdView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result=bannerContainer.findViewById(R.id.news_title);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView result=bannerContainer.findViewById(R.id.news_info);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getButtonView, so the root and the button are the same tv_btn view; the
        // timing here includes the nested getter's own timing.
        TextView result=getButtonView();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the news_single_img frame, which initCloseButton also wraps, so both depend on
        // that same id.
        ViewGroup result=bannerContainer.findViewById(R.id.news_single_img);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView result=bannerContainer.findViewById(R.id.tv_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the image frame must exist in the inflated layout before
        // this runs; the corner radius comes from a dimension resource converted to whole pixels.
        BannerImageView iv = new BannerImageView(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        // The new view is only passed to setListener; this class keeps no reference to it.
        setListener(iv);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no close view; the close-button hook above is used for the image
        // instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up above belongs to this layout, so a replacement layout must keep
        // news_title, news_info, news_single_img and tv_btn.
        int result=R.layout.yg_sdk_native_ad_style_15;
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429921L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
