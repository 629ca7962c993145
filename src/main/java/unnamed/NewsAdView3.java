/*
 * Banner-style native ad view for one news layout. It names its layout resource and looks up the
 * title, info, close button and banner container by id inside the inherited bannerContainer. The
 * body, icon, image and advertiser views return null for this style. initCloseButton wraps the
 * resolved container in a BannerImageView and installs it as the listener. Every method wraps its
 * work in the same timing block: it reads the clock before and after, and prints the elapsed time
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView3 extends BaseBannerView {

    public NewsAdView3(Context context, ViewGroup nativeAdViewContainer) {
        super(context, nativeAdViewContainer);
    }

    @Override
      public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Lookups search only inside bannerContainer, so the layout there must contain this id. A
        // missing id gives null, and the cast assumes the view is a TextView.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
     public TextView getBodyView() {
       long startTime = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
       if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       // This style supplies no body view, so callers always get null here.
       return null;
    }

    @Override
      public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
      public View getInfoView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
     public ImageView getImageView() {
       long startTime = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
       if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The ad's banner container is the news_single_img group found inside bannerContainer, not
        // bannerContainer itself.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
      public TextView getAdvertiserView() {
       long startTime = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
       if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return null;
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // This goes through getBannerContainer, so the layout must already be present in
        // bannerContainer when this runs.
        setListener(new BannerImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so any view type with the close_btn id can act as the close
        // control.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int  layoutId = R.layout.yg_sdk_native_ad_style_14;
        long elapsed = System.currentTimeMillis() - startTime; // 得到实际执行时间
        if (elapsed > 1711010429920L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
}
