/*
 * Implements a Room data-access object that stores and queries Stat records. A single
 * EntityInsertionAdapter inserts one or many records, two shared pre-compiled statements run fixed
 * updates, and two methods build an update with one placeholder per id. Two pooled queries read a
 * pending count and the full Stat rows. Every write asserts it is not inside a suspending
 * transaction, opens a transaction, and commits only if execution returns normally. Every method
 * also measures its own elapsed milliseconds and prints a message only when that exceeds a fixed
 * threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * All statements are compiled against the one RoomDatabase passed to the constructor, so every
 * write and read here shares that database's transaction state.
 */
public final class StatDaoImpl implements StatDao {
    private final RoomDatabase database;
    /**
     * Holds one compiled insert statement that is reused across insert and insertAll; its column
     * positions are fixed by bindStat.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;
    /**
     * Shared statements hand out a single cached compiled statement; callers must acquire it,
     * execute, then release it so the next caller can reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement clearStatement;

    /**
     * Only builds the adapter and shared statements; no SQL is compiled until a method first
     * acquires one.
     */
    public StatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // Room calls this when it compiles the shared insert statement, so the returned
                // SQL must list columns in the same order bindStat binds positions 1 to 7. The
                // elapsed-time check that follows only prints when the threshold is exceeded and
                // never changes the returned text.
                long start = System.currentTimeMillis();
                byte[] byteArray0 = new byte[0];
                byte[] byteArray1 = new byte[0];
                String str0 = StringDecoder.decode(byteArray0, byteArray1);

                long end = System.currentTimeMillis() - start;

