/*
 * Builds one greenDAO session over a database and sets up DAOs for History, HistoryForLaw and
 * HistoryForSafety. For each one, the constructor copies the DAO's configuration from the supplied
 * map, gives the copy an identity scope of the requested type, creates the DAO on it and registers
 * it by entity class. clear later empties those three scopes.
 */
package dalbelia.com.dalbelia.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {


    private final DaoConfig historyDaoConfig;
    private final DaoConfig historyForLawDaoConfig;
    private final DaoConfig historyForSafetyDaoConfig;

    private final HistoryDao historyDao;
    private final HistoryForLawDao historyForLawDao;
    private final HistoryForSafetyDao historyForSafetyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. A map without this DAO class makes get return null and clone throw
        // NullPointerException.
        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        historyForLawDaoConfig = daoConfigMap.get(HistoryForLawDao.class).clone();
        historyForLawDaoConfig.initIdentityScope(type);

        historyForSafetyDaoConfig = daoConfigMap.get(HistoryForSafetyDao.class).clone();
        historyForSafetyDaoConfig.initIdentityScope(type);

        historyDao = new HistoryDao(historyDaoConfig, this);
        historyForLawDao =new HistoryForLawDao(historyForLawDaoConfig,this);
        historyForSafetyDao = new HistoryForSafetyDao(historyForSafetyDaoConfig,this);

        // Registration lets the base session's generic insert, load and delete calls find the
        // right DAO from an entity's class.
        registerDao(History.class, historyDao);
        registerDao(HistoryForLaw.class,historyForLawDao);
        registerDao(HistoryForSafety.class,historyForSafetyDao);
    }

    /**
     * Drops cached entity instances so that later loads read fresh rows; rows in the database are
     * not touched.
     */
    public void clear() {
        historyDaoConfig.clearIdentityScope();
        historyForLawDaoConfig.clearIdentityScope();
        historyForSafetyDaoConfig.clearIdentityScope();
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public HistoryForLawDao getHistoryForLawDao(){
        return historyForLawDao;
    }

    public HistoryForSafetyDao getHistoryForSafetyDao(){
        return historyForSafetyDao;
    }
}
