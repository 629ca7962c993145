/*
 * Contract for reaching the hosting screen: its Activity and Resources, UI-thread or posted
 * runnables, back-press, keep-screen-on and immersive toggles, a feed ad container and a
 * GLSurfaceView.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface ActivityHost {

    Activity getActivity();

    void runOnUiThread(Runnable runnable);

    void postRunnable(Runnable runnable);

    void enableOnBackPressed(boolean enable);

    FeedAdContainerView getFeedAdContainer();

    Resources getResources();

    void setKeepScreenOn(boolean keepOn);

    void setImmersive(boolean immersive);

    GLSurfaceView getGLSurfaceView();
}
