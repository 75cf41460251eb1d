/*
 * Stores system notifications in tab_system_notify with an autoincrementing _id, offering clear,
 * insert, delete and paged query as RxJava Observables. Each operation borrows the shared
 * connection from DbConnectionHolder, runs inside a transaction, and releases the connection in a
 * finally block. Empty text fields are left out of inserts so those columns stay NULL, and
 * queryPage maps a NULL msg_content back to null. clearTable, insertMessage and queryPage run on
 * the io scheduler and deliver on the main thread, while deleteByWhere, and therefore
 * deleteMessage, deliver on an io thread.
 */
package com.solvotix.database.dao;

import android.content.ContentValues;
import android.text.TextUtils;

import com.solvotix.database.schema.BaseTableSource;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 *
 */
public class SystemMessageDbManager extends BaseTableSource<SystemMsgInfoBean> {

    /**
     * Created lazily by getInstance.
     */
    private static SystemMessageDbManager instance;

    /**
     * With _id as PRIMARY KEY AUTOINCREMENT, each inserted row gets a new, increasing id, and
     * queryPage sorts on it to list the newest rows first.
     */
    private SystemMessageDbManager() {
        tables = new TableDef[1];
        TableDef tabSourceArtBean = new TableDef("tab_system_notify");
        tabSourceArtBean.addColumn(new ColumnDef("_id", "INTEGER", null, "PRIMARY KEY AUTOINCREMENT"))
                .addColumn(new ColumnDef("msg_type", "INTEGER"))
                .addColumn(new ColumnDef("msg_title", "TEXT"))
                .addColumn(new ColumnDef("msg_content", "BLOB"))
                .addColumn(new ColumnDef("msg_pic", "TEXT"))
                .addColumn(new ColumnDef("msg_link", "TEXT"))
                .addColumn(new ColumnDef("read_status", "INTEGER"))
                .addColumn(new ColumnDef("receive_time", "INTEGER"))
                .addColumn(new ColumnDef("update_time", "TEXT"));
        tables[0] = tabSourceArtBean;
    }

