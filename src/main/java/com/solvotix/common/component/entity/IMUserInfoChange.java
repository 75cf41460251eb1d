/*
 * Carries one user-info change notice: which user changed, a related user, the change type and
 * reason, and both change amounts and running totals for energy and mx, for the user and for
 * gifts. Deltas and totals are separate fields that nothing here keeps in step. A receiver can add
 * m_llChangeEnergyValue to a local value or overwrite that value with m_llEneryCounts. toString
 * lists all twelve fields for logging.
 */
package com.solvotix.common.component.entity;

//NT_UserInfoChange_Nofity 用户信息改变
public class IMUserInfoChange {
    //相关联UserId，依据事物，为被添加或被关注的Id等等类似的属性
    private int m_dwRelativeUserId;
    //用户的ID（这个为变化用户的ID）
    private int m_dwUserId;
    //变化类型 EU_UserChangeType
    private int m_iChangeType;
    //变化原因 EEnergyChangeReason（充值，送出，系统奖励等等原因）
    private int m_iReason;
    //能量变化的值
    private long m_llChangeEnergyValue;
    /**
     * A long change value stored next to m_llChangeEnergyValue; it has no comment of its own, and
     * nothing here relates it to any total.
     */
    private long m_llChangeIntegralValue;
    /**用户能量累计值（方便更新本地的总的能量，尤其是定时器更新时，或者第一次获取）
     */
    private long m_llEneryCounts;
    //礼物能量变化的值(主要是礼物变化)
    private long m_llGiveChangeEnValue;
    //礼物mx变化的值
    private long m_llGiveChangeInValue;
    //礼物能量总数
    private long m_llGiveEnergyCounts;
    //礼物总mx
    private long m_llGiveIntegralCounts;
    //用户mx总数
    private long m_llIntegralCounts;

    public int getM_dwRelativeUserId() {
        return m_dwRelativeUserId;
    }

    public int getM_dwUserId() {
        return m_dwUserId;
    }

    /**
     * Returns the raw change-type int; nothing here maps it to names.
     */
    public int getM_iChangeType() {
        return m_iChangeType;
    }

    public int getM_iReason() {
        return m_iReason;
    }

    public long getM_llChangeEnergyValue() {
        return m_llChangeEnergyValue;
    }

    public long getM_llChangeIntegralValue() {
        return m_llChangeIntegralValue;
    }

    public long getM_llEneryCounts() {
        return m_llEneryCounts;
    }

    public long getM_llGiveChangeEnValue() {
        return m_llGiveChangeEnValue;
    }

    public long getM_llGiveChangeInValue() {
        return m_llGiveChangeInValue;
    }

    public long getM_llGiveEnergyCounts() {
        return m_llGiveEnergyCounts;
    }

    public long getM_llGiveIntegralCounts() {
        return m_llGiveIntegralCounts;
    }

    public long getM_llIntegralCounts() {
        return m_llIntegralCounts;
    }

    public void setM_dwRelativeUserId(int m_dwRelativeUserId) {
        this.m_dwRelativeUserId = m_dwRelativeUserId;
    }

    public void setM_dwUserId(int m_dwUserId) {
        this.m_dwUserId = m_dwUserId;
    }

    public void setM_iChangeType(int m_iChangeType) {
        this.m_iChangeType = m_iChangeType;
    }

    public void setM_iReason(int m_iReason) {
        this.m_iReason = m_iReason;
    }

    public void setM_llChangeEnergyValue(long m_llChangeEnergyValue) {
        this.m_llChangeEnergyValue = m_llChangeEnergyValue;
    }

    public void setM_llChangeIntegralValue(long m_llChangeIntegralValue) {
        this.m_llChangeIntegralValue = m_llChangeIntegralValue;
    }

    public void setM_llEneryCounts(long m_llEneryCounts) {
        this.m_llEneryCounts = m_llEneryCounts;
    }

    public void setM_llGiveChangeEnValue(long m_llGiveChangeEnValue) {
        this.m_llGiveChangeEnValue = m_llGiveChangeEnValue;
    }

    public void setM_llGiveChangeInValue(long m_llGiveChangeInValue) {
        this.m_llGiveChangeInValue = m_llGiveChangeInValue;
    }

    public void setM_llGiveEnergyCounts(long m_llGiveEnergyCounts) {
        this.m_llGiveEnergyCounts = m_llGiveEnergyCounts;
    }

    public void setM_llGiveIntegralCounts(long m_llGiveIntegralCounts) {
        this.m_llGiveIntegralCounts = m_llGiveIntegralCounts;
    }

    public void setM_llIntegralCounts(long m_llIntegralCounts) {
        this.m_llIntegralCounts = m_llIntegralCounts;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order.
        return "IMUserInfoChange{" +
                "m_dwRelativeUserId=" + m_dwRelativeUserId +
                ", m_dwUserId=" + m_dwUserId +
                ", m_iChangeType=" + m_iChangeType +
                ", m_iReason=" + m_iReason +
                ", m_llChangeEnergyValue=" + m_llChangeEnergyValue +
                ", m_llChangeIntegralValue=" + m_llChangeIntegralValue +
                ", m_llEneryCounts=" + m_llEneryCounts +
                ", m_llGiveChangeEnValue=" + m_llGiveChangeEnValue +
                ", m_llGiveChangeInValue=" + m_llGiveChangeInValue +
                ", m_llGiveEnergyCounts=" + m_llGiveEnergyCounts +
                ", m_llGiveIntegralCounts=" + m_llGiveIntegralCounts +
                ", m_llIntegralCounts=" + m_llIntegralCounts +
                '}';
    }
}
