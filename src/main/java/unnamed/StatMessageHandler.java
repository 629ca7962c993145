/*
 * Moves statistics work onto one Handler: the public request and post methods only build messages
 * that handleMessage later dispatches on the handler's thread. Saving inserts a Stat. An upload
 * check compares the pending count with a threshold, then, inside a database transaction running
 * call(), deletes uploaded rows, reads pending ones and marks them uploading before the batch goes
 * to StatReporter. A posted server response marks the listed session ids uploaded, and a reset
 * clears upload flags. A locked-database failure re-queues the message with a delay, wrapping its
 * payload in MessageEnvelope.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 统计消息处理器
 */
public final class StatMessageHandler implements Handler.Callback, Callable {

    /**
     * The four message codes; dispatchMessage ignores any other code.
     */
    private static final int MSG_RESET = 101;
    private static final int MSG_PARSE_JSON = 102;
    private static final int MSG_UPLOAD_CHECK = 103;
    private static final int MSG_SAVE_STAT = 104;

    /**
     * Built once from the constructor's callback and handed each batch that collectStats returns.
     */
    private final StatReporter batcher;
    /**
     * Volatile so a hook installed on the handler thread is seen by later checks.
     */
    private volatile boolean trackerHooked = false;
    /**
     * May be null; dispatchMessage checks it before use.
     */
    private final AdActionCallback listener;
    private final Handler handler;

    public StatMessageHandler(JsonCallback statDataCallback,
                              AdActionCallback listener) {
        this.batcher = new StatReporter(statDataCallback);
        this.listener = listener;
        // This object is passed as the callback, so messages sent to handler are dispatched
        // through handleMessage.
        handler = StatUtils.newHandler(StringCipher.decrypt(new byte[]{},
                new byte[]{}), this);
    }

    /**
     * Marks a payload that has already been re-queued after a locked database; dispatchMessage
     * unwraps it before casting.
     */
    public static class MessageEnvelope {
        public Object payload;
        public int retryCount;
    }

