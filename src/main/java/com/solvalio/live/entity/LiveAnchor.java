/*
 * Anchor entry that can be passed between Android components as a Parcelable. It holds id, name,
 * avatar, cover, pull URL, PK flag, room count, city and distance. Identity is the user id alone,
 * and getLocation joins city and distance for display.
 */
package com.solvalio.live.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class LiveAnchor implements Parcelable {

  /**
   * Rebuilds instances through the Parcel constructor.
   */
  public static final Creator<LiveAnchor> CREATOR = new Creator<LiveAnchor>() {
    @Override
    public LiveAnchor createFromParcel(Parcel in) {
      return new LiveAnchor(in);
    }

    @Override
    public LiveAnchor[] newArray(int size) {
      return new LiveAnchor[size];
    }
  };
  private String activityRankInfo;
  private long userId;
  private String nickName;
  private String userPic;
  private String coverUrl;
  private String videolivePullUrl;
  private int isPk;
  private int roomNums;
  private String city;
  private String distance;

  public LiveAnchor() {
  }

  /**
   * Sets only the cover URL; every other field keeps its default.
   */
  public LiveAnchor(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
   * mirrored on the other, or values shift into the wrong fields.
   */
  protected LiveAnchor(Parcel in) {
    userId = in.readLong();
    nickName = in.readString();
    userPic = in.readString();
    coverUrl = in.readString();
    isPk = in.readInt();
    roomNums = in.readInt();
    city = in.readString();
    distance = in.readString();
    activityRankInfo = in.readString();
    videolivePullUrl = in.readString();
  }

  public String getActivityRankInfo() {
    return activityRankInfo;
  }

  public String getCity() {
    return city;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public String getDistance() {
    return distance;
  }

  public int getIsPk() {
    return isPk;
  }

  /**
   * Joins city and distance with a middle dot when both are present: "A" and "2km" give "A·2km".
   * Either value alone is returned as is, and an empty string is returned when both are empty or
   * null.
   */
  public String getLocation() {
    StringBuffer buffer = new StringBuffer();
    if (!TextUtils.isEmpty(getCity())) {
      buffer.append(getCity());
      if (!TextUtils.isEmpty(getDistance())) {
        buffer.append("·");
        buffer.append(getDistance());
      }
    } else {
      if (!TextUtils.isEmpty(getDistance())) {
        buffer.append(getDistance());
      }
    }
    return buffer.toString();
  }

  public String getNickName() {
    return nickName;
  }

  public int getRoomNums() {
    return roomNums;
  }

  public long getUserId() {
    return userId;
  }

  public String getVideolivePullUrl() {
    return videolivePullUrl;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // Two anchors are equal when their user ids match, whatever their other fields hold.
    if (!(obj instanceof LiveAnchor)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    return ((LiveAnchor) obj).getUserId() == this.userId;
  }

  @Override
  public int hashCode() {
    // Truncates the long id to int. Equal ids still hash equally, which keeps this consistent with
    // equals.
    return (int) userId;
  }

  @Override
  public String toString() {
    // Includes only id, nickname, avatar and cover.
    return "Anchor{" +
            "userId=" + userId +
            ", nickName='" + nickName + '\'' +
            ", userPic='" + userPic + '\'' +
            ", coverUrl='" + coverUrl + '\'' +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is fixed: long id, three strings, two ints, then four strings. It must match
    // the Parcel constructor.
    dest.writeLong(userId);
    dest.writeString(nickName);
    dest.writeString(userPic);
    dest.writeString(coverUrl);
    dest.writeInt(isPk);
    dest.writeInt(roomNums);
    dest.writeString(city);
    dest.writeString(distance);
    dest.writeString(activityRankInfo);
    dest.writeString(videolivePullUrl);
  }
}
