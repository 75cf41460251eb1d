/*
 * Holds isShow, which this class never writes. It reads 0 unless deserialization fills it.
 */
package com.solvalio.live.entity;

/**
 * Whether a host shows the contribution list to visitors (isShow 1) or hides it (0).
 */
public class ContribStatusRes {
    private int isShow;

    public int getIsShow() {
        return isShow;
    }
}
