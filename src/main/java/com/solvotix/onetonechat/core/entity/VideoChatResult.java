/*
 * Bundles the outcome of a home-page video chat attempt: three HTTP response objects plus an int
 * scene type, each set independently through its own setter.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * 首页视频结果类
 */

public class VideoChatResult {

    /**
     * No constructor fills these, so each response reference is null and sceneType is 0 until its
     * setter runs. Callers must check for null before reading a response that was not set.
     */
    private HttpCreateVideoChatRoomResponse httpCreateVideoChatRoomResponse;
    private HttpCheckIsVideoResponse httpCheckIsVideoResponse;
    private HttpVideoChatReqResponse httpVideoChatReqResponse;
    private int sceneType;

    public HttpCheckIsVideoResponse getHttpCheckIsVideoResponse() {
        return httpCheckIsVideoResponse;
    }

    public HttpCreateVideoChatRoomResponse getHttpCreateVideoChatRoomResponse() {
        return httpCreateVideoChatRoomResponse;
    }

    public HttpVideoChatReqResponse getHttpVideoChatReqResponse() {
        return httpVideoChatReqResponse;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setHttpCheckIsVideoResponse(HttpCheckIsVideoResponse httpCheckIsVideoResponse) {
        this.httpCheckIsVideoResponse = httpCheckIsVideoResponse;
    }

    public void setHttpCreateVideoChatRoomResponse(HttpCreateVideoChatRoomResponse httpCreateVideoChatRoomResponse) {
        this.httpCreateVideoChatRoomResponse = httpCreateVideoChatRoomResponse;
    }

    public void setHttpVideoChatReqResponse(HttpVideoChatReqResponse httpVideoChatReqResponse) {
        this.httpVideoChatReqResponse = httpVideoChatReqResponse;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
