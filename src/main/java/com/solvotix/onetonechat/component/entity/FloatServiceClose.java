/*
 * Carries a close flag and an integer close type. The two-argument constructor sets both; the
 * one-argument one leaves closeType at 0, which differs from OPEN_BIG_WINDOW (1).
 */
package com.solvotix.onetonechat.component.entity;

public class FloatServiceClose {
    public static final int OPEN_BIG_WINDOW = 1;
    private int closeType;
    private boolean isClose;

    public FloatServiceClose(boolean isClose) {
        this.isClose = isClose;
    }

    public int getCloseType() {
        return this.closeType;
    }

    public boolean isClose() {
        return this.isClose;
    }

    public void setClose(boolean isClose) {
        this.isClose = isClose;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public FloatServiceClose(boolean isClose, int closeType) {
        this.isClose = isClose;
        this.closeType = closeType;
    }
}
