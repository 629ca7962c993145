/*
 * Image target with no view. Size and scale type come from the constructor, display calls succeed
 * without doing anything, and it never reports being collected, so a load is never cancelled for a
 * collected view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * {@link ImageAware} with no view: the image is only loaded (ImageLoader.loadImage).
 */
public class NonViewAware implements ImageAware {

    protected final String imageUri;
    protected final Size imageSize;
    protected final ViewScaleType scaleType;

    public NonViewAware(String imageUri, Size imageSize, ViewScaleType scaleType) {
        this.imageUri = imageUri;
        this.imageSize = imageSize;
        this.scaleType = scaleType;
    }

    @Override
    public int getWidth() {
        return imageSize.getWidth();
    }

    @Override
    public int getHeight() {
        return imageSize.getHeight();
    }

    @Override
    public ViewScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public View getWrappedView() {
        return null;
    }

    @Override
    public boolean isCollected() {
        return false;
    }

    @Override
    public int getId() {
        // Uses the URI's hash, so equal URIs share an id; an empty or null URI falls back to
        // Object's identity hash.
        return TextUtils.isEmpty(imageUri) ? super.hashCode() : imageUri.hashCode();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        // Returns true with nothing drawn.
        return true;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        return true;
    }
}
