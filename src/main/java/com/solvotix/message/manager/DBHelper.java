/*
 * Forwards to the one shared ChatSessionHolder, so both names reach the same session.
 */
package com.solvotix.message.manager;

/**
 * The chat session under the name some callers use.
 */
public class DBHelper {

    public static ChatSessionHolder getInstance() {
        return ChatSessionHolder.getInstance();
    }
}
