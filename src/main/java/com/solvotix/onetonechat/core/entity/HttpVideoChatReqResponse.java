/*
 * Wraps the long sid that VideoChatApi's methods take as their sid argument, and it reads 0 until
 * set.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * Answer of /videoChatCom/sendVChat and /videoTryChat/startVideoTry: the new call's session id.
 */
public class HttpVideoChatReqResponse {
    private long sid;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }
}
