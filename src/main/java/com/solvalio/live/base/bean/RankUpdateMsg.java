/*
 * Parses only a room id from a JSON payload. A missing roomid reads as 0, and malformed JSON sets
 * the inherited code to -1.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class RankUpdateMsg extends BaseChatMsg{

    private long roomid;

    public RankUpdateMsg(int code, String data) {

        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");

        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public long getRoomid() {
        return roomid;
    }
}
