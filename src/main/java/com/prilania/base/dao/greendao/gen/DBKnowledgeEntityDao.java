/*
 * Maps DBKnowledgeEntity to the table "content" with four text columns: id, title, publish_time
 * and content. The content column holds a list of DBContentEntity as JSON text:
 * ContentListConverter parses it on read and Gson serializes it on write. No column is declared a
 * primary key, and every key method returns null or false, so records are found through queries on
 * the Properties fields, as DatabaseQuery does.
 */
package com.prilania.base.dao.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.google.gson.Gson;
import com.prilania.base.dao.converter.ContentListConverter;
import com.prilania.base.entitys.DBContentEntity;
import com.prilania.base.entitys.DBKnowledgeEntity;

import java.util.List;

public class DBKnowledgeEntityDao extends AbstractDao<DBKnowledgeEntity, Void> {

    public static final String TABLENAME = "content";

    /**
     * Properties of entity DBKnowledgeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is an ordinary string column, not the primary key (fourth argument false).
         */
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Publish_time = new Property(2, String.class, "publish_time", false, "publish_time");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
    }

    /**
     * One converter instance serves both readEntity variants.
     */
    private final ContentListConverter contentConverter = new ContentListConverter();

    public DBKnowledgeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    @Override
    public DBKnowledgeEntity readEntity(Cursor cursor, int offset) {
        // Column 3 is parsed as JSON only when it is not SQL NULL: the text "[]" yields an empty
        // list, NULL yields a null field, and malformed JSON makes Gson throw.
        DBKnowledgeEntity entity = new DBKnowledgeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publish_time
            cursor.isNull(offset + 3) ? null : contentConverter.parseContents(cursor.getString(offset + 3)) // content
        );
        return entity;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key column there is no key to read, so the result is always null.
        return null;
    }    
    
    @Override
    public void readEntity(Cursor cursor, DBKnowledgeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublish_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Parses the content column exactly as the constructor variant does.
        entity.setContent(cursor.isNull(offset + 3) ? null : contentConverter.parseContents(cursor.getString(offset + 3)));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBKnowledgeEntity entity) {
        // Clearing first makes each null field bind as SQL NULL instead of a value left from an
        // earlier entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String publish_time = entity.getPublish_time();
        if (publish_time != null) {
            stmt.bindString(3, publish_time);
        }

        List<DBContentEntity> content = entity.getContent();
        if (content != null) {
            // An empty list is stored as the text "[]" rather than NULL, so it reads back as an
            // empty list, not as null.
            stmt.bindString(4, new Gson().toJson(content));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBKnowledgeEntity entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final Void updateKeyAfterInsert(DBKnowledgeEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DBKnowledgeEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DBKnowledgeEntity entity) {
        // Always false, so no entity of this type is treated as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
