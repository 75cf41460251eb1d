/*
 * Holds one contribution-ranking entry for data binding, in which the focus flag is the only
 * observable property.
 */
package com.solvalio.live.pk.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.solvalio.live.BR;

public class PkContribRankInfo extends BaseObservable {
    private int contribEnergy;

    private int isFocus;

    private String name;

    private long userId;

    private String userPic;

    private int vLevel;

    public int getContribEnergy() {
        return contribEnergy;
    }

    @Bindable
    public int getIsFocus() {
        return isFocus;
    }

    /**
     * Fires BR.isFocus so bound views refresh. No other field has a setter or notifies, so the
     * rest are shown as first read.
     */
    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
        notifyPropertyChanged(BR.isFocus);
    }

    public String getName() {
        return name;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getvLevel() {
        return vLevel;
    }
}
