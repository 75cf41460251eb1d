package com.tencent.wcdb;

/** Stands in for WCDB's com.tencent.wcdb.Cursor: an android.database.Cursor (SQLite underneath). */
public interface Cursor extends android.database.Cursor {
}
