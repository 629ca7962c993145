package unnamed;

/**
 * What a {@link BitmapDecoder} decodes: the URI, the size wanted and where to read it.
 */
public class ImageSource {

    private final String imageKey;
    private final String imageUri;
    private final Size targetSize;
    private final ImageDownloader downloader;

    /**
     * imageUri is what gets read, a file URI when the disk cache holds the image. imageKey stays
     * the memory cache key.
     */
    public ImageSource(String imageKey, String imageUri, Size targetSize, ImageDownloader downloader) {
        this.imageKey = imageKey;
        this.imageUri = imageUri;
        this.targetSize = targetSize;
        this.downloader = downloader;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getImageUri() {
        return imageUri;
    }

    public Size getTargetSize() {
        return targetSize;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }
}
