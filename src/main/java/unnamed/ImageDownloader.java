package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Opens the stream of an image URI (http(s), file, content, assets, drawable) for the image loader.
 */
public class ImageDownloader extends BaseImageDownloader {

    /**
     * All scheme handling comes from BaseImageDownloader; nothing is overridden here.
     */
    public ImageDownloader(Context context) {
        super(context);
    }
}
