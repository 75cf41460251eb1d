/*
 * Read-only picture message holding sender and recipient ids, the picture URL with its width and
 * height, and the message time. Nothing in the class assigns the fields.
 */
package com.solvotix.common.component.nim.message;

public class NIMPic {
    private long from;

    private long msgTime;
    private int picHeight;
    private int picWidth;
    private String picurl;
    private long to;

    public long getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public String getPicurl() {
        return picurl;
    }

    public long getTo() {
        return to;
    }
}
