/*
 * Shares one writable connection from UserDbOpenHelper across all managers by counting references:
 * the first acquire opens it, and the release that brings the count back to zero closes it. Both
 * methods are synchronized on the holder, and each acquire must be paired with exactly one
 * release.
 */
package com.solvotix.database.dao;

import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.database.SQLiteDatabase;

class DbConnectionHolder {

    private static DbConnectionHolder instance;
    private UserDbOpenHelper helper;
    private SQLiteDatabase database;
    /**
     * Counts the open acquires of this holder's database; a holder made after reset starts at zero.
     */
    private int mCount = 0;

    static DbConnectionHolder getInstance() {
        if (instance == null) {
            synchronized (DbConnectionHolder.class) {
                if (instance == null) {
                    instance = new DbConnectionHolder();
                }
            }
        }
        return instance;
    }

    private DbConnectionHolder() {
        helper = UserDbOpenHelper.getInstance();
    }

    synchronized void releaseDatabase(SQLiteDatabase database) {
        mCount--;
        FxLog.printLogD("DbManager", "closeDb:mCount" + mCount);
        if (mCount == 0) {
            database.close();
        }
    }

    /**
     * For example, with a count of 0 the first caller opens the connection and the count becomes
     * 1, and a second caller reuses it (count 2). Releases take the count from 2 to 1 and then to
     * 0, which closes it; the next acquire reopens it.
     */
    synchronized SQLiteDatabase acquireDatabase() {
        FxLog.printLogD("DbManager", "openDb:mCount" + mCount);
        if (mCount == 0) {
            database = helper.getWritableDatabase();
        }
        mCount++;
        return database;
    }

    /**
     * Closes the helper and drops the singleton, so the next getInstance builds a fresh holder
     * around a new helper.
     */
    public void reset() {
        helper.releaseInstance();
        instance = null;
    }
}
