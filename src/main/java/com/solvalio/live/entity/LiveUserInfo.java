/*
 * Holds a live-room user's profile: identity, follow counts, role flags, avatars and gift totals.
 * Other code sets most fields through the setters and reads them back through the getters.
 * getLocation combines city and distance into one display string. Distance and vLevel have getters
 * but no setters here.
 */
package com.solvalio.live.entity;

import android.text.TextUtils;

/**
 * 直播间用户信息
 *
 */

public class LiveUserInfo {

    private long userid; //用户id
    private String name;   //用户昵称
    private int isActive;   //开播状态
    private int sex;  //性别
    private int year;  //年龄
    private int vLevel; //等级
    private long monthFirstId;   //月冠军id
    private String introduce;  //个人介绍
    private int isFocus;   //是否关注
    private long fans;    //粉丝数
    private long focus;    //关注数
    private String city;  //城市
    private String distance; //距离
    private int isTobaned; //是否禁言
    private int isToAdmin; //是否管理员
    private int isAdmin;  //主播是否管理员
    private String userPic; //用户头像
    private String monthUserPic; //月冠军头像

    /**
     * The two gift totals use underscore field names, and their accessors keep those names.
     */
    private long gift_integral; //积分
    private long gift_energy;  //能量

    public long getGift_integral() {
        return gift_integral;
    }

    public void setGift_integral(long gift_integral) {
        this.gift_integral = gift_integral;
    }

    public long getGift_energy() {
        return gift_energy;
    }

    public void setGift_energy(long gift_energy) {
        this.gift_energy = gift_energy;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public void setFocus(long focus) {
        this.focus = focus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsTobaned(int isTobaned) {
        this.isTobaned = isTobaned;
    }

    public void setIsToAdmin(int isToAdmin) {
        this.isToAdmin = isToAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setMonthUserPic(String monthUserPic) {
        this.monthUserPic = monthUserPic;
    }


    /**
     * The live status accessors are the only pair here placed together as getter then setter.
     */
    public int getIsActive() {
        return isActive;
    }
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public long getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public long getFans() {
        return fans;
    }

    public long getFocus() {
        return focus;
    }

    public String getCity() {
        return city;
    }

    /**
     * getLocation reads distance through this getter.
     */
    public String getDistance() {
        return distance;
    }

    public int getIsTobaned() {
        return isTobaned;
    }

    public int getIsToAdmin() {
        return isToAdmin;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getMonthUserPic() {
        return monthUserPic;
    }

    /**
     * 城市·距离
     */
    public String getLocation() {
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(getCity())) {
            buffer.append(getCity());
            if (!TextUtils.isEmpty(getDistance())) {
                buffer.append("·");
                buffer.append(getDistance());
            }
        } else if (!TextUtils.isEmpty(getDistance())) {
            buffer.append(getDistance());
        }
        return buffer.toString();
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * The getter is spelled getVlevel while the field is vLevel; the field has no setter here.
     */
    public int getVlevel() {
        return vLevel;
    }

    public long getMonthFirstId() {
        return monthFirstId;
    }

    public void setMonthFirstId(long monthFirstId) {
        this.monthFirstId = monthFirstId;
    }


}
