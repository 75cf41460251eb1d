/*
 * Stores IM chat messages in sixteen WCDB tables with identical columns. The table is chosen from
 * the first hex digit of the MD5 of the contact id, so one conversation always maps to the same
 * table. Each public operation wraps its work in an RxJava Observable whose map step locks on the
 * class, acquires a connection from DbConnectionHolder, works inside a transaction and releases
 * the connection in finally. Message bodies are saved as JSON bytes and, on read, are parsed back
 * into a body class chosen by the message type column. Exceptions inside the try blocks are caught
 * and logged, so subscribers get a value instead of an error.
 */
package com.solvotix.database.dao;

import android.content.ContentValues;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.database.schema.BaseTableSource;
import com.solvotix.database.chat.audio.IMChatAudioMsgEntity;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

/**
 * 聊天消息表管理，消息按会话用户 id 的 MD5 首字符分布在 16 张表中。
 */
public class ChatMessageDbManager extends BaseTableSource<ChatWrapperMsgEntity> {

  /**
   * Created lazily by getInstance; the constructor fills the table definitions.
   */
  private static ChatMessageDbManager instance;
  /**
   * Filled by the static block with names ending in 0-9 and a-f, matching the lower-case first
   * character that getTableName derives.
   */
  private static final String[] tableNames = new String[16];

  static {
    for (int i = 0; i < 16; i++) {
      // Integer.toHexString gives one digit for 0..15 (for example, i = 11 gives "b"), so the
      // names run from tab_chat_message_0 to tab_chat_message_f.
      tableNames[i] = "tab_chat_message_" + Integer.toHexString(i).toLowerCase();
      FxLog.printLogD("fl_database", "TABLE_NAMES[" + i + "]:" + tableNames[i]);
    }
  }

  /**
   * Double-checked creation under the class lock, so concurrent first calls build a single
   * instance.
   */
  static ChatMessageDbManager getInstance() {
    if (instance == null) {
      synchronized (ChatMessageDbManager.class) {
        if (instance == null) {
          instance = new ChatMessageDbManager();
        }
      }
    }
    return instance;
  }

  /**
   * Builds one TableDef per name with the same nine columns and stores them in the inherited
   * tables array, which getTables returns. In this class, _id is used only to order pages, while
   * msgid is the key that update matches on.
   */
  private ChatMessageDbManager() {
    tables = new TableDef[tableNames.length];
    for (int i = 0; i < tableNames.length; i++) {
      TableDef table = new TableDef(tableNames[i]);
      table.addColumn(new ColumnDef("_id", "INTEGER", null, "PRIMARY KEY AUTOINCREMENT"));
      table.addColumn(new ColumnDef("msgid", "INTEGER", "NOT NULL"));
      table.addColumn(new ColumnDef("fromid", "INTEGER", "NOT NULL"));
      table.addColumn(new ColumnDef("toid", "INTEGER", "NOT NULL"));
      table.addColumn(new ColumnDef("contact_id", "INTEGER", "NOT NULL"));
      table.addColumn(new ColumnDef("msg_type", "INTEGER", "NOT NULL"));
      table.addColumn(new ColumnDef("msg_body", "BLOB"));
      table.addColumn(new ColumnDef("msg_timestamp", "INTEGER"));
      table.addColumn(new ColumnDef("msg_send_status", "INTEGER"));
      tables[i] = table;
    }
  }

