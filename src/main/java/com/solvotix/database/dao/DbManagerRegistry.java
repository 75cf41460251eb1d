/*
 * Maps table ids to their manager singletons and creates every registered table when the database
 * file is first made. UserDbOpenHelper.onCreate calls initManagers and then createTables, so
 * registerAll decides which tables get created.
 */
package com.solvotix.database.dao;

import com.solvotix.database.schema.BaseTableSource;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.HashMap;

/**
 * 数据库管理类
 *
 */

public class DbManagerRegistry {

    /**
     * The keys are "contact_persion", "system_message" and "chat_message".
     */
    private static HashMap<String, BaseTableSource> managers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends BaseTableSource> T getManager(String tableId) {
        BaseTableSource baseTableSource = managers.get(tableId);
        if (baseTableSource == null) {
            // Any id other than the first two registers ChatMessageDbManager under "chat_message".
            if ("contact_persion".equals(tableId)) {
                managers.put("contact_persion", ContactPersonDbManager.getInstance());
            } else if ("system_message".equals(tableId)) {
                managers.put("system_message", SystemMessageDbManager.getInstance());
            } else {
                managers.put("chat_message", ChatMessageDbManager.getInstance());
            }
            baseTableSource = managers.get(tableId);
        }
        return (T) baseTableSource;
    }

    /**
     * After this runs, the next access builds a new holder and a new helper.
     */
    public static void closeDatabase() {
        DbConnectionHolder holder = DbConnectionHolder.getInstance();
        holder.reset();
    }

    /**
     * 初始化，注册各个表的管理类
     */
    public static void initManagers() {
        registerAll();
    }

    /**
     * 注册
     */

    static void registerAll() {
        managers.put("contact_persion", ContactPersonDbManager.getInstance());
        managers.put("system_message", SystemMessageDbManager.getInstance());
        managers.put("chat_message", ChatMessageDbManager.getInstance());
    }

    /**
     * The keys come from a HashMap, so the order of table creation is not fixed; each statement
     * uses IF NOT EXISTS.
     */
    static void createTables(SQLiteDatabase db) {
        for (String tableId : managers.keySet()) {
            TableDef[] tables = managers.get(tableId).getTables();
            for (TableDef tableDef : tables) {
                db.execSQL(tableDef.toCreateSql());
            }
        }
    }
}
