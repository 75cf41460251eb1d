/*
 * Carries one kick-offline notice: the device type, the reason code and a description string. Each
 * is set and read through plain accessors.
 */
package com.solvotix.common.component.entity;

/**
 * 踢下线通知
 * NT_UserKickOffLine_Nofity,//用户之前的同类设备登录被踢下线通知
 */
public class IMUserKickOffLine {
    /**deviceType   return  MT_DeviceType
     */
    private int m_enDeviceType;
    //enResion  return  EKickOffResion  被踢的原因
    private int m_enResion;
    /**szDesc   return  "设备ID"
     */
    private String m_szDesc;

    public int getM_enDeviceType() {
        return m_enDeviceType;
    }

    /**
     * The reason is returned as a raw int; nothing here maps it to names or checks its range.
     */
    public int getM_enResion() {
        return m_enResion;
    }

    /**
     * Returned as received; no format is checked or parsed.
     */
    public String getM_szDesc() {
        return m_szDesc;
    }

    public void setM_enDeviceType(int m_enDeviceType) {
        this.m_enDeviceType = m_enDeviceType;
    }

    public void setM_enResion(int m_enResion) {
        this.m_enResion = m_enResion;
    }

    public void setM_szDesc(String m_szDesc) {
        this.m_szDesc = m_szDesc;
    }
}
