/*
 * Profile data for the current user: counters, balances, settings flags, links to related pages
 * and a photo list, exposed through getters only apart from setPhotos. Most flags are raw ints
 * whose meaning is left to callers, and links are plain strings.
 */
package com.solvotix.common.component.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Me {

    private int earnProportion;
    private String earnRewardsLink;
    /**
     * energy and integral are longs while the other counters are ints, so only these two can hold
     * values beyond int range.
     */
    private long energy;
    private int fansCounts;
    private int focusCounts;
    private String goddessLink;
    private long integral;
    private String introduce;
    /**
     * Flags such as invitationSwitch, isVideoCardOn and isVip are ints, so callers compare them
     * with numbers rather than reading a boolean.
     */
    private int invitationSwitch;
    private String inviterRewardsLink;
    private int isInternship;
    private int isVideoCardOn;
    private int isVip;
    /**
     * liftCash is a string, not a number, so any arithmetic on it needs parsing first.
     */
    private String liftCash;
    private String name;
    private int nearbyRank;
    private int notDisturb;
    /**
     * Null when absent from the source data.
     */
    private List<Photo> photos;
    private int sex;
    private int subscribeStatus;
    private int surplusCount;
    private int sweetCounts;
    private String tryChatReward;
    /**
     * Gson reads the JSON key "userid" into userId, so renaming the field does not change the wire
     * format; without the annotation it would stay 0.
     */
    @SerializedName("userid")
    private int userId;
    private String userPic;
    private String userTaskLink;
    private int videoCardCount;
    private String videoChatPriceLink;
    private int videoPrice;
    private String videochatCardLink;
    private int vlevel;
    private int withdrawShowFlag;
    private int year;

    public int getEarnProportion() {
        return earnProportion;
    }

    public String getEarnRewardsLink() {
        return earnRewardsLink;
    }

    public long getEnergy() {
        return energy;
    }

    public int getFansCounts() {
        return fansCounts;
    }

    public int getFocusCounts() {
        return focusCounts;
    }

    public String getGoddessLink() {
        return goddessLink;
    }

    public long getIntegral() {
        return integral;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getInvitationSwitch() {
        return invitationSwitch;
    }

    public String getInviterRewardsLink() {
        return inviterRewardsLink;
    }

    public int getIsInternship() {
        return isInternship;
    }

    public int getIsVideoCardOn() {
        return isVideoCardOn;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLiftCash() {
        return liftCash;
    }

    public String getName() {
        return name;
    }

    public int getNearbyRank() {
        return nearbyRank;
    }

    public int getNotDisturb() {
        return notDisturb;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public int getSex() {
        return sex;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public int getSweetCounts() {
        return sweetCounts;
    }

    public String getTryChatReward() {
        return tryChatReward;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getUserTaskLink() {
        return userTaskLink;
    }

    public int getVideoCardCount() {
        return videoCardCount;
    }

    public String getVideoChatPriceLink() {
        return videoChatPriceLink;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public String getVideochatCardLink() {
        return videochatCardLink;
    }

    public int getVlevel() {
        return vlevel;
    }

    public int getWithdrawShowFlag() {
        return withdrawShowFlag;
    }

    public int getYear() {
        return year;
    }

    /**
     * Stores the list passed in as it is, without copying it.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
