package unnamed;

public class PathHasher implements IdHelper.ConflictResolver {
    @Override
    public int resolveName(String folderId, String fileName, boolean isFolder) {
        if (isFolder) {
            String normalizedPath = PathUtils.normalize(PathUtils.buildKey("%sp%s@dir", folderId, fileName));
            return normalizedPath.hashCode();
        } else {
            String normalizedPath = PathUtils.normalize(PathUtils.buildKey("", folderId, fileName));
            return normalizedPath.hashCode();
        }
    }

    @Override
    public int resolveConflict(int baseResult, String folderId, String fileName, boolean isFolder) {
        return resolveName(folderId, fileName, isFolder);
    }
}
