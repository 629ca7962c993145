/*
 * Maps a native ad banner on layout yg_sdk_native_ad_style_10 to the view accessors BaseBannerView
 * asks for. Each accessor finds a child of bannerContainer by id, or returns null where this
 * layout has no such view (body, icon, corner). The constructor sets the marquee view's style and
 * colors and hides it, and onVisibilityChanged shows it again after the base class has handled the
 * change. Every method is wrapped in a timing check that prints only above a fixed threshold.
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
import com.yao.guang.pack.view.AdMarqueeView;

public class AdMarqueeHolder extends BaseBannerView {
   /**
    * Field initializers run after the super constructor returns, so bannerContainer is already set
    * by BaseBannerView; the lookup gives null if the layout lacks the id, which the constructor
    * checks.
    */
   private final View marqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);

   /**
    * Style 2 sets a two-entry color array, style 3 sets two three-entry arrays, and any other
    * style only sets the style. The negative ints are opaque ARGB colors in signed form.
    */
   public AdMarqueeHolder(Context context, ViewGroup container, int style) {
      super(context, container);
      if (this.marqueeView != null) {
         ((AdMarqueeView)this.marqueeView).setAdMarqueeViewStyle(style);
         if (style == 2) {
            ((AdMarqueeView)this.marqueeView).setColors(new int[]{-25423, -25423});
         } else if (style == 3) {
            ((AdMarqueeView)this.marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
         }

         // The marquee stays hidden for every style until onVisibilityChanged runs.
         ViewUtils.hide(this.marqueeView);
      }

   }

   /**
    * Null: this layout supplies no body text view.
    */
   @Override
   public TextView getBodyView() {
      // The elapsed time is measured around a plain return, and the print runs only when it passes
      // the fixed threshold; the other methods repeat this pattern.
      long currentTimeMillis = System.currentTimeMillis();
      TextView result = null;
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public TextView getTitleView() {
      long currentTimeMillis = System.currentTimeMillis();
      TextView result = (TextView)this.bannerContainer.findViewById(R.id.tv_ad_title);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public ImageView getTagView() {
      long currentTimeMillis = System.currentTimeMillis();
      ImageView result = (ImageView)this.bannerContainer.findViewById(R.id.iv_tag);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   @NonNull
   public View getRootView() {
      long currentTimeMillis = System.currentTimeMillis();
      View result = this.bannerContainer.findViewById(R.id.tv_ad_btn);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Shows the marquee on every change, whether visible is true or false.
    */
   @Override
   public void onVisibilityChanged(boolean visible) {
      long currentTimeMillis = System.currentTimeMillis();
      super.onVisibilityChanged(visible);
      ViewUtils.show(this.marqueeView);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Null: this layout has no icon view.
    */
   @Override
   public ImageView getIconView() {
      long currentTimeMillis = System.currentTimeMillis();
      ImageView result = null;
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * The ad image frame fl_ad_img, which initCloseButton also wraps.
    */
   @Override
   public ViewGroup getBannerContainer() {
      long currentTimeMillis = System.currentTimeMillis();
      ViewGroup result = (ViewGroup)this.bannerContainer.findViewById(R.id.fl_ad_img);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public TextView getActionTextView() {
      long currentTimeMillis = System.currentTimeMillis();
      TextView result = (TextView)this.bannerContainer.findViewById(R.id.tv_ad_btn);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Builds a BannerImageView around the container from getBannerContainer and sets it as the
    * listener.
    */
   @Override
   public void initCloseButton() {
      long currentTimeMillis = System.currentTimeMillis();
      this.setListener(new BannerImageView(this.getBannerContainer()));
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * May return null when the layout has no fl_shake_group.
    */
   @Override
   @Nullable
   public ViewGroup getShakeContainer() {
      long currentTimeMillis = System.currentTimeMillis();
      ViewGroup result = (ViewGroup)this.bannerContainer.findViewById(R.id.fl_shake_group);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public View getCloseView() {
      long currentTimeMillis = System.currentTimeMillis();
      View result = this.bannerContainer.findViewById(R.id.close_btn);
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Null: this layout has no corner view.
    */
   @Override
   public ImageView getCornerView() {
      long currentTimeMillis = System.currentTimeMillis();
      ImageView result = null;
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * The layout the base class inflates; every id looked up above must exist in it, or the lookups
    * return null.
    */
   @Override
   public int getLayoutId() {
      long currentTimeMillis = System.currentTimeMillis();
      int result = R.layout.yg_sdk_native_ad_style_10;
      long duration = System.currentTimeMillis() - currentTimeMillis;
      if (duration > 1711010429919L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }
}
