/*
 * Describes an anchor as shown in lists and chat entries: identity, picture and cover URLs,
 * location, sweet count, video state, level, price and connection rate. Gson fills it from server
 * JSON and maps the videoState key onto state. The code itself can set only msgType and the pair
 * stream URL. Identity is userId together with msgType, so the same user can appear once per
 * message type in hash-based collections.
 */
package com.solvotix.lovebirds.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Anchor {

    public Anchor() {
    }

    /**
     * Builds an otherwise empty anchor that carries only a cover URL; userId stays 0.
     */
    public Anchor(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    private int msgType;

    private long userId;
    private String nickName;
    private String userPic;
    private String coverUrl;
    private String distance;
    private String city;
    private int sweetCount;
    @SerializedName("videoState")
    private int state;//直播0态  忙碌1   主播2   空闲3
    private String videoPairStreamUrl;
    private int vlevel;//等级
    private int chatPrice; //聊币单价
    private int connectionRate; //接通率

    private int tryChatFlag;//1：开启试聊免费

    /**
     * Returns this, so the call can be chained right after construction or parsing.
     */
    public Anchor setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public void setVideoPairStreamUrl(String videoPairStreamUrl) {
        this.videoPairStreamUrl = videoPairStreamUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Joins city and distance with a middle dot when both are non-empty, so city Beijing and
     * distance 2km give Beijing·2km. If one is empty it returns just the other, and if both are
     * empty it returns an empty string.
     */
    public String getLocation() {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(getCity())) {
            sb.append(getCity());
            if (!TextUtils.isEmpty(getDistance()))
                sb.append("·").append(getDistance());
        } else {
            if (!TextUtils.isEmpty(getDistance()))
                sb.append(getDistance());
        }
        return sb.toString();
    }

    public String getDistance() {
        return distance;
    }

    public String getCity() {
        return city;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public int getState() {
        return state;
    }

    public String getVideoPairStreamUrl() {
        return videoPairStreamUrl;
    }

    public int getVlevel() {
        return vlevel;
    }

    public int getTryChatFlag() {
        return tryChatFlag;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public int getConnectionRate() {
        return connectionRate;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of userId and ignores msgType. This stays consistent with
        // equals, because equal anchors always share a userId.
        return (int) userId;
    }


    /**
     * 两个Anchor的动态里的type 和id 相等才是相等的
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Anchor))
            return false;
        if (obj == this)
            return true;
        Anchor anchor = (Anchor) obj;
        return anchor.getUserId() == userId && msgType == anchor.msgType;
    }

    @Override
    public String toString() {
        return "Anchor{" +
                "msgType=" + msgType +
                ", userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", userPic='" + userPic + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", distance='" + distance + '\'' +
                ", city='" + city + '\'' +
                ", sweetCount=" + sweetCount +
                ", state=" + state +
                ", videoPairStreamUrl='" + videoPairStreamUrl + '\'' +
                ", vlevel=" + vlevel +
                ", chatPrice=" + chatPrice +
                ", connectionRate=" + connectionRate +
                '}';
    }

}
