/*
 * Carries the code, ids, session id and video type of an audio/video event. It can be built in
 * three ways: from a JSONObject with lowercase fromid/toid keys, from a message string with
 * from/to keys plus a cmd, or from a bare code. The negative constants are codes for closing or
 * ending waiting and matching states. The class is Parcelable, with sid written as a long.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventAvInfo implements Parcelable {
    public static final int SITWAITING_HEART_OVERTIOME = -2;//排队中由于留存超时被服务器结束排队的错误码
    public static final int COLSE_SITWAITING = -1;//排队中断开连接的code
    public static final int COLSE_MATCHWAITING = -3;//匹配中关闭音视频code
    public static final int COLSE_MATCH = -4;//结束匹配排队音视频后直接断开连接
    public static final int COLSE_SIT_PREW = -5;//打开排队等待的预览页关闭 code
    public static final int COLSE_STOP_SITWAITING = -6;//结束排队的code

    private int code; //cmd 使用过程中代表着timeout 也可以用作其他类型
    private int fromId;
    private int toId;
    private long sid;
    private int videoType; // the call's kind, as the check answers name it (4 trial)

    public int getCode() {
        return code;
    }

    public int getFromId() {
        return fromId;
    }

    public long getSid() {
        return sid;
    }

    public int getToId() {
        return toId;
    }

    public int getVideoType() {
        return videoType;
    }

    @Override
    public String toString() {
        // videoType is left out of this text.
        return "EventAvInfo{" +
                "code=" + code +
                ", fromId=" + fromId +
                ", toId=" + toId +
                ", sid=" + sid +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(fromId);
        dest.writeInt(toId);
        dest.writeLong(sid);
        dest.writeInt(videoType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Here the code comes from the object itself, not from a cmd. The keys are fromid and toid,
     * and videoType is not read, so it stays 0. Opt reads never throw, so this path has no failure
     * marker.
     */
    public EventAvInfo(JSONObject object) {
        code = object.optInt("code");
        fromId = object.optInt("fromid");
        toId = object.optInt("toid");
        sid = object.optLong("sid");
    }

    public EventAvInfo(int cmd, String context) {
        code = cmd;
        try {
            JSONObject object = new JSONObject(context);
            fromId = object.optInt("from");
            toId = object.optInt("to");
            sid = object.optLong("sid");
            // A missing videoType gives 0.
            videoType = object.optInt("videoType");
        } catch (JSONException e) {
            e.printStackTrace();
            // Only an invalid text reaches here. The ids, sid and videoType stay 0.
            code = -1;
        }
    }

    /**
     * Order must match writeToParcel: three ints, sid as a long, then the video type.
     */
    protected EventAvInfo(Parcel in) {
        code = in.readInt();
        fromId = in.readInt();
        toId = in.readInt();
        sid = in.readLong();
        videoType = in.readInt();
    }

    public static final Creator<EventAvInfo> CREATOR = new Creator<EventAvInfo>() {
        @Override
        public EventAvInfo createFromParcel(Parcel in) {
            return new EventAvInfo(in);
        }

        @Override
        public EventAvInfo[] newArray(int size) {
            return new EventAvInfo[size];
        }
    };

    /**
     * Only the code is set. The ids, sid and videoType stay 0.
     */
    public EventAvInfo(int code) {
        this.code = code;
    }

}
