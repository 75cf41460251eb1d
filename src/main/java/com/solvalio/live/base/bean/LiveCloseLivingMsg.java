/*
 * Reads roomid and uid from a JSON string. Missing keys become 0, and malformed JSON sets the
 * inherited code to -1 instead of throwing.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCloseLivingMsg extends BaseChatMsg {

    private long roomid;
    private long uid;

    public LiveCloseLivingMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so on failure both ids stay 0.
            e.printStackTrace();
            this.code = -1;
        }
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUid() {
        return uid;
    }
}
