/*
 * Callback for the stages of one image load using Universal Image Loader types. It receives start,
 * completion with the Bitmap, failure with a FailReason, or cancellation, each with the image URI
 * and the target view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadListener {
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingCancelled(String imageUri, View view);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingStarted(String imageUri, View view);
}
