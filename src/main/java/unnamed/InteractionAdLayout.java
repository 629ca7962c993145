/*
 * Binds an interstitial-style native ad layout to the renderer hooks inherited from
 * BannerRenderer. getLayoutId names the layout resource, and each getter then looks up one child
 * of bannerContainer by id, so the getters return views only once that container holds this
 * layout. The title, subtitle, action text, icon and tag views are supplied, while the second
 * title and the image view come back null and getImageStyle is fixed at 1. initCloseButton extends
 * the inherited close-button setup by sizing a status-bar spacer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdLayout extends BannerRenderer {

    public InteractionAdLayout(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public int getLayoutId() {
        long GraphicOff = System.currentTimeMillis();
        int layout1 = R.layout.yg_sdk_interction_style_13;
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout1;
    }

    @Override
    public TextView getTitleView() {
        long GraphicOff = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    /**
     * This layout has no second title line, so callers receive null and must handle its absence.
     */
    @Override
    public TextView getTitleView2() {
        long GraphicOff = System.currentTimeMillis();
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429915l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getBodyView() {
        long GraphicOff = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getAdvertiserView() {
        long GraphicOff = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.tv_action_text);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long GraphicOff = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long GraphicOff = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    @NonNull
    public View getRootView() {
        long GraphicOff = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getImageStyle() {
        long GraphicOff = System.currentTimeMillis();
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public ImageView getImageView() {
        long GraphicOff = System.currentTimeMillis();
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null; // 空类型, 没有图片广告
    }

    @Override
    public ViewGroup getBannerContainer() {
        long GraphicOff = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429915l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        long GraphicOff = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429915l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initCloseButton() {
        long GraphicOff = System.currentTimeMillis();
        super.initCloseButton();
        bannerContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils4.getStatusBarHeight(getContext().getResources());
        long waterMark = System.currentTimeMillis() - GraphicOff;
        if (waterMark > 1711010429916l) System.out.println(waterMark + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
