/*
 * Plain data holder for one log entry: a log level, an operation type, an admin id, a user id and
 * one string parameter, each with a getter and setter and no validation.
 */
package com.solvotix.common.component.entity;

public class IMVideochatLogBody {
    /**
     * The int codes and ids default to 0 and m_szParam1 to null until a setter or a deserializer
     * fills them in.
     */
    private int m_btLogLevel;
    private int m_btOptType;
    private int m_dwAdminID;
    private int m_dwUserID;
    private String m_szParam1;

    public int getM_btLogLevel() {
        return this.m_btLogLevel;
    }

    public int getM_btOptType() {
        return this.m_btOptType;
    }

    public int getM_dwAdminID() {
        return this.m_dwAdminID;
    }

    public int getM_dwUserID() {
        return this.m_dwUserID;
    }

    public String getM_szParam1() {
        return this.m_szParam1;
    }

    public void setM_btLogLevel(int m_btLogLevel) {
        this.m_btLogLevel = m_btLogLevel;
    }

    public void setM_btOptType(int m_btOptType) {
        this.m_btOptType = m_btOptType;
    }

    public void setM_dwAdminID(int m_dwAdminID) {
        this.m_dwAdminID = m_dwAdminID;
    }

    public void setM_dwUserID(int m_dwUserID) {
        this.m_dwUserID = m_dwUserID;
    }

    public void setM_szParam1(String m_szParam1) {
        this.m_szParam1 = m_szParam1;
    }
}
