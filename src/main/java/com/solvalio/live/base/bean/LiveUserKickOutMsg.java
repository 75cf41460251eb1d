/*
 * Parses room, user, sender and receiver ids and the names of both parties from a JSON payload
 * into a kick-out message. Malformed JSON sets the inherited code to -1.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserKickOutMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private long from;
    private long to;
    private Extend extend;

    public LiveUserKickOutMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            from = jsonObject.optLong("from");
            to = jsonObject.optLong("to");

            // A missing "extend" leaves both names in Extend null.
            JSONObject jsonObjectExtend = jsonObject.optJSONObject("extend");
            // Extend is created before the null check, so it is non-null after a successful parse
            // even when extend is missing or is not an object. In that case callers must handle
            // null names rather than empty ones, unlike LiveUserForbidMsg.
            extend = new Extend();
            if (jsonObjectExtend != null) {
                extend.toName = jsonObjectExtend.optString("toName");
                extend.fromName = jsonObjectExtend.optString("fromName");
            }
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

    public long getTo() {
        return to;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Only the enclosing constructor sets these fields.
     */
    public static class Extend {

        private String fromName;
        private String toName;

        public String getFromName() {
            return fromName;
        }

        public String getToName() {
            return toName;
        }
    }
}
