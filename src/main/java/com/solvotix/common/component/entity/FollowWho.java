/*
 * Mutable pair of a user id and an int flag named isfcous, set in the constructor and changeable
 * through setters; no range is checked.
 */
package com.solvotix.common.component.entity;

public class FollowWho {

    private long userId;
    private int isfcous;

    public FollowWho(long userId, int isfcous) {
        this.userId = userId;
        this.isfcous = isfcous;
    }

    public int getIsfcous() {
        return isfcous;
    }

    public long getUserId() {
        return userId;
    }

    public void setIsfcous(int isfcous) {
        this.isfcous = isfcous;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
