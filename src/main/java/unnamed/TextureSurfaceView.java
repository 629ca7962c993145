/*
 * Connects a VideoPlayer to a TextureRenderView through the PreviewSurface calls, each of which
 * forwards to a TextureRenderView method. The player and the Surface can arrive in either order:
 * setListener hands over a Surface already made, and onSurfaceTextureAvailable hands a new Surface
 * to a player already set, so whichever comes second joins them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * DKPlayer 的 TextureRenderView 作为本工程的 PreviewSurface（播放器为 VideoPlayer）
 */
public class TextureSurfaceView extends TextureRenderView implements PreviewSurface {
    private VideoPlayer player;
    private Surface surface;

    public TextureSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void setListener(@NonNull VideoPlayer videoPreviewListener) {
        player = videoPreviewListener;
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setZoom(int zoomValue) {
        setScaleType(zoomValue);
    }

    @Override
    public void setRotation(int degrees) {
        setVideoRotation(degrees);
    }

    @Override
    public Bitmap captureBitmap() {
        return doScreenShot();
    }

    @Override
    public void setSize(int videoWidth, int videoHeight) {
        setVideoSize(videoWidth, videoHeight);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        super.onSurfaceTextureAvailable(surfaceTexture, width, height);
        // Only the first available texture creates a Surface; later calls still run the base
        // handling but leave the surface and the player as they are.
        if (surface == null) {
            surface = new Surface(surfaceTexture);
            if (player != null) {
                player.setSurface(surface);
            }
        }
    }
}
