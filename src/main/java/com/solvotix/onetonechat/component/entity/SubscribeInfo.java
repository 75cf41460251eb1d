/*
 * Mutable record of a subscription between two parties, identified by the from and to ids, with
 * start and end points held as longs and an int status. The setters store values as given and do
 * not check that the start comes before the end.
 */
package com.solvotix.onetonechat.component.entity;

public class SubscribeInfo {
    private long endDateLine;
    private long from;
    private long startDateLine;
    private int status;
    private long to;

    public long getEndDateLine() {
        return this.endDateLine;
    }

    public long getFrom() {
        return this.from;
    }

    public long getStartDateLine() {
        return this.startDateLine;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTo() {
        return this.to;
    }

    public void setEndDateLine(long endDateLine) {
        this.endDateLine = endDateLine;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setStartDateLine(long startDateLine) {
        this.startDateLine = startDateLine;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