  /**
   * Unlike the other operations, no subscribeOn or observeOn is set, so the database work runs on
   * the subscribing thread.
   */
  public io.reactivex.Observable<Boolean> insert(ChatWrapperMsgEntity object) {
    FxLog.printLogD(true, "lb_database", "ChatMessageDbManager insert ");
    return io.reactivex.Observable.just(object)
        .map(bean -> {
          // Every operation of this manager takes this same class lock, so database work through
          // it is serialised.
          synchronized (ChatMessageDbManager.class) {
            SQLiteDatabase db = DbConnectionHolder.getInstance().acquireDatabase();
            db.beginTransaction();
            // Stays -1 if the insert throws, and db.insert itself returns -1 on failure, so both
            // cases end as false.
            long result = -1;
            try {
              String tableName = getTableName(bean.getContactId());
              ContentValues values = new ContentValues();
              values.put("msgid", bean.getMsgId());
              values.put("fromid", bean.getFromId());
              values.put("toid", bean.getToId());
              values.put("contact_id", bean.getContactId());
              values.put("msg_type", bean.getMsgMediaType());
              // The body is stored as the bytes of its JSON; the query methods rebuild it with new
              // String on the blob, so both sides use the platform default charset.
              values.put("msg_body", bean.getMsgBody().toJson().getBytes());
              values.put("msg_timestamp", bean.getMsgUpTime());
              values.put("msg_send_status", bean.getMsgSendStatus());
              result = db.insert(tableName, null, values);
              db.setTransactionSuccessful();
              FxLog.printLogD("fl_database", "ChatMessageDbManager insert " +
                  "insert bean complete:" + bean + "result:" + result + " Thread:" + Thread.currentThread().getName());
              FxLog.printLogD("lb_database", "ChatMessageDbManager insert :" + result);
            } catch (Exception e) {
              FxLog.logE("fl_database", "ChatMessageDbManager  " +
                  "insert insert bean exception", e.toString());
              FxLog.printLogD("lb_database", "ChatMessageDbManager insert :" + e.toString());
            } finally {
              db.endTransaction();
              DbConnectionHolder.getInstance().releaseDatabase(db);
              // Because the return sits in finally, a caught exception still produces a value;
              // only a positive row id counts as success.
              return result <= 0 ? false : true;
            }
          }
        });
  }

