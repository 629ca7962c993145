/*
 * Maps a byte count passed as stateCode to a level from 1 to 5 by fixed size thresholds;
 * downloadId, filePath and fileName are ignored.
 */
package unnamed;

public class DiskCacheLevelEvaluator implements DownloadUtils.ConflictChecker{
    // 磁盘空间阈值
    private static final long SIZE_1MB = 1024 * 1024;
    private static final long SIZE_5MB = 5 * SIZE_1MB;
    private static final long SIZE_50MB = 50 * SIZE_1MB;
    private static final long SIZE_100MB = 100 * SIZE_1MB;

    /**
     * 按 {@param stateCode} 的大小返回等级：
     * 小于1M 返回1，小于5M 返回2，小于50M 返回3，小于100M 返回4，否则返回5
     */

    @Override
    public int checkConflict(int downloadId, String filePath, String fileName, long stateCode) {
        // Example: 3,000,000 is not below 1,048,576 but is below 5,242,880, so the level is 2;
        // zero or negative values give 1.
        if (stateCode < SIZE_1MB) {
            return 1;
        } else if (stateCode < SIZE_5MB) {
            return 2;
        } else if (stateCode < SIZE_50MB) {
            return 3;
        } else if (stateCode < SIZE_100MB) {
            return 4;
        } else {
            return 5;
        }
    }
}
