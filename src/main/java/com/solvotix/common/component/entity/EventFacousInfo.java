/*
 * A read-only pair of long values, from and to. Nothing in this class sets them.
 */
package com.solvotix.common.component.entity;

public class EventFacousInfo {
    private long from;
    private long to;

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }
}
