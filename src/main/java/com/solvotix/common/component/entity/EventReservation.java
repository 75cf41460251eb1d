/*
 * Builds a reservation-result event from a status code and a JSON text holding from, to and
 * orderId. All four values then cross Parcel boundaries.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约是否成功
 */
public class EventReservation implements Parcelable {
    private int code;
    private long from;
    private long to;
    private long orderId;

    /**
     * The JSONObject constructor is the step that throws. On a parse failure code becomes -1 and
     * from, to and orderId all stay 0. A missing or non-numeric key gives 0 from optLong and
     * leaves code unchanged: {"from":5} yields from 5, to 0 and orderId 0.
     */
    public EventReservation(int code, String data) {
        this.code = code;
        try {
            JSONObject object = new JSONObject(data);
            from = object.optLong("from");
            to = object.optLong("to");
            orderId = object.optLong("orderId");
        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public int getCode() {
        return code;
    }

    public long getFrom() {
        return from;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getTo() {
        return to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is int code, then longs from, to and orderId; the Parcel constructor must
        // read in the same order.
        dest.writeInt(this.code);
        dest.writeLong(this.from);
        dest.writeLong(this.to);
        dest.writeLong(this.orderId);
    }

    protected EventReservation(Parcel in) {
        this.code = in.readInt();
        this.from = in.readLong();
        this.to = in.readLong();
        this.orderId = in.readLong();
    }

    public static final Parcelable.Creator<EventReservation> CREATOR = new Parcelable.Creator<EventReservation>() {
        @Override
        public EventReservation createFromParcel(Parcel source) {
            return new EventReservation(source);
        }

        @Override
        public EventReservation[] newArray(int size) {
            return new EventReservation[size];
        }
    };
}
