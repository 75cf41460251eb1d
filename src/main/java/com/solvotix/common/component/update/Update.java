/*
 * Holds one update-check result that Gson fills from JSON (download, update_mode and remark by
 * their serialized names, version and checkCode by field name). It moves between components as a
 * Parcelable rebuilt through UpdateParcelCreator. updateMode drives both predicates: 0 means no
 * update, 1 a forced update, and any other value an optional one.
 */
package com.solvotix.common.component.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Update implements Parcelable {

    private String version;

    @SerializedName("download")
    private String updateUrl;

    @SerializedName("update_mode")
    private int updateMode;

    private String checkCode;

    @SerializedName("remark")
    private String updateInfo;

    public String getCheckCode() {
        return checkCode;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasUpdate() {
        return updateMode != 0;
    }

    public boolean isForceUpdate() {
        return updateMode == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below, because
        // Parcel values are read back by position, not by name.
        dest.writeString(this.version);
        dest.writeString(this.updateUrl);
        dest.writeInt(this.updateMode);
        dest.writeString(this.checkCode);
        dest.writeString(this.updateInfo);
    }

    public Update() {
    }

    protected Update(Parcel in) {
        this.version = in.readString();
        this.updateUrl = in.readString();
        this.updateMode = in.readInt();
        this.checkCode = in.readString();
        this.updateInfo = in.readString();
    }

    public static final Creator<Update> CREATOR = new UpdateParcelCreator();
}
