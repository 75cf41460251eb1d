/*
 * Read-only gift message holding sender and recipient ids and names, the gift's id, name, image
 * URL and count, an isShow int and the message time. No constructor or setter assigns any field,
 * so every value here comes from outside this class, and unset fields keep Java defaults of zero
 * or null.
 */
package com.solvotix.common.component.nim.message;

public class NIMGift {
    private int giftCount;
    private String fromName;

    private String toName;
    private String giftName;
    private int isShow;
    private long to;
    private int giftid;
    private String giftUrl;
    private long msgTime;
    private long from;

    public long getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGiftid() {
        return giftid;
    }

    public int getIsShow() {
        return isShow;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long getTo() {
        return to;
    }

    public String getToName() {
        return toName;
    }
}
