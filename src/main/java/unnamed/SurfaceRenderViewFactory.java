/*
 * Factory whose createManager builds a new SurfaceRenderView for the given context on each call;
 * create() only calls the constructor.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.SurfaceRenderView;

/**
 * SurfaceRenderView 的工厂
 */
public class SurfaceRenderViewFactory extends ManagerFactory {

    public static SurfaceRenderViewFactory create() {
        return new SurfaceRenderViewFactory();
    }

    @Override
    public PreviewSurface createManager(Context context){
        return new SurfaceRenderView(context);
    }
}
