/*
 * Heartbeat data holding a single int close flag, with a getter and setter.
 */
package com.solvotix.onetonechat.component.entity;

public class VideoChatHeartInfo {
    private int close;

    public int getClose() {
        return this.close;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
