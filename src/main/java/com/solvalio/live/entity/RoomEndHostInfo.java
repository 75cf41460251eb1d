/*
 * Carries the host details shown when a room ends: user id, nickname, follow flag, avatar and live
 * URL. It is serializable, and it extends BaseObservable but declares no bindable properties.
 */
package com.solvalio.live.entity;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * None of the five fields is transient, so Java serialization writes all of them.
 */
public class RoomEndHostInfo extends BaseObservable implements Serializable {
    private long userId;
    private String nickName;
    private int isFocus;
    private String userPic;
    private String liveUrl;

    public int getIsFocus() {
        return isFocus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
