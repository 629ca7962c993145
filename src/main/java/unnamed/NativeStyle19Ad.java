/*
 * Binds native ad style 19 to its views, taken from the container the base class holds in
 * bannerContainer. Each getter either finds a child of that container by resource id or returns
 * null where this style has no such view. initCloseButton builds its wrapper from the inner media
 * container that getBannerContainer finds, with a corner size read from a dimension resource.
 * getLayoutId names the layout these ids belong to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeStyle19Ad extends BaseBannerView {
    public NativeStyle19Ad(Context mContext, ViewGroup bannerContainer) {
        super(mContext, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
long chaosStartTime = System.currentTimeMillis();
        // findViewById returns null if the id is absent, and the cast throws if the view with that
        // id is not a TextView.
        TextView titleView= (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return titleView;
    }

    @Override
    public TextView getBodyView() {
long chaosStartTime = System.currentTimeMillis();
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
// Style 19 supplies no body text view.
return null;
    }

    @Override
    public ImageView getTagView() {
long chaosStartTime = System.currentTimeMillis();
        // Looked up in the same outer container as the title.
        ImageView tagView= (ImageView) bannerContainer.findViewById(R.id.iv_tag);
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return tagView;
    }

    @NonNull
    @Override
    public View getRootView() {
long chaosStartTime = System.currentTimeMillis();
        // The root is the whole outer container, unlike getBannerContainer, which returns a child
        // of it.
        ViewGroup container= bannerContainer;
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return container;
    }

    @Override
    public ImageView getIconView() {
long chaosStartTime = System.currentTimeMillis();
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
// No icon view in this style.
return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
long chaosStartTime = System.currentTimeMillis();
        // The local variable shadows the field, so this.bannerContainer is used explicitly to
        // search the outer container for the fl_ad_img child.
        ViewGroup bannerContainer= (ViewGroup) this.bannerContainer
                .findViewById(R.id.fl_ad_img);
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return bannerContainer;
    }

    @Override
    public TextView getAdvertiserView() {
long chaosStartTime = System.currentTimeMillis();
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
// No advertiser text view in this style.
return null;
    }

    @Override
    public void initCloseButton() {
long chaosStartTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension resource to whole pixels for the current
        // display. The inner media container, not the root, is what gets wrapped, so
        // getBannerContainer must find fl_ad_img before this runs.
        setListener(new BannerImageView(getBannerContainer(),
            getContext().getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

    @Override
    public View getCloseView() {
long chaosStartTime = System.currentTimeMillis();
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
// No close view is returned, so this style has no separate close control to supply.
return null;
    }

    @Override
    public ImageView getLogoView() {
long chaosStartTime = System.currentTimeMillis();
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
// No logo view in this style.
return null;
    }

    @Override
    public int getLayoutId() {
long chaosStartTime = System.currentTimeMillis();
        // The layout whose views must carry the tv_ad_title, iv_tag and fl_ad_img ids used above.
        int i19= R.layout.yg_sdk_native_ad_style_19;
long chaosEndTime = System.currentTimeMillis();
long chaosCostTime = chaosEndTime - chaosStartTime;
if(chaosCostTime>1711010429922L){
System.out.println(chaosCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
return i19;
    }
}
