/*
 * Carries a call time and an sid, exposed only through getters, with no setters.
 */
package com.solvotix.onetonechat.component.entity;

public class ChatOverInfo {
    private int callTime;
    private long sid;

    public int getCallTime() {
        return this.callTime;
    }

    public long getSid() {
        return this.sid;
    }
}
