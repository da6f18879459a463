/*
 * Builds one greenDAO session over a database. For each of the three DAO classes it clones the
 * DaoConfig registered by DaoMaster, gives the clone an identity scope of the requested type,
 * creates the DAO on it and registers that DAO under its entity class. Because each session works
 * on clones, the master's shared config map is not changed by a session. Only the knowledge and
 * title DAOs have getters; the content DAO is reached through the session's methods that take an
 * entity class.
 */
package com.prilania.base.dao.greendao.gen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.prilania.base.entitys.DBContentEntity;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.entitys.DBTitlteEntity;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contentDaoConfig;
    private final DaoConfig knowledgeDaoConfig;
    private final DaoConfig titleDaoConfig;

    private final DBContentEntityDao contentDao;
    private final DBKnowledgeEntityDao knowledgeDao;
    private final DBTitlteEntityDao titleDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
        daoConfigMap) {
        super(db);

        // Cloning first gives this session its own identity scope, so the master's configs are not
        // changed.
        contentDaoConfig = daoConfigMap.get(DBContentEntityDao.class).clone();
        contentDaoConfig.initIdentityScope(identityScopeType);

        knowledgeDaoConfig = daoConfigMap.get(DBKnowledgeEntityDao.class).clone();
        knowledgeDaoConfig.initIdentityScope(identityScopeType);

        titleDaoConfig = daoConfigMap.get(DBTitlteEntityDao.class).clone();
        titleDaoConfig.initIdentityScope(identityScopeType);

        contentDao = new DBContentEntityDao(contentDaoConfig, this);
        knowledgeDao = new DBKnowledgeEntityDao(knowledgeDaoConfig, this);
        titleDao = new DBTitlteEntityDao(titleDaoConfig, this);

        // Maps each entity class to its DAO so the session's methods that take an entity class use
        // the right DAO.
        registerDao(DBContentEntity.class, contentDao);
        registerDao(DBKnowledgeEntity.class, knowledgeDao);
        registerDao(DBTitlteEntity.class, titleDao);
    }
    
    public DBKnowledgeEntityDao getKnowledgeEntityDao() {
        return knowledgeDao;
    }

    public DBTitlteEntityDao getTitleEntityDao() {
        return titleDao;
    }

}
