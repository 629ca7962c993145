package unnamed;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Folders of the app's own files.
 */
public final class AppPaths {

    private AppPaths() {
    }

    public static final class Cache {
        /** Disk cache of the image loader, in the app's cache folder. */
        public static final String imageDir = PathUtils.getInternalAppCachePath() + File.separator + "image";
    }
}
