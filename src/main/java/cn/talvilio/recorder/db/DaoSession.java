/*
 * Gives callers one DAO per table, each with its own copy of the master's config and an identity
 * cache of the chosen scope. The constructor clones both configs, sets up their caches, builds the
 * two DAOs and registers them by entity class. After that, the session's generic methods and the
 * typed getters reach the same DAO objects. clear empties both caches but leaves stored rows
 * alone.
 */
package cn.talvilio.recorder.db;

import java.util.Map;

import cn.talvilio.recorder.entity.DurationCard;
import cn.talvilio.recorder.entity.RecodeFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over the app's two tables, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recodeFileDaoConfig;
    private final DaoConfig durationCardDaoConfig;

    private final RecodeFileDao recodeFileDao;
    private final DurationCardDao durationCardDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity cache apart from other sessions built from the
        // same master map; get returns null if DaoMaster did not register the class.
        recodeFileDaoConfig = daoConfigMap.get(RecodeFileDao.class).clone();
        recodeFileDaoConfig.initIdentityScope(type);

        durationCardDaoConfig = daoConfigMap.get(DurationCardDao.class).clone();
        durationCardDaoConfig.initIdentityScope(type);

        recodeFileDao = new RecodeFileDao(recodeFileDaoConfig, this);
        durationCardDao = new DurationCardDao(durationCardDaoConfig, this);

        // Registering by entity class lets the inherited generic methods, such as insert(entity),
        // find the right DAO.
        registerDao(RecodeFile.class, recodeFileDao);
        registerDao(DurationCard.class, durationCardDao);
    }

    /**
     * Only drops cached objects, so later loads read fresh rows from the database; nothing is
     * deleted.
     */
    public void clear() {
        recodeFileDaoConfig.clearIdentityScope();
        durationCardDaoConfig.clearIdentityScope();
    }

    public RecodeFileDao getRecodeFileDao() {
        return recodeFileDao;
    }

    public DurationCardDao getDurationCardDao() {
        return durationCardDao;
    }
}
