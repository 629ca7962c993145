/*
 * Declares storage operations for download records: whole task records as FileDownloadModel, found
 * and changed by an int download id, and the DownloadSegment entries of each download with their
 * offsets. Most update methods change a few fields of one task by id, such as total, progress,
 * status, error or completion data. DownloadTaskCollection is an iterable group of task models
 * that can be filled, changed and emptied.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadDao {
    /**
     * Segments are grouped by download id; updateSegment addresses one of them by its index, and
     * deleteSegments removes all of them.
     */
    List<DownloadSegment> getSegments(int downloadId);

    void insertSegment(DownloadSegment downloadSegment);

    void updateCompleted(int downloadId, long range, String etag, String filename);

    void insertTask(FileDownloadModel fileDownloadModel);

    boolean remove(int downloadId);

    void updateErrorWithSoFar(int downloadId, Throwable throwable, long range);

    void deleteSegments(int downloadId);

    void updateSegment(int downloadId, int index, long currentOffset);

    void updateTask(FileDownloadModel fileDownloadModel);

    void updateSoFar(int downloadId, long range);

    FileDownloadModel getTask(int downloadId);

    void deleteTaskData(int id);

    void updateTaskInfo(int downloadId, String status, long range, long total, int filename);

    void clear();

    void updateStatus(int downloadId, int status);

    DownloadTaskCollection getTaskCollection();

    void updateTotal(int downloadId, long range);

    void updateProgress(int downloadId, long range);

    void updateError(int downloadId, Throwable throwable);

    void removeTask(int downloadId);

    /**
     * putTask takes an explicit download id, while addTask takes only the model.
     */
    interface DownloadTaskCollection extends Iterable<FileDownloadModel> {
        void addTask(FileDownloadModel fileDownloadModel);

        void clearAll();

        void removeTaskModel(FileDownloadModel fileDownloadModel);

        void putTask(int downloadId, FileDownloadModel fileDownloadModel);
    }
}
