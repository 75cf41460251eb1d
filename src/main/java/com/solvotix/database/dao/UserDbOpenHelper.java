/*
 * Opens a WCDB database file for each user, named from the current user's id, at schema version 1,
 * and on first creation registers the table managers and creates their tables. DbConnectionHolder
 * takes its connections from this single helper and calls releaseInstance when it is reset.
 */
package com.solvotix.database.dao;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

/**
 * 数据库操作类
 *
 */
public class UserDbOpenHelper extends SQLiteOpenHelper {
    @SuppressLint("StaticFieldLeak")
    private static UserDbOpenHelper instance;

    private UserDbOpenHelper(Context context) {
        // For example, user id 1001 gives "eChat_1001.db". The id is read at construction, so the
        // helper keeps using that file until it is released.
        super(context, "eChat_" + User.get().getUserId() + ".db", null, 1);
        String dbName = "eChat_" + User.get().getUserId() + ".db";
        FxLog.printLogD("dbName", "dbName:" + dbName);
    }

    static UserDbOpenHelper getInstance() {
        if (instance == null) {
            instance = new UserDbOpenHelper(Utils.getApp());
        }
        return instance;
    }

    /**
     * Closing and clearing the helper makes the next getInstance build a new one for whichever
     * user is current at that time.
     */
    void releaseInstance() {
        instance.close();
        instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        FxLog.printLogD("dbName", "onCreate db.isOpen():" + db.isOpen());
        DbManagerRegistry.initManagers();
        DbManagerRegistry.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
