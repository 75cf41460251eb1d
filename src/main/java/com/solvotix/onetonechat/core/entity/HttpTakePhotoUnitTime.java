/*
 * Holds the single int interval in the seconds the class comment gives. An unset value reads 0,
 * the off case.
 */
package com.solvotix.onetonechat.core.entity;

/**
 * Answer of /upload/getVideoScreenshotConfig: seconds between moderation screenshots (0 = off).
 */
public class HttpTakePhotoUnitTime {
    private int unitTime;

    public int getUnitTime() {
        return unitTime;
    }

    public void setUnitTime(int unitTime) {
        this.unitTime = unitTime;
    }
}
