/*
 * Parses a chat payload JSON string into room, user, sender and content fields plus a nested
 * Extend holding the sender name and fvleve. A second constructor builds the same fields directly
 * from values. Parse errors are caught and turn the inherited code into -1 instead of being
 * thrown.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveChatMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private long from;
    private String content;
    private Extend extend;

    /**
     * Any JSONException, from malformed data or from a missing extend object, leaves the later
     * fields unset. For example, {"roomid":5} gives roomid 5, content "", extend null and code -1.
     */
    public LiveChatMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            from = jsonObject.optLong("from");
            content = jsonObject.optString("content");

            // getJSONObject throws a JSONException when "extend" is missing, which the catch
            // below handles.
            JSONObject jsonObjectExtend = jsonObject.getJSONObject("extend");
            extend = new Extend();
            extend.fromName = jsonObjectExtend.optString("fromName");
            extend.fvleve = jsonObjectExtend.optInt("fvleve");

        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public String getContent() {
        return content;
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
     * Builds a message without JSON, so code keeps the given value and extend is never null.
     */
    public LiveChatMsg(int code, long roomid, long uid, long from, String content, String fromName, int fvleve) {
        this.code = code;
        this.roomid = roomid;
        this.uid = uid;
        this.from = from;
        this.content = content;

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
