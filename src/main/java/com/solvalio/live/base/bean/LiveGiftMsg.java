/*
 * Parses a gift JSON payload into room, user, sender and receiver ids plus an Extend with gift id,
 * count, name, icon URL, sender and receiver names, fvleve and isShow. Unlike the chat and
 * common-user messages, this parse does not fail when the extend object is missing. Only malformed
 * JSON reaches the catch, which sets the inherited code to -1.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveGiftMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private long from;
    private long to;
    private Extend extend;

    /**
     * Every read uses opt methods, so a key with the wrong type yields a default rather than an
     * error. For example, a giftCount of "abc" reads as 0, and a numeric giftName such as 7 reads
     * as "7".
     */
    public LiveGiftMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            from = jsonObject.optLong("from");
            to = jsonObject.optLong("to");

            // A missing "extend" object is read as an empty one, so extend is still set (callers
            // read it without a check) with empty names and zero counts.
            JSONObject jsonObjectExtend = jsonObject.optJSONObject("extend");
            if (jsonObjectExtend == null) {
                jsonObjectExtend = new JSONObject();
            }
            extend = new Extend();
            extend.giftid = jsonObjectExtend.optInt("giftid");
            extend.giftCount = jsonObjectExtend.optInt("giftCount");
            extend.giftName = jsonObjectExtend.optString("giftName");
            extend.giftUrl = jsonObjectExtend.optString("giftUrl");
            extend.fromName = jsonObjectExtend.optString("fromName");
            extend.fromHead = jsonObjectExtend.optString("fromHead");
            extend.toName = jsonObjectExtend.optString("toName");
            extend.fvleve = jsonObjectExtend.optInt("fvleve");
            extend.isShow = jsonObjectExtend.optInt("isShow");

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
     * Has no setters; only the enclosing constructor fills its fields, which it can reach because
     * the class is nested.
     */
    public static class Extend {

        private int giftid;
        private int giftCount; //礼物数量
        private String giftName; //礼物名称
        private String giftUrl; //礼物图标
        private String fromName;
        private String fromHead;
        private String toName;
        private int fvleve;
        private int isShow;

        public String getFromHead() {
            return fromHead;
        }

        public String getFromName() {
            return fromName;
        }

        public int getFvleve() {
            return fvleve;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public int getGiftid() {
            return giftid;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getToName() {
            return toName;
        }
    }
}
