package com.prilania.base.dao.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import c.b.a.h.c_2;
import c.b.a.i.d;

public class DaoMaster extends c.b.a.b_2 {
    /**
     * Passed to the open helper; raising it makes DevOpenHelper run its upgrade path on existing
     * databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Empty, so no tables are ever created here; the database file must already contain the
     * content and main tables.
     */
    public static void createAllTables(c.b.a.h.a_2 db, boolean ifNotExists) {
    }
    
    public static void dropAllTables(c.b.a.h.a_2 db, boolean ifExists) {
    }
    
    public static abstract class OpenHelper extends c.b.a.h.b_2 {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(c.b.a.h.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * The upgrade drops and then recreates tables, but with the empty methods above both steps
         * do nothing.
         */
        @Override
        public void c(c.b.a.h.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            a(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new c_2(db));
    }

    /**
     * Registers each DAO class; DaoSession looks these up by class, so a DAO left out here fails
     * when a session is created.
     */
    public DaoMaster(c.b.a.h.a_2 db) {
        super(db, SCHEMA_VERSION);
        a(DBContentEntityDao.class);
        a(DBKnowledgeEntityDao.class);
        a(DBTitlteEntityDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(a, d.Session, c_4);
    }

}
