/*
 * Keeps download task models and segments in an in-memory store and copies a task to the database
 * only after a delayed hand-over, so early updates stay in memory. deleteSegments posts the task
 * id to a dedicated handler thread; when that message runs, the task's model and segments are
 * flushed to the database and the id is added to pendingIds. Most update methods always write
 * memory and write the database only for ids already in pendingIds. updateProgress,
 * updateErrorWithSoFar and updateTotal cancel or wait for the hand-over, write the database, then
 * drop the id from pendingIds, so later updates for that id stay in memory until the next
 * hand-over.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * 数据从内存拷贝到数据库
 */
public class DbSyncCache implements DownloadDao {
    /**
     * Ids whose data has been handed over to the database; synchronized because the handler thread
     * adds ids while caller threads read and remove them.
     */
    private final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<Integer>());
    /**
     * Id the handler thread is flushing right now, or 0 when idle; callers compare against it to
     * decide whether to wait instead of flushing themselves.
     */
    private AtomicInteger currentMsgId = new AtomicInteger();
    private final InMemoryDownloadStore memoryCache = new InMemoryDownloadStore();
    private final DbStore dbStore = new DbStore();
    /**
     * Delay between a deleteSegments call and the scheduled hand-over, read once from the app
     * config when the cache is built.
     */
    private final long syncDelayMs = AppConfig2.getInstance().syncDelay;
    private Handler handler;

    public DbSyncCache() {
        HandlerThread thread = new HandlerThread(DownloadUtils.threadName("RemitHandoverToDB"));
        thread.start();
        // The looper runs messages one at a time, so two flushes started by this handler never
        // overlap.
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                int msgId;
                switch (message.what) {
                    // Wake-up request from a caller parked in syncAndWait or updateTotal; because
                    // the looper is serial, it runs only after any flush in progress has finished.
                    case MSG_WAKE:
                        if (waitingThread != null) {
                            LockSupport.unpark(waitingThread);
                            waitingThread = null;
                        }
                        return false;
                    //持久
                    default:
                        try {
                            // Any other what value is a task id posted by deleteSegments; e.g. id
                            // 42 sets currentMsgId to 42, flushes task 42, then records 42 in
                            // pendingIds.
                            msgId = message.what;
                            currentMsgId.set(msgId);
                            syncOne(msgId);
                            pendingIds.add(msgId);//标记为已移交数据库
                        } finally {
                            //移动完成
                            currentMsgId.set(0);
                            if (waitingThread != null) {//释放等待的线程
                                LockSupport.unpark(waitingThread);
                                waitingThread = null;
                            }
                        }
                        return false;
                }
            }
        });
    }

    /**
     * Caller thread parked until the handler finishes a flush; volatile because the caller writes
     * it and the handler thread clears it.
     */
    private volatile Thread waitingThread;

    /**
     * Brings the database up to date for msgId before a direct database write: a queued hand-over
     * is cancelled, and if the handler is mid-flush of this id the caller parks until woken,
     * otherwise the caller flushes on its own thread.
     */
    private void syncAndWait(int msgId) {
        handler.removeMessages(msgId);//取消尚未执行的同步
        // Checked after removeMessages, so only a flush already running is waited on; a flush
        // still queued was just cancelled.
        if (currentMsgId.get() == msgId) {//正在永久保留任务
            waitingThread = Thread.currentThread();
            handler.sendEmptyMessage(MSG_WAKE);

            LockSupport.park();
        } else {
            flushToDb(msgId);
        }
    }

    private boolean isNotPending(int msgId) {
        //尚未移交给数据库
        return !pendingIds.contains(msgId);
    }


    private static final int MSG_WAKE = 0;

    /**
     * Copies one task from memory to the database: the model is inserted, then the database's
     * segments for the id are deleted before the memory segments are inserted, so repeated flushes
     * replace segments instead of adding to them.
     */
    private void flushToDb(int msgId) {
        if (DownloadLogger.ENABLED) {
            DownloadLogger.debug(this, "sync cache to db %d", msgId);
        }

        // sync task model
        FileDownloadModel model = memoryCache.getTask(msgId);
        dbStore.insertTask(model);

        // sync segments
        List<DownloadSegment> segmentList = memoryCache.getSegments(msgId);
        dbStore.deleteTaskData(msgId);
        for (DownloadSegment segment : segmentList) {
            dbStore.insertSegment(segment);
        }
    }

    @Override
    public FileDownloadModel getTask(int msgId) {
        return memoryCache.getTask(msgId);
    }

    @Override
    public void updateProgress(int msgId, long soFarBytes) {
        memoryCache.updateProgress(msgId, soFarBytes);
        // Not yet handed over, so the database may lack this task; flush it (or wait for the
        // running flush) before writing progress.
        if (isNotPending(msgId)) {
            syncAndWait(msgId);
        }
        dbStore.updateProgress(msgId, soFarBytes);
        // Removing the id makes the following update methods skip the database for this task until
        // deleteSegments schedules another hand-over.
        pendingIds.remove(Integer.valueOf(msgId));
    }

    @Override
    public void updateError(int msgId, Throwable throwable) {
        memoryCache.updateError(msgId, throwable);
        // Before hand-over the error lives only in memory; the scheduled flush later copies the
        // whole model.
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.updateError(msgId, throwable);
    }


    @Override
    public void updateStatus(int msgId, int status) {
        memoryCache.updateStatus(msgId, status);
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.updateStatus(msgId, status);
    }

    @Override
    public DownloadDao.Restorer getRestorer() {
        return dbStore.createRestorer(memoryCache.modelMap, memoryCache.segmentMap);
    }


    @Override
    public void updateTaskInfo(int ItemTag, String filePath, long totalBytes, long soFarBytes, int eTag) {
        memoryCache.updateTaskInfo(ItemTag, filePath, totalBytes, soFarBytes, eTag);
        if (isNotPending(ItemTag)) {
            return;
        }

        dbStore.updateTaskInfo(ItemTag, filePath, totalBytes, soFarBytes, eTag);
    }

    @Override
    public void updateTask(FileDownloadModel model) {
        memoryCache.updateTask(model);
        if (isNotPending(model.getId())) {
            return;
        }
        dbStore.updateTask(model);
    }

    @Override
    public void clear() {
        // clear and remove act on both stores regardless of hand-over state.
        memoryCache.clear();
        dbStore.clear();
    }

    @Override
    public List<DownloadSegment> getSegments(int msgId) {
        return memoryCache.getSegments(msgId);
    }

    @Override
    public void removeTask(int msgId) {
        memoryCache.removeTask(msgId);
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.removeTask(msgId);
    }

    @Override
    public void insertSegment(DownloadSegment segment) {
        memoryCache.insertSegment(segment);
        if (isNotPending(segment.getDownloadId())) {
            return;
        }

        dbStore.insertSegment(segment);
    }

    @Override
    public void deleteSegments(final int msgId) {
        // Deletes nothing here; it posts the task id as a delayed message that later makes the
        // handler thread flush that task. Calling it again before the message fires queues another
        // message instead of replacing the first.
        handler.sendEmptyMessageDelayed(msgId, syncDelayMs);
    }

    private void syncOne(int msgId) {
        flushToDb(msgId);
    }

    @Override
    public void updateSoFar(int msgId, long soFarBytes) {
        memoryCache.updateSoFar(msgId, soFarBytes);
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.updateSoFar(msgId, soFarBytes);
    }

    @Override
    public void deleteTaskData(int msgId) {
        memoryCache.deleteTaskData(msgId);
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.deleteTaskData(msgId);
    }

    @Override
    public void updateSegment(int msgId, int segmentId, long endOffset) {
        memoryCache.updateSegment(msgId, segmentId, endOffset);
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.updateSegment(msgId, segmentId, endOffset);
    }

    @Override
    public void updateErrorWithSoFar(int msgId, Throwable throwable, long soFarBytes) {
        memoryCache.updateErrorWithSoFar(msgId, throwable, soFarBytes);
        if (isNotPending(msgId)) {
            syncAndWait(msgId);
        }

        dbStore.updateErrorWithSoFar(msgId, throwable, soFarBytes);
        pendingIds.remove(Integer.valueOf(msgId));
    }

    @Override
    public void insertTask(FileDownloadModel model) {
        memoryCache.insertTask(model);
        if (isNotPending(model.getId())) {
            return;
        }

        dbStore.insertTask(model);
    }

    @Override
    public void updateCompleted(int msgId, long totalBytes, String etag, String filename) {
        memoryCache.updateCompleted(msgId, totalBytes, etag, filename);
        if (isNotPending(msgId)) {
            return;
        }

        dbStore.updateCompleted(msgId, totalBytes, etag, filename);
    }

    @Override
    public void updateTotal(int msgId, long total) {
        memoryCache.updateTotal(msgId, total);
        if (isNotPending(msgId)) {
            // Cancels any queued hand-over; unlike syncAndWait, nothing is flushed when the
            // handler is idle, so the total reaches the database only when this id is being
            // flushed at that moment.
            handler.removeMessages(msgId);

            if (currentMsgId.get() == msgId) {//正在移动
                waitingThread = Thread.currentThread();
                handler.sendEmptyMessage(MSG_WAKE);

                LockSupport.park();
                // Runs only after the parked thread is woken, that is after the handler's flush of
                // this id has completed.
                dbStore.updateTotal(msgId, total);
            }
        } else {
            dbStore.updateTotal(msgId, total);
        }
        // Removed on every branch, so later updates skip the database until the next hand-over.
        pendingIds.remove(Integer.valueOf(msgId));
    }

    @Override
    public boolean remove(int msgId) {
        // The database row is removed first; the returned result comes only from the memory store.
        dbStore.remove(msgId);
        return memoryCache.remove(msgId);
    }


    /**
     * Supplier for the cache; each getModel call builds a new instance with its own handler
     * thread.
     */
    public static class DbSyncCacheFactory implements DownloadUtils.ModelSupplier {
        @Override
        public DownloadDao getModel() {
            return new DbSyncCache();
        }
    }
}
