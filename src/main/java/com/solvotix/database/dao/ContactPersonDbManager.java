/*
 * Stores contact rows in tab_contact_person, keyed by contact_id, and exposes insert, update,
 * query and delete as RxJava Observables whose work runs when they are subscribed. Each operation
 * borrows the shared connection from DbConnectionHolder, does its work inside a transaction, and
 * returns the connection in a finally block, which keeps the holder's open count balanced. The
 * setting and userinfo objects are stored as Gson JSON bytes in BLOB columns and parsed back when
 * queried. When an insert does not yield a positive row id, insertContact falls back to an update,
 * so it acts as an upsert. Writes and deletes lock on the class object; queries do not.
 */
package com.solvotix.database.dao;

import android.content.ContentValues;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.schema.BaseTableSource;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天联系人
 *
 */
public class ContactPersonDbManager extends BaseTableSource<ContactPersonInfoBean> {
    /**
     * Created lazily by getInstance, which is package-private, so callers outside this package
     * reach it through DbManagerRegistry.getManager.
     */
    private static ContactPersonDbManager instance;

    /**
     * Builds the single table definition that DbManagerRegistry.createTables turns into a CREATE
     * TABLE IF NOT EXISTS statement when the database file is first created.
     */
    private ContactPersonDbManager() {
        tables = new TableDef[1];
        TableDef tabSourceArtBean = new TableDef("tab_contact_person");
        // contact_id is an INTEGER PRIMARY KEY, so SQLite uses it as the row id, and a second
        // insert with the same id fails on the key conflict.
        tabSourceArtBean.addColumn(new ColumnDef("contact_id", "INTEGER", "NOT NULL", "PRIMARY KEY"))
                .addColumn(new ColumnDef("top_time", "INTEGER"))
                .addColumn(new ColumnDef("setting", "BLOB"))
                .addColumn(new ColumnDef("userinfo", "BLOB", "NOT NULL"))
                .addColumn(new ColumnDef("relation", "INTEGER", "NOT NULL"))
                .addColumn(new ColumnDef("lastmessage", "TEXT"))
                .addColumn(new ColumnDef("unread_messagecount", "INTEGER"))
                .addColumn(new ColumnDef("timestamp", "INTEGER"));
        tables[0] = tabSourceArtBean;
    }

