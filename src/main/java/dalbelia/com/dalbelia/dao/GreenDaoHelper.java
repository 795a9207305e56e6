/*
 * Opens the search history SQLite database once per application context and keeps one shared
 * session for the three history DAOs. initDatabase must run before getDaoSession, which returns
 * null until then. The open helper creates all three tables only when the database is new.
 */
package dalbelia.com.dalbelia.dao;

import android.content.Context;

import dalbelia.com.dalbelia.AppApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索历史数据库（greenDAO，Android SQLite）
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "history.db";
    private static final int SCHEMA_VERSION = 1;
    private static DaoSession daoSession;
    private static Context dbContext;

    /**
     * 打开数据库（没有表时建表），每个应用上下文只打开一次（换了上下文时关掉旧的）
     */
    public static void initDatabase() {
        Context context = AppApplication.getContext();
        // Repeated calls with the same context return early, so calling this often costs little.
        if (daoSession != null && dbContext == context) {
            return;
        }
        if (daoSession != null) {
            // A different context closes the old database before a new one is opened.
            daoSession.getDatabase().close();
        }
        Database db = new DatabaseOpenHelper(context, DB_NAME, SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                HistoryDao.createTable(db, false);
                HistoryForLawDao.createTable(db, false);
                HistoryForSafetyDao.createTable(db, false);
            }
        }.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(HistoryDao.class, new DaoConfig(db, HistoryDao.class));
        daoConfigMap.put(HistoryForLawDao.class, new DaoConfig(db, HistoryForLawDao.class));
        daoConfigMap.put(HistoryForSafetyDao.class, new DaoConfig(db, HistoryForSafetyDao.class));
        // Session identity scope makes the session cache loaded entities by key.
        daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        dbContext = context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
