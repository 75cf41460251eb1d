/*
 * Label item passed between Android components as a Parcelable, carrying an id, a name and a
 * checked value. Identity rests on labelId alone: equals and hashCode ignore labelName and
 * checked, so two labels with the same id are equal even if only one is checked, and a HashSet
 * keeps just one of them.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelEntity implements Parcelable {

    private int labelId;
    private String labelName;
    private int checked;

    /**
     * Reads the fields in the order writeToParcel writes them (int, string, int); changing either
     * order without the other corrupts every label read back.
     */
    protected LabelEntity(Parcel in) {
        labelId = in.readInt();
        labelName = in.readString();
        checked = in.readInt();
    }

    public static final Creator<LabelEntity> CREATOR = new Creator<LabelEntity>() {
        @Override
        public LabelEntity createFromParcel(Parcel in) {
            return new LabelEntity(in);
        }

        @Override
        public LabelEntity[] newArray(int size) {
            return new LabelEntity[size];
        }
    };

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelEntity)) {
            return false;
        }
        LabelEntity labelEntity = (LabelEntity) obj;
        return getLabelId() == labelEntity.getLabelId();
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which matches equals comparing ids only.
        return getLabelId();
    }

    @Override
    public String toString() {
        return "LabelEntity{" +
                "labelId=" + labelId +
                ", labelName='" + labelName + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(labelId);
        dest.writeString(labelName);
        dest.writeInt(checked);
    }
}
