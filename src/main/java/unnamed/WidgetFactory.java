/*
 * Supplies its ProviderBase with a new VideoPlayerParams, built from the given Context, on every
 * createPlayer call.
 */
package unnamed;

import android.content.Context;

public class WidgetFactory extends ProviderBase<VideoPlayerParams> {

    public static WidgetFactory create() {
        return new WidgetFactory();
    }

    @Override
    public VideoPlayerParams createPlayer(Context context) {
        return new VideoPlayerParams(context);
    }

}
