/*
 * Holds one column's name, type, constraint and extra modifiers and renders them as that column's
 * clause in a CREATE TABLE statement, which TableDef joins with the other columns.
 */
package com.solvotix.database.dao;

import android.text.TextUtils;

/**
 * 数据库表字段定义类
 *
 */

public class ColumnDef {
    private String name;
    private String type;
    private String constraint;//约束NOT NULL/UNIQUE 非空 唯一
    private String extra;//其他修饰 PRIMARY KEY AUTOINCREMENT 主键

    /**
     * Null or empty parts are skipped. For example, ColumnDef("top_time", "INTEGER") gives
     * "top_time INTEGER", and the contact_id column gives "contact_id INTEGER NOT NULL PRIMARY
     * KEY".
     */
    String toSql() {
        String sql = name + " " + type;
        if (!TextUtils.isEmpty(constraint)) {
            sql += " " + constraint;
        }
        if (!TextUtils.isEmpty(extra)) {
            sql += " " + extra;
        }
        return sql;
    }

    ColumnDef(String name, String type) {
        this(name, type, null);
    }

    ColumnDef(String name, String type, String extra) {
        this(name, type, null, extra);
    }

    ColumnDef(String name, String type, String constraint, String extra) {
        this.name = name;
        this.type = type;
        this.constraint = constraint;
        this.extra = extra;
    }
}
