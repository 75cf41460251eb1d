/*
 * Read-only holder of three long values; with no setters and no constructor taking them, plain
 * Java code can only read them.
 */
package com.solvotix.common.component.entity;

public class EventPowerIntegral {
    private long give;
    private long recharge;
    private long userid;

    public long getGive() {
        return give;
    }

    public long getRecharge() {
        return recharge;
    }

    public long getUserid() {
        return userid;
    }
}
