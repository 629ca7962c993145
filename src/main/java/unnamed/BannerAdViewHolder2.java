/*
 * Supplies a banner-style ad view to BaseBannerView by naming its layout resource and returning
 * the views inside it. The inherited bannerContainer serves as the root view, and a child found in
 * it by id serves as the banner container. The title, body, icon, media, advertiser and overlay
 * views are all returned as null. initCloseButton wraps that child container in a BannerImageView,
 * using a corner radius read from a dimension resource, and registers it through setListener. The
 * child lookup is only valid once bannerContainer holds the inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class BannerAdViewHolder2 extends BaseBannerView{
    /**
     * Both arguments go straight to BaseBannerView; the bannerContainer field read by the methods
     * below is inherited from it, not set here.
     */
    public BannerAdViewHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return null; }

    @Override
    public TextView getBodyView() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return null; }

    @Override
    public ImageView getIconView() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return null; }

    @NonNull
    @Override
    public View getRootView() { long _g_start = System.currentTimeMillis();
// The root is the inherited container itself, so the @NonNull promise holds only if the base class
// has assigned bannerContainer before this is called.
ViewGroup ret = bannerContainer;
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return ret; }

    @Override
    public ImageView getMediaView() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return null; }

    @Override
    public ViewGroup getBannerContainer() { long _g_start = System.currentTimeMillis();
// findViewById yields null when the id is missing from the inflated tree, and assigning to
// ViewGroup casts the result, so a non-ViewGroup view carrying that id would throw
// ClassCastException here.
ViewGroup ret = bannerContainer.findViewById(R.id.news_single_img);
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return ret; }

    @Override
    public TextView getAdvertiserView() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return null; }

    @Override
    public void initCloseButton() { long _g_start = System.currentTimeMillis();
// getBannerContainer repeats the id lookup, so this must run after the layout is inside
// bannerContainer; getDimensionPixelSize converts the dimension to whole pixels for the wrapper's
// corner radius.
setListener(new BannerImageView(getBannerContainer(),
                bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } }

    @Override
    public View getOverlayView() { long _g_start = System.currentTimeMillis();
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return null; }

    @Override
    public int getLayoutId() { long _g_start = System.currentTimeMillis();
// The base class is handed this resource id as the layout for the ad; the id lookup in
// getBannerContainer depends on this layout containing that child.
int ret = R.layout.yg_sdk_native_ad_style_26;
long _g_elapsed = System.currentTimeMillis() - _g_start;
if (_g_elapsed > 1711010429923L) { System.out.println(_g_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return ret; }
}
