/*
 * Holds the connection settings for a PK room as plain strings and numbers with getters and
 * setters: an app id, a room token, the push URLs in pushRtmpUrl and audioPushRtmpUrl, a close
 * count, the room id, and the opponent's name and picture.
 */
package com.solvalio.live.pk.entity;

public class PkRoomInfo {

    private String appId;
    /**
     * The audio and general push URLs are separate fields, so each must be set on its own. Nothing
     * copies one into the other.
     */
    private String audioPushRtmpUrl;
    /**
     * An int count with no range check. Any value, including negative, is stored as given.
     */
    private int closeCount;
    /**
     * A long, matching pkRoomId in PkProcessRoomInfo.ProcessRoomInfo.
     */
    private long pkRoomId;
    private String pushRtmpUrl;
    private String roomToken;
    private String toName;
    private String toUserPic;

    public String getAppId() {
        return appId;
    }

    public String getAudioPushRtmpUrl() {
        return audioPushRtmpUrl;
    }

    public int getCloseCount() {
        return closeCount;
    }

    public long getPkRoomId() {
        return pkRoomId;
    }

    public String getPushRtmpUrl() {
        return pushRtmpUrl;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public String getToName() {
        return toName;
    }

    public String getToUserPic() {
        return toUserPic;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAudioPushRtmpUrl(String audioPushRtmpUrl) {
        this.audioPushRtmpUrl = audioPushRtmpUrl;
    }

    public void setCloseCount(int closeCount) {
        this.closeCount = closeCount;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    public void setPushRtmpUrl(String pushRtmpUrl) {
        this.pushRtmpUrl = pushRtmpUrl;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setToUserPic(String toUserPic) {
        this.toUserPic = toUserPic;
    }
}
