/*
 * Maps the views of the layout yg_sdk_native_ad_style_7 onto the BaseBannerView accessors, finding
 * each one by id inside bannerContainer. Each getter runs a fresh findViewById, so a getter
 * returns null when the layout lacks its id. getRootView and getCtaView resolve the same button
 * id, and getLogoView returns null, so this style has no logo view. initCloseButton wraps the
 * image frame from getBannerContainer in a BannerImageView and installs it as the listener.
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

public class NativeAdViewBinder extends BaseBannerView {

    /**
     * Construction is passed straight to BaseBannerView with the context and root.
     */
    public NativeAdViewBinder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getIconNameView() {
        long startTs = System.currentTimeMillis();
        // The search is scoped to bannerContainer, so only views inside this ad's container can be
        // found.
        TextView result = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTs = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTs = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTs = System.currentTimeMillis();
        // Resolves the same id as getCtaView, so the root view and the call-to-action button are
        // the same view.
        View result = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTs = System.currentTimeMillis();
        long elapsed1 = System.currentTimeMillis() - startTs;
        if (elapsed1 > 1711010429926L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style supplies no logo, so callers always receive null here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        // The result is the image frame found inside the bannerContainer field, not the field
        // itself.
        ViewGroup result = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed1 = System.currentTimeMillis() - startTs;
        if (elapsed1 > 1711010429926L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCtaView() {
        long startTs = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initCloseButton() {
        long startTs = System.currentTimeMillis();
        // The image frame is looked up at this point through getBannerContainer, and the
        // BannerImageView built around it becomes the listener.
        setListener(new BannerImageView(getBannerContainer()));
        long elapsed1 = System.currentTimeMillis() - startTs;
        if (elapsed1 > 1711010429926L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTs = System.currentTimeMillis();
        // May be null, as the annotation allows, when the layout holds no shake group.
        ViewGroup result = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTs = System.currentTimeMillis();
        // Returns null when the layout has no close_btn id.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTs = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711010429926L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTs = System.currentTimeMillis();
        // Names the layout whose ids every getter above searches for; a replacement layout must
        // carry the same ids or those getters return null.
        int result = R.layout.yg_sdk_native_ad_style_7;
        long elapsed1 = System.currentTimeMillis() - startTs;
        if (elapsed1 > 1711010429926L) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
