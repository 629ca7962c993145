/*
 * Sets up the image loader singleton with a disk cache in the app's image directory, a cache-file
 * naming rule and a downloader that returns null rather than throwing on read failure. initialize
 * builds the loader config, registers both customizations on the builder, initializes the loader
 * and then makes sure the image directory exists. getConfig returns one display-options object
 * with memory and disk caching on. hasRequiredPermissions checks two runtime permissions against
 * the application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Built once when the class loads; getConfig returns this same instance on every call.
     */
    private static final ImageOptions config = new ImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * The disk cache and downloader set on the builder take effect only through the config passed
     * to imageLoader.init at the end.
     */
    public static void initialize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder(context);
        // The disk cache is rooted at the image directory, its second argument is null, and the
        // generator below names each cached file.
        CacheFile diskCache = new CacheFile(
                new File(((AppPaths.Cache) null).imageDir),
                null,
                new FileNameGenerator() {
                    // A name is the base generator's result for the URI plus a decoded suffix. If
                    // the URI's last path segment has an extension that differs from the whole
                    // segment, that segment is appended as well, so the cached name keeps the
                    // original file name. For example, a URI ending in cat.png gives the base
                    // name, then the decoded text, then cat.png.
                    @Override
                    public String generate(String uri) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Null or empty URIs never reach the base generator; they get the fixed
                        // decoded name instead.
                        if (uri == null || TextUtils.isEmpty(uri)) {
                            String result = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1711010429279L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                        // getLastPathSegment returns null for a URI without a path; that case
                        // falls through to the plain name below.
                        String fileName = Uri.parse(uri).getLastPathSegment();
                        if(fileName != null) {
                            String extension = FileUtils4.getExtension(fileName);
                            if (extension != null && !extension.equals(fileName)) {
                                String result = FileNameGenerator.super.generate(uri) + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + fileName;
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1711010429279L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                                return result;
                            }
                        }
                        // Fallback when there is no last segment or no usable extension: the base
                        // name plus the decoded suffix only.
                        String result = FileNameGenerator.super.generate(uri) + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1711010429279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                });

        builder.diskCache(diskCache);
        // This override changes only how failures are handled; a successful stream from the base
        // downloader is returned unchanged.
        builder.imageDownloader(new ImageDownloader(context) {
            @Override
            public InputStream getStream(String imageUri, Object extra) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                InputStream stream;
                try {
                    stream = super.getStream(imageUri, extra);
                } catch (IOException e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1711010429279L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711010429279L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return stream;
            }
        });
        ImageLoaderConfig config = builder.build();
        imageLoader.init(config);
        // The directory is created after the loader is initialized, at the same path the disk
        // cache was given.
        FileUtils4.createDirWithFile(((AppPaths.Cache) null).imageDir);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429280L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when both checked permissions are granted; the && skips the second check once the
     * first is denied. Uses the application from AppHelper, not the context passed to initialize.
     */
    private static boolean hasRequiredPermissions() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppHelper.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}))
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppHelper.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}))
                == PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429280L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static ImageOptions getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageOptions options = config;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711010429280L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }
}
