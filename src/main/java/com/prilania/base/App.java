package com.prilania.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        try (InputStream in = getAssets().open(DATA_DB); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            part.delete();
            throw new IllegalStateException("Cannot copy " + DATA_DB, e);
        }
        part.renameTo(target);
    }
}
