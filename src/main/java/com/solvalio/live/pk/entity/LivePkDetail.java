/*
 * Holds a player's PK statistics (integral, total and win counts, and a win percentage) as plain
 * mutable fields with getters and setters and no checks on their values.
 */
package com.solvalio.live.pk.entity;

public class LivePkDetail {

    private int integral;

    private int totalCount;

    private int winCount;

    public int getIntegral() {
        return integral;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWinCount() {
        return winCount;
    }

    public long getWinPercentage() {
        return winPercentage;
    }

    /**
     * The percentage is stored as given. Nothing here derives it from winCount and totalCount, so
     * callers must keep the three fields consistent.
     */
    private long winPercentage;

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public void setWinPercentage(long winPercentage) {
        this.winPercentage = winPercentage;
    }
}
