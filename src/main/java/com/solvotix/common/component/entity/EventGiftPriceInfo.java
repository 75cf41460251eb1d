/*
 * Holds one set of gift and win figures (two ids named from and to, the gift's id, count, name,
 * url and type, and win count and energies) and lets Android pass it between components as a
 * Parcelable. An instance is either built empty and filled through setters, or rebuilt from a
 * Parcel by CREATOR, which calls the protected Parcel constructor. A Parcel carries no field
 * names, so writeToParcel and that constructor must handle the same ten fields in the same order
 * and with the same types. A field added to one of them must be added at the same position in the
 * other.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EventGiftPriceInfo implements Parcelable {
    private long from;
    private long to;
    private long giftid;
    private int giftCount;
    private String giftName;
    private String giftUrl;
    private int winCount;
    private long winEnergy;
    private long winEnergyGive;
    private int giftType;

    /**
     * Builds an empty instance for setter-based filling; until set, longs and ints stay 0 and both
     * strings stay null.
     */
    public EventGiftPriceInfo() {
    }

    public long getFrom() {
        return from;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public long getGiftid() {
        return giftid;
    }

    public long getTo() {
        return to;
    }

    public int getWinCount() {
        return winCount;
    }

    public long getWinEnergy() {
        return winEnergy;
    }

    public long getWinEnergyGive() {
        return winEnergyGive;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setGiftid(long giftid) {
        this.giftid = giftid;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public void setWinEnergy(long winEnergy) {
        this.winEnergy = winEnergy;
    }

    public void setWinEnergyGive(long winEnergyGive) {
        this.winEnergyGive = winEnergyGive;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: from, to and giftid as longs, then giftCount as an int,
        // then the two strings. Reading back in any other order shifts every later value.
        dest.writeLong(this.from);
        dest.writeLong(this.to);
        dest.writeLong(this.giftid);
        dest.writeInt(this.giftCount);
        // writeString accepts null, so a null giftName or giftUrl is written and read back as
        // null.
        dest.writeString(this.giftName);
        dest.writeString(this.giftUrl);
        dest.writeInt(this.winCount);
        dest.writeLong(this.winEnergy);
        dest.writeLong(this.winEnergyGive);
        dest.writeInt(this.giftType);
    }

    /**
     * Reached through CREATOR; each read mirrors one write in writeToParcel, in the same order.
     */
    protected EventGiftPriceInfo(Parcel in) {
        this.from = in.readLong();
        this.to = in.readLong();
        this.giftid = in.readLong();
        this.giftCount = in.readInt();
        this.giftName = in.readString();
        this.giftUrl = in.readString();
        this.winCount = in.readInt();
        this.winEnergy = in.readLong();
        this.winEnergyGive = in.readLong();
        this.giftType = in.readInt();
    }

    /**
     * Android finds this public static field by name when it unparcels the type. newArray only
     * allocates an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<EventGiftPriceInfo> CREATOR = new Parcelable.Creator<EventGiftPriceInfo>() {
        @Override
        public EventGiftPriceInfo createFromParcel(Parcel source) {
            return new EventGiftPriceInfo(source);
        }

        @Override
        public EventGiftPriceInfo[] newArray(int size) {
            return new EventGiftPriceInfo[size];
        }
    };
}
