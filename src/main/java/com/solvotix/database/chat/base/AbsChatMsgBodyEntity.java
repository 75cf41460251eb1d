/*
 * Holds the fields shared by chat message bodies, such as the audio and gift bodies that extend it
 * and serve as the type argument of IMMessageBaseEntity. It declares no abstract methods; being
 * abstract only stops it from being used as a body on its own. Each field has a plain getter and a
 * void setter that stores the value as given, with no checks.
 */
package com.solvotix.database.chat.base;

/**
 * 文件描述：消息内容（body）
 */
public abstract class AbsChatMsgBodyEntity {
    protected long m_dwToUserId;        // 目标用户ID
    protected int m_wFromUserCharm;        // 发送者用户魅力等级
    protected int m_wFromUserVip;        // 发送者用户vip等级
    /**
     * Both name fields start as null, unlike the string fields the subclasses add, which start as
     * empty strings.
     */
    protected String m_szFromName;        // 发送者名字
    protected String m_szToName;        // 接收者名字
    protected long m_dwRoomID;            // 房间号
    protected long m_dwGetterUID;        // 私聊时收礼人ID
    protected int m_btIsFree;

    /**
     * The subclasses rely on this no-argument constructor, and every numeric field starts at 0.
     */
    public AbsChatMsgBodyEntity() {
    }


    public int getM_btIsFree() {
        return m_btIsFree;
    }

    public long getM_dwGetterUID() {
        return m_dwGetterUID;
    }

    public long getM_dwRoomID() {
        return m_dwRoomID;
    }

    public long getM_dwToUserId() {
        return m_dwToUserId;
    }

    public String getM_szFromName() {
        return m_szFromName;
    }

    public String getM_szToName() {
        return m_szToName;
    }

    public int getM_wFromUserCharm() {
        return m_wFromUserCharm;
    }

    public int getM_wFromUserVip() {
        return m_wFromUserVip;
    }

    public void setM_btIsFree(int m_btIsFree) {
        this.m_btIsFree = m_btIsFree;
    }

    public void setM_dwGetterUID(long m_dwGetterUID) {
        this.m_dwGetterUID = m_dwGetterUID;
    }

    public void setM_dwRoomID(long m_dwRoomID) {
        this.m_dwRoomID = m_dwRoomID;
    }

    public void setM_dwToUserId(long m_dwToUserId) {
        this.m_dwToUserId = m_dwToUserId;
    }

    public void setM_szFromName(String m_szFromName) {
        this.m_szFromName = m_szFromName;
    }

    public void setM_szToName(String m_szToName) {
        this.m_szToName = m_szToName;
    }

    public void setM_wFromUserCharm(int m_wFromUserCharm) {
        this.m_wFromUserCharm = m_wFromUserCharm;
    }

    public void setM_wFromUserVip(int m_wFromUserVip) {
        this.m_wFromUserVip = m_wFromUserVip;
    }
}
