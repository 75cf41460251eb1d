/*
 * Carries a try-chat card's description, dateline, user id and count, and lets Android pass it
 * between components as a Parcelable. The Parcel constructor reads the fields in the same order
 * that writeToParcel writes them (desc, dateline, userid, count). Changing one order without the
 * other puts values into the wrong fields.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TryChatCard implements Parcelable {
  private int count;
  private int dateline;
  private String desc;
  private int userid;

  public TryChatCard() {
  }

  protected TryChatCard(Parcel in) {
    desc = in.readString();
    dateline = in.readInt();
    userid = in.readInt();
    count = in.readInt();
  }

  public static final Creator<TryChatCard> CREATOR = new Creator<TryChatCard>() {
    @Override
    public TryChatCard createFromParcel(Parcel in) {
      return new TryChatCard(in);
    }

    @Override
    public TryChatCard[] newArray(int size) {
      return new TryChatCard[size];
    }
  };

  public int getCount() {
    return count;
  }

  public int getDateline() {
    return dateline;
  }

  public String getDesc() {
    return desc;
  }

  public int getUserid() {
    return userid;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(desc);
    dest.writeInt(dateline);
    dest.writeInt(userid);
    dest.writeInt(count);
  }
}
