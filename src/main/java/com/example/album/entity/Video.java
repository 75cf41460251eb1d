/*
 * Describes one video for the video picker and travels between screens as a Parcelable. Setters
 * fill it field by field. Equality and hash use only the path, so the same file counts once
 * whatever its selection or thumbnail.
 */
package com.example.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One video: MediaStore id, thumbnail source, file path, date taken, duration in ms, selection. Equal by path.
 */
public class Video implements Parcelable {
    private int id;
    /**
     * VideoAlbum.getCover reads this as the album's cover source.
     */
    private String thumbnails;
    private String path;
    private String dateTaken;
    /**
     * The duration is in milliseconds, so an int holds up to about 24 days.
     */
    private int duration;
    private boolean selected;

    public Video() {
    }

    /**
     * The read order must mirror writeToParcel: id, thumbnails, path, dateTaken, duration,
     * selected.
     */
    protected Video(Parcel in) {
        id = in.readInt();
        thumbnails = in.readString();
        path = in.readString();
        dateTaken = in.readString();
        duration = in.readInt();
        selected = in.readByte() != 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // A null path equals another null path, because Objects.equals treats two nulls as equal.
        return o instanceof Video && Objects.equals(path, ((Video) o).path);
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
        dest.writeString(thumbnails);
        dest.writeString(path);
        dest.writeString(dateTaken);
        dest.writeInt(duration);
        // selected is written as a byte of 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
