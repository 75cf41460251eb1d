/*
 * Holds one row of a contribution ranking: user id, nickname, contribution value, rank slot,
 * avatar, v-level and follow state. Only the follow state is observable through data binding.
 * Changing any other field after binding does not refresh bound views until they are rebound.
 */
package com.solvalio.live.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class RankInfo extends BaseObservable {
    private long userid;             // 用户id
    private String nickName;    // 昵称
    private long contributionValue;    // 贡献值
    private int ranking;    // 几号位置
    private String userPic; // 头像
    private int vlevel;// v等级
    private int focus;// 关注状态


    @Bindable
    public int getFocus() {
        return focus;
    }

    /**
     * Stores the value, then notifies listeners so that layouts bound to focus update at once.
     */
    public void setFocus(int focus) {
        this.focus = focus;
        notifyPropertyChanged(com.solvalio.live.BR.focus);
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getContributionValue() {
        return contributionValue;
    }

    public void setContributionValue(long contributionValue) {
        this.contributionValue = contributionValue;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getVlevel() {
        return vlevel;
    }

    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
    }
}
