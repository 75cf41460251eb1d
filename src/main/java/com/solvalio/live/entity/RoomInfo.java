/*
 * Describes a live room for display: host id, name, avatar, nums, live URL and follow state. Only
 * the follow state can be changed through a method, and it notifies bound views. The other fields
 * have getters alone.
 */
package com.solvalio.live.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class RoomInfo extends BaseObservable implements Serializable {

    private long userId;
    private String name;
    private String userPic;
    private int nums;
    private String liveUrl;
    private int isFocus;//是否关注


    @Bindable
    public int getIsFocus() {
        return isFocus;
    }

    /**
     * Notifying BR.isFocus lets a follow button bound to getIsFocus refresh without the whole row
     * being rebound.
     */
    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
        notifyPropertyChanged(com.solvalio.live.BR.isFocus);
    }

    public long getUserId() {
        return userId;
    }


    public String getName() {
        return name;
    }


    public String getUserPic() {
        return userPic;
    }


    public int getNums() {
        return nums;
    }


    public String getLiveUrl() {
        return liveUrl;
    }


}
