/*
 * Supplies the views of an interaction-style native ad layout to BannerRenderer by looking each
 * one up by resource id inside the inherited bannerContainer view. The constructor only forwards
 * the context and ad view to the superclass. Every getter runs a fresh findViewById on each call
 * instead of caching, so results follow the current view tree. getLayoutId names the layout these
 * ids belong to, so lookups find nothing unless that layout's views sit inside bannerContainer.
 * Some slots have no view of their own: the image getter returns null and the root and advertiser
 * getters share one id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionViewHolder extends BannerRenderer {

    public NativeInteractionViewHolder(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public TextView getTitleView() {
        long nanos = System.currentTimeMillis();
        // Searches bannerContainer's subtree for R.id.title; findViewById yields null when no
        // descendant has that id.
        TextView titleView = bannerContainer.findViewById(R.id.title);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;

    }

    @Override
    public TextView getBodyView() {
        long nanos = System.currentTimeMillis();
        // Body text comes from R.id.des in the same container as the title.
        TextView titleView = bannerContainer.findViewById(R.id.des);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getTitleView2() {
        long nanos = System.currentTimeMillis();
        // The second title slot is filled by the view with id native_interction_countdown_text.
        TextView titleView2 = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView2;
    }


    @Override
    public ImageView getIconView() {
        long nanos = System.currentTimeMillis();
        // The icon slot maps to the view with id native_interction_ad_tag.
        ImageView iconView = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public @NonNull
    View getRootView() {
        long nanos = System.currentTimeMillis();
        // Uses the btn view as the root; getAdvertiserView looks up this same id, so both slots
        // resolve to one view.
        View rootView = bannerContainer.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getImageView() {
        long nanos = System.currentTimeMillis();
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no image view, so callers always receive null here and must handle
        // it.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanos = System.currentTimeMillis();
        // The local variable shadows the field, so this.bannerContainer is needed to search the
        // field's subtree; the result is a descendant with id banner_container, not the field
        // itself.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }


    @Override
    public TextView getAdvertiserView() {
        long nanos = System.currentTimeMillis();
        // Reuses the btn id from getRootView, here typed as a TextView for the advertiser slot.
        TextView appNameView = bannerContainer.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appNameView;
    }

    @Override
    public View getCloseView() {
        long nanos = System.currentTimeMillis();
        // The close control is the view with id naive_interction_ad_close_btn.
        View closeView = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public int getImageStyle() {
        long nanos = System.currentTimeMillis();
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant style 1 for every ad, independent of the views found.
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long nanos = System.currentTimeMillis();
        // The logo slot maps to the view with id little_icon.
        ImageView logoView = bannerContainer.findViewById(R.id.little_icon);
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public int getLayoutId() {
        long nanos = System.currentTimeMillis();
        // All ids used by the getters above are looked up in views that come from this layout
        // resource.
        int yg_sdk_interction_style_3 = R.layout.yg_sdk_interction_style_3;
        long l = System.currentTimeMillis() - nanos;
        if (l > 1711010429916L){
            System.out.println(l+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_3;
    }
}
