/*
 * Describes one picture for the picker and the viewer, and travels between screens as a
 * Parcelable. Equality and hash use only the path, so list lookups and set membership ignore the
 * id, the date and the selection.
 */
package com.example.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One picture: its MediaStore id, file path (or URL), date taken and whether it is selected. Equal by path.
 */
public class PhotoItem implements Parcelable {
    private int id;
    private String path;
    private String dateTaken;
    private boolean selected;

    public PhotoItem() {
    }

    /**
     * A path alone suits a cropped file or a remote picture; id stays 0 and dateTaken stays null.
     */
    public PhotoItem(String path) {
        this.path = path;
    }

    public PhotoItem(int id, String path, String dateTaken) {
        this.id = id;
        this.path = path;
        this.dateTaken = dateTaken;
    }

    /**
     * Fields are read in the same order writeToParcel writes them. Changing the order on one side
     * only corrupts every field after it.
     */
    protected PhotoItem(Parcel in) {
        id = in.readInt();
        path = in.readString();
        dateTaken = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Two items with a null path are also equal, because Objects.equals treats two nulls as
        // equal.
        return o instanceof PhotoItem && Objects.equals(path, ((PhotoItem) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(dateTaken);
        // The boolean travels as a single byte, 1 or 0, and the constructor reads any nonzero byte
        // as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
