/*
 * Carries what is needed to enter a live room: user id, pull URL, room and chatroom ids, room URL,
 * and the current and target live status and cover. It implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order. Only the room id and user id have setters.
 */
package com.solvalio.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomJoinInfo implements Parcelable {

    private long userid;
    private String livepullUrl;  //直播拉流地址
    private long roomid;                 //直播间id
    private long chatRoomid;             //聊天室id
    private String liveUrl;              //直播间地址
    /**
     * The two status codes and the toLiveCover value carry no comments here, and no code in this
     * class interprets them.
     */
    private int liveStatus;
    private int toLiveStatus;
    private String toLiveCover;

    /**
     * The getter is spelled getChatroomid while the field is chatRoomid.
     */
    public long getChatroomid() {
        return chatRoomid;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLivepullUrl() {
        return livepullUrl;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getToLiveCover() {
        return toLiveCover;
    }

    public int getToLiveStatus() {
        return toLiveStatus;
    }

    public long getUserId() {
        return userid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setUserId(long userId) {
        this.userid = userId;
    }

    @Override
    public String toString() {
        // Lists every field, including both URLs, so the log output carries the full join data.
        return "RoomJoinInfo{" +
                "userid=" + userid +
                ", livepullUrl='" + livepullUrl + '\'' +
                ", roomid=" + roomid +
                ", chatRoomid=" + chatRoomid +
                ", liveUrl='" + liveUrl + '\'' +
                ", liveStatus=" + liveStatus +
                ", toLiveStatus=" + toLiveStatus +
                ", toLiveCover='" + toLiveCover + '\'' +
                '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values are
     * positional, so adding a field or swapping two reads would shift every later value. For
     * example, reading roomid before userid would swap the two ids.
     */
    protected RoomJoinInfo(Parcel in) {
        userid = in.readLong();
        livepullUrl = in.readString();
        roomid = in.readLong();
        chatRoomid = in.readLong();
        liveUrl = in.readString();
        liveStatus = in.readInt();
        toLiveStatus = in.readInt();
        toLiveCover = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RoomJoinInfo> CREATOR = new Creator<RoomJoinInfo>() {
        @Override
        public RoomJoinInfo createFromParcel(Parcel in) {
            return new RoomJoinInfo(in);
        }

        @Override
        public RoomJoinInfo[] newArray(int size) {
            return new RoomJoinInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userid);
        dest.writeString(livepullUrl);
        dest.writeLong(roomid);
        dest.writeLong(chatRoomid);
        dest.writeString(liveUrl);
        dest.writeInt(liveStatus);
        dest.writeInt(toLiveStatus);
        dest.writeString(toLiveCover);
    }
}
