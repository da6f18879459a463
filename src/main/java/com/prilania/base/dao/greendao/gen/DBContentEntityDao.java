/*
 * Maps DBContentEntity to the greenDAO table "content" with three columns: _id (the primary key),
 * type and ct. readEntity copies a cursor row into an entity, bindValues copies entity fields into
 * an insert or update statement, and after an insert the new row id is written back into _id. That
 * row id makes the key methods work, so the entity can later be loaded, updated or deleted by key.
 */
package com.prilania.base.dao.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.prilania.base.entitys.DBContentEntity;

public class DBContentEntityDao extends AbstractDao<DBContentEntity, Long> {

    public static final String TABLENAME = "content";

    /**
     * Properties of entity DBContentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets read in readEntity, and each ordinal plus one
         * is the bind position in bindValues; only _id is flagged as primary key by the fourth
         * argument.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "type");
        public final static Property Ct = new Property(2, String.class, "ct", false, "ct");
    }
    public DBContentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    @Override
    public DBContentEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the row may start at any column of the cursor; a
        // SQL NULL becomes a Java null rather than 0 or an empty string.
        DBContentEntity entity = new DBContentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ct
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    @Override
    public void readEntity(Cursor cursor, DBContentEntity entity, int offset) {
        // Refills an existing entity in place, reading the same offsets in the same order as the
        // constructor variant.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBContentEntity entity) {
        // Binding below is conditional, so clearing first makes every null field bind as SQL NULL
        // instead of keeping the previous entity's value in a reused statement.
        stmt.clearBindings();

        // Bind positions are 1-based, so ordinal 0 binds at 1; a null _id is left unbound.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String ct = entity.getCt();
        if (ct != null) {
            stmt.bindString(3, ct);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBContentEntity entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBContentEntity entity, long rowId) {
        // Stores the insert's row id in the entity, e.g. rowId 5 sets _id to 5, so the same object
        // can then be updated by key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBContentEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBContentEntity entity) {
        // An entity whose _id is still null counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
