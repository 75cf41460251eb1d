/*
 * Holds summary numbers for an ended live session: a live-time string, nums, fans and the integral
 * earned. It has plain getters and setters only, with no binding and no serialization support.
 */
package com.solvalio.live.entity;

public class RoomEndInfo {
    private String liveTime;
    private int nums;
    private int fans;
    private int getIntegral;

    public int getFans() {
        return fans;
    }

    public int getGetIntegral() {
        return getIntegral;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getNums() {
        return nums;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setGetIntegral(int getIntegral) {
        this.getIntegral = getIntegral;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
