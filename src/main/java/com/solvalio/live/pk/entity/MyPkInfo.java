package com.solvalio.live.pk.entity;

/**
 * Holds a user's PK summary (friend, match and win counts, sex and an integral value) as mutable
 * fields with getters and setters and no validation.
 */
public class MyPkInfo {
    private int friendCount;

    /**
     * integral is a long here, while LivePkDetail and PkRecord keep theirs as int.
     */
    private long integral;

    private int matchCount;

    private int sex;

    private int winCount;

    public int getFriendCount() {
        return friendCount;
    }

    public long getIntegral() {
        return integral;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public int getSex() {
        return sex;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }
}
