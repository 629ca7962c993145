/*
 * Adapts an ImageView to the image loader's view-aware interface and puts bitmaps and drawables
 * into the wrapped view. When the base class reports a width or height of zero or less, the size
 * falls back to the view's maximum width or height, read by reflection from ImageView's private
 * fields. The scale type is taken from the view while it is still referenced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * Wrapper for {@link ImageView}.
 */
public class ImageViewAware extends ViewAwareBase {
	/**
	 * @param imageView
	 *            {@link ImageView} to work with
	 */
	public ImageViewAware(ImageView imageView) {
		super(imageView);
	}

	/**
	 * @param imageView
	 *            {@link ImageView} to work with
	 * @param checkActualViewSize
	 *            passed on to the base class
	 */
	public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	/**
	 * Returns the wrapped {@link ImageView}.
	 */
	@Override
	public ImageView getWrappedView() {
		return (ImageView) super.getWrappedView();
	}
	
	/**
	 * Reads an int field of {@link ImageView} by reflection; returns 0 unless the value is positive.
	 */
	private static int getFieldValue(Object object, String fieldName) {
        int value = 0;
        try {
        	Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
			int fieldValue = (Integer) field.get(object);
			// The upper bound excludes Integer.MAX_VALUE, so a field left at that value yields 0,
			// the same as a missing field or a failed read.
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
			}
        } catch (Exception e) {
			AppLogger.errorThrowable(e);
        }
        return value;
    }
	
	@Override
	public void setDrawable(Drawable image, View view) {
		((ImageView) view).setImageDrawable(image);
		// An animation drawable is started right after it is set, so it plays without further
		// calls.
		if (image instanceof AnimationDrawable){
			((AnimationDrawable) image).start();
		}
	}

	@Override
	public int getHeight() {
		int height = super.getHeight();
		// If the base height is 0 and mMaxHeight is 300, 300 is returned; if the view is no longer
		// referenced, the base value is kept.
		if (height <= 0) {
			ImageView imageView = (ImageView) viewReference.get();
			if (imageView != null) {
				height = getFieldValue(imageView, "mMaxHeight");
			}
		}
		return height;
	}

	@Override
	public ViewScaleType getScaleType() {
		ImageView imageView = (ImageView) viewReference.get();
		if (imageView != null) {
			return ViewScaleType.fromImageView(imageView);
		}
		return super.getScaleType();
	}

	@Override
	public int getWidth() {
		int width = super.getWidth();
		if (width <= 0) {
			ImageView imageView = (ImageView) viewReference.get();
			if (imageView != null) {
				width = getFieldValue(imageView, "mMaxWidth");
			}
		}
		return width;
	}
	
	@Override
	public void setBitmap(Bitmap image, View view) {
		((ImageView) view).setImageBitmap(image);
	}
}
