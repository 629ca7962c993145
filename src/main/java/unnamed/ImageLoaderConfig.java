/*
 * Gathers the image loader's settings and fills in a default for each one the caller leaves unset.
 * Builder collects the optional parts and build() supplies a memory cache, a disk cache, a
 * downloader, a decoder and default options before the private constructor copies them. The
 * maximum image size comes from the screen's display metrics, read when build() runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.io.File;

public final class ImageLoaderConfig {

  public static final String LIBRARY_PACKAGE_NAME = "com.nostra13.universalimageloader";
  public static final boolean DEBUG = false;

  public static final String FLAVOR = "";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.9.5";
  // The configuration of the image loader (ImageLoader.init): caches, downloader, decoder, default options.
  public final Resources resources;
  public final int maxImageWidth;
  public final int maxImageHeight;
  public final int threadPoolSize;
  public final BitmapStore memoryCache;
  public final DiskCache2 diskCache;
  public final ImageDownloader downloader;
  public final BitmapDecoder decoder;
  public final ImageOptions defaultOptions;

  /**
   * Width and height are the screen's pixel size when build() runs. threadPoolSize is always the
   * fixed default of 3 because Builder has no setter for it.
   */
  private ImageLoaderConfig(Builder builder) {
    resources = builder.context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    maxImageWidth = metrics.widthPixels;
    maxImageHeight = metrics.heightPixels;
    threadPoolSize = Builder.DEFAULT_THREAD_POOL_SIZE;
    memoryCache = builder.memoryCache;
    diskCache = builder.diskCache;
    downloader = builder.downloader;
    decoder = builder.decoder;
    defaultOptions = builder.defaultOptions;
  }

  /**
   * Returns a new Size each call, built from the limits stored at construction.
   */
  public Size getMaxImageSize() {
    return new Size(maxImageWidth, maxImageHeight);
  }

  public static class Builder {
    public static final int DEFAULT_THREAD_POOL_SIZE = 3;

    private final Context context;
    private BitmapStore memoryCache;
    private DiskCache2 diskCache;
    private ImageDownloader downloader;
    private BitmapDecoder decoder;
    private ImageOptions defaultOptions;

    /**
     * Keeps the application context when one exists, so the builder does not hold an Activity that
     * may be destroyed.
     */
    public Builder(Context context) {
      this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Builder memoryCache(BitmapStore cache) {
      memoryCache = cache;
      return this;
    }

    public Builder diskCache(DiskCache2 cache) {
      diskCache = cache;
      return this;
    }

    public Builder imageDownloader(ImageDownloader imageDownloader) {
      downloader = imageDownloader;
      return this;
    }

    /**
     * Unset parts get defaults here. The memory cache gets an eighth of the maximum heap, for
     * example 256 MB max memory gives a 33554432-byte cache. The disk cache goes to the
     * "uil-images" folder under the app cache directory.
     */
    public ImageLoaderConfig build() {
      if (memoryCache == null) memoryCache = new CountingBitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));
      if (diskCache == null) diskCache = new CacheFile(new File(context.getCacheDir(), "uil-images"));
      if (downloader == null) downloader = new ImageDownloader(context);
      // Builder has no setters for the decoder or the default options, so these two are always the
      // defaults.
      if (decoder == null) decoder = ExecutorFactory.createImageDecoder();
      if (defaultOptions == null) defaultOptions = ImageOptions.defaultOptions();
      return new ImageLoaderConfig(this);
    }
  }
}
