/*
 * Stream settings (title, URL, frame, width, height, bit) carried between Android components as a
 * Parcelable. The only constructor reads from a Parcel, so instances come through CREATOR. Every
 * field is read-only after construction.
 */
package com.solvalio.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LiveInfo implements Parcelable {

  public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
    @Override
    public LiveInfo createFromParcel(Parcel in) {
      return new LiveInfo(in);
    }

    @Override
    public LiveInfo[] newArray(int size) {
      return new LiveInfo[size];
    }
  };
  private String liveTitle;
  private String liveUrl;
  private int frame;
  private int width;
  private int height;
  private int bit;

  /**
   * Reads in the same order writeToParcel writes: two strings, then four ints. Changing either
   * side alone would misassign values.
   */
  protected LiveInfo(Parcel in) {
    liveTitle = in.readString();
    liveUrl = in.readString();
    frame = in.readInt();
    width = in.readInt();
    height = in.readInt();
    bit = in.readInt();
  }

  public int getBit() {
    return bit;
  }

  public int getFrame() {
    return frame;
  }

  public int getHeight() {
    return height;
  }

  public String getLiveTitle() {
    return liveTitle;
  }

  public String getLiveUrl() {
    return liveUrl;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @NonNull
  @Override
  public String toString() {
    // Leaves out the title and the URL.
    return "LiveInfo{" +
            "frame=" + frame +
            ", width=" + width +
            ", height=" + height +
            ", bit=" + bit +
            '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(liveTitle);
    dest.writeString(liveUrl);
    dest.writeInt(frame);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(bit);
  }
}
