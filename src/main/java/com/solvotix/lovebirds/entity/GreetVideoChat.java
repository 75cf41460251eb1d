/*
 * Observable list item for a video-chat greeting: the sender's id, picture, name, location and
 * level, plus a relative time text. Only timeString is bindable, so data-bound views refresh when
 * setTimeString runs. Changes to the other fields are not announced and need the item to be
 * rebound.
 */
package com.solvotix.lovebirds.entity;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class GreetVideoChat extends BaseObservable {

    private int userId;
    private String userPic;
    private String nickName;
    private String distance;
    private String city;
    private int vlevel;

    private String timeString;//1分钟前

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getVlevel() {
        return vlevel;
    }

    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
    }

    @Bindable
    public String getTimeString() {
        return timeString;
    }

    /**
     * Updates the text first and then notifies, so bound views re-reading getTimeString see the
     * new value.
     */
    public void setTimeString(String timeString) {
        this.timeString = timeString;
        // data binding id of timeString
        notifyPropertyChanged(35);
    }

    @Override
    public int hashCode() {
        // userId itself is the hash, matching equals, which compares only userId. Two greetings
        // from the same user therefore collapse to one in a set even if their time text differs.
        return userId;
    }


    /**
     * userId 相等才是相等的
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof GreetVideoChat))
            return false;
        if (obj == this)
            return true;
        GreetVideoChat other = (GreetVideoChat) obj;
        return other.getUserId() == userId;
    }
}
