/*
 * Supplies the image loader's defaults: a name generator, two kinds of thread pool and a bitmap
 * decoder. The decoder reads each image twice through the source's downloader, first for its
 * bounds and then for the sampled bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Defaults of the image loader: thread pools, cache file names, decoder.
 */
public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    public static FileNameGenerator createKeyGenerator() {
        // Overrides nothing, so names come from FileNameGenerator's default hash code; for
        // example, "a" becomes "97".
        return new FileNameGenerator() {
        };
    }

    /**
     * Executors.newFixedThreadPool throws IllegalArgumentException when threadPoolSize is zero or
     * less.
     */
    public static ExecutorService createExecutor(int threadPoolSize) {
        return Executors.newFixedThreadPool(threadPoolSize);
    }

    public static Executor createTaskDistributor() {
        return Executors.newCachedThreadPool();
    }

    /** Decodes the stream of the source, sampled down to about the target size. */
    public static BitmapDecoder createImageDecoder() {
        return imageSource -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = imageSource.getDownloader().getStream(imageSource.getImageUri(), null);
            if (in == null) return null;
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                StreamUtils.closeQuietly(in);
            }
            Size target = imageSource.getTargetSize();
            int sample = 1;
            // Doubles the sample while halving still keeps both sides at or above the target. For
            // 4000x3000 with a 900x600 target, the sample goes 1, 2, 4 and stops, since 4000/8=500
            // is below 900; that gives a 1000x750 bitmap. A missing or non-positive target keeps
            // the sample at 1.
            while (target != null && target.getWidth() > 0 && target.getHeight() > 0
                    && bounds.outWidth / (sample * 2) >= target.getWidth()
                    && bounds.outHeight / (sample * 2) >= target.getHeight()) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = imageSource.getDownloader().getStream(imageSource.getImageUri(), null);
            if (in == null) return null;
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null) throw new IOException("Image can't be decoded [" + imageSource.getImageKey() + "]");
                return bitmap;
            } finally {
                StreamUtils.closeQuietly(in);
            }
        };
    }
}
