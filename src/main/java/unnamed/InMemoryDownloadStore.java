/*
 * Keeps download models and their segments in memory as a DownloadDao, using two SparseArrays,
 * each guarded by synchronizing on itself. Models enter through insertTask or updateTask and are
 * read by id. Segments are appended per download id by insertSegment, copied out by getSegments
 * and have their offsets changed by updateSegment. getTaskCollection returns an EmptySnapshot,
 * whose iterator yields nothing. DatabaseFactory supplies a fresh store to DownloadUtils on each
 * request.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InMemoryDownloadStore implements DownloadDao {
    /**
     * SparseArray is not thread-safe, so every access here locks on this array.
     */
    public final SparseArray<FileDownloadModel> modelsById;
    /**
     * Each id maps to a list that is created on the first insert and then mutated in place under
     * the tasksById lock.
     */
    public final SparseArray<List<DownloadSegment>> tasksById;

    public InMemoryDownloadStore() {
        this.modelsById = new SparseArray<>();
        this.tasksById = new SparseArray<>();
    }

    public static DatabaseFactory newFactory() {
        return new DatabaseFactory();
    }

    @Override
    public FileDownloadModel getTask(int id) {
        synchronized (this.modelsById) {
            return this.modelsById.get(id);
        }
    }

    @Override
    public DownloadTaskCollection getTaskCollection() {
        return new EmptySnapshot();
    }

    @Override
    public void removeTask(int taskId) {

    }

    @Override
    public void updateTask(FileDownloadModel model) {
        synchronized (this.modelsById) {
            this.modelsById.put(model.getId(), model);
        }
    }

    @Override
    public void clear() {
        synchronized (this.modelsById) {
            this.modelsById.clear();
        }
    }


    @Override
    public List<DownloadSegment> getSegments(int id) {
        // Callers always receive a new list; an unknown id gives an empty list, never null.
        List<DownloadSegment> resultList = new ArrayList<>();
        List<DownloadSegment> snapshot;
        synchronized (this.tasksById) {
            snapshot = this.tasksById.get(id);
        }
        if (snapshot != null) {
            resultList.addAll(snapshot);
        }
        return resultList;
    }

    @Override
    public void insertSegment(DownloadSegment task) {
        int downloadId = task.getDownloadId();
        synchronized (this.tasksById) {
            List<DownloadSegment> list = this.tasksById.get(downloadId);
            // The first segment for a download creates and registers its list.
            if (list == null) {
                list = new ArrayList<>();
                this.tasksById.put(downloadId, list);
            }
            list.add(task);
        }
    }

    @Override
    public void updateError(int id, Throwable throwable) {

    }

    @Override
    public void deleteTaskData(int downloadId) {
        // Drops every segment of the download; its model in modelsById is left in place.
        synchronized (this.tasksById) {
            this.tasksById.remove(downloadId);
        }
    }

    @Override
    public void updateSoFar(int id, long currentOffset) {

    }

    @Override
    public void updateErrorWithSoFar(int downloadId, Throwable throwable, long soFar) {

    }

    @Override
    public void updateStatus(int downloadId, int status) {

    }

    @Override
    public void updateTaskInfo(int id, String etag, long totalBytes, long currentOffset, int segmentIndex) {

    }

    @Override
    public void deleteSegments(int id) {

    }

    @Override
    public void updateSegment(int id, int segmentIndex, long currentOffset) {
        synchronized (this.tasksById) {
            List<DownloadSegment> segments = this.tasksById.get(id);
            // An unknown download id, or no segment with that index, leaves everything unchanged.
            // Only the first matching segment is updated: with two segments of index 0, only the
            // one inserted earlier gets the new offset.
            if (segments == null) {
                return;
            }
            Iterator<DownloadSegment> it = segments.iterator();
            while (it.hasNext()) {
                DownloadSegment downloadSegment = (DownloadSegment) it.next();
                if (downloadSegment.getIndex() == segmentIndex) {
                    downloadSegment.setCurrentOffset(currentOffset);
                    return;
                }
            }
        }
    }

    @Override
    public void insertTask(FileDownloadModel fileDownloadModel) {
        // A null model is only logged; nothing is stored.
        if (fileDownloadModel == null) {
            FileDownloadLog.warn(this, "update but model == null!");
        } else if (getTask(fileDownloadModel.getId()) != null) {
            synchronized (this.modelsById) {
                this.modelsById.remove(fileDownloadModel.getId());
                this.modelsById.put(fileDownloadModel.getId(), fileDownloadModel);
            }
        } else {
            updateTask(fileDownloadModel);
        }
    }

    @Override
    public void updateTotal(int downloadId, long total) {
        remove(downloadId);
    }

    /**
     * Returns true whether or not the id was present.
     */
    @Override
    public boolean remove(int taskID) {
        synchronized (this.modelsById) {
            this.modelsById.remove(taskID);
        }

        return true;
    }

    @Override
    public void updateCompleted(int downloadId, long total, String name, String value) {

    }

    @Override
    public void updateProgress(int downloadId, long progress) {

    }

    public static class DatabaseFactory implements DownloadUtils.ModelSupplier {
        @Override
        public DownloadDao getModel() {
            return new InMemoryDownloadStore();
        }
    }

    public class EmptySnapshot implements DownloadTaskCollection {


        @Override
        public void putTask(int taskId, FileDownloadModel fileDownloadModel) {

        }


        @Override
        public void addTask(FileDownloadModel fileDownloadModel) {

        }
        @Override
        public void removeTaskModel(FileDownloadModel fileDownloadModel) {

        }



        @Override
        public void clearAll() {

        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }


    }

    /**
     * next returns null rather than a model; hasNext is always false.
     */
    public class EmptyIterator implements Iterator<FileDownloadModel> {


        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }
}
