/*
 * Carries a target crop size in pixels from the caller to the photo picker as a Parcelable Intent
 * extra.
 */
package com.example.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Crop request for the picker: the picked photo is cut to this width and height (a square when one size is given).
 */
public class Crop implements Parcelable {
    private final int width;
    private final int height;

    public Crop(int size) {
        this(size, size);
    }

    public Crop(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected Crop(Parcel in) {
        // Java evaluates arguments left to right, so the first int read is the width, which
        // matches the order writeToParcel uses.
        this(in.readInt(), in.readInt());
    }

    public static final Creator<Crop> CREATOR = new Creator<Crop>() {
        @Override
        public Crop createFromParcel(Parcel in) {
            return new Crop(in);
        }

        @Override
        public Crop[] newArray(int size) {
            return new Crop[size];
        }
    };

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Width is written before height, and this order must match the parcel constructor.
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
