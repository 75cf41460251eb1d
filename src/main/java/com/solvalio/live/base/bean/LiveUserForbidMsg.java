/*
 * Parses room, user, sender and receiver ids plus an Extend holding sender and receiver names from
 * a JSON payload.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserForbidMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private long from;
    private long to;
    private Extend extend;

    /**
     * Extend is non-null after any successful parse. For example,
     * {"from":1,"to":2,"extend":{"toName":"b"}} gives fromName "" and toName "b".
     */
    public LiveUserForbidMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            from = jsonObject.optLong("from");
            to = jsonObject.optLong("to");

            // If "extend" is absent, an empty object is used so both names read as empty
            // strings.
            JSONObject jsonObjectExtend = jsonObject.optJSONObject("extend");
            if (jsonObjectExtend == null) {
                jsonObjectExtend = new JSONObject();
            }
            extend = new Extend();
            extend.fromName = jsonObjectExtend.optString("fromName");
            extend.toName = jsonObjectExtend.optString("toName");
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because all later reads are opt
            // calls that return defaults.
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
     * Has the same shape as LiveUserKickOutMsg.Extend, but here both names default to empty
     * strings, not null.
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
