/*
 * Mutable holder for the details of one room: app id, room id, sid, token, and separate video and
 * audio push RTMP URLs. Every setter stores its value as given with no checks, so nulls and zero
 * ids pass through unchanged.
 */
package com.solvotix.onetonechat.component.entity;

public class RoomInfo {
    private String appId;
    private String audioPushRtmpUrl;
    private String pushRtmpUrl;
    private String roomToken;
    private long roomid;
    private long sid;

    public String getAppId() {
        return this.appId;
    }

    public String getAudioPushRtmpUrl() {
        return this.audioPushRtmpUrl;
    }

    public String getPushRtmpUrl() {
        return this.pushRtmpUrl;
    }

    public String getRoomToken() {
        return this.roomToken;
    }

    public long getRoomid() {
        return this.roomid;
    }

    public long getSid() {
        return this.sid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAudioPushRtmpUrl(String audioPushRtmpUrl) {
        this.audioPushRtmpUrl = audioPushRtmpUrl;
    }

    public void setPushRtmpUrl(String pushRtmpUrl) {
        this.pushRtmpUrl = pushRtmpUrl;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string. A null string prints as null inside the quotes, and the
        // room token appears in full.
        return "RoomInfo{sid=" + this.sid + ", roomid=" + this.roomid + ", roomToken='" + this.roomToken + "', pushRtmpUrl='" + this.pushRtmpUrl + "', audioPushRtmpUrl='" + this.audioPushRtmpUrl + "', appId='" + this.appId + "'}";
    }
}
