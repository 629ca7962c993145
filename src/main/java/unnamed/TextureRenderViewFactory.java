/*
 * ManagerFactory whose createManager returns a new TextureSurfaceView as the PreviewSurface on
 * each call; create() gives a fresh factory.
 */
package unnamed;

import android.content.Context;

public class TextureRenderViewFactory extends ManagerFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public PreviewSurface createManager(Context context) {
        return new TextureSurfaceView(context);
    }
}
