/*
 * Binds one native ad layout to the view contract of BaseBannerView. getLayoutId names the layout,
 * and each view getter finds its child inside bannerContainer, a field of the base class. The
 * body, icon, advertiser and close getters return null unconditionally. initCloseButton therefore
 * wires its listener around the image container rather than a dedicated close view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView2 extends BaseBannerView {

    public NewsAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * findViewById searches bannerContainer and its descendants and yields null if the layout has
     * no view with this id.
     */
    @Override
    public TextView getTitleView() {
        long lil_old_time = System.currentTimeMillis();
    TextView lil_last_time1 = bannerContainer.findViewById(R.id.news_title);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
    }

    /**
     * This getter and the icon, advertiser and close getters below always return null, so anything
     * in the base class that uses them has to cope with null.
     */
    @Override
    public TextView getBodyView() {
        long lil_old_time = System.currentTimeMillis();
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
    }

    @Override
    public ImageView getIconView() {
        long lil_old_time = System.currentTimeMillis();
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long lil_old_time = System.currentTimeMillis();
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
    }

    /**
     * The banner image area is the child with the single-image id, not bannerContainer itself.
     * initCloseButton builds its listener on this same child, looked up again on each call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long lil_old_time = System.currentTimeMillis();
    ViewGroup lil_last_time1 = bannerContainer.findViewById(R.id.news_single_img);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
    }

    @Override
    public View getCloseView() {
        long lil_old_time = System.currentTimeMillis();
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return null;
    }

    /**
     * Returns the whole container instead of looking up a child, so the title, image and ad tag
     * found by the other getters all sit inside it.
     */
    @NonNull
    @Override
    public View getRootView() {
        long lil_old_time = System.currentTimeMillis();
    ViewGroup lil_last_time1 = bannerContainer;
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
    }

    /**
     * The result is cast to ImageView, so if this id belongs to another view type the call fails
     * at runtime with ClassCastException.
     */
    @Override
    public ImageView getAdTagView() {
        long lil_old_time = System.currentTimeMillis();
    ImageView lil_last_time1 = bannerContainer.findViewById(R.id.ad_tag);
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time1;
    }

    /**
     * getCloseView supplies no view here, so the listener set here is a BannerImageView built over
     * the image child that getBannerContainer returns.
     */
    @Override
    public void initCloseButton() {
        long lil_old_time = System.currentTimeMillis();
    setListener(new BannerImageView(getBannerContainer()));
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The getters above expect to find the ids news_title, news_single_img and ad_tag in this
     * layout.
     */
    @Override
    public int getLayoutId() {
        long lil_old_time = System.currentTimeMillis();
    int lil_last_time2 = R.layout.yg_sdk_native_ad_style_27;
    long lil_last_time = System.currentTimeMillis() - lil_old_time;
    if(lil_last_time >1711010429924L) System.out.println(lil_last_time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return lil_last_time2;
    }
}