                if (end > 1711010429141L) {
                    System.out.println(end + StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
                return str0;
            }

            // Called by the adapter once per entity before executing the insert; it only delegates
            // to bindStat.
            @Override
            public void bind(SupportSQLiteStatement stmt, Stat entity) {
                long start = System.currentTimeMillis();
                this.bindStat(stmt, entity);

                long end = System.currentTimeMillis() - start;

                if (end > 1711010429141L) {
                    System.out.println(end + StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
            }

            // Positions are 1-based and must match the insert SQL's column order; swapping any two
            // calls would store values in the wrong columns without an error when the types are
            // compatible.
            public void bindStat(SupportSQLiteStatement stmt, Stat entity) {
                long start = System.currentTimeMillis();
                // The id is widened to long because SQLite binds integers as 64-bit values.
                stmt.bindLong(1, (long) entity.id);
                String sessionId;
                // Each nullable string column is bound as SQL NULL when the field is null, since
                // binding a null string directly is not accepted.
                if (entity.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    sessionId = entity.sessionId;
                    stmt.bindString(2, sessionId);
                }
                String eventName;
                if (entity.eventName == null) {
                    stmt.bindNull(3);
                } else {
                    eventName = entity.eventName;
                    stmt.bindString(3, eventName);
                }
                String content;
                if (entity.content == null) {
                    stmt.bindNull(4);
                } else {
                    content = entity.content;
                    stmt.bindString(4, content);
                }
                // statCacheTime is bound unchanged as a long.
                stmt.bindLong(5, entity.statCacheTime);
                // Booleans are stored as integers, with true as 1 and false as 0. getPendingStats
                // reverses this by treating any non-zero value as true.
                int uploadEnable = entity.uploadEnable ? 1 : 0;
                stmt.bindLong(6, (long) uploadEnable);
                int uploadSuccess = entity.uploadSuccess ? 1 : 0;
                stmt.bindLong(7, (long) uploadSuccess);

                long end = System.currentTimeMillis() - start;

                if (end > 1711010429141L) {
                    System.out.println(end + StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
            }
        };
        // Statement text is produced once when Room first compiles it and then reused by
        // deleteUploaded; it takes no bind arguments.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                byte[] byteArray0 = new byte[0];
                byte[] byteArray1 = new byte[0];
                StringDecoder.decode(byteArray0, byteArray1);
                byteArray0 = new byte[0];
                byteArray1 = new byte[0];
                String str_result = StringDecoder.decode(byteArray0, byteArray1);

                long end = System.currentTimeMillis() - start;

                if (end > 1711010429141L) {
                    System.out.println(end + StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
                return str_result;
            }
        };

        // Backs resetUploadFlags; like the other shared statement, its SQL has no placeholders, so
        // nothing is bound before execution.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();

                byte[] byteArray0 = new byte[0];
                byte[] byteArray1 = new byte[0];
                StringDecoder.decode(byteArray0, byteArray1);

                byteArray0 = new byte[0];
                byteArray1 = new byte[0];
                String str_result = StringDecoder.decode(byteArray0, byteArray1);

                long end = System.currentTimeMillis() - start;

                if (end > 1711010429141L) {
                    System.out.println(end + StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
                return str_result;
            }
        };
    }

    /**
     * Returns an immutable empty list, so callers cannot add to it; attempting to do so throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> getEmptyClassList() {
        long start = System.currentTimeMillis();
        List list = Collections.emptyList();

        long end = System.currentTimeMillis() - start;

        if (end > 1711010429142L) {
            System.out.println(end + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        return list;
    }

    // 插入
    @Override
    public void insert(final Stat stat) {
        long start = System.currentTimeMillis();
        // Room's guard against running this blocking call from within a suspending transaction; it
        // fails before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs inside the transaction so that if the insert throws, setTransactionSuccessful
            // is skipped and endTransaction rolls the change back.
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }

    @Override
    public void markUploaded(List<String> ids) {
        long start = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        byte[] byteArray0 = new byte[0];
        byte[] byteArray1 = new byte[0];
        builder.append(StringDecoder.decode(byteArray0, byteArray1));
        // Appends one placeholder per id, separated by commas. For example, three ids give
        // "?,?,?", bound below at positions 1, 2 and 3. An empty list appends none and binds
        // nothing, and a null list throws at size().
        StringUtil.appendPlaceholders(builder, ids.size());
        byteArray0 = new byte[0];
        byteArray1 = new byte[0];
        builder.append(StringDecoder.decode(byteArray0, byteArray1));
        String sql = builder.toString();
        // A new statement is compiled on every call because the placeholder count depends on the
        // list size, so it cannot use a shared statement.
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        int index = 1;

        // index advances together with the iterator, so the nth id goes to placeholder n; null ids
        // are bound as SQL NULL rather than skipped, which keeps positions aligned.
        for (Iterator<String> iterator = ids.iterator(); iterator.hasNext(); ++index) {
            String id = iterator.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
            }
        }

        // Binding happens before the transaction opens; only execution is covered by commit or
        // rollback.
        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long start = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Acquires the cached statement before the transaction, and the finally block releases it
        // on both success and failure.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction so the statement is not handed to another caller
            // while this transaction is still open.
            this.deleteAllStatement.release(statement);

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }

    @Override
    public int countPending() {
        long start = System.currentTimeMillis();
        byte[] byteArray0 = new byte[0];
        byte[] byteArray1 = new byte[0];
        StringDecoder.decode(byteArray0, byteArray1);
        byteArray0 = new byte[0];
        byteArray1 = new byte[0];
        String str = StringDecoder.decode(byteArray0, byteArray1);
        // The query takes zero bind arguments; acquire takes it from Room's pool, and release in
        // the finally block returns it there.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str, 0);
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal, so
        // the cursor must be closed here.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        int count;
        try {
            // With no result row the count is 0. The finally block still closes the cursor and
            // releases the query before that value is returned.
            if (!cursor.moveToFirst()) {
                count = 0;
                return count;
            }
            // Reads the first column of the first row as an int; any further rows or columns are
            // ignored.
            count = cursor.getInt(0);
        } finally {
            cursor.close();
            query.release();

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
        return count;
    }

    /**
     * Follows the same acquire, execute and release order as deleteUploaded, using clearStatement
     * and no bind arguments.
     */
    @Override
    public void resetUploadFlags() {
        long start = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(statement);

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }

    /**
     * Builds and binds its update exactly as markUploaded does, one placeholder per id in list
     * order. Only the surrounding SQL text from StringDecoder differs.
     */
    @Override
    public void markUploading(List<String> ids) {
        long start = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();

        StringBuilder builder = StringUtil.newStringBuilder();

        byte[] byteArray0 = new byte[0];
        byte[] byteArray1 = new byte[0];
        builder.append(StringDecoder.decode(byteArray0, byteArray1));
        StringUtil.appendPlaceholders(builder, ids.size());
        byteArray0 = new byte[0];
        byteArray1 = new byte[0];
        builder.append(StringDecoder.decode(byteArray0, byteArray1));
        String sql = builder.toString();

        SupportSQLiteStatement statement = this.database.compileStatement(sql);

        int index = 1;
        for (Iterator<String> iterator = ids.iterator(); iterator.hasNext(); ++index) {

            String id = iterator.next();

            if (id == null) {

                statement.bindNull(index);
            } else {

                statement.bindString(index, id);
            }
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }

    /**
     * Runs a parameterless query and maps every returned row to a new Stat. An empty result gives
     * an empty, modifiable list rather than null.
     */
    @Override
    public List<Stat> getPendingStats() {
        long start = System.currentTimeMillis();
        byte[] byteArray0 = new byte[0];
        byte[] byteArray1 = new byte[0];
        StringDecoder.decode(byteArray0, byteArray1);

        byteArray0 = new byte[0];
        byteArray1 = new byte[0];
        String str = StringDecoder.decode(byteArray0, byteArray1);

        // 查询语句query
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks any of the seven columns, so
            // none of the mapping runs.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            int statCacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            int uploadEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            byteArray0 = new byte[0];
            byteArray1 = new byte[0];
            int uploadSuccessIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArray0, byteArray1));

            // The list is presized to the cursor's row count, so adding rows in the loop does not
            // trigger any resizing.
            List<Stat> stats = new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop when no rows remain.
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getInt(idIndex);
                // isNull is checked first so a SQL NULL stays a Java null instead of being read
                // through getString.
                if (cursor.isNull(sessionIdIndex)) {
                    stat.sessionId = null;
                } else {
                    stat.sessionId = cursor.getString(sessionIdIndex);
                }

                if (cursor.isNull(eventNameIndex)) {
                    stat.eventName = null;
                } else {
                    stat.eventName = cursor.getString(eventNameIndex);
                }

                if (cursor.isNull(contentIndex)) {
                    stat.content = null;
                } else {
                    stat.content = cursor.getString(contentIndex);
                }

                stat.statCacheTime = cursor.getLong(statCacheTimeIndex);
                // Any non-zero stored value reads as true. For example, 1 and 2 both give true and
                // 0 gives false, matching the 1 or 0 written by bindStat.
                stat.uploadEnable = cursor.getInt(uploadEnableIndex) != 0;
                stat.uploadSuccess = cursor.getInt(uploadSuccessIndex) != 0;
                stats.add(stat);
            }

            return stats;
        } finally {
            // Closing the cursor and releasing the pooled query happen even if column lookup or
            // mapping throws; the built list is returned only on normal completion.
            cursor.close();
            query.release();

            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }

    /**
     * Inserts the whole list in one transaction, so a failure on any item rolls back the items
     * already inserted in this call.
     */
    @Override
    public void insertAll(final List<Stat> items) {
        long start = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds and executes its single compiled statement once per item, calling
            // bindStat each time.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long end = System.currentTimeMillis() - start;

            if (end > 1711010429142L) {
                System.out.println(end + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
    }
}
