/*
 * Read-only match result holding a session's room and stream details, a VIP flag and a remaining
 * count, each exposed only through a getter. The VIP flag is an int, not a boolean.
 */
package com.solvotix.onetonechat.component.entity;

public class MatchInfo {
    private int isVip;
    private String pushRtmpUrl;
    private String roomToken;
    private int roomid;
    private int sid;
    private int surplusCount;

    public int getIsVip() {
        return this.isVip;
    }

    public String getPushRtmpUrl() {
        return this.pushRtmpUrl;
    }

    public String getRoomToken() {
        return this.roomToken;
    }

    public int getRoomid() {
        return this.roomid;
    }

    public int getSid() {
        return this.sid;
    }

    public int getSurplusCount() {
        return this.surplusCount;
    }
}
