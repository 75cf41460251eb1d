/*
 * Holds only the long id of a created room, with a plain getter and setter, and it reads 0 until
 * set.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * Answer of /videoChat/createVideoChatRoom: the new call room's id.
 */
public class HttpCreateVideoChatRoomResponse {
    private long videoChatId;

    public long getVideoChatId() {
        return videoChatId;
    }

    public void setVideoChatId(long videoChatId) {
        this.videoChatId = videoChatId;
    }
}
