/*
 * Profile data for another user, filled by Gson from server answers and passed between screens as
 * a Parcelable. Most members are plain accessors, and a few helpers interpret the raw fields.
 * sweetStars is kept as text and read as a number, and isFollow is an int where 1 means followed.
 * Labels and tags are looked up by index, giving null for anything missing. writeToParcel and the
 * Parcel constructor must list the same fields in the same order, because a Parcel is read back
 * strictly in sequence.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Another user as profiles, lists, cards and chats show them (/userHome/getViewHomeInfo and the
 * user objects of other answers); Gson reads it with these field names, chats parcel it.
 */
public class UserInfo implements Parcelable {

    private long userId;
    private String name;
    private String userPic;
    private int sex;
    private int vlevel;
    /**
     * Kept as text because it can carry a suffix such as "99+", so use getSweetStarsInt when a
     * number is needed.
     */
    private String sweetStars;
    private int isLockMaster;
    private int isActive;
    /**
     * 1 means followed, as isFollow() reads it, and setFollowed and setNoFollow write 1 and 0.
     */
    private int isFollow;
    private String userRemark;
    private int tryChatFlag;
    private String videolivePullUrl;
    private int chatPrice;
    private int sweetValue;
    private String introduce;
    private String distance;
    private int connectionRate;
    private int giftShowStatus;
    private String year;
    private String videoScore;
    private int isInternship;
    private String coverUrl;
    private String videoPairStreamUrl;
    /**
     * photos, labels and tags come only from JSON. They are not written to the parcel, so a copy
     * rebuilt from a Parcel has all three null.
     */
    private List<Photo> photos;
    private List<Label> labels;
    private List<Tag> tags;

    /**
     * Empty instance for callers that fill the fields through the setters.
     */
    public UserInfo() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVlevel() {
        return vlevel;
    }

    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
    }

    public String getSweetStars() {
        return sweetStars;
    }

    public void setSweetStars(String sweetStars) {
        this.sweetStars = sweetStars;
    }

    public int getIsLockMaster() {
        return isLockMaster;
    }

    public void setIsLockMaster(int isLockMaster) {
        this.isLockMaster = isLockMaster;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public int getTryChatFlag() {
        return tryChatFlag;
    }

    public void setTryChatFlag(int tryChatFlag) {
        this.tryChatFlag = tryChatFlag;
    }

    public String getVideolivePullUrl() {
        return videolivePullUrl;
    }

    public void setVideolivePullUrl(String videolivePullUrl) {
        this.videolivePullUrl = videolivePullUrl;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(int chatPrice) {
        this.chatPrice = chatPrice;
    }

    public int getSweetValue() {
        return sweetValue;
    }

    public void setSweetValue(int sweetValue) {
        this.sweetValue = sweetValue;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getConnectionRate() {
        return connectionRate;
    }

    public void setConnectionRate(int connectionRate) {
        this.connectionRate = connectionRate;
    }

    public int getGiftShowStatus() {
        return giftShowStatus;
    }

    public void setGiftShowStatus(int giftShowStatus) {
        this.giftShowStatus = giftShowStatus;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVideoScore() {
        return videoScore;
    }

    public void setVideoScore(String videoScore) {
        this.videoScore = videoScore;
    }

    public int getIsInternship() {
        return isInternship;
    }

    public void setIsInternship(int isInternship) {
        this.isInternship = isInternship;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoPairStreamUrl() {
        return videoPairStreamUrl;
    }

    public void setVideoPairStreamUrl(String videoPairStreamUrl) {
        this.videoPairStreamUrl = videoPairStreamUrl;
    }

    /** The sweet stars as a number ("99+" counts 99, none 0). */
    public int getSweetStarsInt() {
        if (sweetStars == null) {
            return 0;
        }
        try {
            // Every '+' is removed before parsing, so "99+" becomes "99" and gives 99, and " 12"
            // gives 12 after trimming. Text with other characters, or a lone "+" that leaves
            // nothing to parse, throws NumberFormatException and yields 0.
            return Integer.parseInt(sweetStars.replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Overload that stores the number as its decimal text, so 7 becomes "7" and getSweetStarsInt
     * reads it back as 7.
     */
    public void setSweetStars(int sweetStars) {
        this.sweetStars = String.valueOf(sweetStars);
    }

    /**
     * Any value other than 1, including the default 0, counts as not followed.
     */
    public boolean isFollow() {
        return isFollow == 1;
    }

    public void setFollowed() {
        isFollow = 1;
    }

    public void setNoFollow() {
        isFollow = 0;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Label> getLabels() {
        return labels;
    }

    /** The text of the label at index, or null when there is none. */
    public String getLabel(int index) {
        // Only the upper bound is checked, so index must not be negative: a negative index reaches
        // List.get and throws IndexOutOfBoundsException.
        return labels != null && index < labels.size() ? labels.get(index).getName() : null;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /** The text of the tag at index, or null when there is none. */
    public String getTags(int index) {
        // Same lookup as getLabel, but on tags, and it shares its name with the list getter
        // getTags().
        return tags != null && index < tags.size() ? tags.get(index).getName() : null;
    }

    /** A profile label (height, job, ...). */
    public static class Label {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** A tag the user chose (interests, school, ...). */
    public static class Tag {
        private String name;

        public String getName() {
            return name;
        }
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the read order of UserInfo(Parcel). A new field must go at the same
        // position in both, or every later value is read into the wrong field.
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(userPic);
        dest.writeInt(sex);
        dest.writeInt(vlevel);
        dest.writeString(sweetStars);
        dest.writeInt(isLockMaster);
        dest.writeInt(isActive);
        dest.writeInt(isFollow);
        dest.writeString(userRemark);
        dest.writeInt(tryChatFlag);
        dest.writeString(videolivePullUrl);
        dest.writeInt(chatPrice);
        dest.writeInt(sweetValue);
        dest.writeString(introduce);
        dest.writeString(distance);
        dest.writeInt(connectionRate);
        dest.writeInt(giftShowStatus);
        dest.writeString(year);
        dest.writeString(videoScore);
        dest.writeInt(isInternship);
        dest.writeString(coverUrl);
        dest.writeString(videoPairStreamUrl);
    }

    /**
     * Reads the long first, then the strings and ints in exactly the order writeToParcel wrote
     * them.
     */
    protected UserInfo(Parcel in) {
        userId = in.readLong();
        name = in.readString();
        userPic = in.readString();
        sex = in.readInt();
        vlevel = in.readInt();
        sweetStars = in.readString();
        isLockMaster = in.readInt();
        isActive = in.readInt();
        isFollow = in.readInt();
        userRemark = in.readString();
        tryChatFlag = in.readInt();
        videolivePullUrl = in.readString();
        chatPrice = in.readInt();
        sweetValue = in.readInt();
        introduce = in.readString();
        distance = in.readString();
        connectionRate = in.readInt();
        giftShowStatus = in.readInt();
        year = in.readString();
        videoScore = in.readString();
        isInternship = in.readInt();
        coverUrl = in.readString();
        videoPairStreamUrl = in.readString();
    }

    /**
     * Lets Android rebuild instances, for example from an Intent extra or a Bundle, through the
     * Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
