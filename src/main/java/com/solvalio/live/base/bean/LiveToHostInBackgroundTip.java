/*
 * Parses room id, user id, status and an optional extend object carrying a liveCover string from a
 * JSON payload. Malformed JSON sets the inherited code to -1.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveToHostInBackgroundTip extends BaseChatMsg {


    private long roomid;
    private long uid;
    private int status;
    private Extend extend;

    public LiveToHostInBackgroundTip(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            status = jsonObject.optInt("status");

            JSONObject jsonObjectExtend = jsonObject.optJSONObject("extend");//扩展字段
            // Unlike the gift messages, Extend is created only when the payload's extend is a JSON
            // object. getExtend therefore returns null when extend is missing, when it is not an
            // object, and after a parse failure.
            if (jsonObjectExtend != null) {
                extend = new Extend();
                extend.liveCover = jsonObjectExtend.optString("liveCover");//直播封面
            }

        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public Extend getExtend() {
        return extend;
    }

    public long getRoomid() {
        return roomid;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public static class Extend {
        private String liveCover;//直播封面

        public String getLiveCover() {
            return liveCover;
        }
    }

}
