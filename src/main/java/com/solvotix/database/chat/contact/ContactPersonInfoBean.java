/*
 * Describes one conversation entry in a contact list: the contact's id, pin time, per-contact
 * Setting, user details, last message text, unread count and a selection flag. Identity rests on
 * the contact id alone, so two beans for the same contact are equal and hash alike whatever their
 * other fields hold. The bean is Parcelable, and writeToParcel and the Parcel constructor move the
 * fields in one fixed order, with the nested Setting travelling inside it the same way.
 */
package com.solvotix.database.chat.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solvotix.common.component.entity.UserInfo;

/**
 * 文件描述：联系人信息bean
 */
public class ContactPersonInfoBean implements Parcelable {
    private long contactId; //id
    private long topTime;   //置顶会话时间
    private Setting setting; //设置选项（免打扰等）
    private UserInfo userInfo; //用户详情信息
    private int relation;
    private String lastMessage;             //最新一条消息
    private int unReadMessageNumber;
    private long timeStamp;
    private boolean isCheck;


    public ContactPersonInfoBean() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The instanceof test also returns false for null, so no separate null check is needed;
        // the identity test after it only skips the id comparison.
        if (!(obj instanceof ContactPersonInfoBean)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        return ((ContactPersonInfoBean)obj).getContactId()== this.getContactId();
    }

    public long getContactId() {
        return contactId;
    }

    /**
     * Reads and writes of lastMessage lock on this bean, so a reader sees the latest value stored
     * through setLastMessage; no other field has such a lock.
     */
    public synchronized String getLastMessage() {
        return lastMessage;
    }

    public int getRelation() {
        return relation;
    }

    public Setting getSetting() {
        return setting;
    }

    public long getTimeStamp() {
        // A zero timestamp counts as unset. The first read stamps it with the current time and
        // keeps it, so later reads return that same value, and storing 0 through setTimeStamp
        // makes the next read stamp it afresh.
        if (timeStamp == 0) {
            timeStamp = System.currentTimeMillis();
        }
        return timeStamp;
    }

    public long getTopTime() {
        return topTime;
    }

    public int getUnReadMessageNumber() {
        return unReadMessageNumber;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits of the id, so ids 1 and 4294967297 both hash to 1; equals
        // still tells them apart, so such collisions cost only lookup speed.
        return (int) getContactId();
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public ContactPersonInfoBean setContactId(long contactId) {
        this.contactId = contactId;
        return this;
    }

    public synchronized ContactPersonInfoBean setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
        return this;
    }

    public ContactPersonInfoBean setRelation(int relation) {
        this.relation = relation;
        return this;
    }

    public ContactPersonInfoBean setSetting(Setting setting) {
        this.setting = setting;
        return this;
    }

    public ContactPersonInfoBean setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public ContactPersonInfoBean setTopTime(long topTime) {
        this.topTime = topTime;
        return this;
    }

    public ContactPersonInfoBean setUnReadMessageNumber(int unReadMessageNumber) {
        this.unReadMessageNumber = unReadMessageNumber;
        return this;
    }

    public ContactPersonInfoBean setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    @Override
    public String toString() {
        return "ContactPersonInfoBean{" +
                "contactId=" + contactId +
                ", topTime=" + topTime +
                ", setting=" + setting +
                ", userInfo=" + userInfo +
                ", relation=" + relation +
                ", lastMessage='" + lastMessage + '\'' +
                ", unReadMessageNumber=" + unReadMessageNumber +
                ", timeStamp=" + timeStamp +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field by field;
        // otherwise every value after the first mismatch is read from the wrong bytes.
        dest.writeLong(this.contactId);
        dest.writeLong(this.topTime);
        dest.writeParcelable(this.setting, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.relation);
        dest.writeString(this.lastMessage);
        dest.writeInt(this.unReadMessageNumber);
        // The raw field is written, so an unset 0 stays 0 and the receiving copy stamps its own
        // time on its first read.
        dest.writeLong(this.timeStamp);
        // The boolean travels as a single byte, 1 or 0, and is read back as true for any nonzero
        // byte.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected ContactPersonInfoBean(Parcel in) {
        this.contactId = in.readLong();
        this.topTime = in.readLong();
        this.setting = in.readParcelable(Setting.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.relation = in.readInt();
        this.lastMessage = in.readString();
        this.unReadMessageNumber = in.readInt();
        this.timeStamp = in.readLong();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<ContactPersonInfoBean> CREATOR = new Creator<ContactPersonInfoBean>() {
        @Override
        public ContactPersonInfoBean createFromParcel(Parcel source) {
            return new ContactPersonInfoBean(source);
        }

        @Override
        public ContactPersonInfoBean[] newArray(int size) {
            return new ContactPersonInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the per-contact options, which for now are just isDndisturb. Its only constructor
     * takes a Parcel and is protected, so code outside this package that is not a subclass gets
     * instances only through CREATOR.
     */
    public static class Setting implements Parcelable {
        private int isDndisturb;

        public int getIsDndisturb() {
            return isDndisturb;
        }

        public void setIsDndisturb(int isDndisturb) {
            this.isDndisturb = isDndisturb;
        }

        protected Setting(Parcel in) {
            this.isDndisturb = in.readInt();
        }

        public static final Creator<Setting> CREATOR = new Creator<Setting>() {
            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isDndisturb);
        }
    }
}