    /**
     * The first call creates the manager; every later call returns that same object.
     */
    static SystemMessageDbManager getInstance() {
        if (instance == null) {
            synchronized (SystemMessageDbManager.class) {
                if (instance == null) {
                    instance = new SystemMessageDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passing a null where deletes every row. It emits true only when something was removed, so an
     * already empty table or an exception gives false.
     */
    public Observable<Boolean> clearTable(long userId) {
        return Observable.just("tab_system_notify").map(tableId -> {
            long real = 0;
            DbConnectionHolder holder = DbConnectionHolder.getInstance();
            SQLiteDatabase database = holder.acquireDatabase();
            database.beginTransaction();
            try {
                real = database.delete(tableId, null, null);
                database.setTransactionSuccessful();
                FxLog.printLogD("fl_database", "SystemMessageDbManager  deleteTable complete Thread:" + Thread.currentThread().getName());
            } catch (Exception e) {
                FxLog.logE("fl_database", "SystemMessageDbManager  deleteTable exception", e.toString());
                FxLog.printLogD("fl_database", "SystemMessageDbManager deleteTable exception:" + e);
            } finally {
                database.endTransaction();
                holder.releaseDatabase(database);
            }
            return real > 0;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> insertMessage(SystemMsgInfoBean infoBean) {
        // A failed insert or an exception leaves the value at -1, so the Observable emits false;
        // autoincrement ids start at 1, so a stored row emits true.
        return Observable.just(infoBean).map(bean -> {
            long realResult = -1;
            DbConnectionHolder holder = DbConnectionHolder.getInstance();
            SQLiteDatabase database = holder.acquireDatabase();
            database.beginTransaction();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("msg_type", bean.getMsgType());
                // Skipped fields stay NULL in the table and come back as null from getString in
                // queryPage.
                if (!TextUtils.isEmpty(bean.getMsgtitle())) {
                    contentValues.put("msg_title", bean.getMsgtitle());
                }
                if (!TextUtils.isEmpty(bean.getMsgContent())) {
                    // The content is stored as default-charset bytes, and queryPage decodes it
                    // with new String(byte[]).
                    contentValues.put("msg_content", bean.getMsgContent().getBytes());
                }
                if (!TextUtils.isEmpty(bean.getPicUrl())) {
                    contentValues.put("msg_pic", bean.getPicUrl());
                }
                if (!TextUtils.isEmpty(bean.getLink())) {
                    contentValues.put("msg_link", bean.getLink());
                }
                // read_status and receive_time are always written, even when they are zero.
                contentValues.put("read_status", bean.getReadStatus());
                contentValues.put("receive_time", bean.getReceiveTime());
                if (!TextUtils.isEmpty(bean.getUpdateTime())) {
                    contentValues.put("update_time", bean.getUpdateTime());
                }
                realResult = database.insert("tab_system_notify", null, contentValues);
                database.setTransactionSuccessful();
                FxLog.printLogD("fl_database", "SystemMessageDbManager insert insert bean complete:" + bean + "result:" + realResult + " Thread:" + Thread.currentThread().getName());
            } catch (Exception e) {
                FxLog.logE("fl_database", "SystemMessageDbManager  insert insert bean exception", e.toString());
                FxLog.printLogD("fl_database", "SystemMessageDbManager insert  insert bean exception:" + e);
            } finally {
                database.endTransaction();
                holder.releaseDatabase(database);
            }
            return realResult > 0;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Matches on receive_time, so every stored message with the same receive time is removed, not
     * only this one.
     */
    public Observable<Boolean> deleteMessage(SystemMsgInfoBean infoBean) {
        String deleteWhere = "receive_time=?";
        String[] params = new String[]{infoBean.getReceiveTime() + ""};
        return deleteByWhere(deleteWhere, params);
    }

    /**
     * A null where removes all rows. The class lock serialises deletes from this manager, and the
     * result arrives on an io thread because no observeOn is set.
     */
    public Observable<Boolean> deleteByWhere(String where, String[] params) {
        return Observable.just("tab_system_notify").map(tableId -> {
            boolean result = false;
            long real = 0;
            synchronized (SystemMessageDbManager.class) {
                DbConnectionHolder holder = DbConnectionHolder.getInstance();
                SQLiteDatabase database = holder.acquireDatabase();
                database.beginTransaction();
                try {
                    real = database.delete(tableId, where, params);
                    database.setTransactionSuccessful();
                    FxLog.printLogD("lb_database", "SystemMessageDbManager delete:" + real);
                } catch (Exception e) {
                    FxLog.logE("fl_database", "SystemMessageDbManager  delete exception", e.toString());
                    FxLog.printLogD("fl_database", "SystemMessageDbManager delete exception:" + e);
                } finally {
                    database.endTransaction();
                    holder.releaseDatabase(database);
                }
                // The result is true only when at least one row was deleted; an exception leaves
                // real at 0.
                result = real > 0;
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Pages are numbered from 1, and rows come newest first by _id. The Observable emits an empty
     * list when the page is past the end or an exception occurs.
     */
    public Observable<List<SystemMsgInfoBean>> queryPage(long userId, int page, int pageSize) {
        return Observable.just("tab_system_notify").map(tableId -> {
            DbConnectionHolder holder = DbConnectionHolder.getInstance();
            SQLiteDatabase database = holder.acquireDatabase();
            database.beginTransaction();
            List<SystemMsgInfoBean> userList = new ArrayList<>();
            try {
                // limit: (page-1)*pageSize,pageSize
                FxLog.printLogD("lb_database", "SystemMessageDbManager page:" + page + "-" + pageSize);
                // For example, page 3 with pageSize 20 gives the limit "40,20", which skips 40
                // rows and returns the next 20, that is rows 41 to 60; page 1 gives "0,20".
                Cursor cursor = database.query(tableId, null, null, null, null, null, "_id desc", (page - 1) * pageSize + "," + pageSize);
                while (cursor.moveToNext()) {
                    // 空内容的消息插入时不写该列
                    byte[] content = cursor.getBlob(cursor.getColumnIndex("msg_content"));
                    SystemMsgInfoBean bean = new SystemMsgInfoBean();
                    bean.setMsgType(cursor.getInt(cursor.getColumnIndex("msg_type")))
                            .setMsgtitle(cursor.getString(cursor.getColumnIndex("msg_title")))
                            .setMsgContent(content == null ? null : new String(content))
                            .setPicUrl(cursor.getString(cursor.getColumnIndex("msg_pic")))
                            .setLink(cursor.getString(cursor.getColumnIndex("msg_link")))
                            .setReadStatus(cursor.getInt(cursor.getColumnIndex("read_status")))
                            .setReceiveTime(cursor.getLong(cursor.getColumnIndex("receive_time")))
                            .setUpdateTime(cursor.getString(cursor.getColumnIndex("update_time")));
                    userList.add(bean);
                    FxLog.printLogD("fl_database", "SystemMessageDbManager query all complete:" + bean + " Thread:" + Thread.currentThread().getName());
                }
                FxLog.printLogD("lb_database", "SystemMessageDbManager query all list.size():" + userList.size());
                cursor.close();
                database.setTransactionSuccessful();
            } catch (Exception e) {
                FxLog.logE("fl_database", "SystemMessageDbManager  query all exception", e.toString());
                FxLog.printLogD("fl_database", "SystemMessageDbManager query all exception:" + e);
            } finally {
                database.endTransaction();
                holder.releaseDatabase(database);
            }
            return userList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
