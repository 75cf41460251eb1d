package com.tencent.wcdb;

/** Stands in for WCDB's com.tencent.wcdb.CursorWrapper: hands every call on to an android.database.Cursor. */
public class CursorWrapper extends android.database.CursorWrapper implements Cursor {
    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
