/*
 * All four callbacks have empty bodies; a subclass that overrides, say, only onLoadingComplete
 * leaves starts, failures and cancels ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * {@link ImageLoadListener} that does nothing; override what you need.
 */
public class SimpleImageLoadListener implements ImageLoadListener {

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
