/*
 * Carries room id, user id, sender id and an Extend with the sender's name and fvleve, either
 * parsed from JSON or built from values. The JSON path fails without an extend object, giving code
 * -1 and a null Extend. The value constructor always fills Extend.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserCommonMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private long from;
    private Extend extend;

    /**
     * For example, {"roomid":9,"from":3} sets roomid 9 and from 3, then fails at extend, leaving
     * uid 0, extend null and code -1.
     */
    public LiveUserCommonMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            from = jsonObject.optLong("from");

            // A missing "extend" object throws a JSONException here and marks the message invalid.
            JSONObject jsonObjectExtend = jsonObject.getJSONObject("extend");
            extend = new Extend();
            extend.fromName = jsonObjectExtend.optString("fromName");
            extend.fvleve = jsonObjectExtend.optInt("fvleve");

        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public Extend getExtend() {
        return extend;
    }

    public long getFrom() {
        return from;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Mirrors the LiveChatMsg value constructor without the content field, so code keeps the given
     * value.
     */
    public LiveUserCommonMsg(int code, long roomid, long uid, long from, String fromName, int fvleve) {
        this.code = code;
        this.roomid = roomid;
        this.uid = uid;
        this.from = from;

        extend = new Extend();
        extend.fromName = fromName;
        extend.fvleve = fvleve;
    }

    public static class Extend {

        private String fromName;
        private int fvleve;

        public String getFromName() {
            return fromName;
        }

        public int getFvleve() {
            return fvleve;
        }
    }
}
