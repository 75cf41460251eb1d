/*
 * Carries the display code shared by every chat message type, which the chat list reads to pick
 * how a row looks, while subclasses add their own payload.
 */
package com.solvalio.live.base.bean;

/**
 * Base of every room chat message: the NIM code (601 to 621, or a local 600/1601/1602) that picks
 * how the chat list shows it, and the room it belongs to.
 */
public class BaseChatMsg {

    /**
     * Public and written directly by subclass constructors, so the setter is not the only way it
     * changes.
     */
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Local messages belong to no room; messages from the chat room override this.
     */
    public long getRoomid() {
        return 0;
    }
}
