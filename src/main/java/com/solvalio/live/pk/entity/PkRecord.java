/*
 * Holds one past PK entry (time, integral, result flag and the opponent's name, id and picture) as
 * mutable fields with getters and setters.
 */
package com.solvalio.live.pk.entity;

public class PkRecord {
    /**
     * Kept as text. No date parsing or format check happens here.
     */
    private String createTime;

    /**
     * 积分
     */
    private int integral;

    /**
     * PK结果
     */
    private int isWin;

    /**
     * name, userId and userPic are plain values with no link to any other entity in this package.
     */
    private String name;

    private long userId;

    private String userPic;

    public String getCreateTime() {
        return createTime;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsWin() {
        return isWin;
    }

    public String getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
