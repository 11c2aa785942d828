/*
 * Lazily builds one Room StatDatabase per holder and hands out it and its StatDao. The database
 * file name is a decoded prefix followed by the current process name. That name is read through
 * AppUtils2, falls back to the package name, and is rewritten by two regex replacements.
 * getStatDao goes through getDatabase, so the first call of either one triggers construction under
 * double-checked locking.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 统计数据库实例持有者
 */
public class StatDatabaseHolder {
    /**
     * volatile makes the double-checked locking in getDatabase publish a fully constructed holder.
     */
    private static volatile StatDatabaseHolder instance;
    /**
     * Built once in the constructor and never reassigned.
     */
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The application context comes from the AdWhiteList module found in ModuleRegistry, so
        // that module must be available before the first database access.
        AdWhiteList module = ModuleRegistry.get(AdWhiteList.class);
        Context context = module.getApplicationContext();
        String processName = AppUtils2.getProcessName(context);
        // A null process name falls back to the package name, so the name is non-null before the
        // replacements run.
        if(null == processName) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, so both decoded patterns
        // are matched as regex and not as literal text.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The process name is appended to the prefix, so processes whose rewritten names differ
        // open separate database files.
        String dbName = StringDecoder.decode(new byte[]{},
                new byte[]{}) + processName;
        // Built once per holder, so every caller in this process shares the same Room database.
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    /**
     * 获取数据库实例
     * @return 数据库实例
     */
    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049159L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatDatabase database = instance.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return database;
    }

    /**
     * 获取统计数据的DAO接口实例
     * @return DAO接口实例
     */
    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        // A fresh statDao() call is made on each request; the DAO is not kept in this class.
        StatDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
