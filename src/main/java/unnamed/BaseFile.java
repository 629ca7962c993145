/*
 * Disk cache keyed by string. Each key maps through the FileNameGenerator to one file in cacheDir,
 * or in reserveCacheDir when cacheDir is absent and cannot be created. Both save methods write a
 * .tmp file beside the target and rename it into place only after a full write, deleting the temp
 * file on failure, so a half-written file never takes the real name. close does nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Disk cache of the image loader: one file per URL in the cache directory (or the reserve one).
 */
public class BaseFile implements DiskCache2 {

    public static final int DEFAULT_BUFFER_SIZE = 32 * 1024;
    private static final String TEMP_IMAGE_POSTFIX = ".tmp";

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;

    public BaseFile(File cacheDir) {
        this(cacheDir, null);
    }

    public BaseFile(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, ExecutorFactory.createKeyGenerator());
    }

    public BaseFile(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        // Rejects a null cache folder or name generator. reserveCacheDir may be null.
        if (cacheDir == null || fileNameGenerator == null) {
            throw new IllegalArgumentException("cacheDir and fileNameGenerator must not be null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String key) {
        return getFile(key);
    }

    @Override
    public boolean saveStream(String key, InputStream stream, StreamUtils.ProgressCallback callback) throws IOException {
        // Adapts the progress callback to the Entry form with a method reference; a null callback
        // stays null.
        return save(key, stream, callback == null ? null : callback::onBytesCopied);
    }

    public boolean save(String key, InputStream stream, DiskCacheEditor.Entry entry) throws IOException {
        File imageFile = getFile(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), DEFAULT_BUFFER_SIZE);
            try {
                loaded = StreamUtils.copyStream(stream, os, entry, DEFAULT_BUFFER_SIZE);
            } finally {
                StreamUtils.closeQuietly(os);
            }
        } finally {
            // Runs even if copying throws. A completed copy whose rename fails is reported as
            // false, and every unsuccessful case removes the temp file.
            if (loaded && !tmpFile.renameTo(imageFile)) loaded = false;
            if (!loaded) tmpFile.delete();
        }
        return loaded;
    }

    @Override
    public boolean save(String key, Bitmap bitmap) throws IOException {
        File imageFile = getFile(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), DEFAULT_BUFFER_SIZE);
        boolean saved = false;
        try {
            // The quality value 100 has no effect for PNG, which is lossless.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            StreamUtils.closeQuietly(os);
            if (saved && !tmpFile.renameTo(imageFile)) saved = false;
            if (!saved) tmpFile.delete();
        }
        // Recycles the bitmap once compress returns, even when saved is false, so callers must not
        // draw it afterwards.
        bitmap.recycle();
        return saved;
    }

    @Override
    public boolean remove(String key) {
        return getFile(key).delete();
    }

    @Override
    public void close() {
    }

    @Override
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            // Deletes only entries directly in cacheDir. Files in reserveCacheDir and non-empty
            // subfolders are left.
            for (File f : files) f.delete();
        }
    }

    protected File getFile(String key) {
        String fileName = fileNameGenerator.generate(key);
        File dir = cacheDir;
        // Falls back only when cacheDir is missing, mkdirs fails, and reserveCacheDir exists or
        // can be made. Otherwise the path stays under cacheDir even if that folder could not be
        // created.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && reserveCacheDir != null
                && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, fileName);
    }
}
