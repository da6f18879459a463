package com.prilania.base.dao.greendao.gen;

import android.database.Cursor;

import c.b.a.g;

import com.prilania.base.dao.converter.ContentListConverter;
import com.prilania.base.entitys.DBKnowledgeEntity;

/**
 * Reads the same content table as DBContentEntityDao but with a different column layout; the Void
 * key type means rows carry no key.
 */
public class DBKnowledgeEntityDao extends c.b.a.a_2<DBKnowledgeEntity, Void> {

    public static final String TABLENAME = "content";

    /**
     * Properties of entity DBKnowledgeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static g Id = new g(0, String.class, "id", false, "id");
        public final static g Title = new g(1, String.class, "title", false, "title");
        public final static g Publish_time = new g(2, String.class, "publish_time", false, "publish_time");
        public final static g Content = new g(3, String.class, "content", false, "content");
    }

    private final ContentListConverter contentConverter = new ContentListConverter();

    public DBKnowledgeEntityDao(c.b.a.j.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * Column 3 holds a JSON array parsed into DBContentEntity items; a null column stays null, and
     * malformed JSON throws while the row is read.
     */
    @Override
    public DBKnowledgeEntity o(Cursor cursor, int offset) {
        DBKnowledgeEntity entity = new DBKnowledgeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publish_time
            cursor.isNull(offset + 3) ? null : contentConverter.parseContents(cursor.getString(offset + 3)) // content
        );
        return entity;
    }

    /**
     * This entity has no key column, so this always returns null.
     */
    @Override
    public Void p(Cursor cursor, int offset) {
        return null;
    }    
    
}
