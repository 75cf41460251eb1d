/*
 * Holds the target group's id, read only through getGroupId.
 */
package com.solvotix.lovebirds.entity;

/**
 * The customer-service group a consultation goes to.
 */
public class KeFuGroupInfo {
    private long groupId;

    public long getGroupId() {
        return groupId;
    }
}
