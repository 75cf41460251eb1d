/*
 * Holds a single int flag that callers read and write through a getter and setter.
 */
package com.solvalio.live.base.bean;

public class BlackStatus {

    private int isBlack;

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }
}
