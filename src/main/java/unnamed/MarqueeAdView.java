/*
 * Binds a native ad to the style-28 layout, which holds a marquee, by exposing the child views the
 * base banner class asks for. The constructor styles the marquee once and keeps a reference to it.
 * Each getter looks its view up in bannerContainer by id on every call instead of caching it.
 * setAdVisible defers to the base class and then shows the marquee. The logo getter returns null,
 * and initCloseButton adds no setup of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class MarqueeAdView extends BaseBannerView {

    /**
     * Null when the inflated layout has no adMarqueeView; both the constructor and setAdVisible go
     * through this reference.
     */
    private final View marqueeView;

    public MarqueeAdView(Context context, ViewGroup contentAdView) {
        super(context, contentAdView);
        // Relies on the base constructor having set bannerContainer, because this lookup runs
        // right after super returns.
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // Styled only when present; the cast assumes that the view with this id is an
        // AdMarqueeView.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(
                    new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call, so the caller gets whatever view the container holds at that
        // moment.
        TextView result=bannerContainer.findViewById(R.id.tv_ad_title);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView result=bannerContainer.findViewById(R.id.tv_ad_desc);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result=bannerContainer.findViewById(R.id.iv_tag);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Found by the same tv_ad_btn id as getButtonView, so the root view and the button view
        // are the same view.
        View result=bannerContainer.findViewById(R.id.tv_ad_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setAdVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        super.setAdVisible(visible);

        // Shown after the base call whatever the value of visible; the show helper receives null
        // when the layout has no marquee.
        ViewUtils.show(marqueeView);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no logo view, so callers of getLogoView must handle null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner image frame fl_ad_img, not the outer bannerContainer itself, as the
        // banner container.
        ViewGroup result=bannerContainer.findViewById(R.id.fl_ad_img);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView result=bannerContainer.findViewById(R.id.tv_ad_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCloseButton() {
        // No close-button setup happens here; the close view is still exposed through
        // getCloseView.
        long startTime = System.currentTimeMillis();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View result=bannerContainer.findViewById(R.id.close_btn);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result=bannerContainer.findViewById(R.id.tv_ad_icon);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout that all the getters above look up their ids in.
        int result=R.layout.yg_sdk_native_ad_style_28;
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1711010429924L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
