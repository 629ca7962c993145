/*
 * Binds a news-style native ad layout to the slots the base banner view asks for. The title, body,
 * image frame and action button are looked up by id inside bannerContainer, while the tag, icon
 * and close slots return null. getRootView delegates to getActionButton, so both yield the tv_btn
 * view. initCloseButton builds its listener around the news image frame.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsBannerAdView extends BaseBannerView {

    /**
     * Adds no setup beyond the base constructor.
     */
    public NewsBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The body text comes from news_info and the title from news_title, both in the same layout.
     */
    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = bannerContainer.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = bannerContainer.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * This layout has no tag image, so the method returns null.
     */
    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Goes through getActionButton instead of a direct lookup, so an override of that method also
     * changes the root view.
     */
    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = this.getActionButton();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Selects the style-12 layout; every id looked up in this class is searched in it, and a
     * missing id makes its getter return null.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_12;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ret;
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
     * Returns the news_single_img frame inside bannerContainer, not the container field itself.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup vg = bannerContainer.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    /**
     * Looks up the tv_btn view, which getRootView also returns.
     */
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView tv = bannerContainer.findViewById(R.id.tv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Builds the BannerImageView around the news_single_img frame and passes true as an extra
     * constructor argument, then registers it through setListener.
     */
    @Override
    public void initCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new BannerImageView(this.getBannerContainer(), true));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null because this layout binds no close view.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711010429920L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
