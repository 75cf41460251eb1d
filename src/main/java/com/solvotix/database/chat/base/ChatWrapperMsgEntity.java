/*
 * Wraps one chat message with its routing and status data: sender, receiver and contact ids, a
 * media type code, the msgUpTime value, a send status and the message body. Every setter returns
 * this, so a message is built by chaining, as in new
 * ChatWrapperMsgEntity().setMsgId(1).setFromId(2).setToId(3). No value is checked, so zero ids or
 * a null body are stored as given.
 */
package com.solvotix.database.chat.base;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * 文件描述：消息实体bean
 */
public class ChatWrapperMsgEntity {
    private long msgId;
    private long fromId;
    private long toId;
    private int msgMediaType;
    /**
     * Declared with the raw IMMessageBaseEntity type, so a body of any payload type fits here, and
     * whoever reads it back must know which payload type to expect.
     */
    private IMMessageBaseEntity msgBody;
    private long msgUpTime;
    private long contactId;
    private int msgSendStatus;

    public long getContactId() {
        return contactId;
    }

    public long getFromId() {
        return fromId;
    }

    public IMMessageBaseEntity getMsgBody() {
        return msgBody;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getMsgMediaType() {
        return msgMediaType;
    }

    public int getMsgSendStatus() {
        return msgSendStatus;
    }

    public long getMsgUpTime() {
        return msgUpTime;
    }

    public long getToId() {
        return toId;
    }

    public ChatWrapperMsgEntity setContactId(long contactId) {
        this.contactId = contactId;
        return this;
    }

    public ChatWrapperMsgEntity setFromId(long fromId) {
        this.fromId = fromId;
        return this;
    }

    public ChatWrapperMsgEntity setMsgBody(IMMessageBaseEntity msgBody) {
        this.msgBody = msgBody;
        return this;
    }

    public ChatWrapperMsgEntity setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public ChatWrapperMsgEntity setMsgMediaType(int msgMediaType) {
        this.msgMediaType = msgMediaType;
        return this;
    }

    public ChatWrapperMsgEntity setMsgSendStatus(int msgSendStatus) {
        this.msgSendStatus = msgSendStatus;
        return this;
    }

    public ChatWrapperMsgEntity setMsgUpTime(long msgUpTime) {
        this.msgUpTime = msgUpTime;
        return this;
    }

    public ChatWrapperMsgEntity setToId(long toId) {
        this.toId = toId;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field except contactId; the body appears through its own toString.
        return "ChatWrapperMsgEntity{" +
                "msgId=" + msgId +
                ", fromId=" + fromId +
                ", toId=" + toId +
                ", msgMediaType=" + msgMediaType +
                ", msgBody=" + msgBody +
                ", msgUpTime=" + msgUpTime +
                ", msgSendStatus=" + msgSendStatus +
                '}';
    }
}
