/*
 * Builds a notice from a status code and a JSON text, keeping only the text's desc value. Code and
 * desc then cross Parcel boundaries in a fixed order.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用提示信息
 */
public class EventNotification implements Parcelable {
    private int code;
    private String desc;

    /**
     * If data does not parse as a JSON object, the stack trace is printed, code becomes -1 and
     * desc stays null. Callers can test code == -1 to spot bad input. A parsed object without a
     * desc key gives an empty string from optString, not null.
     */
    public EventNotification(int code, String data) {
        this.code = code;
        try {
            JSONObject object =  new JSONObject(data);
            desc = object.optString("desc");
        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "EventNotification{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code, then desc; the Parcel constructor reads them back in the same order.
        dest.writeInt(this.code);
        dest.writeString(this.desc);
    }

    protected EventNotification(Parcel in) {
        this.code = in.readInt();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<EventNotification> CREATOR = new Parcelable.Creator<EventNotification>() {
        @Override
        public EventNotification createFromParcel(Parcel source) {
            return new EventNotification(source);
        }

        @Override
        public EventNotification[] newArray(int size) {
            return new EventNotification[size];
        }
    };
}
