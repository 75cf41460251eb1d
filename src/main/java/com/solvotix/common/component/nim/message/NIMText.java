/*
 * Read-only text message holding content, alertTip, sender and recipient ids and the message time,
 * with getters only and no setters.
 */
package com.solvotix.common.component.nim.message;

public class NIMText {
    private int alertTip;
    private String content;

    private long from;
    private long msgTime;
    private long to;

    public int getAlertTip() {
        return alertTip;
    }

    public String getContent() {
        return content;
    }

    public long getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long getTo() {
        return to;
    }
}
