/*
 * Binds one native ad layout to the slots BaseBannerView asks for: it names the layout resource,
 * and each getter looks up a view by id inside the inherited bannerContainer. The lookups return
 * views only once bannerContainer holds that layout; otherwise findViewById yields null, and a
 * cast throws ClassCastException if an id belongs to another view type. Every method times its own
 * body with System.currentTimeMillis and prints the elapsed value only when it is above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle6Holder extends BaseBannerView {

    public NativeAdStyle6Holder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutId() {
        // The same timing wrapper repeats in every method. The print fires only if the body takes
        // longer than 1711010429926 ms, which is over fifty years, and it never changes the
        // returned value.
        long timestamp = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timestamp = System.currentTimeMillis();
        // fl_ad_img is the area handed back as the banner container, and initCloseButton relies on
        // this lookup.
        ViewGroup container = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void initCloseButton() {
        long timestamp = System.currentTimeMillis();
        // Wraps the banner container in a BannerImageView and registers it through setListener, so
        // the container must already be findable when this runs.
        setListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long timestamp = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public TextView getTitleView() {
        long timestamp = System.currentTimeMillis();
        TextView title = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getBodyView() {
        long timestamp = System.currentTimeMillis();
        TextView desc = (TextView) bannerContainer.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public ImageView getTagView() {
        long timestamp = System.currentTimeMillis();
        // In this layout the ad tag is an ImageView, so the cast is to ImageView rather than
        // TextView.
        ImageView tag = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @NonNull
    @Override
    public View getRootView() {
        long timestamp = System.currentTimeMillis();
        // The root view reported here is the action button itself, obtained through getButtonView,
        // not the layout's outer container.
        TextView action = getButtonView();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    @Override
    public ImageView getLogoView() {
        long timestamp = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no logo view, so callers always receive null and must handle its
        // absence.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long timestamp = System.currentTimeMillis();
        TextView button = (TextView) bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getIconView() {
        long timestamp = System.currentTimeMillis();
        ImageView icon = (ImageView) bannerContainer.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }
}
