/*
 * Read-only data of the call partner, filled by deserialization: identity and avatar fields, flags
 * such as isFocus and isLockMaster held as ints, numbers such as chatPrice, matchingFree,
 * chatRecharge and firstChatTimeLimit, mengcenflag and a stream URL. No conversion happens here,
 * so callers interpret each int themselves. The class is not Parcelable and cannot be put into an
 * Intent or Bundle as one.
 */
package com.solvotix.common.component.entity;

/**
 * The other side of a video chat as the video-chat answers give it (price, free time, profile).
 */
public class VideochatUserInfo {

    private long touserId;
    private String nickName;
    private String headImage;
    private int vlevel;
    private int isLockMaster;
    private int isFocus;
    private int sweetCount;
    private int chatPrice;
    private int matchingFree;
    private int chatRecharge;
    private int firstChatTimeLimit;
    private int mengcenflag;
    private String streamUrl;

    public long getTouserId() {
        return touserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getVlevel() {
        return vlevel;
    }

    public int getIsLockMaster() {
        return isLockMaster;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public int getMatchingFree() {
        return matchingFree;
    }

    public int getChatRecharge() {
        return chatRecharge;
    }

    public int getFirstChatTimeLimit() {
        return firstChatTimeLimit;
    }

    public int getMengcenflag() {
        return mengcenflag;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
