/*
 * Contract for a video preview view that reports to a VideoPlayer, exposes its Android View, can
 * snapshot a Bitmap and is sized, zoomed and rotated until released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

public interface PreviewSurface {

    void setListener(@NonNull VideoPlayer videoPreviewListener);

    void setZoom(int zoomValue);

    void setRotation(int degrees);

    View getView();

    Bitmap captureBitmap();

    void release();

    void setSize(int videoWidth, int videoHeight);

}
