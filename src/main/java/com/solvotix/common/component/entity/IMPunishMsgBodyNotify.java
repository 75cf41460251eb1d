/*
 * Carries one mute or unmute notice from the IM layer: the action, the ids of the acting and the
 * affected users, a message body and a code. Each is set and read through plain accessors.
 */
package com.solvotix.common.component.entity;

//NT_PunishMsgBody_Nofity 禁言或解除禁言通知
public class IMPunishMsgBodyNotify {
    //禁言或解除禁言  0-禁言 1-解除禁言
    private int m_dwAction;
    //执行禁言或解除禁言操作的用户id
    private long m_dwOprateUserId;
    //被禁言或解除禁言的用户id
    private long m_dwUserId;
    //消息体
    private String m_szMsgBody;
    /**
     * m_wCode is stored and returned as given, and nothing here relates it to m_dwAction. An
     * action value outside 0 and 1 is also passed through unchecked.
     */
    private int m_wCode;
    public int getM_dwAction() {
        return m_dwAction;
    }

    public long getM_dwOprateUserId() {
        return m_dwOprateUserId;
    }

    public long getM_dwUserId() {
        return m_dwUserId;
    }

    public String getM_szMsgBody() {
        return m_szMsgBody;
    }

    public int getM_wCode() {
        return m_wCode;
    }

    public void setM_dwAction(int m_dwAction) {
        this.m_dwAction = m_dwAction;
    }

    public void setM_dwOprateUserId(long m_dwOprateUserId) {
        this.m_dwOprateUserId = m_dwOprateUserId;
    }

    public void setM_dwUserId(long m_dwUserId) {
        this.m_dwUserId = m_dwUserId;
    }

    public void setM_szMsgBody(String m_szMsgBody) {
        this.m_szMsgBody = m_szMsgBody;
    }

    public void setM_wCode(int m_wCode) {
        this.m_wCode = m_wCode;
    }
}
