/*
 * Plain mutable holder with three fields and their getters and setters; nothing is checked, so a
 * negative index or offset is stored as given, and each field stays zero until its setter runs.
 */
package unnamed;

/**
 * 多连接下载中的一段：所属任务、序号和当前写到的位置
 */
public class DownloadSegment {

    private int downloadId;
    private int index;
    private long currentOffset;

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }
}
