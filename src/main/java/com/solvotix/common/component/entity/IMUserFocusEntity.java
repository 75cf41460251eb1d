/*
 * Carries one follow or unfollow notice: the followed user's id, the follower's id and the focus
 * type. Each is set and read through plain accessors.
 */
package com.solvotix.common.component.entity;

//NT_UserFocus_Nofity 用户关注
public class IMUserFocusEntity {
    /**被关注的用户id
     */
    private long m_dwFollowedUID;
    /**关注者的用户id
     */
    private long m_dwFollowerUID;
    /**关注类型，0-关注 1- 取消关注
     */
    private int m_btFocusType;

    /**
     * The focus type is held as an int, so values other than 0 or 1 pass through unchecked.
     */
    public int getM_btFocusType() {
        return m_btFocusType;
    }

    public long getM_dwFollowedUID() {
        return m_dwFollowedUID;
    }

    public long getM_dwFollowerUID() {
        return m_dwFollowerUID;
    }

    public void setM_btFocusType(int m_btFocusType) {
        this.m_btFocusType = m_btFocusType;
    }

    public void setM_dwFollowedUID(long m_dwFollowedUID) {
        this.m_dwFollowedUID = m_dwFollowedUID;
    }

    public void setM_dwFollowerUID(long m_dwFollowerUID) {
        this.m_dwFollowerUID = m_dwFollowerUID;
    }
}
