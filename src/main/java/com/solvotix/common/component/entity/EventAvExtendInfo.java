/*
 * Parses a call-extension message into ids, session id, time and flattened extend values: call
 * time, desc, two integer amounts and an optional msg. It can also be carried as a Parcelable.
 * Parsing happens in the constructor with opt reads, which also turn numeric strings into numbers.
 * msgTime is filled by parsing but is not part of the parcel, so a copy rebuilt from a Parcel has
 * msgTime 0.
 */
package com.solvotix.common.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventAvExtendInfo implements Parcelable {
    private int code; //cmd
    private int fromId;
    private int toId;
    private int sid;
    private long msgTime;
    private int callTime;
    private long desc;//赠送免费时间（单位：秒）
    private long give_integer;//按照比例兑换的漂流瓶（单位：瓶）
    private long recharge_integer;//充值和赠送的漂流瓶（单位：瓶）
    private String msg;//提示消息

    public int getCallTime() {
        return callTime;
    }

    public int getCode() {
        return code;
    }

    public long getDesc() {
        return desc;
    }

    public int getFromId() {
        return fromId;
    }

    public long getGive_integer() {
        return give_integer;
    }

    public String getMsg() {
        return msg;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long getRecharge_integer() {
        return recharge_integer;
    }

    public int getSid() {
        return sid;
    }

    public int getToId() {
        return toId;
    }

    /**
     * With the sample below, the quoted 'from':'100204876' becomes fromId 100204876, and
     * 'desc':'20' becomes desc 20. This works because opt reads convert numeric strings. sid is
     * read as an int, so it must fit in an int.
     */
    public EventAvExtendInfo(int code, String context) {
        this.code = code;
        try {
            JSONObject object = new JSONObject(context);
            fromId = object.optInt("from");
            toId = object.optInt("to");
            sid = object.optInt("sid");
            msgTime = object.optLong("msgTime");

            JSONObject extend = object.optJSONObject("extend");
            // A missing extend is replaced by an empty object, so callTime, desc and both amounts
            // fall back to 0.
            if (extend == null) {
                extend = new JSONObject();
            }
            callTime =extend.optInt("callTime");
            desc = extend.optLong("desc");
            give_integer=extend.optLong("give_integer");
            recharge_integer=extend.optLong("recharge_integer");
            // msg is only assigned when the key exists. Without it, msg stays null rather than
            // becoming "".
            if (extend.has("msg"))
            {
                msg=extend.optString("msg");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Only an invalid outer text gets here. Every other field keeps its default.
            this.code = -1;
        }

    }
    // 免费时间链接
//    {
//        'code': 61015,
//            'from': '100204876',
//            'to': '100200005',
//            'sid': 101260777,
//            'msgTime': 1475578174153,
//            'extend': {
//        'callTime':30,
//                'desc':'20',
//                'give_integer':'500',
//                'recharge_integer':'350',
//                'msg':'充值1000瓶可享8折，额外送150瓶！'
//    }
//    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract for the Parcel constructor. msgTime is not written.
        dest.writeInt(code);
        dest.writeInt(fromId);
        dest.writeInt(toId);
        dest.writeInt(sid);
        dest.writeInt(callTime);
        dest.writeLong(desc);
        dest.writeLong(give_integer);
        dest.writeLong(recharge_integer);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes. Any field added there must be read here at the
     * same position.
     */
    protected EventAvExtendInfo(Parcel in) {
        code = in.readInt();
        fromId = in.readInt();
        toId = in.readInt();
        sid = in.readInt();
        callTime=in.readInt();
        desc=in.readLong();
        give_integer=in.readLong();
        recharge_integer=in.readLong();
        msg=in.readString();
    }

    public static final Creator<EventAvExtendInfo> CREATOR = new Creator<EventAvExtendInfo>() {
        @Override
        public EventAvExtendInfo createFromParcel(Parcel in) {
            return new EventAvExtendInfo(in);
        }

        @Override
        public EventAvExtendInfo[] newArray(int size) {
            return new EventAvExtendInfo[size];
        }
    };
}
