/*
 * Holds the ids shared by every PK message (room, user, PK room and PK id) plus a status code.
 * Subclasses fill it through initData.
 */
package com.solvalio.live.pk.entity;

import org.json.JSONObject;

public class PkInfo {
    public int code;

    /**
     * 房间id
     */
    private long roomid;
    /**
     * 用户号
     */
    private long uid;

    /**
     * PK房间号
     */
    private long pkroomid;

    /**
     * PK id
     */
    private long pkid;

    public int getCode() {
        return code;
    }


    public long getPkid() {
        return pkid;
    }

    public long getPkroomid() {
        return pkroomid;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Each id defaults to 0 when its key is missing. code is stored as passed, and code is public
     * so the subclasses' obtain methods can set it to -1 when parsing fails.
     */
    public void initData(int code, JSONObject json) {
        this.code = code;
        roomid = json.optLong("roomid");
        uid = json.optLong("uid");
        pkroomid = json.optLong("pkroomid");
        pkid = json.optLong("pkid");
    }


}
