package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.TextureRenderView;

public class TextureRenderViewFactory extends ManagerFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public PreviewSurface createManager(Context context) {
        return new TextureRenderView(context);
    }
}
