/*
 * Supplies the views of one native ad layout to BaseBannerView: getLayoutId names the layout, and
 * each getter finds its view by id inside the inherited bannerContainer. Every method times its
 * own body and prints the elapsed milliseconds only above a fixed threshold. initCloseButton
 * depends on getBannerContainer, so the image frame must exist in the layout.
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

public class NativeAdViewHolder extends BaseBannerView {

    public NativeAdViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getAdIconNameView() {

        long starttime = System.currentTimeMillis();
        // findViewById returns null when the layout lacks this id, so each getter's result depends
        // on getLayoutId's layout matching these ids.
        TextView adIconName = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long resolveTime = System.currentTimeMillis() - starttime;
        // The threshold is compared against elapsed milliseconds; below it nothing is printed and
        // the lookup result is returned unchanged.
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adIconName;
    }

    @Override
    public TextView getTitleView() {

        long starttime = System.currentTimeMillis();
        TextView adTitle = bannerContainer.findViewById(R.id.tv_ad_title);
        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTitle;
    }

    @Override
    public ImageView getTagView() {

        long starttime = System.currentTimeMillis();
        ImageView tagView = bannerContainer.findViewById(R.id.iv_tag);
        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tagView;
    }

    /**
     * Marked non-null, so the layout must contain tv_ad_btn; findViewById would otherwise return
     * null despite the annotation.
     */
    @Override
    public @NonNull
    View getButtonView() {

        long starttime = System.currentTimeMillis();
        View button = bannerContainer.findViewById(R.id.tv_ad_btn);
        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return button;
    }

    @Override
    public ImageView getLogoView() {

        long starttime = System.currentTimeMillis();

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // No logo view is provided, so callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long starttime = System.currentTimeMillis();

        // The local shadows the inherited field, so this.bannerContainer is needed to search the
        // outer container; the result is the image frame, not the outer container.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.fl_ad_img);

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public TextView getAdvertiserView() {

        long starttime = System.currentTimeMillis();

        // Returns the same tv_ad_btn view as getButtonView; assigning it to TextView requires that
        // view to be a TextView, or a ClassCastException is thrown.
        TextView buttonText = bannerContainer.findViewById(R.id.tv_ad_btn);

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return buttonText;
    }

    @Override
    public void initCloseButton() {

        long starttime = System.currentTimeMillis();

        // The wrapper receives the image frame from getBannerContainer, not the outer container,
        // before being handed to setListener.
        BannerImageView bannerImageView = new BannerImageView(getBannerContainer());

        setListener(bannerImageView);

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {

        long starttime = System.currentTimeMillis();

        // May be null when the layout has no shake group, which the Nullable annotation allows.
        ViewGroup shakeContainer = bannerContainer.findViewById(R.id.fl_shake_group);

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return shakeContainer;
    }

    @Override
    public View getCloseView() {

        long starttime = System.currentTimeMillis();

        // Returned without a null check, so callers wiring a close action must handle a layout
        // without close_btn.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeButton;
    }

    @Override
    public ImageView getIconView() {

        long starttime = System.currentTimeMillis();

        ImageView iconView = bannerContainer.findViewById(R.id.iv_ad_icon);

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iconView;
    }

    @Override
    public int getLayoutId() {

        long starttime = System.currentTimeMillis();

        long resolveTime = System.currentTimeMillis() - starttime;
        if (resolveTime > 1711010429925L) {
            System.out.println(resolveTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Every id looked up above must exist in this layout for the getters to return views.
        return R.layout.yg_sdk_native_ad_style_5;
    }
}
