package com.prilania.base.dao.greendao.gen;

import c.b.a.c_2;
import c.b.a.i.d;

import com.prilania.base.entitys.DBContentEntity;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.entitys.DBTitlteEntity;

import java.util.Map;

public class DaoSession extends c_2 {

    private final c.b.a.j.a_2 contentDaoConfig;
    private final c.b.a.j.a_2 knowledgeDaoConfig;
    private final c.b.a.j.a_2 titleDaoConfig;

    private final DBContentEntityDao contentDao;
    private final DBKnowledgeEntityDao knowledgeDao;
    private final DBTitlteEntityDao titleDao;

    public DaoSession(c.b.a.h.a_2 db, d identityScopeType, Map<Class<? extends c.b.a.a_2<?, ?>>, c.b.a.j.a_2>
        daoConfigMap) {
        super(db);

        // Throws a NullPointerException if DaoMaster did not register this DAO class.
        contentDaoConfig = daoConfigMap.get(DBContentEntityDao.class).clone();
        contentDaoConfig.c(identityScopeType);

        knowledgeDaoConfig = daoConfigMap.get(DBKnowledgeEntityDao.class).clone();
        knowledgeDaoConfig.c(identityScopeType);

        titleDaoConfig = daoConfigMap.get(DBTitlteEntityDao.class).clone();
        titleDaoConfig.c(identityScopeType);

        contentDao = new DBContentEntityDao(contentDaoConfig, this);
        knowledgeDao = new DBKnowledgeEntityDao(knowledgeDaoConfig, this);
        titleDao = new DBTitlteEntityDao(titleDaoConfig, this);

        // Registers each DAO under its entity class; the content DAO has no getter in this class.
        a(DBContentEntity.class, contentDao);
        a(DBKnowledgeEntity.class, knowledgeDao);
        a(DBTitlteEntity.class, titleDao);
    }
    
    public DBKnowledgeEntityDao getKnowledgeEntityDao() {
        return knowledgeDao;
    }

    public DBTitlteEntityDao getTitleEntityDao() {
        return titleDao;
    }

}
