package com.prilania.base.dao.greendao.gen;

import android.database.Cursor;

import c.b.a.g;

import com.prilania.base.dao.converter.StringListConverter;
import com.prilania.base.entitys.DBTitlteEntity;

/**
 * Maps the main table; the Void key type means entities carry no key.
 */
public class DBTitlteEntityDao extends c.b.a.a_2<DBTitlteEntity, Void> {

    public static final String TABLENAME = "main";

    /**
     * Properties of entity DBTitlteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 must match the cursor offsets read in o(); adding or reordering a
         * column means updating both places.
         */
        public final static g Id = new g(0, Long.class, "id", false, "id");
        public final static g Fst_kind = new g(1, String.class, "fst_kind", false, "fst_kind");
        public final static g Scd_kind = new g(2, String.class, "scd_kind", false, "scd_kind");
        public final static g Thd_kind = new g(3, String.class, "thd_kind", false, "thd_kind");
        public final static g For_kind = new g(4, String.class, "for_kind", false, "for_kind");
        public final static g Fif_kind = new g(5, String.class, "fif_kind", false, "fif_kind");
        public final static g Title = new g(6, String.class, "title", false, "title");
        public final static g Hot_bd_id = new g(7, String.class, "hot_bd_id", false, "hot_bd_id");
        public final static g Hot_rk_id = new g(8, String.class, "hot_rk_id", false, "hot_rk_id");
        public final static g Hot_new_id = new g(9, String.class, "hot_new_id", false, "hot_new_id");
        public final static g Desc = new g(10, String.class, "desc", false, "desc");
    }

    /**
     * One converter per list column; each holds no state and builds its own Gson on every call.
     */
    private final StringListConverter hotBdIdConverter = new StringListConverter();
    private final StringListConverter hotRkIdConverter = new StringListConverter();
    private final StringListConverter hotNewIdConverter = new StringListConverter();

    public DBTitlteEntityDao(c.b.a.j.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * Columns 7, 8 and 9 hold JSON string arrays parsed into lists, for example ["a","b"] in
     * hot_bd_id becomes a two-element list; every other column is read as is.
     */
    @Override
    public DBTitlteEntity o(Cursor cursor, int offset) {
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

    /**
     * There is no key column, so this always returns null.
     */
    @Override
    public Void p(Cursor cursor, int offset) {
        return null;
    }    
    
}
