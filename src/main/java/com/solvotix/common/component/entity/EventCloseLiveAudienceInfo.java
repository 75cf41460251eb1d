/*
 * Holds one close-reason int, set when the object is constructed and then only read.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCloseLiveAudienceInfo implements Parcelable {
    private int closeReason;

    public EventCloseLiveAudienceInfo(int closeReason) {
        this.closeReason = closeReason;
    }

    public int getCloseReason() {
        return closeReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no data, so the Parcel constructor must read none. Adding a write here needs a
     * matching read in that constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Reads nothing, so an instance built this way has closeReason 0 whatever value was sent.
     */
    protected EventCloseLiveAudienceInfo(Parcel in) {
    }

    public static final Creator<EventCloseLiveAudienceInfo> CREATOR = new Creator<EventCloseLiveAudienceInfo>() {
        @Override
        public EventCloseLiveAudienceInfo createFromParcel(Parcel in) {
            return new EventCloseLiveAudienceInfo(in);
        }

        @Override
        public EventCloseLiveAudienceInfo[] newArray(int size) {
            return new EventCloseLiveAudienceInfo[size];
        }
    };
}
