/*
 * Holds a user listed as a PK candidate for data binding. Name, sex, id, picture, year and level
 * are plain fields, and isReq is the only observable property.
 */
package com.solvalio.live.pk.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.solvalio.live.BR;

public class UserForPK extends BaseObservable {
    /**
     * An int flag whose changes bound views follow through BR.isReq.
     */
    private int isReq;

    private String name;

    private int sex;

    private long userId;

    private String userPic;

    private int year;

    private int vLevel;

    @Bindable
    public int getIsReq() {
        return isReq;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getYear() {
        return year;
    }

    public int getvLevel() {
        return vLevel;
    }

    /**
     * Notifies BR.isReq so the bound view redraws at once. The other setters only assign, so a
     * view bound to them will not refresh on change.
     */
    public void setIsReq(int isReq) {
        this.isReq = isReq;
        notifyPropertyChanged(BR.isReq);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setvLevel(int vLevel) {
        this.vLevel = vLevel;
    }
}
