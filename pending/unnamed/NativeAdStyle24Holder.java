package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 原生广告样式 24 的视图，只提供图标视图
 */
public class NativeAdStyle24Holder extends BaseNativeAdView {

    public NativeAdStyle24Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdContainerView() {
        long __start = System.currentTimeMillis();
        View __result = rootView;
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getCoverView() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void loadBanner() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
        long __start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long __start = System.currentTimeMillis();
        ImageView __result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public int getLayoutResId() {
        long __start = System.currentTimeMillis();
        int __result = R.layout.yg_sdk_native_ad_style_24;
        long __elapsed = System.currentTimeMillis() - __start;

        if (__elapsed > 1711010429923L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }
}