  /**
   * The bean's contact id must be the one the message was stored under, because it picks the table
   * that the msgid lookup searches.
   */
  public io.reactivex.Observable<Boolean> update(ChatWrapperMsgEntity object) {
    return io.reactivex.Observable.just(object)
        .map(bean -> {
          synchronized (ChatMessageDbManager.class) {
            String tableName = getTableName(bean.getContactId());
            SQLiteDatabase db = DbConnectionHolder.getInstance().acquireDatabase();
            db.beginTransaction();
            long result = -1;
            try {
              ContentValues values = new ContentValues();
              values.put("msgid", bean.getMsgId());
              values.put("fromid", bean.getFromId());
              values.put("toid", bean.getToId());
              values.put("contact_id", bean.getContactId());
              values.put("msg_type", bean.getMsgMediaType());
              values.put("msg_body", bean.getMsgBody().toJson().getBytes());
              values.put("msg_timestamp", bean.getMsgUpTime());
              values.put("msg_send_status", bean.getMsgSendStatus());
              // msgid is passed as a string argument; if several rows in the table share that
              // msgid, all of them are overwritten and result counts them.
              result = db.update(tableName, values, "msgid=?", new String[]{bean.getMsgId() + ""});
              db.setTransactionSuccessful();
              FxLog.printLogD("fl_database", "ChatMessageDbManager insert " +
                  "insert bean complete:" + bean + "result:" + result + " Thread:" + Thread.currentThread().getName());
              FxLog.printLogD("lb_database", "ChatMessageDbManager update :" + result);
            } catch (Exception e) {
              FxLog.logE("fl_database", "ChatMessageDbManager  " +
                  "insert insert bean exception", e.toString());
              FxLog.printLogD("lb_database", "ChatMessageDbManager update :" + e.toString());
            } finally {
              db.endTransaction();
              DbConnectionHolder.getInstance().releaseDatabase(db);
            }
            // Emits true when at least one row changed; no matching row gives 0 and so false. The
            // work runs on the io scheduler and the result is delivered on the Android main
            // thread.
            return result <= 0 ? false : true;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Deletes only rows with this contact_id, because the chosen table also holds messages of other
   * contacts whose id hash starts with the same digit.
   */
  public io.reactivex.Observable<Boolean> clearData(final long otherPersonId) {
    return io.reactivex.Observable.just(getTableName(otherPersonId))
        .map(tableName -> {
          synchronized (ChatMessageDbManager.class) {
            SQLiteDatabase db = DbConnectionHolder.getInstance().acquireDatabase();
            db.beginTransaction();
            long result = 0;
            try {
              result = db.delete(tableName, "(contact_id=?)", new String[]{otherPersonId + ""});
              db.setTransactionSuccessful();
              FxLog.printLogD("fl_database", "ChatMessageDbManager  clearData complete Thread:" + Thread.currentThread().getName());
              FxLog.printLogD("lb_database", "ChatMessageDbManager clearData :" + result);
            } catch (Exception e) {
              FxLog.logE("fl_database", "ChatMessageDbManager  clearData exception", e.toString());
              FxLog.printLogD("lb_database", "ChatMessageDbManager clearData :" + e.toString());
            } finally {
              db.endTransaction();
              DbConnectionHolder.getInstance().releaseDatabase(db);
            }
            // False both after an exception and for a conversation that had no rows.
            return result > 0 ? true : false;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns one page of a conversation, newest first by _id, or an empty list when the page has no
   * rows.
   */
  public io.reactivex.Observable<List<ChatWrapperMsgEntity>> queryPage(long otherPersonId, int currentPageNum, int numberPerPage) {
    return io.reactivex.Observable.just(getTableName(otherPersonId))
        .map(tableName -> {
          synchronized (ChatMessageDbManager.class) {
            SQLiteDatabase db = DbConnectionHolder.getInstance().acquireDatabase();
            db.beginTransaction();
            List<ChatWrapperMsgEntity> result = new ArrayList<>();
            try {
              // The limit string uses SQLite's "offset,count" form. For example, page 3 with 20
              // per page gives "40,20", skipping the 40 newer rows. Page numbers start at 1, which
              // gives offset 0.
              Cursor cursor = db.query(tableName, null, "contact_id=?", new String[]{otherPersonId + ""},
                  null, null, "_id desc", (currentPageNum - 1) * numberPerPage + "," + numberPerPage);
              while (cursor.moveToNext()) {
                ChatWrapperMsgEntity bean = new ChatWrapperMsgEntity();
                bean.setMsgId(cursor.getLong(cursor.getColumnIndex("msgid")));
                bean.setFromId(cursor.getLong(cursor.getColumnIndex("fromid")));
                bean.setToId(cursor.getLong(cursor.getColumnIndex("toid")));
                bean.setContactId(cursor.getLong(cursor.getColumnIndex("contact_id")));
                bean.setMsgMediaType(cursor.getInt(cursor.getColumnIndex("msg_type")));
                bean.setMsgSendStatus(cursor.getInt(cursor.getColumnIndex("msg_send_status")));
                bean.setMsgUpTime(cursor.getLong(cursor.getColumnIndex("msg_timestamp")));
                // Columns are looked up by name; passing null as the column list to query returns
                // all of them.
                String bodyJson = new String(cursor.getBlob(cursor.getColumnIndex("msg_body")));
                // The type value picks the JSON class for the body: 0 and 6 use
                // IMChatGiftMsgEntity, 1 and 2 use IMChatTextEmojiMsgEntity, 3 uses
                // IMChatPictureMsgEntity, 4 uses IMChatAudioMsgEntity, 5 uses
                // IMAudioChatOverEntity, and 8 and 9 use IMMessageBaseEntity parameterised with
                // String. Any other value leaves the body unset.
                switch (bean.getMsgMediaType()) {
                  case 0:
                  case 6:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatGiftMsgEntity.class));
                    break;
                  case 1:
                  case 2:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatTextEmojiMsgEntity.class));
                    break;
                  case 3:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatPictureMsgEntity.class));
                    break;
                  case 4:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatAudioMsgEntity.class));
                    break;
                  case 5:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMAudioChatOverEntity.class));
                    break;
                  case 8:
                  case 9:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, ParameterizedTypeImpl.get(IMMessageBaseEntity.class, String.class)));
                    break;
                }
                result.add(bean);
                FxLog.printLogD("fl_database", "ChatMessageDbManager query " +
                    "all complete:" + bean + " Thread:" + Thread.currentThread().getName());
              }
              FxLog.printLogD("lb_database", "ChatMessageDbManager query page list.size():" + result.size());
              cursor.close();
              db.setTransactionSuccessful();
            } catch (Exception e) {
              FxLog.logE("fl_database", "ChatMessageDbManager  query all exception", e.toString());
              FxLog.printLogD("lb_database", "ChatMessageDbManager query page exception:" + e.toString());
            } finally {
              db.endTransaction();
              DbConnectionHolder.getInstance().releaseDatabase(db);
            }
            // Holds the rows read before any exception, so a failure partway through the loop
            // yields a partial page rather than an error.
            return result;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Hashes the decimal string of the id to hex. Lower-casing its first character matches the table
   * names built in the static block; for example, a digest starting with "A" maps to
   * tab_chat_message_a.
   */
  private String getTableName(long otherPersonId) {
    String md5 = EncryptUtils.encryptMD5ToString(String.valueOf(otherPersonId));
    String tableName = "tab_chat_message_" + md5.substring(0, 1).toLowerCase();
    FxLog.printLogD("fl_database", "otherPersonId:" + otherPersonId + "-md5:" + md5 + "-tableName:" + tableName);
    return tableName;
  }

