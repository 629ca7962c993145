/*
 * Maps the roles of a banner ad view onto the views of the style 6 layout, looking each one up by
 * id inside bannerContainer every time a getter runs. Nothing is cached, so a getter finds a view
 * only when that container already holds it. The icon and image roles have no view here and return
 * null, and close-button setup does nothing. setNativeDate lets the base class bind the ad data
 * first, then fills a second set of views (small app icon, second title and second subtitle) from
 * the same data. Every method wraps its body in the same timing block, whose finally clause runs
 * after the return value is computed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle6View extends BaseBannerView {

    public InteractionStyle6View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // slowStamp is taken before the lookup and the finally block computes elapsed
        // milliseconds, printing only when that exceeds the fixed constant; since it sits in
        // finally, it never changes the returned view or swallows an exception.
        long slowStamp = System.currentTimeMillis();
        try {
            return (TextView) bannerContainer.findViewById(R.id.title);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429918L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getBodyView() {
        long slowStamp = System.currentTimeMillis();
        try {
            // The body role is served by sub_title, not by sub_title_2, which setNativeDate fills
            // separately.
            return (TextView) bannerContainer.findViewById(R.id.sub_title);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429918L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView2() {
        long slowStamp = System.currentTimeMillis();
        try {
            // The second title role returns the view with id sceneAdSdk_count_down_close, so text
            // written through this getter goes into that view.
            return (TextView) bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429918L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long slowStamp = System.currentTimeMillis();
        try {
            // There is no icon view for this role; the small app icon is instead loaded directly
            // into iv_app_icon_small in setNativeDate.
            return null;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429918L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public @NonNull View getRootView() {
        long slowStamp = System.currentTimeMillis();
        try {
            // The root role is the bottom_container child, so the root handed out is that sub-tree
            // rather than the whole inflated layout.
            return bannerContainer.findViewById(R.id.bottom_container);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long slowStamp = System.currentTimeMillis();
        try {
            // No main image view exists in this layout, so this role always yields null.
            return null;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long slowStamp = System.currentTimeMillis();
        try {
            // Returns the fl_empty_ad_container child found inside the bannerContainer field, not
            // the field itself; the two share a name but are different views.
            return (ViewGroup) bannerContainer.findViewById(R.id.fl_empty_ad_container);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long slowStamp = System.currentTimeMillis();
        try {
            // The advertiser role maps to the tv_view view.
            return (TextView) bannerContainer.findViewById(R.id.tv_view);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429918L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initCloseButton() {
        long slowStamp = System.currentTimeMillis();
        // There is no super call, so any base-class close-button setup is skipped for this layout,
        // while getCloseView still exposes iv_close.
        try {
            // do nothing;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long slowStamp = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.iv_close);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429918L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long slowStamp = System.currentTimeMillis();
        try {
            return (ImageView) bannerContainer.findViewById(R.id.icon);
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long slowStamp = System.currentTimeMillis();
        try {
            // This layout must contain every id the getters above look up.
            return R.layout.yg_sdk_interction_style_6;
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        long slowStamp = System.currentTimeMillis();
        try {
            // The base class binds the data first, and the second set of views is filled
            // afterwards.
            super.setNativeDate(nativeDate);
            // A null ad skips the extra binding, but the base call above has still received the
            // null.
            if (nativeDate != null) {
                // The icon URL goes into iv_app_icon_small with default image options. The title
                // and description go into title_2 and sub_title_2, which are separate from the
                // views the title and body getters return.
                ImageLoader.getInstance().loadImage(nativeDate.getIconUrl(), (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small), ImageOptions.defaultOptions());
                ((TextView) bannerContainer.findViewById(R.id.title_2)).setText(nativeDate.getTitle());
                ((TextView) bannerContainer.findViewById(R.id.sub_title_2)).setText(nativeDate.getDescription());
            }
        } finally {
            long slowEnd = System.currentTimeMillis() - slowStamp;
            if (slowEnd > 1711010429919L) System.out.println(slowEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
