/*
 * Parses a lucky-win JSON payload into room, user, sender and receiver ids and an Extend with gift
 * id, count, name, icon URL, winCount, winEnergy, sender and receiver names and fvleve. Parsing
 * matches LiveGiftMsg: a missing extend still yields an Extend of defaults. Only malformed JSON
 * reaches the catch, which sets the inherited code to -1.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLuckyWinMsg extends BaseChatMsg {

    private long roomid;
    private long uid;
    private long from;
    private long to;
    private Extend extend;

    public LiveLuckyWinMsg(int code, String data) {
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
            // winCount is kept apart from giftCount, and both default to 0 when absent.
            extend.winCount = jsonObjectExtend.optInt("winCount");
            // winEnergy is read as a long, unlike the int counts, so 3000000000 stays intact here,
            // while optInt on winCount returns an int and cannot hold that value.
            extend.winEnergy = jsonObjectExtend.optLong("winEnergy");
            extend.giftName = jsonObjectExtend.optString("giftName");
            extend.giftUrl = jsonObjectExtend.optString("giftUrl");
            extend.fromName = jsonObjectExtend.optString("fromName");
            extend.fromHead = jsonObjectExtend.optString("fromHead");
            extend.toName = jsonObjectExtend.optString("toName");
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

    public long getTo() {
        return to;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Read-only to callers; the enclosing constructor fills its private fields directly.
     */
    public static class Extend {

        private int giftid;
        private int giftCount; //礼物数量
        private int winCount; //中奖数量
        private long winEnergy;
        private String giftName; //礼物名称
        private String giftUrl; //礼物图标
        private String fromName;
        private String fromHead;
        private String toName;
        private int fvleve;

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

        public String getToName() {
            return toName;
        }

        public int getWinCount() {
            return winCount;
        }

        public long getWinEnergy() {
            return winEnergy;
        }
    }
}