  /**
   * 根据条件查询消息记录。
   *
   * @param contactMid         会话用户mid
   * @param selection          查询条件
   * @param selectionArguments 查询参数
   */
  public io.reactivex.Observable<List<ChatWrapperMsgEntity>> queryByWhere(long contactMid, String selection, String[] selectionArguments) {
    // Only the table holding contactMid's messages is searched, and it also holds other contacts'
    // rows. The selection should therefore restrict contact_id itself, and a null selection
    // returns the whole table. The work runs on the io scheduler, but no observer scheduler is
    // set, so results arrive on the io thread.
    return io.reactivex.Observable.just(getTableName(contactMid))
        .map(tableName -> {
          synchronized (ChatMessageDbManager.class) {
            SQLiteDatabase db = DbConnectionHolder.getInstance().acquireDatabase();
            db.beginTransaction();
            List<ChatWrapperMsgEntity> result = new ArrayList<>();
            try {
              // No order or limit is applied, so rows come back in whatever order SQLite scans
              // them.
              Cursor cursor = db.query(tableName, null, selection, selectionArguments, null, null, null, null);
              while (cursor.moveToNext()) {
                ChatWrapperMsgEntity bean = new ChatWrapperMsgEntity();
                bean.setMsgId(cursor.getLong(cursor.getColumnIndex("msgid")));
                bean.setFromId(cursor.getLong(cursor.getColumnIndex("fromid")));
                bean.setToId(cursor.getLong(cursor.getColumnIndex("toid")));
                bean.setContactId(cursor.getLong(cursor.getColumnIndex("contact_id")));
                bean.setMsgMediaType(cursor.getInt(cursor.getColumnIndex("msg_type")));
                bean.setMsgSendStatus(cursor.getInt(cursor.getColumnIndex("msg_send_status")));
                bean.setMsgUpTime(cursor.getLong(cursor.getColumnIndex("msg_timestamp")));
                String bodyJson = new String(cursor.getBlob(cursor.getColumnIndex("msg_body")));
                switch (bean.getMsgMediaType()) {
                  case 0:
                  case 6:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatGiftMsgEntity.class));
                    break;
                  case 1:
                  case 2:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatTextEmojiMsgEntity.class));
                    break;
                  case 3:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatPictureMsgEntity.class));
                    break;
                  case 4:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMChatAudioMsgEntity.class));
                    break;
                  case 5:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, IMAudioChatOverEntity.class));
                    break;
                  case 8:
                  case 9:
                    bean.setMsgBody(GsonUtils.fromJson(bodyJson, ParameterizedTypeImpl.get(IMMessageBaseEntity.class, String.class)));
                    break;
                }
                result.add(bean);
                FxLog.printLogD("fl_database", "ChatMessageDbManager query all complete:" + bean + " Thread:" + Thread.currentThread().getName());
              }
              FxLog.printLogD("lb_database", "ChatMessageDbManager query page list.size():" + result.size());
              cursor.close();
              db.setTransactionSuccessful();
            } catch (Exception e) {
              FxLog.logE("fl_database", "ChatMessageDbManager  query all exception", e.toString());
              FxLog.printLogD("lb_database", "ChatMessageDbManager query page exception:" + e.toString());
            } finally {
              db.endTransaction();
              DbConnectionHolder.getInstance().releaseDatabase(db);
            }
            return result;
          }
        })
        .subscribeOn(Schedulers.io());
  }
}
