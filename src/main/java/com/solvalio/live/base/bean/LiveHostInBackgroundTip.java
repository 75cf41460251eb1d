/*
 * Parses room id, user id and an integer status from a JSON string. Missing keys read as 0, and
 * malformed JSON sets the inherited code to -1.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveHostInBackgroundTip extends BaseChatMsg {

    private long roomid;
    private long uid;
    private int status;
    private Extend extend;

    public LiveHostInBackgroundTip(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            // optInt gives 0 for an absent or non-numeric status, and that result cannot be told
            // apart from a status actually sent as 0.
            status = jsonObject.optInt("status");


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

    }
}
