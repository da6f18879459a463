package com.prilania.base.dao.greendao.gen;

import android.database.Cursor;

import c.b.a.g;

import com.prilania.base.entitys.DBContentEntity;

/**
 * Maps the content table with a Long key read from column 0.
 */
public class DBContentEntityDao extends c.b.a.a_2<DBContentEntity, Long> {

    public static final String TABLENAME = "content";

    /**
     * Properties of entity DBContentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static g _id = new g(0, Long.class, "_id", true, "_id");
        public final static g Type = new g(1, String.class, "type", false, "type");
        public final static g Ct = new g(2, String.class, "ct", false, "ct");
    }
    public DBContentEntityDao(c.b.a.j.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * Reads columns in property order starting at offset; a null column stays null instead of
     * defaulting to zero or an empty string.
     */
    @Override
    public DBContentEntity o(Cursor cursor, int offset) {
        DBContentEntity entity = new DBContentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ct
        );
        return entity;
    }

    /**
     * The key is column 0 at offset; a null _id gives a null key.
     */
    @Override
    public Long p(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
