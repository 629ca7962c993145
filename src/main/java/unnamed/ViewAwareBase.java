/*
 * Holds a View through a WeakReference, so this object does not keep the view from being
 * garbage-collected, and answers size, id and collection checks from whatever the reference still
 * holds. The setImage calls hand the work to the subclass's setDrawable or setBitmap, but only on
 * the main looper's thread and only while the view exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * {@link ImageAware} over a {@link View}, held weakly; images are set on the main thread only.
 */
public abstract class ViewAwareBase implements ImageAware {

    public static final String WARN_CANT_SET_DRAWABLE = "Can't set a drawable into view. You should call ImageLoader on UI thread for it.";
    public static final String WARN_CANT_SET_BITMAP = "Can't set a bitmap into view. You should call ImageLoader on UI thread for it.";

    protected Reference<View> viewReference;
    protected boolean checkActualViewSize;

    public ViewAwareBase(View view) {
        this(view, true);
    }

    public ViewAwareBase(View view, boolean checkActualViewSize) {
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewReference = new WeakReference<>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    @Override
    public int getWidth() {
        View view = viewReference.get();
        if (view == null) return 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = 0;
        // With checkActualViewSize on and a layout width other than WRAP_CONTENT, the measured
        // width is tried first; if that is 0 or less, as before layout, the layout-params width is
        // used, which may be MATCH_PARENT (-1). Example: before layout with params width 200 the
        // result is 200; with no params it is 0.
        if (checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getWidth();
        }
        if (width <= 0 && params != null) width = params.width;
        return width;
    }

    @Override
    public int getHeight() {
        View view = viewReference.get();
        if (view == null) return 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = 0;
        // Same rule as getWidth, applied to the height.
        if (checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getHeight();
        }
        if (height <= 0 && params != null) height = params.height;
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    @Override
    public View getWrappedView() {
        return viewReference.get();
    }

    @Override
    public boolean isCollected() {
        return viewReference.get() == null;
    }

    @Override
    public int getId() {
        View view = viewReference.get();
        // Once the view is collected, the id falls back to this object's identity hash, so it no
        // longer matches the id it had while the view was alive.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        // A thread with no looper gets null from myLooper, so it also takes the warning branch and
        // the call returns false.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewReference.get();
            if (view != null) {
                setDrawable(drawable, view);
                return true;
            }
        } else {
            AppLogger.warn(WARN_CANT_SET_DRAWABLE);
        }
        return false;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewReference.get();
            if (view != null) {
                setBitmap(bitmap, view);
                return true;
            }
        } else {
            AppLogger.warn(WARN_CANT_SET_BITMAP);
        }
        return false;
    }

    protected abstract void setDrawable(Drawable drawable, View view);

    protected abstract void setBitmap(Bitmap bitmap, View view);
}
