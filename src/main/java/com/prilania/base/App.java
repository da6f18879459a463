package com.prilania.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * The application: puts the bundled knowledge database in place before anything opens it.
 */
public class App extends Application {
    private static final String DATA_DB = "xuexila_data.db";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        copyDataDb();
    }

    /** Copies the asset into the databases folder once; greenDAO's DaoMaster creates no tables. */
    private void copyDataDb() {
        File target = getDatabasePath(DATA_DB);
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        File part = new File(target.getPath() + ".part");
        try {
            FileUtils.copyInputStreamToFile(getAssets().open(DATA_DB), part);
        } catch (IOException e) {
            part.delete();
            throw new IllegalStateException("Cannot copy " + DATA_DB, e);
        }
        part.renameTo(target);
    }
}
