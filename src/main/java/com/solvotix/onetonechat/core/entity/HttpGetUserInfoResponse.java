/*
 * Plain data holder for the call peer's id, nickname, avatar, flags, vlevel, sweetCount and
 * mengcenflag, with a getter and setter for each and no logic.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * Answer of /videoChat/getVideoChatUserInfo and /videoChatCom/getVChatUserInfo: the peer of a call.
 */
public class HttpGetUserInfoResponse {
    /**
     * Its first seven fields match HttpCheckIsVideoResponse by name and type, but the two classes
     * are unrelated. One cannot be passed as the other, so values must be copied field by field.
     */
    private long touserId;
    /**
     * The two strings stay null until set, and the numbers start at 0.
     */
    private String nickName;
    private String headImage;
    private int isFocus;
    private int isLockMaster;
    private int vlevel;
    private int sweetCount;
    private int mengcenflag;

    public long getTouserId() {
        return touserId;
    }

    public void setTouserId(long touserId) {
        this.touserId = touserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getIsLockMaster() {
        return isLockMaster;
    }

    public void setIsLockMaster(int isLockMaster) {
        this.isLockMaster = isLockMaster;
    }

    public int getVlevel() {
        return vlevel;
    }

    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public void setSweetCount(int sweetCount) {
        this.sweetCount = sweetCount;
    }

    public int getMengcenflag() {
        return mengcenflag;
    }

    public void setMengcenflag(int mengcenflag) {
        this.mengcenflag = mengcenflag;
    }
}
