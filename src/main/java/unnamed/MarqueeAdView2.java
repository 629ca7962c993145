/*
 * Binds a native ad layout that carries a marquee view to the slots the base banner view asks for.
 * Each getter either looks up one child of bannerContainer by id or returns null where the layout
 * has no such part. The constructor styles the marquee and hides it, and onVisibilityChange shows
 * it again, so the marquee stays hidden until the first visibility callback. getRootView and
 * getActionButton resolve to the same button view, and initCloseButton wraps the image frame
 * returned by getBannerContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class MarqueeAdView2 extends BaseBannerView {

    /**
     * Held as a plain View and cast to AdMarqueeView only where its styling methods are needed; it
     * is null when the layout has no adMarqueeView child.
     */
    private final View marqueeView;

    /**
     * The lookup runs after super(...) because it searches the inherited bannerContainer. A child
     * under that id that is not an AdMarqueeView would fail the casts with a ClassCastException.
     */
    public MarqueeAdView2(Context context, ViewGroup container, int style) {
        super(context, container);
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if(null != marqueeView) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Only styles 2 and 3 get extra colours. Style 2 passes one colour twice, style 3
            // passes three-stop top and bottom colour sets, and any other style only gets
            // setAdMarqueeViewStyle.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (style == 3) {
                int topColors[] = new int[]{0xffff639f, 0xfff74dff, 0xff9471fd};
                int bottomColors[] = new int[]{0xffa4f4ab, 0xfff3ff32, 0xffffa85f};
                ((AdMarqueeView) marqueeView).setMultiColors(topColors, bottomColors);
            }
            // Hidden at construction; onVisibilityChange is where it is shown again.
            ViewUtils.hide(marqueeView);
        }
    }

    /**
     * Returns null because this layout binds no body text view.
     */
    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView iv = bannerContainer.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * Returns the tv_ad_btn button, which is the same view getActionButton returns, rather than
     * the whole inflated layout.
     */
    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View tv = bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_11;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Shows the marquee on every call, whether isVisible is true or false, after the base class
     * has handled the change.
     */
    @Override
    public void onVisibilityChange(boolean isVisible) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onVisibilityChange(isVisible);
        ViewUtils.show(marqueeView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This layout has no icon view, so the method returns null.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the fl_ad_img frame found inside the bannerContainer field, not the field itself;
     * initCloseButton builds its listener around this frame.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup vg = bannerContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = bannerContainer.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Wraps the image frame from getBannerContainer in a BannerImageView and registers it through
     * setListener.
     */
    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new BannerImageView(this.getBannerContainer()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the layout has no fl_shake_group child, as findViewById does for a missing
     * id.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup shakeContainer = bannerContainer.findViewById(R.id.fl_shake_group);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View v = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * This layout has no logo view, so the method returns null; the tag image comes from iv_tag in
     * getTagView.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
