/*
 * Maps DBTitlteEntity to the table "main" with eleven columns: a Long id, five kind strings,
 * title, three string-list columns and desc. The list columns hold JSON array text:
 * StringListConverter parses them in readEntity, and Gson serializes them in bindValues. The id
 * column is not flagged as primary key and every key method returns null or false, so rows are
 * found through queries such as the scd_kind filter in DatabaseQuery. Column order is shared by
 * the Properties ordinals, the cursor offsets and the 1-based bind positions, which are always
 * ordinal plus one.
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
import com.prilania.base.dao.converter.StringListConverter;
import com.prilania.base.entitys.DBTitlteEntity;

import java.util.List;

public class DBTitlteEntityDao extends AbstractDao<DBTitlteEntity, Void> {

    /**
     * Table name that greenDAO uses in the SQL it builds for this entity.
     */
    public static final String TABLENAME = "main";

    /**
     * Properties of entity DBTitlteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 must match the cursor offsets read in readEntity(); adding or reordering a
         * column means updating both places.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property Fst_kind = new Property(1, String.class, "fst_kind", false, "fst_kind");
        public final static Property Scd_kind = new Property(2, String.class, "scd_kind", false, "scd_kind");
        public final static Property Thd_kind = new Property(3, String.class, "thd_kind", false, "thd_kind");
        public final static Property For_kind = new Property(4, String.class, "for_kind", false, "for_kind");
        public final static Property Fif_kind = new Property(5, String.class, "fif_kind", false, "fif_kind");
        public final static Property Title = new Property(6, String.class, "title", false, "title");
        /**
         * The three hot_* columns are declared String although the entity holds List<String>,
         * because the column stores JSON text; a query on them compares against that text, e.g.
         * the list a, b is stored as ["a","b"].
         */
        public final static Property Hot_bd_id = new Property(7, String.class, "hot_bd_id", false, "hot_bd_id");
        public final static Property Hot_rk_id = new Property(8, String.class, "hot_rk_id", false, "hot_rk_id");
        public final static Property Hot_new_id = new Property(9, String.class, "hot_new_id", false, "hot_new_id");
        public final static Property Desc = new Property(10, String.class, "desc", false, "desc");
    }

    /**
     * The converters hold no state of their own; each one serves a single list column in
     * readEntity.
     */
    private final StringListConverter hotBdIdConverter = new StringListConverter();
    private final StringListConverter hotRkIdConverter = new StringListConverter();
    private final StringListConverter hotNewIdConverter = new StringListConverter();

    public DBTitlteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    @Override
    public DBTitlteEntity readEntity(Cursor cursor, int offset) {
        // Reads offsets offset to offset+10, turning SQL NULL into null; list columns are parsed
        // from JSON, so the text ["1","2"] becomes a two-element list.
        DBTitlteEntity entity = new DBTitlteEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fst_kind
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scd_kind
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thd_kind
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // for_kind
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fif_kind
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : hotBdIdConverter.parseStrings(cursor.getString(offset + 7)), // hot_bd_id
            cursor.isNull(offset + 8) ? null : hotRkIdConverter.parseStrings(cursor.getString(offset + 8)), // hot_rk_id
            cursor.isNull(offset + 9) ? null : hotNewIdConverter.parseStrings(cursor.getString(offset + 9)), // hot_new_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // desc
        );
        return entity;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key column, so the result is always null.
        return null;
    }    
    
    @Override
    public void readEntity(Cursor cursor, DBTitlteEntity entity, int offset) {
        // Refills an existing entity in place, with the same offsets and conversions as the
        // constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFst_kind(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScd_kind(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThd_kind(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFor_kind(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFif_kind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHot_bd_id(cursor.isNull(offset + 7) ? null : hotBdIdConverter.parseStrings(cursor.getString(offset + 7)));
        entity.setHot_rk_id(cursor.isNull(offset + 8) ? null : hotRkIdConverter.parseStrings(cursor.getString(offset + 8)));
        entity.setHot_new_id(cursor.isNull(offset + 9) ? null : hotNewIdConverter.parseStrings(cursor.getString(offset + 9)));
        entity.setDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTitlteEntity entity) {
        // Clearing first makes each null field bind as SQL NULL instead of a value left from an
        // earlier entity.
        stmt.clearBindings();

        // id is bound like any other column at position 1, even though it is not a key; desc, at
        // ordinal 10, binds at 11.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fst_kind = entity.getFst_kind();
        if (fst_kind != null) {
            stmt.bindString(2, fst_kind);
        }

        String scd_kind = entity.getScd_kind();
        if (scd_kind != null) {
            stmt.bindString(3, scd_kind);
        }

        String thd_kind = entity.getThd_kind();
        if (thd_kind != null) {
            stmt.bindString(4, thd_kind);
        }

        String for_kind = entity.getFor_kind();
        if (for_kind != null) {
            stmt.bindString(5, for_kind);
        }

        String fif_kind = entity.getFif_kind();
        if (fif_kind != null) {
            stmt.bindString(6, fif_kind);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }

        // Lists are written as JSON text: null binds as NULL, while an empty list binds as "[]"
        // and reads back as an empty list.
        List<String> hot_bd_id = entity.getHot_bd_id();
        if (hot_bd_id != null) {
            stmt.bindString(8, new Gson().toJson(hot_bd_id));
        }

        List<String> hot_rk_id = entity.getHot_rk_id();
        if (hot_rk_id != null) {
            stmt.bindString(9, new Gson().toJson(hot_rk_id));
        }

        List<String> hot_new_id = entity.getHot_new_id();
        if (hot_new_id != null) {
            stmt.bindString(10, new Gson().toJson(hot_new_id));
        }

        // desc is the last column, bound at position 11.
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTitlteEntity entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final Void updateKeyAfterInsert(DBTitlteEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DBTitlteEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DBTitlteEntity entity) {
        // Always false, so no entity of this type is treated as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
