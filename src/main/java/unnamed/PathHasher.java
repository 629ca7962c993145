/*
 * Generates FileDownloader task ids by hashing a key built from the folder id and file name.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class PathHasher implements FileDownloadHelper.IdGenerator {
    @Override
    public int generateId(String folderId, String fileName, boolean isFolder) {
        // Folders and files pass different patterns to buildKey, so the same pair gives different
        // keys; String.hashCode folds the md5 text to an int, so unrelated keys can collide.
        if (isFolder) {
            String normalizedPath = PathUtils.md5(PathUtils.buildKey("%sp%s@dir", folderId, fileName));
            return normalizedPath.hashCode();
        } else {
            String normalizedPath = PathUtils.md5(PathUtils.buildKey("", folderId, fileName));
            return normalizedPath.hashCode();
        }
    }

    @Override
    public int transOldId(int baseResult, String folderId, String fileName, boolean isFolder) {
        // Ignores baseResult and returns the same id generateId gives.
        return generateId(folderId, fileName, isFolder);
    }
}
