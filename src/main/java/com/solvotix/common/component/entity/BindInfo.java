/*
 * Holds an account's binding state for WeChat, mobile, real-name and bank card, each as a status
 * int with display values and links, plus a list of labels. It can be passed between Android
 * components as a Parcelable. Setters let callers fill in or change any field. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them: each status int comes
 * before its strings, and the typed label list comes last. Changing one side without the other
 * shifts every later read.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BindInfo implements Parcelable {
    /**
     * wxNickName : 微信号
     * wxStatus : 1 0:未绑定 1 已经绑定
     * mobile : 手机号码
     * mobileStatus : 0 0:未绑定 1 已经绑定
     * mobileLink : 绑定连接
     * changeMobileLink : 更换手机号链接
     * realName : 真实姓名
     * realNameStatus : 0 0:未绑定 1 已经绑定
     * realNameLink : 实名认证链接
     * bankStatus : 0 0:未绑定 1 已经绑定
     * bankCard : 银行卡号
     * bankLink : 绑定银行卡连接
     */

    private String wxNickName;
    private int wxStatus;
    private String mobile;
    private int mobileStatus;
    private String mobileLink;
    private String changeMobileLink;
    private String realName;
    private int realNameStatus;
    private String realNameLink;
    private int bankStatus;
    private String bankCard;
    private String bankLink;
    private List<LabelEntity> labelList;

    /**
     * Reached through CREATOR only. wxStatus is read before wxNickName to match writeToParcel,
     * even though the fields are declared the other way round.
     */
    protected BindInfo(Parcel in) {
        wxStatus = in.readInt();
        wxNickName = in.readString();
        mobileStatus = in.readInt();
        mobile = in.readString();
        mobileLink = in.readString();
        changeMobileLink = in.readString();
        realNameStatus = in.readInt();
        realName = in.readString();
        realNameLink = in.readString();
        bankStatus = in.readInt();
        bankCard=in.readString();
        bankLink=in.readString();
        // Rebuilds each element through LabelEntity.CREATOR. This pairs with writeTypedList, which
        // writes a marker for a null list, so a null list comes back as null rather than empty.
        labelList = in.createTypedArrayList(LabelEntity.CREATOR);
    }

    /**
     * The Android framework looks up this static field by name to recreate instances. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
        @Override
        public BindInfo createFromParcel(Parcel in) {
            return new BindInfo(in);
        }

        @Override
        public BindInfo[] newArray(int size) {
            return new BindInfo[size];
        }
    };

    public String getBankCard() {
        return bankCard;
    }

    public String getBankLink() {
        return bankLink;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public String getChangeMobileLink() {
        return changeMobileLink;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * any later parcel.
     */
    public List<LabelEntity> getLabelList() {
        return labelList;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealNameLink() {
        return realNameLink;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public int getWxStatus() {
        return wxStatus;
    }

    public void setBankCard(String bankCard) {
        this.bankCard=bankCard;
    }

    public void setBankLink(String bankLink) {
        this.bankLink=bankLink;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus=bankStatus;
    }

    public void setChangeMobileLink(String changeMobileLink) {
        this.changeMobileLink = changeMobileLink;
    }

    public void setLabelList(List<LabelEntity> labelList) {
        this.labelList = labelList;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameLink(String realNameLink) {
        this.realNameLink = realNameLink;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public void setWxStatus(int wxStatus) {
        this.wxStatus = wxStatus;
    }

    @Override
    public int describeContents() {
        // Zero says the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wxStatus);
        dest.writeString(wxNickName);
        dest.writeInt(mobileStatus);
        dest.writeString(mobile);
        dest.writeString(mobileLink);
        dest.writeString(changeMobileLink);
        dest.writeInt(realNameStatus);
        dest.writeString(realName);
        dest.writeString(realNameLink);
        dest.writeInt(bankStatus);
        dest.writeString(bankCard);
        dest.writeString(bankLink);
        // Written last, so the Parcel constructor must also read it last.
        dest.writeTypedList(labelList);
    }
}
