/*
 * Start data for a live push: user, room and chat room ids, a push URL and encoder values (frame,
 * width, height, bit). It travels between Android components as a Parcelable. Setters cover every
 * field. The only constructor reads from a Parcel, so new instances come through CREATOR.
 */
package com.solvalio.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStartInfo implements Parcelable {

  public static final Creator<LiveStartInfo> CREATOR = new Creator<LiveStartInfo>() {
    @Override
    public LiveStartInfo createFromParcel(Parcel in) {
      return new LiveStartInfo(in);
    }

    @Override
    public LiveStartInfo[] newArray(int size) {
      return new LiveStartInfo[size];
    }
  };
  /**
   * Exposed as getUserId and setUserId.
   */
  private long userid;
  private long roomid;
  /**
   * Exposed as getChatroomid and setChatroomid, with a different capitalisation from the field.
   */
  private long chatRoomid;
  private String livepushUrl;
  private int frame;
  private int width;
  private int height;
  private int bit;

  /**
   * Order: three longs, one string, then four ints. It must stay identical to writeToParcel.
   */
  protected LiveStartInfo(Parcel in) {
    userid = in.readLong();
    roomid = in.readLong();
    chatRoomid = in.readLong();
    livepushUrl = in.readString();
    frame = in.readInt();
    width = in.readInt();
    height = in.readInt();
    bit = in.readInt();
  }

  public int getBit() {
    return bit;
  }

  public long getChatroomid() {
    return chatRoomid;
  }

  public int getFrame() {
    return frame;
  }

  public int getHeight() {
    return height;
  }

  public String getLivepushUrl() {
    return livepushUrl;
  }

  public long getRoomid() {
    return roomid;
  }

  public long getUserId() {
    return userid;
  }

  public int getWidth() {
    return width;
  }

  public void setBit(int bit) {
    this.bit = bit;
  }

  public void setChatroomid(long chatroomid) {
    this.chatRoomid = chatroomid;
  }

  public void setFrame(int frame) {
    this.frame = frame;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setLivepushUrl(String livepushUrl) {
    this.livepushUrl = livepushUrl;
  }

  public void setRoomid(long roomid) {
    this.roomid = roomid;
  }

  public void setUserId(long userId) {
    this.userid = userId;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override
  public String toString() {
    // Lists every field, including the push URL.
    return "LiveStartInfo{" +
            "userId=" + userid +
            ", roomid=" + roomid +
            ", chatroomid=" + chatRoomid +
            ", livepushUrl='" + livepushUrl + '\'' +
            ", frame=" + frame +
            ", width=" + width +
            ", height=" + height +
            ", bit=" + bit +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes in the order the Parcel constructor reads; changing one side alone shifts the values
    // read back.
    dest.writeLong(userid);
    dest.writeLong(roomid);
    dest.writeLong(chatRoomid);
    dest.writeString(livepushUrl);
    dest.writeInt(frame);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(bit);
  }
}
