/*
 * Mutable profile record for one user: id, nickname, sex, city, picture, cover and stream urls, a
 * video state and an energy value. Each is set and read through plain accessors with no checks.
 */
package com.solvotix.common.component.entity;

public class HelloUserInfo {
    private long userid;
    /**
     * coverUrl, streamUrl and userPic are stored as given; no url format is checked here.
     */
    private String coverUrl;
    private String streamUrl;
    private int videoState;
    private String city;
    private String nickName;
    /**
     * energy is an int, so it cannot hold values above 2147483647, unlike the long userid.
     */
    private int energy;
    /**
     * sex and videoState are raw ints whose meaning is decided by the code that reads them.
     */
    private int sex;
    private String userPic;

    public String getCity() {
        return city;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getEnergy() {
        return energy;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getUserPic() {
        return userPic;
    }

    public long getUserid() {
        return userid;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
}