    /**
     * The first call creates the manager; every later call returns that same object.
     */
    static ContactPersonDbManager getInstance() {
        if (instance == null) {
            synchronized (ContactPersonDbManager.class) {
                if (instance == null) {
                    instance = new ContactPersonDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新联系人
     *
     * @param infoBean bean
     * @return boolean
     */
    public Observable<Boolean> updateContact(final ContactPersonInfoBean infoBean) {
        // No subscribeOn is applied here, so the update runs on whichever thread subscribes. It
        // emits true only when at least one row matched contact_id; an unknown id or an exception
        // emits false.
        return Observable.just(infoBean).map(bean -> {
            boolean result = false;
            long real = -1;
            // The class lock serialises this update against this manager's inserts and deletes, so
            // their transactions on the shared connection do not interleave.
            synchronized (ContactPersonDbManager.class) {
                DbConnectionHolder holder = DbConnectionHolder.getInstance();
                SQLiteDatabase database = holder.acquireDatabase();
                database.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("contact_id", bean.getContactId());
                    contentValues.put("top_time", bean.getTopTime());
                    // The JSON is encoded with the platform default charset, and queryContacts
                    // decodes it with new String(byte[]), which uses the same default, so the two
                    // sides must change together.
                    contentValues.put("setting", GsonUtils.toJson(bean.getSetting()).getBytes());
                    contentValues.put("userinfo", GsonUtils.toJson(bean.getUserInfo()).getBytes());
                    contentValues.put("relation", bean.getRelation());
                    contentValues.put("lastmessage", bean.getLastMessage());
                    contentValues.put("unread_messagecount", bean.getUnReadMessageNumber());
                    contentValues.put("timestamp", bean.getTimeStamp());
                    // update returns the number of rows changed; the id is bound as a string
                    // argument, so contact 42 is matched as "42".
                    real = database.update("tab_contact_person", contentValues, "contact_id=?", new String[]{bean.getContactId() + ""});
                    database.setTransactionSuccessful();
                    FxLog.printLogD("fl_database", "ContactPersonDbManager update bean complete:" + bean + "result:" + real + " Thread:" + Thread.currentThread().getName());
                    FxLog.printLogD("lb_database", "ContactPersonDbManager update:" + real);
                } catch (Exception e) {
                    // The exception is logged and swallowed; real stays at -1, so the Observable
                    // emits false instead of an error.
                    FxLog.logE("fl_database", "ContactPersonDbManager  update bean exception", e.toString());
                    FxLog.printLogD("lb_database", "ContactPersonDbManager update exception:" + e);
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran and otherwise
                    // rolls back. releaseDatabase must follow every acquire, or the holder's count
                    // never returns to zero and the connection stays open.
                    database.endTransaction();
                    holder.releaseDatabase(database);
                }
                result = real > 0;
            }
            return result;
        });
    }

    /**
     * 插入联系人，插入失败时改为更新
     *
     * @param infoBean bean
     * @return boolean
     */
    public Observable<Boolean> insertContact(ContactPersonInfoBean infoBean) {
        // flatMap is used because the result may itself be an Observable, namely the update
        // fallback.
        return Observable.just(infoBean).flatMap(bean -> {
            Observable<Boolean> result = null;
            long real = -1;
            synchronized (ContactPersonDbManager.class) {
                DbConnectionHolder holder = DbConnectionHolder.getInstance();
                SQLiteDatabase database = holder.acquireDatabase();
                database.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("contact_id", bean.getContactId());
                    contentValues.put("top_time", bean.getTopTime());
                    contentValues.put("setting", GsonUtils.toJson(bean.getSetting()).getBytes());
                    contentValues.put("userinfo", GsonUtils.toJson(bean.getUserInfo()).getBytes());
                    contentValues.put("relation", bean.getRelation());
                    contentValues.put("lastmessage", bean.getLastMessage());
                    contentValues.put("unread_messagecount", bean.getUnReadMessageNumber());
                    contentValues.put("timestamp", bean.getTimeStamp());
                    // insert returns the new row id, or -1 on error. Because contact_id is the row
                    // id, an id that is already stored yields -1.
                    real = database.insert("tab_contact_person", null, contentValues);
                    database.setTransactionSuccessful();
                    FxLog.printLogD("fl_database", "ContactPersonDbManager insert insert bean complete:" + bean + "result:" + real + " Thread:" + Thread.currentThread().getName());
                } catch (Exception e) {
                    FxLog.logE("fl_database", "ContactPersonDbManager  insert insert bean exception", e.toString());
                    FxLog.printLogD("fl_database", "ContactPersonDbManager insert  insert bean exception:" + e);
                } finally {
                    database.endTransaction();
                    holder.releaseDatabase(database);
                }
                // For example, if contact 42 already exists, insert gives -1 and the result
                // becomes updateContact's emission; a new contact 43 gives 43 and emits true. A
                // contact_id of 0 or less also takes the update path, because its row id is not
                // positive.
                if (real <= 0) {
                    // updateContact's work runs only when flatMap subscribes to it, which happens
                    // after this block returns; its own map then takes the same class lock again.
                    result = updateContact(bean);
                } else {
                    result = Observable.just(real > 0);
                }
            }
            return result;
        });
    }

    /**
     * An empty or null where returns every row. params fill the ? placeholders in where. The
     * Observable emits an empty list when nothing matches or an exception occurs.
     */
    public Observable<List<ContactPersonInfoBean>> queryContacts(String where, String[] params) {
        return Observable.just("tab_contact_person").map(tableId -> {
            DbConnectionHolder holder = DbConnectionHolder.getInstance();
            SQLiteDatabase database = holder.acquireDatabase();
            database.beginTransaction();
            List<ContactPersonInfoBean> userList = new ArrayList<>();
            try {
                Cursor cursor = null;
                // The orders differ: filtered queries sort by top_time first and then by
                // timestamp, while the unfiltered query sorts by timestamp first and uses top_time
                // only to break ties.
                if (!TextUtils.isEmpty(where)) {
                    cursor = database.query(tableId, null,where, params, null, null, "top_time desc,timestamp desc", null);
                } else {
                    cursor = database.query(tableId, null, null, null, null, null, "timestamp desc,top_time desc", null);
                }
                while (cursor.moveToNext()) {
                    ContactPersonInfoBean bean = new ContactPersonInfoBean();
                    bean.setContactId(cursor.getLong(cursor.getColumnIndex("contact_id")))
                            .setTopTime(cursor.getLong(cursor.getColumnIndex("top_time")))
                            .setSetting(GsonUtils.fromJson(new String(cursor.getBlob(cursor.getColumnIndex("setting"))), ContactPersonInfoBean.Setting.class))
                            .setUserInfo(GsonUtils.fromJson(new String(cursor.getBlob(cursor.getColumnIndex("userinfo"))), UserInfo.class))
                            .setRelation(cursor.getInt(cursor.getColumnIndex("relation")))
                            .setLastMessage(cursor.getString(cursor.getColumnIndex("lastmessage")))
                            .setUnReadMessageNumber(cursor.getInt(cursor.getColumnIndex("unread_messagecount")))
                            .setTimeStamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                    userList.add(bean);
                    FxLog.printLogD("fl_database", "ContactPersonDbManager query all complete:" + bean + " Thread:" + Thread.currentThread().getName());
                }
                FxLog.printLogD("lb_database", "ContactPersonDbManager query all list.size():" + userList.size());
                cursor.close();
                database.setTransactionSuccessful();
            } catch (Exception e) {
                FxLog.logE("fl_database", "ContactPersonDbManager  query all exception", e.toString());
                FxLog.printLogD("lb_database", "ContactPersonDbManager query exception:" + e);
            } finally {
                database.endTransaction();
                holder.releaseDatabase(database);
            }
            return userList;
        });
    }

    /**
     * Because contact_id is the primary key, the emitted list holds at most one contact.
     */
    public Observable<List<ContactPersonInfoBean>> queryContactById(long contactId) {
        String where = "contact_id=?";
        String[] params = new String[]{contactId + ""};
        return queryContacts(where, params);
    }

    /**
     * Removes the row with this bean's contact_id and emits true if a row was deleted.
     */
    public Observable<Boolean> deleteContact(ContactPersonInfoBean bean) {
            String deleteWhere = "contact_id=?";
            String[] params = new String[]{bean.getContactId() + ""};
        return deleteByWhere(deleteWhere, params);
    }

    /**
     * 删除
     *
     * @param list contactPersonInfoBean
     * @return boolean
     */
    public Observable<Boolean> deleteContacts(List<ContactPersonInfoBean> list) {
        // Emits one Boolean per bean rather than a combined result, and flatMap may deliver them
        // out of order. An empty list completes without emitting anything.
        return Observable.fromIterable(list)
                .flatMap(bean -> deleteContact(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null where deletes every row in the table. The result is delivered on the Android main
     * thread.
     */
    public Observable<Boolean> deleteByWhere(String where, String[] params) {
        return Observable.just("tab_contact_person").map(tableId -> {
            boolean result = false;
            long real = 0;
            synchronized (ContactPersonDbManager.class) {
                DbConnectionHolder holder = DbConnectionHolder.getInstance();
                SQLiteDatabase database = holder.acquireDatabase();
                database.beginTransaction();
                try {
                    real = database.delete(tableId, where, params);
                    database.setTransactionSuccessful();
                    FxLog.printLogD("lb_database", "ContactPersonDbManager delete:" + real);
                } catch (Exception e) {
                    FxLog.logE("fl_database", "ContactPersonDbManager  delete exception", e.toString());
                    FxLog.printLogD("fl_database", "ContactPersonDbManager delete exception:" + e);
                } finally {
                    database.endTransaction();
                    holder.releaseDatabase(database);
                }
                // The result is true only when at least one row was removed; an exception leaves
                // real at 0, so it emits false.
                result = real > 0;
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