    /**
     * 处理Handler消息
     */
    @Override
    public boolean handleMessage(Message msg) {
        long positon = System.currentTimeMillis();
        if (msg == null) {
            long l = System.currentTimeMillis() - positon;
            if (l > 1711010429136L) {
                System.out.println(l
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            // Returning false lets the Handler's own handleMessage also see the message, as
            // Handler.Callback defines.
            return false;
        }
        // 初始化数据库监听
        hookTracker();
        // 处理消息
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException sqlEx) {
            // A copy is needed because the Looper recycles msg once handleMessage returns, so the
            // original cannot be sent again.
            retryLocked(Message.obtain(msg), sqlEx);
        } catch (SQLiteFullException e) {
            // A full disk or an I/O failure is only printed; the message is dropped, not retried.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 请求数据库Reset
     */
    public void requestReset() {
        long positon = System.currentTimeMillis();
        // 重置
        Message message = handler.obtainMessage(MSG_RESET);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求上传
     */
    public void requestUpload(int type) {
        long positon = System.currentTimeMillis();
        // The int is boxed into obj and read back in dispatchMessage as the minimum pending count
        // required before uploading.
        Message message = handler.obtainMessage(MSG_UPLOAD_CHECK, type);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 请求上传
     */
    public void requestUploadNow() {
        long positon = System.currentTimeMillis();
        // A threshold of 0 means any non-zero number of pending rows triggers an upload.
        requestUpload(0);
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集统计数据
     */
    public List<Stat> collectStats() throws Exception {
        long positon = System.currentTimeMillis();

        // 从数据库中读取待上传数据
        StatDatabaseProvider.getStatDao().deleteUploaded();
        List<Stat> stats;
        try {
            // A failed read is logged and treated as no pending rows, so nothing is marked.
            stats = StatDatabaseProvider.getStatDao().getPendingStats();
        } catch (Exception e) {
            stats = new ArrayList<>();
            LogUtil.logException(StringCipher.decrypt(new byte[]{}, new byte[]{}), e);
        }
        List<String> converted = new ArrayList<>();
        if (stats.isEmpty()) {
            long l = System.currentTimeMillis() - positon;
            if (l > 1711010429136L) {
                System.out.println(l
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            // Returns the empty list without calling markUploading.
            return stats;
        }
        // 收集读出数据的 sessionId
        for (Stat stat : stats) {
            converted.add(stat.sessionId);
        }
        // Marks the rows that were read, by session id, so a later collectStats does not return
        // them again while their upload is in flight.
        StatDatabaseProvider.getStatDao().markUploading(converted);
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 提交数据
     */
    public void postJson(JSONObject rootObject) {
        long positon = System.currentTimeMillis();
        // Only the nested object extracted by DeviceInfoHelper2 is queued; MSG_PARSE_JSON reads
        // the session ids from it.
        JSONObject nestedObject = DeviceInfoHelper2.getNestedObject(rootObject);
        Message message = handler.obtainMessage(MSG_PARSE_JSON, nestedObject);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 提交统计数据
     */
    public void postStat(String type, JSONObject stat) {
        long positon = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert happens on the handler thread.
        Stat newStat = StatUtils.createStat(type, stat);
        Message message = handler.obtainMessage(MSG_SAVE_STAT, newStat);
        handler.sendMessage(message);
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 执行真正的任务
     */
    @Override
    public Object call() throws Exception {
        long positon = System.currentTimeMillis();
        // Invoked through runInTransaction in dispatchMessage, so the delete, read and marking in
        // collectStats commit or fail together.
        List<Stat> stats = collectStats();
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 处理队列消息分发
     */
    private void dispatchMessage(Message msg) {
        final long startTimeMillis = System.currentTimeMillis();
        final Object payload = msg.obj;

        switch (msg.what) {
            case MSG_PARSE_JSON:
                JSONObject jsonObject;
                // After a locked-database retry the payload arrives wrapped, so both forms must be
                // handled.
                if (payload instanceof MessageEnvelope) {
                    jsonObject = (JSONObject) ((MessageEnvelope) payload).payload;
                } else {
                    jsonObject = (JSONObject) payload;
                }
                List<String> stringList = StatUtils.parseStringList(
                        jsonObject);
                // A null or empty id list leaves the database untouched.
                if (stringList != null && !stringList.isEmpty()) {
                    StatDatabaseProvider.getStatDao().markUploaded(
                            stringList);
                    StatUtils.logError(StringCipher.decrypt(new byte[]{},
                            new byte[]{})
                                    + stringList);
                }
                break;

            case MSG_RESET:
                // Clears upload flags before deleting uploaded rows, so rows left marked by an
                // interrupted upload become pending again.
                StatDatabaseProvider.getStatDao().resetUploadFlags();
                StatDatabaseProvider.getStatDao().deleteUploaded();
                StatUtils.logError(StringCipher.decrypt(new byte[]{},
                        new byte[]{}));
                break;

            case MSG_UPLOAD_CHECK:
                StatUtils.logError(StringCipher.decrypt(new byte[]{},
                        new byte[]{}));

                // Unboxes the threshold from requestUpload, or from the envelope if this is a
                // retried message.
                int count = payload instanceof MessageEnvelope ? (int) ((MessageEnvelope) payload).payload : (int) payload;
                List<Stat> stats = null;
                int records;
                try {
                    records = StatDatabaseProvider.getStatDao().countPending();
                } catch (Exception e) {
                    LogUtil.logException(StringCipher.decrypt(new byte[]{}, new byte[]{}), e);
                    // A failed count is treated as zero, which ends the check at the next test.
                    records = 0;
                }
                if (listener != null && records != 0) {
                    // Reported whenever rows are pending, even if the threshold below stops the
                    // upload.
                    listener.onStatusChanged(2);
                }
                // Example: 5 pending rows with a threshold of 10 stop here; with a threshold of 0
                // (requestUploadNow) they go on to upload.
                if (records == 0 || records < count) {
                    // 不够条数
                    break;
                }
                SdkConfig2 adRequestPolicy = AdModuleRegistry.get(SdkConfig2.class);
                // When the config reports disabled, rows stay pending and unmarked for a later
                // check.
                if (adRequestPolicy.isDisabled()) {
                    // 上传被禁
                    StatUtils.logError(StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                    break;
                }
                try {
                    // 收集要上传的数据
                    stats = (List<Stat>) StatDatabaseProvider.getDatabase().runInTransaction(
                            StatMessageHandler.this);
                    //上报批量数据
                    batcher.report(stats);
                    StatUtils.logError(StringCipher.decrypt(new byte[]{},
                            new byte[]{})
                                    + stats);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_SAVE_STAT:
                Stat stat;
                if (payload instanceof MessageEnvelope) {
                    stat = (Stat) ((MessageEnvelope) payload).payload;
                } else {
                    stat = (Stat) payload;
                }
                try {
                    // A full-disk failure is printed and the stat is lost; the log line below
                    // still runs.
                    StatDatabaseProvider.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringCipher.decrypt(new byte[]{},
                        new byte[]{})
                                + stat);
                break;

            default:
                break;
        }

        final long processingTime = System.currentTimeMillis() - startTimeMillis;
        if (processingTime > 1711010429136L) {
            System.out.println(processingTime
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重试数据库锁定的操作
     */
    private void retryLocked(Message message, SQLiteDatabaseLockedException sqlEx) {
        long positon = System.currentTimeMillis();
        final Object envelope = message.obj;
        if (envelope instanceof MessageEnvelope) {
            // A wrapped message whose retryCount is not 1 rethrows the original exception to the
            // Looper thread.
            if (((MessageEnvelope) envelope).retryCount != 1) {
                long l = System.currentTimeMillis() - positon;
                if (l > 1711010429136L) {
                    System.out.println(l
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                throw sqlEx;
            } else {
                // 再循环一遍
                StatDatabaseProvider.getDatabase().endTransaction();
                LogUtil.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(message, 5000L);
            }

        } else {
            // First locked failure: the payload is wrapped with retryCount 1 and re-sent after 3
            // seconds, so a second failure takes the branch above.
            MessageEnvelope MessageEnvelope = new MessageEnvelope();
            MessageEnvelope.retryCount = 1;
            MessageEnvelope.payload = envelope;
            message.obj = MessageEnvelope;
            LogUtil.debugChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000L);
        }
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 挂载数据库监听
     */
    private void hookTracker() {
        long positon = System.currentTimeMillis();
        if (trackerHooked) {
            long l = System.currentTimeMillis() - positon;
            if (l > 1711010429136L) {
                System.out.println(l
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Room's InvalidationTracker is read reflectively; a field of it holding a Runnable is
            // replaced by a wrapper.
            InvalidationTracker tracker =
                    StatDatabaseProvider.getDatabase().getInvalidationTracker();

            Field pingTaskField = tracker.getClass().getDeclaredField(
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            pingTaskField.setAccessible(true);

            final Runnable original = (Runnable) pingTaskField.get(tracker);
            // If the field is still null the flag stays false, so the hook is tried again on the
            // next message.
            if (original != null) {
                Runnable hooked = new Runnable() {
                    @Override
                    public void run() {
                        long startTimeMillis = System.currentTimeMillis();
                        try {
                            // Exceptions from Room's own task are logged instead of propagating to
                            // the thread that runs it.
                            original.run();
                        } catch (Exception e) {
                            LogUtil.logException(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                    e);
                        }
                        long processingTime =
                                System.currentTimeMillis() - startTimeMillis;
                        if (processingTime > 1711010429135L) {
                            System.out.println(processingTime
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // From here on, Room runs the wrapper wherever it used to run the original task.
                pingTaskField.set(tracker, hooked);
                trackerHooked = true;
            }
        } catch (Exception e) {
            // Reflection failures are only logged; trackerHooked stays false and the next message
            // tries again.
            LogUtil.logException(StringCipher.decrypt(new byte[]{}, new byte[]{}), e);
        }
        long l = System.currentTimeMillis() - positon;
        if (l > 1711010429136L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
