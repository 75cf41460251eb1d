/*
 * Builds a PK invite from a status code and a JSON body, and carries it between Android components
 * as a Parcelable. The JSON constructor fills from, vlevel, userPic and name. writeToParcel and
 * the Parcel constructor move code plus those four fields in one fixed order, which both must
 * share.
 */
package com.solvalio.live.pk.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePkInviteInfo implements Parcelable {
    public int code;

    /**
     * A missing key does not fail: optLong and optInt give 0 and optString gives an empty string.
     * Only a body that cannot be parsed as a JSON object throws, and that replaces the given code
     * with -1.
     */
    public LivePkInviteInfo(int code, String body) {

        this.code = code;
        try {
            JSONObject json = new JSONObject(body);
            from = json.optLong("from");
            vlevel = json.optInt("vlevel");
            userPic = json.optString("userPic");
            name = json.optString("name");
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

    public String getName() {
        return name;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getVlevel() {
        return vlevel;
    }

    private long from;

    private int vlevel;

    private String userPic;

    private String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeLong(this.from);
        dest.writeInt(this.vlevel);
        dest.writeString(this.userPic);
        dest.writeString(this.name);
    }

    /**
     * Reads must follow writeToParcel exactly (int, long, int, String, String). Reordering either
     * side silently shifts every later field.
     */
    protected LivePkInviteInfo(Parcel in) {
        this.code = in.readInt();
        this.from = in.readLong();
        this.vlevel = in.readInt();
        this.userPic = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<LivePkInviteInfo> CREATOR = new Parcelable.Creator<LivePkInviteInfo>() {
        @Override
        public LivePkInviteInfo createFromParcel(Parcel source) {
            return new LivePkInviteInfo(source);
        }

        @Override
        public LivePkInviteInfo[] newArray(int size) {
            return new LivePkInviteInfo[size];
        }
    };
}
