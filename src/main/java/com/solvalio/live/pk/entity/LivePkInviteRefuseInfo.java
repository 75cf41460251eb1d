/*
 * Builds a refusal of a PK invite from a status code and a JSON body, and carries it as a
 * Parcelable. The JSON constructor reads from, to, reason and receiveCode. writeToParcel and the
 * Parcel constructor move code and those fields in a matching fixed order.
 */
package com.solvalio.live.pk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePkInviteRefuseInfo implements Parcelable {
    public int code;

    /**
     * Absent keys fall back to 0 or an empty string through the opt getters. Only a body that
     * fails to parse as a JSON object throws, which overwrites the passed code with -1 and leaves
     * the fields at their defaults.
     */
    public LivePkInviteRefuseInfo(int code, String body) {

        this.code = code;
        try {
            JSONObject json = new JSONObject(body);
            from = json.optLong("from");
            to = json.optLong("to");
            reason = json.optString("reason");
            receiveCode = json.optInt("receiveCode");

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

    public String getReason() {
        return reason;
    }

    public int getReceiveCode() {
        return receiveCode;
    }

    public long getTo() {
        return to;
    }

    private long from;

    private long to;

    private String reason;

    private int receiveCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeLong(this.from);
        dest.writeLong(this.to);
        dest.writeString(this.reason);
        dest.writeInt(this.receiveCode);
    }

    /**
     * The order int, long, long, String, int must mirror writeToParcel. Adding a field means
     * adding it at the same position in both methods.
     */
    protected LivePkInviteRefuseInfo(Parcel in) {
        this.code = in.readInt();
        this.from = in.readLong();
        this.to = in.readLong();
        this.reason = in.readString();
        this.receiveCode = in.readInt();
    }

    public static final Parcelable.Creator<LivePkInviteRefuseInfo> CREATOR = new Parcelable.Creator<LivePkInviteRefuseInfo>() {
        @Override
        public LivePkInviteRefuseInfo createFromParcel(Parcel source) {
            return new LivePkInviteRefuseInfo(source);
        }

        @Override
        public LivePkInviteRefuseInfo[] newArray(int size) {
            return new LivePkInviteRefuseInfo[size];
        }
    };
}
