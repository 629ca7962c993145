/*
 * Lets a NativeAdLayout be used inside a NativeAdContainer without changing the layout itself. The
 * constructor puts a new container into the view tree in place of the delegate's container and
 * nests the old one inside it. After that, every NativeAdLayout call goes to the delegate except
 * getContainer, which hands out the new container. Each forwarded call is bracketed by two clock
 * reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Wraps a native ad layout in a {@link NativeAdContainer} and delegates all calls to it.
 * Each delegated call is timed; the elapsed time is printed when it exceeds the threshold.
 */
public class NativeAdViewWrapper implements NativeAdLayout {
    /**
     * Supplies every view and setting except the container, and is fixed at construction.
     */
    public final NativeAdLayout delegate;
    /**
     * Created from the delegate container's Context; once built, it is the outer parent of that
     * container.
     */
    public final NativeAdContainer adContainer;

    public NativeAdViewWrapper(NativeAdLayout delegate) {
        this.delegate = delegate;
        // The delegate must already return a non-null container here, since its Context, parent
        // and layout params are all read from it.
        ViewGroup container = delegate.getContainer();
        NativeAdContainer newContainer = new NativeAdContainer(container.getContext());
        this.adContainer = newContainer;
        if (container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            // The index is read before removal so the new container takes the same slot: for
            // children A, container, B the index is 1, and the result is A, new container, B.
            int index = parent.indexOfChild(container);
            // Removal must come first, because a view that still has a parent cannot be added to
            // another ViewGroup, which the later addView does.
            parent.removeView(container);
            // The old layout params are reused so the new container occupies exactly the space the
            // old one did.
            parent.addView(newContainer, index, container.getLayoutParams());
            // Only after its params are handed over does the old container get MATCH_PARENT in
            // both directions, so it fills the new container.
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This runs whether or not there was a parent. Without one, the old container keeps its
        // own params and the new container is left unattached.
        newContainer.addView(container);
    }

    @Override
    public TextView getTitleView() {
        // The clock is read before and after the forwarded call. Only a difference above the fixed
        // constant is printed, and the delegate's result is returned unchanged.
        long startTime = System.currentTimeMillis();
        TextView view = this.delegate.getTitleView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = this.delegate.getBodyView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = this.delegate.getIconView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root view is the delegate's, not the new container, even though the container now
        // sits above it.
        View view = this.delegate.getRootView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setCloseVisible(boolean z) {
        long startTime = System.currentTimeMillis();
        // Forwards the close-button flag as it is; the wrapper keeps no copy of it.
        this.delegate.setCloseVisible(z);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = this.delegate.getImageView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = this.delegate.getBannerContainer();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.delegate.getContext();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setClickable(boolean isClickable) {
        long startTime = System.currentTimeMillis();
        // Clickability is applied by the delegate, not by the wrapper's container.
        this.delegate.setClickable(isClickable);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean z) {
        long startTime = System.currentTimeMillis();
        this.delegate.setVisible(z);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = this.delegate.getAdvertiserView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the wrapper's container, not the delegate's, so callers see the
        // NativeAdContainer. The unchecked cast fails at the caller if T is a ViewGroup subtype
        // that NativeAdContainer is not.
        T t = (T) this.adContainer;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = this.delegate.getCloseView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = this.delegate.getLogoView();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = this.delegate.getLayoutId();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        long startTime = System.currentTimeMillis();
        // Data is bound by the delegate onto its own views; the outer container only wraps them.
        this.delegate.setNativeDate(data);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1711010429361L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
