/*
 * Immutable options built only through Builder, whose build copies each setting into final fields.
 * Getters read those fields, and a few booleans are derived, such as a placeholder being shown
 * only when its resource id is non-zero. cloneFrom copies a built instance back into a builder, so
 * a variant is made by cloning and then overriding.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * How one image is shown: placeholders, caching, post-processing, displayer, sync or async.
 */
public final class ImageOptions {

    /**
     * Resource id 0 means no placeholder; any other value is passed to Resources.getDrawable.
     */
    private final int imageResOnLoading;
    private final int imageResForEmptyUri;
    private final boolean resetViewBeforeLoading;
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final BitmapProcessor postProcessor;
    /**
     * Null only when Builder.displayer(null) was called; the builder starts with one that sets the
     * bitmap.
     */
    private final BitmapLoadCallback displayer;
    /**
     * Null unless set; nothing here picks a default.
     */
    private final Handler handler;
    private final boolean syncLoading;

    private ImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        postProcessor = builder.postProcessor;
        displayer = builder.displayer;
        handler = builder.handler;
        syncLoading = builder.syncLoading;
    }

    /** Options with nothing set: no caching, the bitmap is set as it is. */
    public static ImageOptions defaultOptions() {
        // Every builder field keeps its Java default except the displayer. The result has no
        // placeholders, no reset, no post-processor and a null handler.
        return new Builder().build();
    }

    /** The app's options: cached in memory and on disk. */
    public static ImageOptions getConfig() {
        return ImageLoaderHelper.getConfig();
    }

    public boolean isShowImageOnLoading() {
        return imageResOnLoading != 0;
    }

    public boolean isShowImageForEmptyUri() {
        return imageResForEmptyUri != 0;
    }

    public Drawable getImageOnLoading(Resources res) {
        // Looks the drawable up on every call, so each call may return a new Drawable; with id 0
        // it returns null without touching Resources.
        return imageResOnLoading != 0 ? res.getDrawable(imageResOnLoading) : null;
    }

    public Drawable getImageForEmptyUri(Resources res) {
        return imageResForEmptyUri != 0 ? res.getDrawable(imageResForEmptyUri) : null;
    }

    public boolean isResetViewBeforeLoading() {
        return resetViewBeforeLoading;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    /**
     * True exactly when a processor was set; there is no separate flag.
     */
    public boolean shouldPostProcess() {
        return postProcessor != null;
    }

    public BitmapProcessor getPostProcessor() {
        return postProcessor;
    }

    public BitmapLoadCallback getDisplayer() {
        return displayer;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    public static class Builder {
        private int imageResOnLoading;
        private int imageResForEmptyUri;
        private boolean resetViewBeforeLoading;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private BitmapProcessor postProcessor;
        /**
         * The default displayer sets the bitmap on the ImageAware and ignores the load-source
         * argument.
         */
        private BitmapLoadCallback displayer = (bitmap, imageAware, loadedFrom) -> imageAware.setImageBitmap(bitmap);
        private Handler handler;
        private boolean syncLoading;

        public Builder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean reset) {
            resetViewBeforeLoading = reset;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder postProcessor(BitmapProcessor processor) {
            postProcessor = processor;
            return this;
        }

        public Builder displayer(BitmapLoadCallback bitmapDisplayer) {
            displayer = bitmapDisplayer;
            return this;
        }

        public Builder handler(Handler h) {
            handler = h;
            return this;
        }

        public Builder syncLoading(boolean sync) {
            syncLoading = sync;
            return this;
        }

        /**
         * Copies all nine fields; the displayer, handler and processor references are shared, not
         * duplicated. Setters called afterwards override the copy, so
         * cloneFrom(defaultOptions()).cacheInMemory(true) differs from the defaults only in memory
         * caching.
         */
        public Builder cloneFrom(ImageOptions options) {
            imageResOnLoading = options.imageResOnLoading;
            imageResForEmptyUri = options.imageResForEmptyUri;
            resetViewBeforeLoading = options.resetViewBeforeLoading;
            cacheInMemory = options.cacheInMemory;
            cacheOnDisk = options.cacheOnDisk;
            postProcessor = options.postProcessor;
            displayer = options.displayer;
            handler = options.handler;
            syncLoading = options.syncLoading;
            return this;
        }

        /**
         * Each build makes a new instance from the current values, so the builder can be changed
         * and built again without affecting earlier results.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
