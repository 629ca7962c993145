/*
 * Fills a banner ad template: it names one layout resource and looks up the title, description, ad
 * tag, icon, button, click area and inner container views by id inside the inherited
 * bannerContainer. Logo and extra views are not supplied and come back as null. getAdvertiserView
 * styles the button from two fields, so setGradientColors and setButtonTextColor must be called
 * before it for their values to show. initCloseButton wraps the inner container in a
 * BannerImageView, gives it the image style from getImageStyle and passes it to the inherited
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.banner_render.ImageStyle;

/**
 * 横幅样式渲染者。
 */
public class BannerAdRenderer extends BaseBannerView {

    /**
     * 按钮文本颜色。
     */
    private int   buttonTextColor   = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * 按钮背景的渐变色。
     */
    private int[] gradientColors    = new int[]{-703155, -3656204};

    /**
     * Both arguments go straight to BaseBannerView; this class never assigns bannerContainer
     * itself, so the getters below depend on the base class having set it.
     */
    public BannerAdRenderer(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * 获取渲染layout id。
     *
     * @return layoutId。
     */
    @Override
    public int getLayoutId() {
        long t1 = System.currentTimeMillis();
        // Every id the getters look up (ad_title, ad_des, ad_tag, ad_icon, ad_btn, click_view,
        // ad_view_container) must exist in this layout, because each getter casts the findViewById
        // result directly to its view type.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * 获取图片样式。
     */
    @ImageStyle
    public int getImageStyle() {
        long t1 = System.currentTimeMillis();
        // initCloseButton passes this value to BannerImageView.setImageStyle; changing it changes
        // the style of that view only.
        int is = 2;
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return is;
    }

    /**
     * 获取标题view。
     *
     * @return 标题view。
     */
    @Override
    public TextView getTitleView() {
        long t1 = System.currentTimeMillis();
        // The lookup runs again on every call; no found view is kept in a field.
        TextView tv =  (TextView) bannerContainer.findViewById(R.id.ad_title);
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * 获取描述view。
     *
     * @return 描述view。
     */
    @Override
    public TextView getBodyView() {
        long t1 = System.currentTimeMillis();
        TextView tv = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * 获取广告标识view。
     *
     * @return 广告标识view。
     */
    @Override
    public ImageView getTagView() {
        long t1 = System.currentTimeMillis();
        ImageView iv = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * 返回点击区域view。
     *
     * @return 需要设置相关点击事件的View。
     */
    @Override
    public @NonNull View getRootView() {
        long t1 = System.currentTimeMillis();
        // The view with id click_view is returned as the click area, not the whole inflated
        // layout.
        View  v = bannerContainer.findViewById(R.id.click_view);
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 获取商标View
     *
     * @return null
     */
    @Override
    public ImageView getLogoView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no logo view, so callers receive null and must handle it.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1 = System.currentTimeMillis();
        // The result is the inner child ad_view_container, not the inherited bannerContainer
        // field; initCloseButton builds its BannerImageView on this child.
        ViewGroup vg = (ViewGroup) bannerContainer.findViewById(R.id.ad_view_container);
        long t2 = System.currentTimeMillis();

        long cost = t2-t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    /**
     * 设置渐变色。
     * @param colors 渐变颜色[]。
     */
    public void setGradientColors(int[] colors) {
        //防止空指针。
        long t1 = System.currentTimeMillis();
        // A null or empty array leaves the current colors unchanged; an array of two or more is
        // stored by reference, so later changes to the caller's array show up in the next
        // getAdvertiserView call.
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1 ){
            // A single color is doubled into a start and end stop, so {c} becomes {c, c} and the
            // button gets a solid fill of c.
            gradientColors = new int[]{colors[0], colors[0]};
        }
        long t2 = System.currentTimeMillis();

        long cost = t2 - t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取按钮view。
     * @return 按钮view。
     */
    @Override
    public TextView getAdvertiserView() {
        long t1 = System.currentTimeMillis();
        TextView tv = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        // A new GradientDrawable is built on each call, running bottom-left to top-right across
        // the current gradientColors as a rounded rectangle; a later setGradientColors affects
        // only the next call.
        if (gradientColors != null && gradientColors.length > 1) {
            Drawable drawable;
            //按钮背景为圆角渐变色。
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(TimedConverter.convertTimedAlt(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            drawable = gradientDrawable;
            // This replaces any background the layout declared for ad_btn.
            tv.setBackground(drawable);
        }

        // 0 counts as unset: after setButtonTextColor(0) the layout's own text color stays, so
        // fully transparent black cannot be applied through this field.
        if (buttonTextColor != 0 ) {
            tv.setTextColor(buttonTextColor);
        }

        long t2 = System.currentTimeMillis();

        long cost = t2 - t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tv;
    }

    /**
     * 渲染横幅样式特殊View
     */
    @Override
    public void initCloseButton() {
        long t1 = System.currentTimeMillis();
        // getBannerContainer repeats the ad_view_container lookup here; the image style is set
        // before setListener receives the view.
        BannerImageView imageView = new BannerImageView(getBannerContainer());
        imageView.setImageStyle(getImageStyle());
        setListener(imageView);
        long t2 = System.currentTimeMillis();

        long cost = t2 - t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取特殊View。
     *
     * @return null。
     */
    @Override
    public View getExtraView() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();

        long cost = t2 - t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template supplies no extra view, so callers receive null.
        return null;
    }

    /**
     * 设置按钮文本颜色。
     * @param color color。
     */
    public void setButtonTextColor(int color) {
        long t1 = System.currentTimeMillis();
        // The color is only stored here; it reaches the button the next time getAdvertiserView
        // runs.
        this.buttonTextColor = color;
        long t2 = System.currentTimeMillis();

        long cost = t2 - t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告icon图标view。
     *
     * @return 广告icon图标view。
     */
    @Override
    public ImageView getIconView() {
        long t1 = System.currentTimeMillis();
        // Like the other getters, this finds ad_icon afresh inside bannerContainer on each call.
        ImageView tb = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long t2 = System.currentTimeMillis();

        long cost = t2 - t1;
        if (cost > 1711010429928L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tb;
    }

}
