/*
 * Wraps a single room id as a Parcelable event. The public constructor sets the id, and
 * writeToParcel and the Parcel constructor carry it as one long.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EventLiveHeartCheckInfo implements Parcelable {

    private long roomId;

    public EventLiveHeartCheckInfo(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.roomId);
    }

    /**
     * Reads the one long that writeToParcel writes; CREATOR calls it when Android rebuilds the
     * event from a Parcel.
     */
    protected EventLiveHeartCheckInfo(Parcel in) {
        this.roomId = in.readLong();
    }

    /**
     * Android looks this field up by name when it unparcels the type.
     */
    public static final Parcelable.Creator<EventLiveHeartCheckInfo> CREATOR = new Parcelable.Creator<EventLiveHeartCheckInfo>() {
        @Override
        public EventLiveHeartCheckInfo createFromParcel(Parcel source) {
            return new EventLiveHeartCheckInfo(source);
        }

        @Override
        public EventLiveHeartCheckInfo[] newArray(int size) {
            return new EventLiveHeartCheckInfo[size];
        }
    };
}
