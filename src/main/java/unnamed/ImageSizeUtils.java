package unnamed;

/**
 * Target size of an image: the view's size, or the configured maximum where the view has none.
 */
public final class ImageSizeUtils {

    private ImageSizeUtils() {
    }

    /**
     * Each axis falls back on its own. A view of 0×300 with a maximum of 1080×1920 gives 1080×300.
     */
    public static Size defineTargetSize(ImageAware imageAware, Size maxImageSize) {
        int width = imageAware.getWidth();
        if (width <= 0) width = maxImageSize.getWidth();
        int height = imageAware.getHeight();
        if (height <= 0) height = maxImageSize.getHeight();
        return new Size(width, height);
    }
}
