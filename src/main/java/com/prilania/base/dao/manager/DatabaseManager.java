/*
 * Keeps one process-wide manager that lazily opens greenDAO sessions for a database file name. It
 * holds two independent pairs, the main and the alt DaoMaster and DaoSession, each opened through
 * its own DevOpenHelper. setContext must run before the first session request, because creating a
 * DaoMaster uses the stored context. Each pair is built once and then reused, so only the file
 * name given on its first request takes effect.
 */
package com.prilania.base.dao.manager;

import android.content.Context;

import org.greenrobot.greendao.query.QueryBuilder;

import com.prilania.base.AppConfig;
import com.prilania.base.dao.greendao.gen.DaoMaster;
import com.prilania.base.dao.greendao.gen.DaoSession;

/**
 * Database manager
 */
public class DatabaseManager {

    /**
     * Created when the class loads, so the constructor and its debug setup run once per process.
     */
    private static volatile DatabaseManager instance = new DatabaseManager();
    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoMaster altDaoMaster;
    private DaoSession altDaoSession;

    private DatabaseManager(){
        init();
    }

    /**
     * The first DaoMaster created is cached, and later names are ignored.
     */
    private DaoMaster getDaoMaster(String modelDb) {
        if(modelDb == null) {
            return null;
        }

        if(daoMaster == null) {
            daoMaster = createDaoMaster(modelDb);
        }
        return daoMaster;
    }

    private DaoMaster getAltDaoMaster(String modelDb) {
        if(modelDb == null) {
            return null;
        }

        if(altDaoMaster == null) {
            altDaoMaster = createAltDaoMaster(modelDb);
        }
        return altDaoMaster;
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    private DaoMaster createDaoMaster(String modelDb) {
        // Opens a writable database through DevOpenHelper, whose upgrade path drops and recreates
        // tables on a version change.
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, modelDb, null).getWritableDatabase());
    }

    private DaoMaster createAltDaoMaster(String modelDb) {
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, modelDb, null).getWritableDatabase());
    }

    /**
     * 获取一个session
     */
    public DaoSession getDaoSession(String modelDb) {
        // After the first call, the argument is not used: getDaoSession("a.db") followed by
        // getDaoSession("b.db") returns the session on a.db both times.
        if(daoSession == null) {
            DaoMaster daoMaster = getDaoMaster(modelDb);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * The alt pair opens its own helper and connection even for the same file name, as
     * DatabaseQuery does.
     */
    public DaoSession getAltDaoSession(String modelDb) {
        if(altDaoSession == null) {
            DaoMaster daoMaster = getAltDaoMaster(modelDb);
            altDaoSession = daoMaster.newSession();
        }
        return altDaoSession;
    }

    /**
     * Used by both create methods; it must be set before the first session request.
     */
    public void setContext(Context context) {
        this.context = context;
    }
    public void init() {
        // When enabled, every query builder logs its SQL and the bound values.
        if (AppConfig.DEBUG) { // 输出调试
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }
}
