/*
 * Parses room id, user id and a content string from a JSON string, keeping zeros and empty content
 * for missing keys and setting code to -1 on malformed JSON.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveHttpSystemMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private String content;

    public LiveHttpSystemMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            // optString turns a missing key into an empty string and a non-string value into its
            // text; for example, 42 becomes "42".
            content = jsonObject.optString("content");
        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public String getContent() {
        return content;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUid() {
        return uid;
    }
}
