/*
 * Provides lookups over the database file "xuexila_data.db": the constructor gives the context to
 * the shared manager, knowledge lookups use the main session and title lookups use the alt
 * session.
 */
package com.prilania.base.dao.manager;

import android.content.Context;

import com.prilania.base.dao.greendao.gen.DBKnowledgeEntityDao;
import com.prilania.base.dao.greendao.gen.DBTitlteEntityDao;
import com.prilania.base.entitys.DBKnowledgeEntity;
import com.prilania.base.entitys.DBTitlteEntity;

import java.util.List;

/**
 * 数据库查询工具类
 */
public class DatabaseQuery {
    private DatabaseManager manager;

    public DatabaseQuery(Context context) {
        manager = DatabaseManager.getInstance();
        // Each new query object replaces the context stored in the shared manager.
        manager.setContext(context); //设置上下文
    }

    /**
     * 查询知识点数据
     * @param rk_id 知识点id
     * @return 知识点对应的数据
     */
    public DBKnowledgeEntity queryKnowledge(String rk_id) {
        // unique() returns null when no row has this id and throws when more than one row matches.
        return manager.getDaoSession("xuexila_data.db").getKnowledgeEntityDao()
                .queryBuilder()
                .where(DBKnowledgeEntityDao.Properties.Id.eq(rk_id))
                .unique();
    }

    /**
     * 查询标题表数据
     * @param kind 分类
     * @return 从标题表查询的数据
     */
    public List<DBTitlteEntity> queryTitles(String kind) {
        // Returns every row whose scd_kind equals kind, or an empty list when none does.
        return manager.getAltDaoSession("xuexila_data.db").getTitleEntityDao()
                .queryBuilder()
                .where(DBTitlteEntityDao.Properties.Scd_kind.eq(kind))
                .list();
    }


}
