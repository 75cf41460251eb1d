/*
 * Read-only holder of a user id, a type and a unitTime, with getters only.
 */
package com.solvotix.common.component.nim.message;

public class NIMScreenShot {
    private long userid;
    private int type;
    private int unitTime;

    public int getType() {
        return type;
    }

    public int getUnitTime() {
        return unitTime;
    }

    public long getUserid() {
        return userid;
    }
}
