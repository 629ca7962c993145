package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 原生广告样式 2 的视图，构造函数总是抛出异常
 */
public class NativeAdStyle2Holder extends BaseNativeAdView {

    public NativeAdStyle2Holder(Context context, ViewGroup container) {
        super(context, container);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long __start = System.currentTimeMillis();
        TextView __result = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public TextView getDescriptionView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long __start = System.currentTimeMillis();
        ImageView __result = (ImageView) rootView.findViewById(R.id.ad_tag);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @NonNull
    @Override
    public View getAdContainerView() {
        long __start = System.currentTimeMillis();
        TextView __result = getActionButton();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getCoverView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __start = System.currentTimeMillis();
        ViewGroup __result = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public TextView getActionButton() {
        long __start = System.currentTimeMillis();
        TextView __result = (TextView) rootView.findViewById(R.id.default_btn);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public void loadBanner() {
        long __start = System.currentTimeMillis();
        loadBannerImage(new BannerImageView(getBannerContainer()));
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long __start = System.currentTimeMillis();
        View __result = rootView.findViewById(R.id.close_btn);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getIconView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long __start = System.currentTimeMillis();
        int __result = R.layout.yg_sdk_native_ad_style_2;
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429913L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
