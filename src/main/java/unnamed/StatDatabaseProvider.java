/*
 * Builds one Room statistics database per app process, lazily, and hands out it and its DAO. The
 * file name comes from the current process name, or the package name if that is null. Two regex
 * replacements are applied and a prefix is added, so separate processes open separate files.
 * getDatabase guards creation with double-checked locking, and getStatDao goes through it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseProvider {
    private final StatDatabase database;
    private static volatile StatDatabaseProvider instance;

    private StatDatabaseProvider() {
        // The context comes from the SdkConfig2 registered in AdModuleRegistry, so that
        // registration must exist before the first getDatabase call.
        Context context = AdModuleRegistry.get(SdkConfig2.class).getContext();
        String name = AppUtils3.getCurrentProcessName(context);
        String processName = name == null ? context.getPackageName() : name;

        // replaceAll treats its first argument as a regular expression, not a literal string.
        String dbName = processName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String databaseName = StringDecoder.decode(new byte[]{}, new byte[]{}) + dbName;

        // Room opens the database file on first access, not during build().
        database = Room.databaseBuilder(context, StatDatabase.class, databaseName).build();
    }

    public static StatDatabase getDatabase() {
        long l = System.currentTimeMillis();
        if (instance == null) {
            // If construction throws, the error is rethrown and instance stays null, so the next
            // call tries again.
            try {
                synchronized (StatDatabaseProvider.class) {
                    if (instance == null) {
                        instance = new StatDatabaseProvider();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1711010429143L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatDatabase database = instance.database;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return database;
    }

    public static StatDao getStatDao() {
        long l = System.currentTimeMillis();
        // Each call fetches the DAO from the one shared database, creating the database on first
        // use.
        StatDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1711010429143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
