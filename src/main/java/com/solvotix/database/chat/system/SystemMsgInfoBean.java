/*
 * Holds one system inbox message (type, title, content, optional link and picture URL, read flag
 * and timestamps) as a mutable bean whose setters return the same instance, so a caller can chain
 * them while building it.
 */
package com.solvotix.database.chat.system;

public class SystemMsgInfoBean {

    /**
     * Values for msgType; the field itself is a plain int and is not checked against these.
     */
    public static final int SYSTEM_TYPE_MSG = 0;
    public static final int SYSTEM_TYPE_ADV = 1;
    public static final int SYSTEM_TYPE_INTEGRAL_GIVE = 2;

    private String link;
    private int msgType;
    private String picUrl;
    private int readStatus;
    private String msgtitle;
    /**
     * receiveTime is a numeric long while updateTime is kept as a string; neither is parsed or
     * converted here.
     */
    private long receiveTime;
    private String msgContent;
    private String updateTime;

    public String getLink() {
        return link;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Each setter returns this, e.g. new
     * SystemMsgInfoBean().setMsgType(SYSTEM_TYPE_ADV).setLink(url) builds and fills a bean in one
     * expression.
     */
    public SystemMsgInfoBean setLink(String link) {
        this.link = link;
        return this;
    }

    public SystemMsgInfoBean setMsgContent(String msgContent) {
        this.msgContent = msgContent;
        return this;
    }

    public SystemMsgInfoBean setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public SystemMsgInfoBean setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
        return this;
    }

    public SystemMsgInfoBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public SystemMsgInfoBean setReadStatus(int readStatus) {
        this.readStatus = readStatus;
        return this;
    }

    public SystemMsgInfoBean setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
        return this;
    }

    public SystemMsgInfoBean setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
