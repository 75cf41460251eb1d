/*
 * Holds the fields common to private-chat notices as plain properties: the sender and receiver
 * ids, the sender's name, a body string, flmtype with its content, muid and line_onoff. Each field
 * has a getter and a void setter that store the value with no checks. GiftInfo extends this class
 * to add gift details.
 */
package com.solvotix.database.chat.gift;

public class CommonPrivateNotifyEntity {
    /**
     * Kept as a String rather than a number, so any formatting or parsing of the time is left to
     * the code that sets and reads it.
     */
    private String messageTime;
    /*=====私聊高级消息公用字段开始=======*/
    private String flmtype;
    private String muid;
    private String fromname;
    private String line_onoff;
    private long from;
    private long to;
    private String body;
    private String flmtypeContent;

    public String getBody() {
        return body;
    }

    public String getFlmtype() {
        return flmtype;
    }

    public String getFlmtypeContent() {
        return flmtypeContent;
    }

    public long getFrom() {
        return from;
    }

    public String getFromname() {
        return fromname;
    }

    public String getLine_onoff() {
        return line_onoff;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMuid() {
        return muid;
    }

    public long getTo() {
        return to;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFlmtype(String flmtype) {
        this.flmtype = flmtype;
    }

    public void setFlmtypeContent(String flmtypeContent) {
        this.flmtypeContent = flmtypeContent;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public void setLine_onoff(String line_onoff) {
        this.line_onoff = line_onoff;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
