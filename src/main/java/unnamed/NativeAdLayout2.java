/*
 * Supplies the views for one native ad style: getLayoutId names the layout resource, and the
 * getters find the title, subtitle, ad tag, content container and shake container inside the
 * inherited bannerContainer. The icon, body, action and logo getters return null, so this style
 * has none of those views. Every method also times its own body with System.currentTimeMillis and
 * prints the elapsed milliseconds plus a decoded suffix only when that time exceeds a fixed
 * constant.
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

public class NativeAdLayout2 extends BaseBannerView {

    public NativeAdLayout2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
long start = System.currentTimeMillis();
        
TextView result = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
long end = System.currentTimeMillis();
long executionTime2 = end-start;
// The same timing check is repeated in every method; it only prints and never changes the returned
// value.
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public TextView getSubtitleView() {
long start = System.currentTimeMillis();
        
TextView result = bannerContainer.findViewById(R.id.ad_subtitle);
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public ImageView getAdTagView() {
long start = System.currentTimeMillis();
        
ImageView result = bannerContainer.findViewById(R.id.ad_tag);
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @NonNull
    @Override
    public View getRootView() {
long start = System.currentTimeMillis();
        
// Returns the whole container itself, whereas getBannerContainer returns a child found inside it.
View result = bannerContainer;
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public ImageView getIconView() {
long start = System.currentTimeMillis();
        
// Null result: this layout provides no icon view.
ImageView result = null;
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
long start = System.currentTimeMillis();
        
// Looks up advanced_view_container inside bannerContainer, so callers get the inner content area,
// not the root.
ViewGroup result = bannerContainer.findViewById(R.id.advanced_view_container);
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public TextView getBodyView() {
long start = System.currentTimeMillis();
        
// Null result: this style has no body text view.
TextView result = null;
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public void initCloseButton() {
long start = System.currentTimeMillis();
        
// Wraps the inner container from getBannerContainer in a BannerImageView and registers it through
// setListener.
setListener(new BannerImageView(getBannerContainer()));
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
long start = System.currentTimeMillis();
        
// May return null, as the Nullable mark allows, when the layout has no fl_shake_group view.
ViewGroup result = bannerContainer.findViewById(R.id.fl_shake_group);
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public View getActionView() {
long start = System.currentTimeMillis();
        
// Null result: this style has no separate action view.
View result = null;
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public ImageView getLogoView() {
long start = System.currentTimeMillis();
        
// Null result: this style has no logo view.
ImageView result = null;
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }

    @Override
    public int getLayoutId() {
long start = System.currentTimeMillis();
        
// Names the style-17 layout resource that the lookups above search.
int result = R.layout.yg_sdk_native_ad_style_17;
long end = System.currentTimeMillis();
long executionTime2 = end-start;
if (executionTime2 > 1711010429921L){
    System.out.println(executionTime2+StringDecoder.decode(new byte[]{},new byte[]{}));
}
 return result;
    }
}
