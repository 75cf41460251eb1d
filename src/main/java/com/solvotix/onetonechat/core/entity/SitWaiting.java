/*
 * Holds the parameters for waiting on a chat seat: a room ID, a room token, two push stream URLs
 * and earned integral.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * 约聊候麦数据的参数
 */

public class SitWaiting {

    /**
     * roomid, roomToken and earnIntegral have getters but no setters, so this class never assigns
     * them. They stay 0 or null unless written directly into the fields.
     */
    private long roomid;
    private String roomToken;
    private String pushRtmpUrl;
    private String hqPushRtmpUrl;
    private long earnIntegral;

    public long getEarnIntegral() {
        return earnIntegral;
    }

    public String getHqPushRtmpUrl() {
        return hqPushRtmpUrl;
    }

    public String getPushRtmpUrl() {
        return pushRtmpUrl;
    }

    public long getRoomId() {
        return roomid;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setHqPushRtmpUrl(String hqPushRtmpUrl) {
        this.hqPushRtmpUrl = hqPushRtmpUrl;
    }

    public void setPushRtmpUrl(String pushRtmpUrl) {
        this.pushRtmpUrl = pushRtmpUrl;
    }

    @Override
    public String toString() {
        return "SitWaiting{" +
                "roomid=" + roomid +
                ", roomToken='" + roomToken + '\'' +
                ", pushRtmpUrl='" + pushRtmpUrl + '\'' +
                ", hqPushRtmpUrl='" + hqPushRtmpUrl + '\'' +
                ", earnIntegral=" + earnIntegral +
                '}';
    }
}
