/*
 * Describes a table as its name plus an ordered list of ColumnDefs and renders a CREATE TABLE IF
 * NOT EXISTS statement from them. The managers build their tables by chaining addColumn calls.
 */
package com.solvotix.database.dao;

import com.solvotix.fxloglib.core.FxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库表定义类
 *
 */

public class TableDef {
    private List<ColumnDef> columns;
    private String tableName;

    /**
     * For example, table t with the columns "a INTEGER" and "b TEXT" gives "CREATE TABLE IF NOT
     * EXISTS t (a INTEGER,b TEXT)"; the comma is left out after the last column.
     */
    String toCreateSql() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(tableName);
        builder.append(" (");
        for (int i = 0; i < columns.size(); i++) {
            ColumnDef columnDef = columns.get(i);
            if (i == columns.size() - 1) {
                builder.append(columnDef.toSql());
            } else {
                builder.append(columnDef.toSql() + ",");
            }
        }
        builder.append(")");
        String builderStr = builder.toString();
        FxLog.printLogD("database", "getCreateTableSql:" + builderStr);
        return builderStr;
    }

    /**
     * Returns this so calls can be chained. This works only after the name-only constructor,
     * because Arrays.asList is fixed-size and its add throws UnsupportedOperationException.
     */
    TableDef addColumn(ColumnDef columnDef) {
        columns.add(columnDef);
        return this;
    }

    TableDef(String tableName) {
        this(tableName, null);
    }

    TableDef(String tableName, ColumnDef[] columnDefs) {
        this.tableName = tableName;
        if (columnDefs != null) {
            columns = Arrays.asList(columnDefs);
        } else {
            columns = new ArrayList<>();
        }
    }
}
