/*
 * Plain data holder for one answer: the callee's id, name, avatar and flags, plus the call's
 * videoType, videofuc, chatPrice and subscribeStatus. Each field has a getter and setter and there
 * is no logic. VideoChatBindingImpl2 keeps an instance as its bindable mVideoResponse for the
 * in-call screen.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * Answer of /videoChat/checkIsVideoChat and /videoTryChat/checkIsVChat: the callee and how the call goes on.
 */
public class HttpCheckIsVideoResponse {
    /**
     * touserId is a long, unlike the int fields.
     */
    private long touserId;
    /**
     * nickName and headImage stay null until set, so readers must allow for null. Every int and
     * touserId start at 0.
     */
    private String nickName;
    private String headImage;
    /**
     * isFocus, isLockMaster and subscribeStatus are ints, not booleans, so compare them against
     * the codes received rather than treating them as true or false.
     */
    private int isFocus;
    private int isLockMaster;
    private int vlevel;
    private int sweetCount;
    private int videoType;
    private int videofuc;
    /**
     * chatPrice is a whole int, and no unit or scale is applied here.
     */
    private int chatPrice;
    private int subscribeStatus;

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

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideofuc() {
        return videofuc;
    }

    public void setVideofuc(int videofuc) {
        this.videofuc = videofuc;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(int chatPrice) {
        this.chatPrice = chatPrice;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
