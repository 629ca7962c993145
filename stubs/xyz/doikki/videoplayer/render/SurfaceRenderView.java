// Stand-in for DKVideoPlayer's SurfaceRenderView (not in the served dkplayer-java): a SurfaceView that
// hands its holder to the player and measures itself to the video size.
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.PreviewSurface;
import unnamed.VideoMeasure;
import unnamed.VideoPlayer;

public class SurfaceRenderView extends SurfaceView implements PreviewSurface, SurfaceHolder.Callback {

    private final VideoMeasure measure = new VideoMeasure();
    private VideoPlayer player;

    public SurfaceRenderView(Context context) {
        super(context);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void setListener(@NonNull VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void setZoom(int zoomValue) {
        measure.setScaleMode(zoomValue);
        requestLayout();
    }

    @Override
    public void setRotation(int degrees) {
        measure.setRotation(degrees);
        setRotation((float) degrees);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Bitmap captureBitmap() {
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    public void setSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            measure.setAspectRatio(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measure.computeMeasuredSize(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
