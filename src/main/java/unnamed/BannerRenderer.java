/*
 * Banner view base that forwards title-color values to a single ProgressListener3 slot. During
 * construction, setupListener installs a CountTextViewUpdater on the title view when getTitleView2
 * returns one. initCloseButton later replaces that slot with a BannerImageView built on the banner
 * container, styled by getImageStyle when the style is non-zero. setTitleColor passes its int to
 * whichever listener is current, so the last setListener call wins.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerRenderer extends BaseBannerView implements TitleBarView {

    /**
     * Single listener slot; each setListener replaces the previous one. It stays null when there
     * is no title view and initCloseButton has not run.
     */
    private ProgressListener3 listener2;

    public BannerRenderer(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Runs inside the constructor, so an overriding getTitleView2 is called before any
        // subclass constructor body has set its fields.
        setupListener();
    }

    public void setListener(ProgressListener3 listener2) {
        long startTime = System.currentTimeMillis();
        this.listener2 = listener2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setupListener() {
        long startTime = System.currentTimeMillis();
        TextView titleView = getTitleView2();
        // Without a title view no listener is installed, and setTitleColor calls are dropped until
        // initCloseButton runs.
        if (titleView != null) {
            setListener(new CountTextViewUpdater(titleView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTitleColor(int value) {
        long startTime = System.currentTimeMillis();
        if (listener2 != null) {
            // The colour value is delivered as progress to the current listener; with no listener
            // it is ignored.
            listener2.onProgress(value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initCloseButton() {
        long startTime = System.currentTimeMillis();
        // Built on the banner container and, through setListener below, replaces any
        // CountTextViewUpdater set during construction. After this call, title-color updates reach
        // the image view instead.
        BannerImageView imageView = new BannerImageView(getBannerContainer());
        int imageStyle = getImageStyle();
        // 0 means no style was chosen, so the image view keeps its own default. A subclass
        // returning a non-zero ImageStyle gets it applied here.
        if (imageStyle != 0) {
            imageView.setImageStyle(imageStyle);
        }
        setListener(imageView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Default of 0, meaning no style; subclasses override this to pick an ImageStyle value.
        return 0;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeData) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711010429912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
